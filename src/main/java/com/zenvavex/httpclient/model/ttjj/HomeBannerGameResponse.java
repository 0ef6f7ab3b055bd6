/*
 * Holds banner entries, game entry items and a game entry URL, and parcels them as two HomeInfo
 * lists followed by the string. Both lists start empty for objects made with the no-argument
 * constructor, and the Parcel constructor replaces them with whatever was written.
 */
package com.zenvavex.httpclient.model.ttjj;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HomeBannerGameResponse implements Parcelable {

    public ArrayList<HomeInfo> bannerList = new ArrayList<>();
    public ArrayList<HomeInfo> gameEntryList = new ArrayList<>();
    public String gameEntryUrl;

    public HomeBannerGameResponse() {
    }

    protected HomeBannerGameResponse(Parcel in) {
        // The first list read goes to bannerList and the second to gameEntryList, matching the
        // write order. A list set to null before writing comes back as null, not empty.
        this.bannerList = in.createTypedArrayList(HomeInfo.CREATOR);
        this.gameEntryList = in.createTypedArrayList(HomeInfo.CREATOR);
        this.gameEntryUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.bannerList);
        dest.writeTypedList(this.gameEntryList);
        dest.writeString(this.gameEntryUrl);
    }

    public static final Parcelable.Creator<HomeBannerGameResponse> CREATOR = new Parcelable.Creator<HomeBannerGameResponse>() {
        @Override
        public HomeBannerGameResponse createFromParcel(Parcel source) {
            return new HomeBannerGameResponse(source);
        }

        @Override
        public HomeBannerGameResponse[] newArray(int size) {
            return new HomeBannerGameResponse[size];
        }
    };
}
