/*
 * Parcelable holder of eight string bounds, a max and a min for each of home, draw, away and
 * handicap, which travels inside ZYCpeTrendCopyBean as its stats. Values stay as strings with no
 * parsing or checks, so callers must convert them and handle nulls themselves. The class only
 * stores them and copies them through a Parcel in a fixed order.
 */
package com.zenvavex.httpclient.model.cpe;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 返回数据
 */

public class ZYCpeStatsCopyBean implements Parcelable {
    private String homeMax;
    private String homeMin;
    private String drawMax;
    private String drawMin;
    private String awayMax;
    private String awayMin;
    /**
     * The handicap pair is declared min before max, unlike the other three pairs, and the Parcel
     * order follows this declaration order.
     */
    private String handicapMin;
    private String handicapMax;

    public String getHandicapMax() {
        return handicapMax;
    }

    public void setHandicapMax(String handicapMax) {
        this.handicapMax = handicapMax;
    }

    public String getHandicapMin() {
        return handicapMin;
    }

    public void setHandicapMin(String handicapMin) {
        this.handicapMin = handicapMin;
    }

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

    public String getDrawMax() {
        return drawMax;
    }

    public void setDrawMax(String drawMax) {
        this.drawMax = drawMax;
    }

    public String getDrawMin() {
        return drawMin;
    }

    public void setDrawMin(String drawMin) {
        this.drawMin = drawMin;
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
        // Strings are written in field order with handicapMin ahead of handicapMax. The Parcel
        // constructor must read in the same order, because mixing up two adjacent strings would
        // swap their values without any error.
        dest.writeString(this.homeMax);
        dest.writeString(this.homeMin);
        dest.writeString(this.drawMax);
        dest.writeString(this.drawMin);
        dest.writeString(this.awayMax);
        dest.writeString(this.awayMin);
        dest.writeString(this.handicapMin);
        dest.writeString(this.handicapMax);
    }

    public ZYCpeStatsCopyBean() {
    }

    protected ZYCpeStatsCopyBean(Parcel in) {
        this.homeMax = in.readString();
        this.homeMin = in.readString();
        this.drawMax = in.readString();
        this.drawMin = in.readString();
        this.awayMax = in.readString();
        this.awayMin = in.readString();
        this.handicapMin = in.readString();
        this.handicapMax = in.readString();
    }

    /**
     * The framework finds this public static CREATOR to rebuild instances, including when the
     * parent bean reads its stats field.
     */
    public static final Parcelable.Creator<ZYCpeStatsCopyBean> CREATOR = new Parcelable.Creator<ZYCpeStatsCopyBean>() {
        @Override
        public ZYCpeStatsCopyBean createFromParcel(Parcel source) {
            return new ZYCpeStatsCopyBean(source);
        }

        @Override
        public ZYCpeStatsCopyBean[] newArray(int size) {
            return new ZYCpeStatsCopyBean[size];
        }
    };
}
