/*
 * Stores one history record (a type code, content text, a remark, a time value and optional logo
 * bytes) and implements Parcelable so it can pass between Android components. writeToParcel writes
 * the five fields in order, and the Parcel constructor and readFromParcel read them back in that
 * same order.
 */
package com.dratevex.photoadvert.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HistoryBean implements Parcelable {
    private int type;//类型 0:WIFI  1:名片
    private String content;
    private String remark;
    private long time;
    /**
     * Raw logo bytes; these may be null, and writeByteArray and createByteArray carry a null
     * through the Parcel as null.
     */
    private byte[] logo;

    public HistoryBean() {
    }

    /**
     * Stores the logo array by reference, so later changes to the caller's array show in this
     * bean.
     */
    public HistoryBean(int type, String content, String remark, long time, byte[] logo) {
        this.type = type;
        this.content = content;
        this.remark = remark;
        this.time = time;
        this.logo = logo;
    }

    public HistoryBean(Parcel in) {
        type = in.readInt();
        content = in.readString();
        remark = in.readString();
        time = in.readLong();
        // createByteArray returns a newly allocated array, or null when null was written.
        logo = in.createByteArray();
    }

    public static final Creator<HistoryBean> CREATOR = new Creator<HistoryBean>() {
        @Override
        public HistoryBean createFromParcel(Parcel in) {
            return new HistoryBean(in);
        }

        @Override
        public HistoryBean[] newArray(int size) {
            return new HistoryBean[size];
        }
    };

    public String getContent() {
        return content;
    }

    public byte[] getLogo() {
        return logo;
    }

    public String getRemark() {
        return remark;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLogo(byte[] logo) {
        this.logo = logo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Performs the same reads as the Parcel constructor; keep both in step with writeToParcel,
     * since the Parcel holds no field names.
     */
    public void readFromParcel(Parcel dest) {
        type = dest.readInt();
        content = dest.readString();
        remark = dest.readString();
        time = dest.readLong();
        logo = dest.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(content);
        dest.writeString(remark);
        dest.writeLong(time);
        dest.writeByteArray(logo);
    }
}
