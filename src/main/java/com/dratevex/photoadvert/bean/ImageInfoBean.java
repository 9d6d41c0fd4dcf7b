/*
 * Describes one image specification: names, pixel and print dimensions, dpi, layout grid, size and
 * compression limits, colour options and related serve ids, plus a local select flag. Beyond plain
 * getters and setters, its only logic is Android parcelling. writeToParcel defines a fixed field
 * order, and both the Parcel constructor and readFromParcel must read that same order. Reading out
 * of step misreads every later field, so all three methods have to change together.
 */
package com.dratevex.photoadvert.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ImageInfoBean implements Cloneable, Parcelable{
    private long iid;
    private String name;
    private int type;
    private String typename;
    private String sizelabel;
    /**
     * Parcelled as a typed list through ColorBean.CREATOR, so each element is flattened by
     * ColorBean's own writeToParcel and rebuilt by its creator.
     */
    private List<ColorBean> bgcolors;
    private int widem;
    private int heightm;
    private int widerefp;
    private int heightrefp;
    private int widep;
    private int heightp;
    private int printsize;
    private int dpi;
    private int layoutrow;
    private int layoutcol;
    private int layouttype;
    private int printwidth;
    private int printheight;
    private int layoutspacing;
    private String notice;
    private int rgblimit;
    private int zippercent;
    private String imgsuffix;
    private String size;
    private int weight;
    /**
     * Boxed Integers written with the generic writeList, unlike bgcolors, which uses the
     * typed-list calls.
     */
    private List<Integer> serves;

    /**
     * Not set by the full constructor, so it starts false there. It is still carried through the
     * parcel as the last byte, so selection survives passing the object between components.
     */
    private boolean select;

    public List<ColorBean> getBgcolors() {
        return bgcolors;
    }

    public int getDpi() {
        return dpi;
    }

    public int getHeightm() {
        return heightm;
    }

    public int getHeightp() {
        return heightp;
    }

    public int getHeightrefp() {
        return heightrefp;
    }

    public long getIid() {
        return iid;
    }

    public String getImgsuffix() {
        return imgsuffix;
    }

    public int getLayoutcol() {
        return layoutcol;
    }

    public int getLayoutrow() {
        return layoutrow;
    }

    public int getLayoutspacing() {
        return layoutspacing;
    }

    public int getLayouttype() {
        return layouttype;
    }

    public String getName() {
        return name;
    }

    public String getNotice() {
        return notice;
    }

    public int getPrintheight() {
        return printheight;
    }

    public int getPrintsize() {
        return printsize;
    }

    public int getPrintwidth() {
        return printwidth;
    }

    public int getRgblimit() {
        return rgblimit;
    }

    public List<Integer> getServes() {
        return serves;
    }

    public String getSize() {
        return size;
    }

    public String getSizelabel() {
        return sizelabel;
    }

    public int getType() {
        return type;
    }

    public String getTypename() {
        return typename;
    }

    public int getWeight() {
        return weight;
    }

    public int getWidem() {
        return widem;
    }

    public int getWidep() {
        return widep;
    }

    public int getWiderefp() {
        return widerefp;
    }

    public int getZippercent() {
        return zippercent;
    }

    public void setBgcolors(List<ColorBean> bgcolors) {
        this.bgcolors = bgcolors;
    }

    public void setDpi(int dpi) {
        this.dpi = dpi;
    }

    public void setHeightm(int heightm) {
        this.heightm = heightm;
    }

    public void setHeightp(int heightp) {
        this.heightp = heightp;
    }

    public void setHeightrefp(int heightrefp) {
        this.heightrefp = heightrefp;
    }

    public void setIid(long iid) {
        this.iid = iid;
    }

    public void setImgsuffix(String imgsuffix) {
        this.imgsuffix = imgsuffix;
    }

    public void setLayoutcol(int layoutcol) {
        this.layoutcol = layoutcol;
    }

    public void setLayoutrow(int layoutrow) {
        this.layoutrow = layoutrow;
    }

    public void setLayoutspacing(int layoutspacing) {
        this.layoutspacing = layoutspacing;
    }

    public void setLayouttype(int layouttype) {
        this.layouttype = layouttype;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setPrintheight(int printheight) {
        this.printheight = printheight;
    }

    public void setPrintsize(int printsize) {
        this.printsize = printsize;
    }

    public void setPrintwidth(int printwidth) {
        this.printwidth = printwidth;
    }

    public void setRgblimit(int rgblimit) {
        this.rgblimit = rgblimit;
    }

    public void setServes(List<Integer> serves) {
        this.serves = serves;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSizelabel(String sizelabel) {
        this.sizelabel = sizelabel;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setWidem(int widem) {
        this.widem = widem;
    }

    public void setWidep(int widep) {
        this.widep = widep;
    }

    public void setWiderefp(int widerefp) {
        this.widerefp = widerefp;
    }

    public void setZippercent(int zippercent) {
        this.zippercent = zippercent;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Leaves every number at 0, every reference null and select false. readFromParcel or the
     * setters are expected to fill it afterwards.
     */
    public ImageInfoBean(){};

    /**
     * Stores the two list arguments by reference, so later changes to the caller's lists show
     * through this object. select is not a parameter and keeps its false default.
     */
    public ImageInfoBean(long iid, String name, int type, String typename, String sizelabel, List<ColorBean> bgcolors, int widem, int heightm, int widerefp, int heightrefp, int widep, int heightp, int printsize, int dpi, int layoutrow, int layoutcol, int layouttype, int printwidth, int printheight, int layoutspacing, String notice, int rgblimit, int zippercent, String imgsuffix, String size, int weight, List<Integer> serves) {
        this.iid = iid;
        this.name = name;
        this.type = type;
        this.typename = typename;
        this.sizelabel = sizelabel;
        this.bgcolors = bgcolors;
        this.widem = widem;
        this.heightm = heightm;
        this.widerefp = widerefp;
        this.heightrefp = heightrefp;
        this.widep = widep;
        this.heightp = heightp;
        this.printsize = printsize;
        this.dpi = dpi;
        this.layoutrow = layoutrow;
        this.layoutcol = layoutcol;
        this.layouttype = layouttype;
        this.printwidth = printwidth;
        this.printheight = printheight;
        this.layoutspacing = layoutspacing;
        this.notice = notice;
        this.rgblimit = rgblimit;
        this.zippercent = zippercent;
        this.imgsuffix = imgsuffix;
        this.size = size;
        this.weight = weight;
        this.serves = serves;
    }

    /**
     * Returns 0 because nothing written by writeToParcel is a file descriptor or other special
     * object needing a flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each read consumes the next value in the exact sequence writeToParcel produced. For example,
     * swapping widem and heightm here would silently transpose the width and height values, and
     * inserting a read would shift every later field.
     */
    public ImageInfoBean(Parcel in){
        iid = in.readLong();
        name = in.readString();
        type = in.readInt();
        typename = in.readString();
        sizelabel = in.readString();
        // A list that was null when written comes back null here, because writeTypedList records a
        // negative count for null.
        bgcolors = in.createTypedArrayList(ColorBean.CREATOR);
        widem = in.readInt();
        heightm = in.readInt();
        widerefp = in.readInt();
        heightrefp = in.readInt();
        widep = in.readInt();
        heightp = in.readInt();
        printsize = in.readInt();
        dpi = in.readInt();
        layoutrow = in.readInt();
        layoutcol = in.readInt();
        layouttype = in.readInt();
        printwidth = in.readInt();
        printheight = in.readInt();
        layoutspacing = in.readInt();
        notice = in.readString();
        rgblimit = in.readInt();
        zippercent = in.readInt();
        imgsuffix = in.readString();
        size = in.readString();
        weight = in.readInt();
        // A fresh list is created before readList fills it, so serves is never null after reading;
        // a null list on the writing side arrives as an empty list.
        serves = new ArrayList<Integer>();
        in.readList(serves,Integer.class.getClassLoader());
        // Any nonzero byte becomes true, matching the 1 or 0 written at the end of writeToParcel.
        select = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(iid);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeString(typename);
        dest.writeString(sizelabel);
        dest.writeTypedList(bgcolors);
        dest.writeInt(widem);
        dest.writeInt(heightm);
        dest.writeInt(widerefp);
        dest.writeInt(heightrefp);
        dest.writeInt(widep);
        dest.writeInt(heightp);
        dest.writeInt(printsize);
        dest.writeInt(dpi);
        dest.writeInt(layoutrow);
        dest.writeInt(layoutcol);
        dest.writeInt(layouttype);
        dest.writeInt(printwidth);
        dest.writeInt(printheight);
        dest.writeInt(layoutspacing);
        dest.writeString(notice);
        dest.writeInt(rgblimit);
        dest.writeInt(zippercent);
        dest.writeString(imgsuffix);
        dest.writeString(size);
        dest.writeInt(weight);
        dest.writeList(serves);
        // The boolean is encoded as a single byte, 1 for true and 0 for false, and must remain the
        // final write to match both readers.
        dest.writeByte((byte)(select ? 1 : 0));
    }

    /**
     * Android locates this public static field by the name CREATOR when unparcelling, and it
     * simply delegates to the Parcel constructor.
     */
    public static final Creator<ImageInfoBean> CREATOR = new Creator<ImageInfoBean>() {
        @Override
        public ImageInfoBean createFromParcel(Parcel source) {
            return new ImageInfoBean(source);
        }

        @Override
        public ImageInfoBean[] newArray(int size) {
            return new ImageInfoBean[size];
        }
    };

    /**
     * Refills an existing instance using the same read sequence as the Parcel constructor. Both
     * copies of this sequence must stay identical to writeToParcel, or one path will misread data
     * that the other path reads correctly.
     */
    public void readFromParcel(Parcel in){
        iid = in.readLong();
        name = in.readString();
        type = in.readInt();
        typename = in.readString();
        sizelabel = in.readString();
        bgcolors = in.createTypedArrayList(ColorBean.CREATOR);
        widem = in.readInt();
        heightm = in.readInt();
        widerefp = in.readInt();
        heightrefp = in.readInt();
        widep = in.readInt();
        heightp = in.readInt();
        printsize = in.readInt();
        dpi = in.readInt();
        layoutrow = in.readInt();
        layoutcol = in.readInt();
        layouttype = in.readInt();
        printwidth = in.readInt();
        printheight = in.readInt();
        layoutspacing = in.readInt();
        notice = in.readString();
        rgblimit = in.readInt();
        zippercent = in.readInt();
        imgsuffix = in.readString();
        size = in.readString();
        weight = in.readInt();
        serves = new ArrayList<Integer>();
        in.readList(serves,Integer.class.getClassLoader());
        select = in.readByte() != 0;
    }
}
