/*
 * Pairs two BkZhenRongInfo objects, home and away, and carries them through an Android Parcel.
 * writeParcelable stores each object's class name ahead of its data. The Parcel constructor reads
 * home then away, using BkZhenRongInfo's class loader to resolve that class and its CREATOR.
 */
package com.zenvavex.httpclient.model.bkdatacenter;

import android.os.Parcel;
import android.os.Parcelable;

public class BkZhenRongResponseBean implements Parcelable {

    private BkZhenRongInfo home;
    private BkZhenRongInfo away;

    public BkZhenRongInfo getHome() {
        return home;
    }

    public void setHome(BkZhenRongInfo home) {
        this.home = home;
    }

    public BkZhenRongInfo getAway() {
        return away;
    }

    public void setAway(BkZhenRongInfo away) {
        this.away = away;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags received here are passed on to both nested writes.
        dest.writeParcelable(this.home, flags);
        dest.writeParcelable(this.away, flags);
    }

    public BkZhenRongResponseBean() {
    }

    protected BkZhenRongResponseBean(Parcel in) {
        // A null home or away is written as a null class name and reads back as null.
        this.home = in.readParcelable(BkZhenRongInfo.class.getClassLoader());
        this.away = in.readParcelable(BkZhenRongInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<BkZhenRongResponseBean> CREATOR = new Parcelable.Creator<BkZhenRongResponseBean>() {
        @Override
        public BkZhenRongResponseBean createFromParcel(Parcel source) {
            return new BkZhenRongResponseBean(source);
        }

        @Override
        public BkZhenRongResponseBean[] newArray(int size) {
            return new BkZhenRongResponseBean[size];
        }
    };
}
