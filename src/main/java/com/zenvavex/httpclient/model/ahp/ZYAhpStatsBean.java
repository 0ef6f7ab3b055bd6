/*
 * Bean holding four string values, a maximum and a minimum for home and for away, that can be sent
 * through an Android Parcel. The no-arg constructor leaves all four null until setters fill them.
 * writeToParcel and the Parcel constructor use the same order: homeMax, homeMin, awayMax, awayMin.
 * CREATOR calls the Parcel constructor when unpacking.
 */
package com.zenvavex.httpclient.model.ahp;

import android.os.Parcel;
import android.os.Parcelable;

public class ZYAhpStatsBean implements Parcelable {

    private String homeMax;
    private String homeMin;
    private String awayMax;
    private String awayMin;

    public String getHomeMax() {
        return homeMax;
    }

    public void setHomeMax(String homeMax) {
        this.homeMax = homeMax;
    }

    public String getHomeMin() {
        return homeMin;
    }

    public void setHomeMin(String homeMin) {
        this.homeMin = homeMin;
    }

    public String getAwayMax() {
        return awayMax;
    }

    public void setAwayMax(String awayMax) {
        this.awayMax = awayMax;
    }

    public String getAwayMin() {
        return awayMin;
    }

    public void setAwayMin(String awayMin) {
        this.awayMin = awayMin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values stay strings and are written unchanged, so a null survives the round trip as null
        // and no number parsing happens here.
        dest.writeString(this.homeMax);
        dest.writeString(this.homeMin);
        dest.writeString(this.awayMax);
        dest.writeString(this.awayMin);
    }

    public ZYAhpStatsBean() {
    }

    /**
     * Swapping any two reads here would silently exchange values, because all four are strings of
     * the same type.
     */
    protected ZYAhpStatsBean(Parcel in) {
        this.homeMax = in.readString();
        this.homeMin = in.readString();
        this.awayMax = in.readString();
        this.awayMin = in.readString();
    }

    public static final Creator<ZYAhpStatsBean> CREATOR = new Creator<ZYAhpStatsBean>() {
        @Override
        public ZYAhpStatsBean createFromParcel(Parcel source) {
            return new ZYAhpStatsBean(source);
        }

        @Override
        public ZYAhpStatsBean[] newArray(int size) {
            return new ZYAhpStatsBean[size];
        }
    };
}
