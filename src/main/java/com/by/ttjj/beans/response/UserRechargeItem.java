/*
 * Moves a recharge row through an Android Parcel as two strings, transTime then amount.
 * writeToParcel and the protected constructor must agree on that order, and CREATOR is how the
 * platform reaches the constructor. A null string arrives as null.
 */
package com.by.ttjj.beans.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A recharge record (420540): time and amount in fen.
 */
public class UserRechargeItem implements Parcelable {

    public String transTime;
    public String amount;

    public UserRechargeItem() {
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

    /**
     * Any reordering here must be matched in writeToParcel.
     */
    protected UserRechargeItem(Parcel in) {
        this.transTime = in.readString();
        this.amount = in.readString();
    }

    public static final Creator<UserRechargeItem> CREATOR = new Creator<UserRechargeItem>() {
        @Override
        public UserRechargeItem createFromParcel(Parcel source) {
            return new UserRechargeItem(source);
        }

        @Override
        public UserRechargeItem[] newArray(int size) {
            return new UserRechargeItem[size];
        }
    };
}
