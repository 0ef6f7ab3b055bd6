/*
 * Wraps a list of UserAccountDetailItem entries and copies it through an Android Parcel.
 */
package com.by.ttjj.beans.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class UserAccountDetailResponse implements Parcelable {
    /**
     * Starts empty, so an instance built with the no-arg constructor returns a list, not null.
     */
    private ArrayList<UserAccountDetailItem> data = new ArrayList<>();

    public UserAccountDetailResponse() {
    }

    protected UserAccountDetailResponse(Parcel in) {
        // Replaces the initial list; a null list written as -1 comes back as null.
        this.data = in.createTypedArrayList(UserAccountDetailItem.CREATOR);
    }

    public ArrayList<UserAccountDetailItem> getData() {
        return data;
    }

    public void setData(ArrayList<UserAccountDetailItem> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the count and then the elements, each through the item's own writeToParcel.
        dest.writeTypedList(this.data);
    }

    public static final Creator<UserAccountDetailResponse> CREATOR = new Creator<UserAccountDetailResponse>() {
        @Override
        public UserAccountDetailResponse createFromParcel(Parcel source) {
            return new UserAccountDetailResponse(source);
        }

        @Override
        public UserAccountDetailResponse[] newArray(int size) {
            return new UserAccountDetailResponse[size];
        }
    };
}
