/*
 * Wraps a list of UserBackHistoryItem orders and copies it through an Android Parcel.
 */
package com.by.ttjj.beans.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class UserBackHistoryResponse implements Parcelable {
    /**
     * Empty by default, so getOrder() on a new instance gives a list rather than null.
     */
    private ArrayList<UserBackHistoryItem> order = new ArrayList<>();

    public UserBackHistoryResponse() {
    }

    protected UserBackHistoryResponse(Parcel in) {
        // Overwrites the default list with items rebuilt by UserBackHistoryItem.CREATOR; a written
        // null list reads back as null.
        this.order = in.createTypedArrayList(UserBackHistoryItem.CREATOR);
    }

    public ArrayList<UserBackHistoryItem> getOrder() {
        return order;
    }

    /**
     * Stores the given list itself, so later changes to that list show through getOrder().
     */
    public void setOrder(ArrayList<UserBackHistoryItem> order) {
        this.order = order;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.order);
    }

    public static final Creator<UserBackHistoryResponse> CREATOR = new Creator<UserBackHistoryResponse>() {
        @Override
        public UserBackHistoryResponse createFromParcel(Parcel source) {
            return new UserBackHistoryResponse(source);
        }

        @Override
        public UserBackHistoryResponse[] newArray(int size) {
            return new UserBackHistoryResponse[size];
        }
    };
}
