/*
 * Name and value string pair that can travel in a Parcel, for example inside an Intent or Bundle.
 */
package com.dratevex.photoadvert.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ColorBean implements Parcelable {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters here: the Parcel constructor and readFromParcel both read name then value.
        // Any new field must be written and read at the same position in all three places.
        dest.writeString(name);
        dest.writeString(value);
    }


    public void readFromParcel(Parcel in) {
        name = in.readString();
        value = in.readString();
    }

    public ColorBean() {
    }

    public ColorBean(Parcel in) {
        name = in.readString();
        value = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild ColorBean objects and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<ColorBean> CREATOR = new Parcelable.Creator<ColorBean>() {
        @Override
        public ColorBean createFromParcel(Parcel source) {
            return new ColorBean(source);
        }

        @Override
        public ColorBean[] newArray(int size) {
            return new ColorBean[size];
        }
    };
}
