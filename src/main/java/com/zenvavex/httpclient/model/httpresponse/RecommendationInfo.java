/*
 * A Parcelable type with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so a parcelled list of it keeps only how many entries there were.
 */
package com.zenvavex.httpclient.model.httpresponse;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An entry of RecommendationData.spList; none of its values is read.
 */
public class RecommendationInfo implements Parcelable {

    public RecommendationInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Reads no bytes; if fields are added, both this constructor and writeToParcel must handle
     * them in the same order.
     */
    protected RecommendationInfo(Parcel in) {
    }

    public static final Creator<RecommendationInfo> CREATOR = new Creator<RecommendationInfo>() {
        @Override
        public RecommendationInfo createFromParcel(Parcel source) {
            return new RecommendationInfo(source);
        }

        @Override
        public RecommendationInfo[] newArray(int size) {
            return new RecommendationInfo[size];
        }
    };
}
