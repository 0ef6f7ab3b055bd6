/*
 * Carries the list of HomeInfo navigation entries and parcels it as one typed list rebuilt through
 * CREATOR.
 */
package com.zenvavex.httpclient.model.ttjj;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HomeNavEntryResponse implements Parcelable {

    /**
     * Starts empty, so a response built with the no-argument constructor has a list to iterate.
     * The Parcel constructor overwrites it, and a list written as null reads back as null.
     */
    public ArrayList<HomeInfo> navEntryList = new ArrayList<>();

    public HomeNavEntryResponse() {
    }

    protected HomeNavEntryResponse(Parcel in) {
        this.navEntryList = in.createTypedArrayList(HomeInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.navEntryList);
    }

    public static final Parcelable.Creator<HomeNavEntryResponse> CREATOR = new Parcelable.Creator<HomeNavEntryResponse>() {
        @Override
        public HomeNavEntryResponse createFromParcel(Parcel source) {
            return new HomeNavEntryResponse(source);
        }

        @Override
        public HomeNavEntryResponse[] newArray(int size) {
            return new HomeNavEntryResponse[size];
        }
    };
}
