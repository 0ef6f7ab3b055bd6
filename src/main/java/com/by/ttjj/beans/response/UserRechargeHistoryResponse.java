/*
 * Wraps a list of recharge history items so that it can cross a Parcel. The list starts empty, is
 * written element by element with writeTypedList, and is rebuilt through UserRechargeItem.CREATOR.
 */
package com.by.ttjj.beans.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class UserRechargeHistoryResponse implements Parcelable {

    private ArrayList<UserRechargeItem> data = new ArrayList<UserRechargeItem>();

    public ArrayList<UserRechargeItem> getData() {
        return data;
    }

    public void setData(ArrayList<UserRechargeItem> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each element writes itself. The read in the Parcel constructor depends on
        // UserRechargeItem's own writing and reading staying in step.
        dest.writeTypedList(this.data);
    }

    public UserRechargeHistoryResponse() {
    }

    protected UserRechargeHistoryResponse(Parcel in) {
        // Replaces the empty default list. It returns null if a null list was written.
        this.data = in.createTypedArrayList(UserRechargeItem.CREATOR);
    }

    public static final Parcelable.Creator<UserRechargeHistoryResponse> CREATOR = new Parcelable.Creator<UserRechargeHistoryResponse>() {
        @Override
        public UserRechargeHistoryResponse createFromParcel(Parcel source) {
            return new UserRechargeHistoryResponse(source);
        }

        @Override
        public UserRechargeHistoryResponse[] newArray(int size) {
            return new UserRechargeHistoryResponse[size];
        }
    };
}
