/*
 * Carries one account-record row through an Android Parcel as five strings, any of which may be
 * null. writeToParcel writes them in a fixed order, and the protected constructor reads them back
 * in that same order. CREATOR is the hook the platform calls to run that constructor and to make
 * arrays.
 */
package com.by.ttjj.beans.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An account record (100123): time, category, balance and amount in fen; flow "1" is income.
 */
public class UserAccountDetailItem implements Parcelable {

    public String transTime;
    public String category;
    public String balance;
    public String amount;
    public String flow;

    public UserAccountDetailItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These five writes must stay in the same order as the reads in the protected constructor.
        // Swapping two of them would silently land, say, the balance in category on the receiving
        // side.
        dest.writeString(this.transTime);
        dest.writeString(this.category);
        dest.writeString(this.balance);
        dest.writeString(this.amount);
        dest.writeString(this.flow);
    }

    protected UserAccountDetailItem(Parcel in) {
        this.transTime = in.readString();
        this.category = in.readString();
        this.balance = in.readString();
        this.amount = in.readString();
        this.flow = in.readString();
    }

    public static final Creator<UserAccountDetailItem> CREATOR = new Creator<UserAccountDetailItem>() {
        @Override
        public UserAccountDetailItem createFromParcel(Parcel source) {
            return new UserAccountDetailItem(source);
        }

        @Override
        public UserAccountDetailItem[] newArray(int size) {
            return new UserAccountDetailItem[size];
        }
    };
}
