/*
 * Parcelable value object with seven string fields: a home/away/draw triple, a matching triple of
 * trans trends and a payRate. ZYCpeItemBean carries it as its transform. Values are stored and
 * parcelled as given, without parsing, so null or non-numeric strings pass through unchanged.
 */
package com.zenvavex.httpclient.model.cpe;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 資金動向
 */
public class ZYTransform implements Parcelable {

    /**
     * The home, away and draw values are independent strings; nothing here checks that they are
     * present or consistent with each other.
     */
    private String home;
    private String away;
    private String draw;

    /**
     * Trend fields are set separately from the values above and are not computed from them.
     */
    private String homeTransTrend;
    private String awayTransTrend;
    private String drawTransTrend;

    private String payRate;

    public String getHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public String getAway() {
        return away;
    }

    public void setAway(String away) {
        this.away = away;
    }

    public String getDraw() {
        return draw;
    }

    public void setDraw(String draw) {
        this.draw = draw;
    }

    public String getHomeTransTrend() {
        return homeTransTrend;
    }

    public void setHomeTransTrend(String homeTransTrend) {
        this.homeTransTrend = homeTransTrend;
    }

    public String getAwayTransTrend() {
        return awayTransTrend;
    }

    public void setAwayTransTrend(String awayTransTrend) {
        this.awayTransTrend = awayTransTrend;
    }

    public String getDrawTransTrend() {
        return drawTransTrend;
    }

    public void setDrawTransTrend(String drawTransTrend) {
        this.drawTransTrend = drawTransTrend;
    }

    public String getPayRate() {
        return payRate;
    }

    public void setPayRate(String payRate) {
        this.payRate = payRate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is home, away, draw, the three trends, then payRate. The Parcel constructor
        // reads in this same sequence, and any mismatch shifts values into the wrong fields
        // without an error.
        dest.writeString(this.home);
        dest.writeString(this.away);
        dest.writeString(this.draw);
        dest.writeString(this.homeTransTrend);
        dest.writeString(this.awayTransTrend);
        dest.writeString(this.drawTransTrend);
        dest.writeString(this.payRate);
    }

    public ZYTransform() {
    }

    protected ZYTransform(Parcel in) {
        this.home = in.readString();
        this.away = in.readString();
        this.draw = in.readString();
        this.homeTransTrend = in.readString();
        this.awayTransTrend = in.readString();
        this.drawTransTrend = in.readString();
        this.payRate = in.readString();
    }

    /**
     * ZYCpeItemBean's readParcelable uses this class's loader to find this CREATOR when rebuilding
     * its transform field.
     */
    public static final Parcelable.Creator<ZYTransform> CREATOR = new Parcelable.Creator<ZYTransform>() {
        @Override
        public ZYTransform createFromParcel(Parcel source) {
            return new ZYTransform(source);
        }

        @Override
        public ZYTransform[] newArray(int size) {
            return new ZYTransform[size];
        }
    };
}
