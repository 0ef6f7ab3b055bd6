/*
 * Carries a flat record of 22 values, 19 held as strings and 3 as ints, each with a plain getter
 * and setter, and moves the whole record through an Android Parcel and through clone. Setters only
 * assign, so text such as "87.29%" or "-1" is kept as given and nothing is parsed or checked here.
 * writeToParcel and the Parcel constructor share one fixed field order, and clone returns a
 * field-by-field copy that ZYBKShengfuContentBean.clone uses for its currentOdd.
 */
package com.zenvavex.httpclient.model.bk.shengfu;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description: 篮球榜单-实时赔率-内容
 */

public class ZYBKCurrentOdd implements Parcelable, Cloneable {

    /**
     * handicap : 1/1.5
     * handicapTransTrend : 1
     * handicapPr : 0.89
     * updateTime : 2018-06-19 12:13:34
     * homePr : 0.80
     * awayTrans : 10.58
     * payRateTrans : 88.06%
     * awayPr : 0.92
     * payRate : 87.29%
     * awayTransTrend : 1
     * awayKelly : 0.93
     * homeTransTrend : -1
     * homeKelly : 0.83
     * home : 1.33
     * away : 3.28
     * drawKelly: 0.89
     * homeTrans : 3.15
     * homeBiaoZhuKelly : 0
     * awayBiaoZhuKelly: 1
     * handicapBiaoZhuKelly: 0
     */

    private String home;

    /**
     * Field declarations are spread among the accessors; where they sit has no effect on
     * serialization, because the Parcel order is set only by writeToParcel and the Parcel
     * constructor.
     */
    private String homePr;

