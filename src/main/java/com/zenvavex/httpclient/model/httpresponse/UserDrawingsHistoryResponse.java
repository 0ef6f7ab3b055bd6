/*
 * Holds a list of UserDrawingsItem records behind a getter and setter, and parcels it. The list
 * starts empty, and setData replaces the reference.
 */
package com.zenvavex.httpclient.model.httpresponse;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class UserDrawingsHistoryResponse implements Parcelable {

    private ArrayList<UserDrawingsItem> data = new ArrayList<>();

    public ArrayList<UserDrawingsItem> getData() {
        return data;
    }

    public void setData(ArrayList<UserDrawingsItem> data) {
        this.data = data;
    }

    public UserDrawingsHistoryResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList is untyped: it writes each element together with its type information, so
        // reading needs a class loader that can load UserDrawingsItem.
        dest.writeList(this.data);
    }

    protected UserDrawingsHistoryResponse(Parcel in) {
        // A fresh list is created first because readList appends into an existing list rather than
        // creating one.
        this.data = new ArrayList<UserDrawingsItem>();
        in.readList(this.data, UserDrawingsItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserDrawingsHistoryResponse> CREATOR = new Parcelable.Creator<UserDrawingsHistoryResponse>() {
        @Override
        public UserDrawingsHistoryResponse createFromParcel(Parcel source) {
            return new UserDrawingsHistoryResponse(source);
        }

        @Override
        public UserDrawingsHistoryResponse[] newArray(int size) {
            return new UserDrawingsHistoryResponse[size];
        }
    };
}
