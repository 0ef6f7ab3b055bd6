/*
 * Carries the list of payment channels together with a declaration URL and a required amount, and
 * moves them through a Parcel. The list is written with writeTypedList, which calls each
 * UserPaymentAbleInfo's own writeToParcel, and it is read back through that class's CREATOR. So
 * this format is chained to the element format.
 */
package com.by.ttjj.beans.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class UserPaymentAbleListResponse implements Parcelable {

    /**
     * 渠道详情列表
     */
    private ArrayList<UserPaymentAbleInfo> data = new ArrayList<UserPaymentAbleInfo>();

    /**
     * 充值声明
     */
    private String acknowledgmentUrl;

    /**
     * Defaults to 0 until set, and is carried unchanged through the parcel.
     */
    private long requireAmount;

    public long getRequireAmount() {
        return requireAmount;
    }

    public void setRequireAmount(long requireAmount) {
        this.requireAmount = requireAmount;
    }

    public String getAcknowledgmentUrl() {
        return acknowledgmentUrl;
    }

    public void setAcknowledgmentUrl(String acknowledgmentUrl) {
        this.acknowledgmentUrl = acknowledgmentUrl;
    }

    public ArrayList<UserPaymentAbleInfo> getData() {
        return data;
    }

    /**
     * Replaces the list reference rather than copying it, so later changes by the caller show
     * through getData.
     */
    public void setData(ArrayList<UserPaymentAbleInfo> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a count of -1, and createTypedArrayList then returns null. An
        // empty list comes back as an empty list.
        dest.writeTypedList(this.data);
        dest.writeString(this.acknowledgmentUrl);
        dest.writeLong(this.requireAmount);
    }

    public UserPaymentAbleListResponse() {
    }

    protected UserPaymentAbleListResponse(Parcel in) {
        // Reads in the same order as writeToParcel writes: the list first, then the URL, then the
        // amount.
        this.data = in.createTypedArrayList(UserPaymentAbleInfo.CREATOR);
        this.acknowledgmentUrl = in.readString();
        this.requireAmount = in.readLong();
    }

    public static final Parcelable.Creator<UserPaymentAbleListResponse> CREATOR = new Parcelable.Creator<UserPaymentAbleListResponse>() {
        @Override
        public UserPaymentAbleListResponse createFromParcel(Parcel source) {
            return new UserPaymentAbleListResponse(source);
        }

        @Override
        public UserPaymentAbleListResponse[] newArray(int size) {
            return new UserPaymentAbleListResponse[size];
        }
    };
}
