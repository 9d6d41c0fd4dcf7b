/*
 * Carries the settings of one image rule: name and category, a background colour list, output crop
 * size, reference and computed pixel sizes, DPI, print layout grid and spacing, compression and
 * output settings, and a selection flag. Besides plain getters and setters, it implements Android
 * Parcelable. writeToParcel writes the fields in a fixed sequence, and both the Parcel constructor
 * (reached through CREATOR) and readFromParcel read them back in that same sequence. toString
 * renders the bean as JSON through fastjson.
 */
package com.dratevex.photoadvert.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable lets Android pass the rule between components in a Bundle or Intent. The Parcel
 * format has no field names or version marker, so it depends entirely on the write order and the
 * read order matching.
 */
public class CustomImageInfoBean implements Cloneable, Parcelable{

    /**
     * Identifier, and the first value in the Parcel as a long, so the Parcel constructor and
     * readFromParcel must both start with readLong.
     */
    private long iid;
    /**
     * 规则名称（标题）
     */
    private String name;
    /**
     * 分类等级（level1-level2）
     */
    private int type;
    /**
     * 分类名称(类型名称/分类名称）
     */
    private String typename;
    /**
     * 尺寸标签
     */
    private String sizelabel;
    /**
     *  背景色
     */
    private List<ColorBean> bgcolors ;
    /**
     * 最终输出图片裁剪宽度
     */
    private int widem;
    /**
     * 最终输出图片裁剪高度
     */
    private int heightm;
    /**
     * 像素宽度（以dpi=600为基准）
     */
    private int widerefp;
    /**
     * 像素高度（以dpi=600为基准）
     */
    private int heightrefp;
    /**
     * 证件实现宽度（根据业务逻辑计算生成） 像素
     */
    private int widep;
    /**
     * 证件实现高度（根据业务逻辑计算生成）像素
     */
    private int heightp;
    /**
     * 裁剪面积cm
     */
    private int printsize;
    /**
     * 像素,比如600DPI（108*153像素，如全部是750*526）
     */
    private int dpi ;
    /**
     * 排版行数
     */
    private int layoutrow;
    /**
     * 排版列数
     */
    private int layoutcol;
    /**
     * 排版方式（1小图重复，2大图重复，3小图重复但不居中，4横向和左方向，5横向和右方向,6最多放置）
     */
    private int layouttype;
    /**
     * 排版空间宽度
     */
    private int printwidth ;
    /**
     * 排版空间高度
     */
    private int printheight;
    /**
     * 排版间距
     */
    private int layoutspacing;
    /**
     * 备注提示
     */
    private String notice;
    /**
     * 限制颜色值
     */
    private int rgblimit;
    /**
     * 图片压缩比例
     */
    private int zippercent;
    /**
     * 输出图片后缀类型 例如:jpg
     */
    private String imgsuffix;
    /**
     * 图片大小限定(图片大小，单位KB，比如200KB,图片大小不为空（null值不控制），则压缩图片大小。选中szie和比例 压缩)
     */
    private String size ;
    /**
     * 图片大小（控制结果参数，如果图片大小为空，则以此属性控制压缩）
     */
    private int weight;

    /**
     * 份数选中值
     */
    private int sentNum = 1;

    /**
     * 底片转相
     */
    private List<Integer> serves;

    /**
     * 选中状态 1 选中 0 未选中
     */
    private boolean select = false;

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes colours changes
     * this bean; it is null until set.
     */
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

    /**
     * Starts at 1 from the field initializer, so a bean built with the no-argument constructor
     * reports one copy until setSentNum is called.
     */
    public int getSentNum() {
        return sentNum;
    }

    /**
     * Returns the stored list itself; after unparceling it is never null, because both Parcel read
     * paths create a new ArrayList before reading into it.
     */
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

