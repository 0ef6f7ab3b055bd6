/*
 * Holds the time and amount of one withdrawal as strings and moves them through Android Parcels,
 * time first.
 */
package com.zenvavex.httpclient.model.httpresponse;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A withdrawal (420541): time and amount in fen.
 */
public class UserDrawingsItem implements Parcelable {

    public String transTime;
    /**
     * A string counted in fen, so 12.50 yuan arrives as "1250" and has to be divided by 100 for
     * display.
     */
    public String amount;

    public UserDrawingsItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.transTime);
        dest.writeString(this.amount);
    }

    protected UserDrawingsItem(Parcel in) {
        // Must read in write order; swapping the two reads would put the amount into transTime.
        this.transTime = in.readString();
        this.amount = in.readString();
    }

    public static final Creator<UserDrawingsItem> CREATOR = new Creator<UserDrawingsItem>() {
        @Override
        public UserDrawingsItem createFromParcel(Parcel source) {
            return new UserDrawingsItem(source);
        }

        @Override
        public UserDrawingsItem[] newArray(int size) {
            return new UserDrawingsItem[size];
        }
    };
}
