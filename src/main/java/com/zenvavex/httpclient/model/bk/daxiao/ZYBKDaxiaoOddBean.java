/*
 * Holds one odds snapshot as nine strings: over, under and handicap values, a trend string for
 * each, a pay rate, an update time and an interval time. It is used as the initial odds inside
 * ZYBKDaxiaoContentBean and as each list entry in ZYBKDaxiaoTrendResponseBean. It is written to
 * and read from a Parcel in one fixed field order, and clone() returns a field-by-field copy.
 */
package com.zenvavex.httpclient.model.bk.daxiao;

import android.os.Parcel;
import android.os.Parcelable;

public class ZYBKDaxiaoOddBean implements Parcelable, Cloneable {

    private String over;
    private String under;
    private String handicap;

    private String overTrend;
    private String underTrend;
    private String handicapTrend;

    /**
     * None of these strings is computed or checked inside the bean. Whatever a setter receives,
     * including null, is stored and parcelled as is.
     */
    private String payRate;
    private String updateTime;
    private String intervalTime;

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

    public String getOverTrend() {
        return overTrend;
    }

    public void setOverTrend(String overTrend) {
        this.overTrend = overTrend;
    }

    public String getUnderTrend() {
        return underTrend;
    }

    public void setUnderTrend(String underTrend) {
        this.underTrend = underTrend;
    }

    public String getHandicapTrend() {
        return handicapTrend;
    }

    public void setHandicapTrend(String handicapTrend) {
        this.handicapTrend = handicapTrend;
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

    public String getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(String intervalTime) {
        this.intervalTime = intervalTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.over);
        dest.writeString(this.under);
        dest.writeString(this.handicap);
        dest.writeString(this.overTrend);
        dest.writeString(this.underTrend);
        dest.writeString(this.handicapTrend);
        dest.writeString(this.payRate);
        dest.writeString(this.updateTime);
        dest.writeString(this.intervalTime);
    }

    public ZYBKDaxiaoOddBean() {
    }

    /**
     * A positional read that matches writeToParcel. A string that was null when written comes back
     * as null here.
     */
    protected ZYBKDaxiaoOddBean(Parcel in) {
        this.over = in.readString();
        this.under = in.readString();
        this.handicap = in.readString();
        this.overTrend = in.readString();
        this.underTrend = in.readString();
        this.handicapTrend = in.readString();
        this.payRate = in.readString();
        this.updateTime = in.readString();
        this.intervalTime = in.readString();
    }

    public static final Creator<ZYBKDaxiaoOddBean> CREATOR = new Creator<ZYBKDaxiaoOddBean>() {
        @Override
        public ZYBKDaxiaoOddBean createFromParcel(Parcel source) {
            return new ZYBKDaxiaoOddBean(source);
        }

        @Override
        public ZYBKDaxiaoOddBean[] newArray(int size) {
            return new ZYBKDaxiaoOddBean[size];
        }
    };

    @Override
    public Object clone() throws CloneNotSupportedException {
        ZYBKDaxiaoOddBean bean = null;
        try {
            bean = (ZYBKDaxiaoOddBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return bean;
    }
}
