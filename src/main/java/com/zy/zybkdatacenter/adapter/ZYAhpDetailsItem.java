/*
 * Carries one pair of values per side (an int and a tip string for left and for right) and makes
 * them Parcelable, so an instance can be flattened into an Android Parcel and rebuilt from it.
 * writeToParcel and the Parcel constructor must handle the four fields in the same order. CREATOR
 * is the entry point the platform uses to rebuild instances.
 */
package com.zy.zybkdatacenter.adapter;

import android.os.Parcel;
import android.os.Parcelable;

public class ZYAhpDetailsItem implements Parcelable {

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

    @Override
    public int describeContents() {
        // Returns 0 because only ints and strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is int, int, string, string. It must match the read order in the
        // Parcel constructor exactly, or values land in the wrong fields.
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
        // readString gives back null for a tip that was null when written, so a null tip survives
        // the round trip.
        this.leftShowTip = in.readString();
        this.rightShowTip = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR. createFromParcel delegates to the protected
     * constructor, and newArray only allocates an empty array of the given size.
     */
    public static final Parcelable.Creator<ZYAhpDetailsItem> CREATOR = new Parcelable.Creator<ZYAhpDetailsItem>() {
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
