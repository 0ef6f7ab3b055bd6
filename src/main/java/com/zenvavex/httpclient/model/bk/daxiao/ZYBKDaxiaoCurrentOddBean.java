/*
 * Carries the current odds snapshot for one company as twenty-three String values and three int
 * values, each with a getter and a setter. It implements Parcelable by writing every field in a
 * fixed sequence. The Parcel constructor reads the fields back in that same sequence, and CREATOR
 * builds new instances from a Parcel. clone() returns a field-by-field copy. Every field is a
 * String or an int, so the copy shares no mutable state with the original.
 */
package com.zenvavex.httpclient.model.bk.daxiao;

import android.os.Parcel;
import android.os.Parcelable;

public class ZYBKDaxiaoCurrentOddBean implements Parcelable, Cloneable {


    /**
     * All values are kept as strings. This bean does no parsing, range checking or validation of
     * them, so any numeric handling belongs to the code that reads them.
     */
    private String over;
    private String under;
    private String handicap;
    private String overPr;
    private String underPr;
    private String overKelly;
    private String underKelly;
    private String payRate;
    private String updateTime;
    private String overTrans;
    private String underTrans;
    private String overTransTrend;
    private String underTransTrend;
    private String payRateTrans;

    /**
     * The second group of strings, with home, away and handicap in their names. In the parcel
     * layout they come right after the first fourteen strings.
     */
    private String homePr;
    private String awayPr;
    private String handicapPr;
    private String homeTransTrend;
    private String awayTransTrend;
    private String handicapTransTrend;

    /**
     * These are the only primitive fields. They default to 0 when never set and are written with
     * writeInt, so unlike the string fields they can never come back as null.
     */
    private int homeBiaoZhuKelly;
    private int awayBiaoZhuKelly;
    private int handicapBiaoZhuKelly;

    /**
     * drawKelly, home and away sit after the three ints, at the very end of the parcel layout.
     */
    private String drawKelly;

    private String home;

    private String away;

    public int getHomeBiaoZhuKelly() {
        return homeBiaoZhuKelly;
    }

    public void setHomeBiaoZhuKelly(int homeBiaoZhuKelly) {
        this.homeBiaoZhuKelly = homeBiaoZhuKelly;
    }

    public int getHandicapBiaoZhuKelly() {
        return handicapBiaoZhuKelly;
    }

    public void setHandicapBiaoZhuKelly(int handicapBiaoZhuKelly) {
        this.handicapBiaoZhuKelly = handicapBiaoZhuKelly;
    }

    public int getAwayBiaoZhuKelly() {
        return awayBiaoZhuKelly;
    }

    public void setAwayBiaoZhuKelly(int awayBiaoZhuKelly) {
        this.awayBiaoZhuKelly = awayBiaoZhuKelly;
    }

    public String getOver() {
        return over;
    }

    public void setOver(String over) {
        this.over = over;
    }

    public String getUnder() {
        return under;
    }

    public void setUnder(String under) {
        this.under = under;
    }

    public String getHandicap() {
        return handicap;
    }

    public void setHandicap(String handicap) {
        this.handicap = handicap;
    }

    public String getOverPr() {
        return overPr;
    }

    public void setOverPr(String overPr) {
        this.overPr = overPr;
    }

    public String getUnderPr() {
        return underPr;
    }

    public void setUnderPr(String underPr) {
        this.underPr = underPr;
    }

    public String getOverKelly() {
        return overKelly;
    }

    public void setOverKelly(String overKelly) {
        this.overKelly = overKelly;
    }

    public String getUnderKelly() {
        return underKelly;
    }

    public void setUnderKelly(String underKelly) {
        this.underKelly = underKelly;
    }

    public String getPayRate() {
        return payRate;
    }

