/*
 * Bundles three parts of a home response: an ongoing-match block, a recommendation block that
 * reuses HomeOngoingMatch, and a HomeHotTips block. Each part is written as a nested Parcelable
 * with its class name and read back in the same order.
 */
package com.zenvavex.httpclient.model.ttjj;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首页比赛实体类
 */
public class HomeMatchListResponse implements Parcelable {

    public HomeOngoingMatch ongoingMatch;
    public HomeOngoingMatch recommendationMatch;
    public HomeHotTips hotTips;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.ongoingMatch, flags);
        dest.writeParcelable(this.recommendationMatch, flags);
        dest.writeParcelable(this.hotTips, flags);
    }

    public HomeMatchListResponse() {
    }

    protected HomeMatchListResponse(Parcel in) {
        // ongoingMatch and recommendationMatch both load with the HomeOngoingMatch class loader.
        // The three reads must follow the order of the three writes, and a part written as null
        // comes back null.
        this.ongoingMatch = in.readParcelable(HomeOngoingMatch.class.getClassLoader());
        this.recommendationMatch = in.readParcelable(HomeOngoingMatch.class.getClassLoader());
        this.hotTips = in.readParcelable(HomeHotTips.class.getClassLoader());
    }

    public static final Parcelable.Creator<HomeMatchListResponse> CREATOR = new Parcelable.Creator<HomeMatchListResponse>() {
        @Override
        public HomeMatchListResponse createFromParcel(Parcel source) {
            return new HomeMatchListResponse(source);
        }

        @Override
        public HomeMatchListResponse[] newArray(int size) {
            return new HomeMatchListResponse[size];
        }
    };
}
