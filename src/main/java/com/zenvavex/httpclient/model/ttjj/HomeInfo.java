/*
 * Carries the five text fields of one home entry and makes it Parcelable so it can be put into an
 * intent or saved state. The write order in writeToParcel and the read order in the Parcel
 * constructor form one contract. CREATOR rebuilds single objects and arrays from it.
 */
package com.zenvavex.httpclient.model.ttjj;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A home banner, game entry or nav entry (600003, 600004).
 */
public class HomeInfo implements Parcelable {

    public String name;
    public String matchCount;
    public String imageUrl;
    public String targetTo;
    public String bannerId;

    public HomeInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.matchCount);
        dest.writeString(this.imageUrl);
        dest.writeString(this.targetTo);
        dest.writeString(this.bannerId);
    }

    /**
     * Reads name, matchCount, imageUrl, targetTo and bannerId in the exact write order. A new
     * field must be added at the same position in both methods.
     */
    protected HomeInfo(Parcel in) {
        this.name = in.readString();
        this.matchCount = in.readString();
        this.imageUrl = in.readString();
        this.targetTo = in.readString();
        this.bannerId = in.readString();
    }

    public static final Creator<HomeInfo> CREATOR = new Creator<HomeInfo>() {
        @Override
        public HomeInfo createFromParcel(Parcel source) {
            return new HomeInfo(source);
        }

        @Override
        public HomeInfo[] newArray(int size) {
            return new HomeInfo[size];
        }
    };
}
