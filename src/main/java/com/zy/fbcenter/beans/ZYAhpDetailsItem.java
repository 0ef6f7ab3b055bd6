/*
 * Holds two integers and two tip strings for one detail row and carries them through Android
 * Parcels, writing and reading the four fields in one fixed order.
 */
package com.zy.fbcenter.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class ZYAhpDetailsItem  implements Parcelable {
    private int leftShowInteger;
    private int rightShowInteger;
    private String leftShowTip;
    private String rightShowTip;

    public int getLeftShowInteger() {
        return leftShowInteger;
    }

    public void setLeftShowInteger(int leftShowInteger) {
        this.leftShowInteger = leftShowInteger;
    }

    public int getRightShowInteger() {
        return rightShowInteger;
    }

    public void setRightShowInteger(int rightShowInteger) {
        this.rightShowInteger = rightShowInteger;
    }

    public String getLeftShowTip() {
        return leftShowTip;
    }

    public void setLeftShowTip(String leftShowTip) {
        this.leftShowTip = leftShowTip;
    }

    public String getRightShowTip() {
        return rightShowTip;
    }

    public void setRightShowTip(String rightShowTip) {
        this.rightShowTip = rightShowTip;
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor exactly, because a Parcel stores values
     * by position, not by name; a new field has to be added at the same place in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.leftShowInteger);
        dest.writeInt(this.rightShowInteger);
        dest.writeString(this.leftShowTip);
        dest.writeString(this.rightShowTip);
    }

    public ZYAhpDetailsItem() {
    }

    protected ZYAhpDetailsItem(Parcel in) {
        this.leftShowInteger = in.readInt();
        this.rightShowInteger = in.readInt();
        this.leftShowTip = in.readString();
        this.rightShowTip = in.readString();
    }

    /**
     * Android looks up this static field to rebuild instances; newArray only allocates the empty
     * array.
     */
    public static final Creator<ZYAhpDetailsItem> CREATOR = new Creator<ZYAhpDetailsItem>() {
        @Override
        public ZYAhpDetailsItem createFromParcel(Parcel source) {
            return new ZYAhpDetailsItem(source);
        }

        @Override
        public ZYAhpDetailsItem[] newArray(int size) {
            return new ZYAhpDetailsItem[size];
        }
    };
}