    public void setPayRate(String payRate) {
        this.payRate = payRate;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getOverTrans() {
        return overTrans;
    }

    public void setOverTrans(String overTrans) {
        this.overTrans = overTrans;
    }

    public String getUnderTrans() {
        return underTrans;
    }

    public void setUnderTrans(String underTrans) {
        this.underTrans = underTrans;
    }

    public String getOverTransTrend() {
        return overTransTrend;
    }

    public void setOverTransTrend(String overTransTrend) {
        this.overTransTrend = overTransTrend;
    }

    public String getUnderTransTrend() {
        return underTransTrend;
    }

    public void setUnderTransTrend(String underTransTrend) {
        this.underTransTrend = underTransTrend;
    }

    public String getPayRateTrans() {
        return payRateTrans;
    }

    public void setPayRateTrans(String payRateTrans) {
        this.payRateTrans = payRateTrans;
    }

    public String getAway() {
        return away;
    }

    public String getHome() {
        return home;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getHomePr() {
        return homePr;
    }

    public String getAwayPr() {
        return awayPr;
    }

    public String getHandicapPr() {
        return handicapPr;
    }

    public String getHomeTransTrend() {
        return homeTransTrend;
    }

    public String getAwayTransTrend() {
        return awayTransTrend;
    }

    public String getHandicapTransTrend() {
        return handicapTransTrend;
    }

    public String getDrawKelly() {
        return drawKelly;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.over);
        dest.writeString(this.under);
        dest.writeString(this.handicap);
        dest.writeString(this.overPr);
        dest.writeString(this.underPr);
        dest.writeString(this.overKelly);
        dest.writeString(this.underKelly);
        dest.writeString(this.payRate);
        dest.writeString(this.updateTime);
        dest.writeString(this.overTrans);
        dest.writeString(this.underTrans);
        dest.writeString(this.overTransTrend);
        dest.writeString(this.underTransTrend);
        dest.writeString(this.payRateTrans);
        dest.writeString(this.homePr);
        dest.writeString(this.awayPr);
        dest.writeString(this.handicapPr);
        dest.writeString(this.homeTransTrend);
        dest.writeString(this.awayTransTrend);
        dest.writeString(this.handicapTransTrend);
        // The ints sit between the two string blocks. A reader expecting a string at this point
        // would misread every field after it.
        dest.writeInt(this.homeBiaoZhuKelly);
        dest.writeInt(this.awayBiaoZhuKelly);
        dest.writeInt(this.handicapBiaoZhuKelly);
        dest.writeString(this.drawKelly);
        dest.writeString(this.home);
        dest.writeString(this.away);
    }

    public ZYBKDaxiaoCurrentOddBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. writeString accepts null,
     * so a string field that was null when written reads back as null.
     */
    protected ZYBKDaxiaoCurrentOddBean(Parcel in) {
        this.over = in.readString();
        this.under = in.readString();
        this.handicap = in.readString();
        this.overPr = in.readString();
        this.underPr = in.readString();
        this.overKelly = in.readString();
        this.underKelly = in.readString();
        this.payRate = in.readString();
        this.updateTime = in.readString();
        this.overTrans = in.readString();
        this.underTrans = in.readString();
        this.overTransTrend = in.readString();
        this.underTransTrend = in.readString();
        this.payRateTrans = in.readString();
        this.homePr = in.readString();
        this.awayPr = in.readString();
        this.handicapPr = in.readString();
        this.homeTransTrend = in.readString();
        this.awayTransTrend = in.readString();
        this.handicapTransTrend = in.readString();
        this.homeBiaoZhuKelly = in.readInt();
        this.awayBiaoZhuKelly = in.readInt();
        this.handicapBiaoZhuKelly = in.readInt();
        this.drawKelly = in.readString();
        this.home = in.readString();
        this.away = in.readString();
    }

    public static final Creator<ZYBKDaxiaoCurrentOddBean> CREATOR = new Creator<ZYBKDaxiaoCurrentOddBean>() {
        @Override
        public ZYBKDaxiaoCurrentOddBean createFromParcel(Parcel source) {
            return new ZYBKDaxiaoCurrentOddBean(source);
        }

        @Override
        public ZYBKDaxiaoCurrentOddBean[] newArray(int size) {
            return new ZYBKDaxiaoCurrentOddBean[size];
        }
    };

    @Override
    public Object clone() throws CloneNotSupportedException {
        ZYBKDaxiaoCurrentOddBean bean = null;
        try {
            bean = (ZYBKDaxiaoCurrentOddBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return bean;
    }



    /**
     * The setters for the home, away, handicap, drawKelly and related fields are grouped here,
     * apart from their getters. Each one replaces the stored value and does no checking.
     */
    public void setHomePr(String homePr) {
        this.homePr = homePr;
    }

    public void setAwayPr(String awayPr) {
        this.awayPr = awayPr;
    }

    public void setHandicapPr(String handicapPr) {
        this.handicapPr = handicapPr;
    }

    public void setHomeTransTrend(String homeTransTrend) {
        this.homeTransTrend = homeTransTrend;
    }

    public void setAwayTransTrend(String awayTransTrend) {
        this.awayTransTrend = awayTransTrend;
    }

    public void setHandicapTransTrend(String handicapTransTrend) {
        this.handicapTransTrend = handicapTransTrend;
    }

    public void setDrawKelly(String drawKelly) {
        this.drawKelly = drawKelly;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public void setAway(String away) {
        this.away = away;
    }


}
