/*
 * Wraps a list of HomeHotTipsInfo items so the list can be passed as one Parcelable, for example
 * inside HomeMatchListResponse.
 */
package com.zenvavex.httpclient.model.ttjj;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HomeHotTips implements Parcelable {

    public ArrayList<HomeHotTipsInfo> tipList;

    public HomeHotTips() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.tipList);
    }

    protected HomeHotTips(Parcel in) {
        // createTypedArrayList rebuilds each element through HomeHotTipsInfo.CREATOR, and a list
        // written as null is read back as null.
        this.tipList = in.createTypedArrayList(HomeHotTipsInfo.CREATOR);
    }

    public static final Parcelable.Creator<HomeHotTips> CREATOR = new Parcelable.Creator<HomeHotTips>() {
        @Override
        public HomeHotTips createFromParcel(Parcel source) {
            return new HomeHotTips(source);
        }

        @Override
        public HomeHotTips[] newArray(int size) {
            return new HomeHotTips[size];
        }
    };
}
