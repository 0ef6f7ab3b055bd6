/*
 * Wraps a list of UserPaymentAbleInfo entries and copies it through an Android Parcel using the
 * element type's own CREATOR.
 */
package com.by.ttjj.beans.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FishBallPayChannelResponse implements Parcelable {
    private ArrayList<UserPaymentAbleInfo> data;

    public ArrayList<UserPaymentAbleInfo> getData() {
        return data;
    }

    public void setData(ArrayList<UserPaymentAbleInfo> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the element count and then each element; a null list is written as a count of -1.
        dest.writeTypedList(this.data);
    }

    public FishBallPayChannelResponse() {
    }

    protected FishBallPayChannelResponse(Parcel in) {
        // Rebuilds each element with UserPaymentAbleInfo.CREATOR; a -1 count gives back null
        // rather than an empty list.
        this.data = in.createTypedArrayList(UserPaymentAbleInfo.CREATOR);
    }

    public static final Parcelable.Creator<FishBallPayChannelResponse> CREATOR = new Parcelable.Creator<FishBallPayChannelResponse>() {
        @Override
        public FishBallPayChannelResponse createFromParcel(Parcel source) {
            return new FishBallPayChannelResponse(source);
        }

        @Override
        public FishBallPayChannelResponse[] newArray(int size) {
            return new FishBallPayChannelResponse[size];
        }
    };
}