    public String getHandicapPr() {
        return handicapPr;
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

    public void setHandicapPr(String handicapPr) {
        this.handicapPr = handicapPr;
    }

    private String handicapPr;

    /**
     * overTransTrend and underTransTrend are the last two values written and read, after
     * drawKelly, whatever their place among the declarations.
     */
    private String overTransTrend;
    private String underTransTrend;


    public String getHandicapTransTrend() {
        return handicapTransTrend;
    }

    public void setHandicapTransTrend(String handicapTransTrend) {
        this.handicapTransTrend = handicapTransTrend;
    }

    private String handicapTransTrend;

    public String getHandicap() {
        return handicap;
    }

    public void setHandicap(String handicap) {
        this.handicap = handicap;
    }

    private String away;

    private String handicap;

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

    public String getHomePr() {
        return homePr;
    }

    public void setHomePr(String homePr) {
        this.homePr = homePr;
    }

    public String getAwayPr() {
        return awayPr;
    }

    public void setAwayPr(String awayPr) {
        this.awayPr = awayPr;
    }

    public String getHomeKelly() {
        return homeKelly;
    }

    public void setHomeKelly(String homeKelly) {
        this.homeKelly = homeKelly;
    }

    public String getAwayKelly() {
        return awayKelly;
    }

    public void setAwayKelly(String awayKelly) {
        this.awayKelly = awayKelly;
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

    public String getHomeTrans() {
        return homeTrans;
    }

    public void setHomeTrans(String homeTrans) {
        this.homeTrans = homeTrans;
    }

    public String getAwayTrans() {
        return awayTrans;
    }

    public void setAwayTrans(String awayTrans) {
        this.awayTrans = awayTrans;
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

    public String getPayRateTrans() {
        return payRateTrans;
    }

    public void setPayRateTrans(String payRateTrans) {
        this.payRateTrans = payRateTrans;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the written values; every field is a String or an
        // int.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 16 strings, then the 3 int flags, then 3 more strings; the Parcel constructor
        // must read the same types in the same order, or each later value lands in the wrong
        // field. A null String goes through writeString and comes back from readString as null.
        dest.writeString(this.home);
        dest.writeString(this.away);
        dest.writeString(this.homePr);
        dest.writeString(this.awayPr);
        dest.writeString(this.homeKelly);
        dest.writeString(this.awayKelly);
        dest.writeString(this.payRate);
        dest.writeString(this.updateTime);
        dest.writeString(this.homeTrans);
        dest.writeString(this.awayTrans);
        dest.writeString(this.homeTransTrend);
        dest.writeString(this.awayTransTrend);
        dest.writeString(this.payRateTrans);
        dest.writeString(this.handicap);
        dest.writeString(this.handicapPr);
        dest.writeString(this.handicapTransTrend);
        // The three flags use writeInt, so a flag that was never set travels as 0, the value a new
        // instance starts with.
        dest.writeInt(this.homeBiaoZhuKelly);
        dest.writeInt(this.awayBiaoZhuKelly);
        dest.writeInt(this.handicapBiaoZhuKelly);
        // drawKelly, overTransTrend and underTransTrend follow the ints; a new field has to be
        // added at the same position here and in the Parcel constructor.
        dest.writeString(this.drawKelly);
        dest.writeString(this.overTransTrend);
        dest.writeString(this.underTransTrend);
    }

    /**
     * Leaves every String null and every int 0 until setters fill them.
     */
    public ZYBKCurrentOdd() {
    }

    /**
     * Rebuilds an instance by reading the 22 values in exactly the order writeToParcel wrote them;
     * callers reach it through CREATOR rather than directly.
     */
    protected ZYBKCurrentOdd(Parcel in) {
        this.home = in.readString();
        this.away = in.readString();
        this.homePr = in.readString();
        this.awayPr = in.readString();
        this.homeKelly = in.readString();
        this.awayKelly = in.readString();
        this.payRate = in.readString();
        this.updateTime = in.readString();
        this.homeTrans = in.readString();
        this.awayTrans = in.readString();
        this.homeTransTrend = in.readString();
        this.awayTransTrend = in.readString();
        this.payRateTrans = in.readString();
        this.handicap = in.readString();
        this.handicapPr = in.readString();
        this.handicapTransTrend = in.readString();
        // The ints are read between handicapTransTrend and drawKelly, matching the writeInt calls
        // in writeToParcel.
        this.homeBiaoZhuKelly = in.readInt();
        this.awayBiaoZhuKelly = in.readInt();
        this.handicapBiaoZhuKelly = in.readInt();
        this.drawKelly = in.readString();
        this.overTransTrend = in.readString();
        this.underTransTrend = in.readString();
    }

    /**
     * Android Parcel code looks up this static CREATOR to rebuild instances, for example when
     * ZYBKShengfuContentBean reads its currentOdd with readParcelable.
     */
    public static final Creator<ZYBKCurrentOdd> CREATOR = new Creator<ZYBKCurrentOdd>() {
        @Override
        public ZYBKCurrentOdd createFromParcel(Parcel source) {
            return new ZYBKCurrentOdd(source);
        }

        @Override
        public ZYBKCurrentOdd[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new ZYBKCurrentOdd[size];
        }
    };

    private String awayPr;
    private String homeKelly;
    private String awayKelly;
    private String payRate;
    private String updateTime;
    private String homeTrans;
    private String awayTrans;
    private String homeTransTrend;
    private String awayTransTrend;
    private String payRateTrans;

    /**
     * homeBiaoZhuKelly, awayBiaoZhuKelly and handicapBiaoZhuKelly are the only int fields; the
     * sample above shows 0 and 1, but the setters accept any int.
     */
    private int homeBiaoZhuKelly;

    private int awayBiaoZhuKelly;

    private int handicapBiaoZhuKelly;

    private String drawKelly;

    public int getHomeBiaoZhuKelly() {
        return homeBiaoZhuKelly;
    }

    public int getHandicapBiaoZhuKelly() {
        return handicapBiaoZhuKelly;
    }

    public int getAwayBiaoZhuKelly() {
        return awayBiaoZhuKelly;
    }

    public void setHomeBiaoZhuKelly(int homeBiaoZhuKelly) {
        this.homeBiaoZhuKelly = homeBiaoZhuKelly;
    }

    public void setHandicapBiaoZhuKelly(int handicapBiaoZhuKelly) {
        this.handicapBiaoZhuKelly = handicapBiaoZhuKelly;
    }


    public void setAwayBiaoZhuKelly(int awayBiaoZhuKelly) {
        this.awayBiaoZhuKelly = awayBiaoZhuKelly;
    }

    public String getDrawKelly() {
        return drawKelly;
    }

    public void setDrawKelly(String drawKelly) {
        this.drawKelly = drawKelly;
    }

    /**
     * Object.clone copies each field into a new instance; because every field is an immutable
     * String or a primitive int, setting a value on the copy leaves the original unchanged, so no
     * field needs its own copy step.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        ZYBKCurrentOdd bean = null;
        try {
            bean = (ZYBKCurrentOdd) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return bean;
    }
}
