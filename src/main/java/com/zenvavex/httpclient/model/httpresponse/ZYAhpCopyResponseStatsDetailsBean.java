/*
 * Holds home, handicap name and away as three private strings and moves them through Android
 * Parcels in that order. It has no getters or setters, so within this class only the Parcel
 * constructor assigns them.
 */
package com.zenvavex.httpclient.model.httpresponse;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the 200009 stats lists, read as the JSON keys home, handicapName and away.
 */
public class ZYAhpCopyResponseStatsDetailsBean implements Parcelable {

    private String home;
    private String handicapName;
    private String away;

    /**
     * Leaves all three strings null.
     */
    public ZYAhpCopyResponseStatsDetailsBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.home);
        dest.writeString(this.handicapName);
        dest.writeString(this.away);
    }

    protected ZYAhpCopyResponseStatsDetailsBean(Parcel in) {
        // Mirrors the write order home, handicapName, away; reordering either side would swap the
        // home and away values at the receiving end.
        this.home = in.readString();
        this.handicapName = in.readString();
        this.away = in.readString();
    }

    public static final Creator<ZYAhpCopyResponseStatsDetailsBean> CREATOR = new Creator<ZYAhpCopyResponseStatsDetailsBean>() {
        @Override
        public ZYAhpCopyResponseStatsDetailsBean createFromParcel(Parcel source) {
            return new ZYAhpCopyResponseStatsDetailsBean(source);
        }

        @Override
        public ZYAhpCopyResponseStatsDetailsBean[] newArray(int size) {
            return new ZYAhpCopyResponseStatsDetailsBean[size];
        }
    };
}
