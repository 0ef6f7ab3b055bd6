/*
 * Lets a refund row travel through an Android Parcel as two strings, time then amount. The Parcel
 * constructor reads them in the order writeToParcel writes them, and CREATOR exposes that
 * constructor to the platform. A null string passes through as null.
 */
package com.by.ttjj.beans.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A refund record (100420): time and amount in fen.
 */
public class UserBackHistoryItem implements Parcelable {

    public String time;
    public String amount;

    public UserBackHistoryItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.time);
        dest.writeString(this.amount);
    }

    /**
     * The reads must mirror the write order exactly.
     */
    protected UserBackHistoryItem(Parcel in) {
        this.time = in.readString();
        this.amount = in.readString();
    }

    public static final Creator<UserBackHistoryItem> CREATOR = new Creator<UserBackHistoryItem>() {
        @Override
        public UserBackHistoryItem createFromParcel(Parcel source) {
            return new UserBackHistoryItem(source);
        }

        @Override
        public UserBackHistoryItem[] newArray(int size) {
            return new UserBackHistoryItem[size];
        }
    };
}
