/*
 * Groups a day's matches into four ZyScoreMatchList buckets and parcels them as nested
 * Parcelables. Each bucket is written with its class name and read back with the ZyScoreMatchList
 * class loader, in the fixed order ongoing, history, future, delay. Changing that order on only
 * one side would load each bucket into the wrong field.
 */
package com.zenvavex.httpclient.model.score;

import android.os.Parcel;
import android.os.Parcelable;

public class ZyMatchCenterTodayResponse implements Parcelable {

    public ZyScoreMatchList ongoing;
    public ZyScoreMatchList history;
    public ZyScoreMatchList future;
    public ZyScoreMatchList delay;

    public ZyMatchCenterTodayResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records a null bucket as a null class name, and readParcelable then
        // returns null, so a missing bucket stays missing after unparceling.
        dest.writeParcelable(this.ongoing, flags);
        dest.writeParcelable(this.history, flags);
        dest.writeParcelable(this.future, flags);
        dest.writeParcelable(this.delay, flags);
    }

    protected ZyMatchCenterTodayResponse(Parcel in) {
        this.ongoing = in.readParcelable(ZyScoreMatchList.class.getClassLoader());
        this.history = in.readParcelable(ZyScoreMatchList.class.getClassLoader());
        this.future = in.readParcelable(ZyScoreMatchList.class.getClassLoader());
        this.delay = in.readParcelable(ZyScoreMatchList.class.getClassLoader());
    }

    public static final Parcelable.Creator<ZyMatchCenterTodayResponse> CREATOR = new Parcelable.Creator<ZyMatchCenterTodayResponse>() {
        @Override
        public ZyMatchCenterTodayResponse createFromParcel(Parcel source) {
            return new ZyMatchCenterTodayResponse(source);
        }

        @Override
        public ZyMatchCenterTodayResponse[] newArray(int size) {
            return new ZyMatchCenterTodayResponse[size];
        }
    };
}