    /**
     * Defaults to false, and the full constructor does not take it, so only setSelect or
     * unparceling can make it true.
     */
    public boolean isSelect() {
        return select;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getBgcolors
     * and go into the next writeToParcel.
     */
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

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSentNum(int sentNum) {
        this.sentNum = sentNum;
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

    @Override
    public String toString() {
        // fastjson builds the text from the bean's get and is methods, so the output is a JSON
        // object with every property, including nested ColorBean entries; by default fastjson
        // leaves out properties whose value is null.
        return JSON.toJSONString(this);
    }

    /**
     * Leaves numbers at 0, strings and lists at null, sentNum at 1 and select at false; callers
     * fill in the rest through setters.
     */
    public CustomImageInfoBean() {
    }

    /**
     * Takes every field except select in declaration order, so select stays false; both lists are
     * stored by reference, not copied.
     */
    public CustomImageInfoBean(long iid,  String name, int type, String typename,String sizelabel, List<ColorBean> bgcolors,
                int widem, int heightm, int widerefp, int heightrefp, int widep,
                int heightp, int printsize, int dpi, int layoutrow, int layoutcol,
                int layouttype, int printwidth, int printheight, int layoutspacing,
                String notice, int rgblimit, int zippercent, String imgsuffix, String size,
                int weight, int sentNum, List<Integer> serves) {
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
        this.sentNum = sentNum;
        this.serves = serves;
    }

    /**
     * Reads values in exactly the sequence writeToParcel writes them, because Parcel has no field
     * tags and one extra or missing call shifts every later read. For example, writing an extra
     * int after widem without reading it here would put that value into heightm and heightm's
     * value into widerefp, and so on down the list.
     */
    public CustomImageInfoBean(Parcel in) {
        iid = in.readLong();
        name = in.readString();
        type = in.readInt();
        typename = in.readString();
        sizelabel =  in.readString();
        // Uses ColorBean.CREATOR to rebuild each entry; it returns null when writeTypedList was
        // given a null list, so bgcolors can still be null after unparceling.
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
        // A fresh list is needed because readList appends into the list it is given; when
        // writeList stored null, nothing is read and serves comes back empty rather than null.
        serves = new ArrayList<>();
        in.readList(serves, Integer.class.getClassLoader());
        // The flag travels as a single byte, 1 for true and 0 for false, and any nonzero byte
        // reads as true.
        select = in.readByte() != 0;
    }

    /**
     * Android requires this public static field to unparcel the class. createFromParcel delegates
     * to the Parcel constructor, and newArray backs typed array creation.
     */
    public static final Creator<CustomImageInfoBean> CREATOR = new Creator<CustomImageInfoBean>() {
        @Override
        public CustomImageInfoBean createFromParcel(Parcel in) {
            return new CustomImageInfoBean(in);
        }

        @Override
        public CustomImageInfoBean[] newArray(int size) {
            return new CustomImageInfoBean[size];
        }
    };


    @Override
    public int describeContents() {
        // Returns 0 because the bean carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write sequence defines the Parcel layout, so any change here must be mirrored in
        // the Parcel constructor and in readFromParcel.
        dest.writeLong(iid);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeString(typename);
        dest.writeString(sizelabel);
        // writeTypedList writes a count, which is -1 for a null list, and then each ColorBean
        // through its own writeToParcel.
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
        // writeList tags each element with its type before the value, which is why the readers
        // pass a class loader to readList.
        dest.writeList(serves);
        dest.writeByte((byte) (select ? 1 : 0));
    }


    /**
     * Fills an existing instance using the same reads as the Parcel constructor. CREATOR does not
     * call this method, so it must be edited by hand, in step with that constructor, whenever
     * writeToParcel changes.
     */
    public void readFromParcel(Parcel dest){
        iid = dest.readLong();
        name = dest.readString();
        type = dest.readInt();
        typename = dest.readString();
        sizelabel = dest.readString();
        bgcolors = dest.createTypedArrayList(ColorBean.CREATOR);
        widem = dest.readInt();
        heightm = dest.readInt();
        widerefp = dest.readInt();
        heightrefp = dest.readInt();
        widep = dest.readInt();
        heightp = dest.readInt();
        printsize = dest.readInt();
        dpi = dest.readInt();
        layoutrow = dest.readInt();
        layoutcol = dest.readInt();
        layouttype = dest.readInt();
        printwidth = dest.readInt();
        printheight = dest.readInt();
        layoutspacing = dest.readInt();
        notice = dest.readString();
        rgblimit = dest.readInt();
        zippercent = dest.readInt();
        imgsuffix = dest.readString();
        size = dest.readString();
        weight = dest.readInt();
        serves = new ArrayList<>();
        dest.readList(serves, Integer.class.getClassLoader());
        select = dest.readByte() != 0;
    }
}
