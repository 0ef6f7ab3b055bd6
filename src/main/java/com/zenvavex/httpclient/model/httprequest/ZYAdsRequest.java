/*
 * Holds one ad position string and makes it Parcelable, so the request can pass between Android
 * components; the Parcel constructor reads exactly the single string that writeToParcel writes.
 */
package com.zenvavex.httpclient.model.httprequest;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 更多Ad
 */
public class ZYAdsRequest implements Parcelable {
    public String position;

    public ZYAdsRequest(Parcel in) {
        position = in.readString();
    }

    public static final Creator<ZYAdsRequest> CREATOR = new Creator<ZYAdsRequest>() {
        @Override
        public ZYAdsRequest createFromParcel(Parcel in) {
            return new ZYAdsRequest(in);
        }

        @Override
        public ZYAdsRequest[] newArray(int size) {
            return new ZYAdsRequest[size];
        }
    };

    /**
     * The empty constructor leaves position null until a caller assigns it.
     */
    public ZYAdsRequest() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(position);
    }
}
