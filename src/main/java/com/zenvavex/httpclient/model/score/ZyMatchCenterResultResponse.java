/*
 * Carries a list of ZyScoreMatchList groups and moves it between Android components through a
 * Parcel. The Parcel constructor reads back the one field that writeToParcel writes, and CREATOR
 * is how the framework rebuilds the object.
 */
package com.zenvavex.httpclient.model.score;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ZyMatchCenterResultResponse implements Parcelable {

    public ArrayList<ZyScoreMatchList> dateList;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null dateList is written as a length of -1, and createTypedArrayList then returns
        // null, so a null list stays null after the round trip.
        dest.writeTypedList(this.dateList);
    }

    public ZyMatchCenterResultResponse() {
    }

    protected ZyMatchCenterResultResponse(Parcel in) {
        this.dateList = in.createTypedArrayList(ZyScoreMatchList.CREATOR);
    }

    public static final Parcelable.Creator<ZyMatchCenterResultResponse> CREATOR = new Parcelable.Creator<ZyMatchCenterResultResponse>() {
        @Override
        public ZyMatchCenterResultResponse createFromParcel(Parcel source) {
            return new ZyMatchCenterResultResponse(source);
        }

        @Override
        public ZyMatchCenterResultResponse[] newArray(int size) {
            return new ZyMatchCenterResultResponse[size];
        }
    };
}
