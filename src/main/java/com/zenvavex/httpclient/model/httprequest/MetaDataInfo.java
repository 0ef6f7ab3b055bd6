/*
 * Carries a single referrer string and can pass between Android components through a Parcel, where
 * it is written and read as one string.
 */
package com.zenvavex.httpclient.model.httprequest;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The request metadata (the referrer of the screen); the same shape comes back in
 * ResponseDataWrapper.metaData.
 */
public class MetaDataInfo implements Parcelable {

    public String referrer;

    public MetaDataInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.referrer);
    }

    protected MetaDataInfo(Parcel in) {
        // This is the only value in the parcel, so the read order cannot drift, and a null
        // referrer comes back as null.
        this.referrer = in.readString();
    }

    public static final Creator<MetaDataInfo> CREATOR = new Creator<MetaDataInfo>() {
        @Override
        public MetaDataInfo createFromParcel(Parcel source) {
            return new MetaDataInfo(source);
        }

        @Override
        public MetaDataInfo[] newArray(int size) {
            return new MetaDataInfo[size];
        }
    };
}
