/*
 * Pairs a rank list response with a point response so both travel through one Parcel as nested
 * Parcelables.
 */
package com.zy.fbcenter.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvavex.httpclient.model.httpresponse.DataAnalystpPointResponseBean;
import com.zenvavex.httpclient.model.httpresponse.DataRankListResponseBean;

public class ZyRankData implements Parcelable {

    public DataRankListResponseBean rankList;
    public DataAnalystpPointResponseBean point;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The rank list is written before point, and the Parcel constructor reads them back in that
     * order; either may be null, which comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.rankList, flags);
        dest.writeParcelable(this.point, flags);
    }

    public ZyRankData() {
    }

    /**
     * Reads use each bean class's loader to rebuild the nested objects.
     */
    protected ZyRankData(Parcel in) {
        this.rankList = in.readParcelable(DataRankListResponseBean.class.getClassLoader());
        this.point = in.readParcelable(DataAnalystpPointResponseBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ZyRankData> CREATOR = new Parcelable.Creator<ZyRankData>() {
        @Override
        public ZyRankData createFromParcel(Parcel source) {
            return new ZyRankData(source);
        }

        @Override
        public ZyRankData[] newArray(int size) {
            return new ZyRankData[size];
        }
    };
}
