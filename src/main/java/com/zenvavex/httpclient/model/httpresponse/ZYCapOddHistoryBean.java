/*
 * Carries one European odds history entry, covering home, draw and away. For each side it keeps a
 * value, a Pr value and a Kelly value, each with its trend, plus pay-rate strings, an update time
 * and three int markers. writeToParcel flattens the 22 strings and then the 3 ints into a Parcel.
 * The Parcel constructor reads the same 25 values in the same order, and CREATOR exposes that
 * constructor to the framework. The layout is positional only, so changing either method without
 * the other shifts every value that follows.
 */
package com.zenvavex.httpclient.model.httpresponse;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 欧盘赔率历史
 */

public class ZYCapOddHistoryBean implements Parcelable {
    /**
     * All odds, trends and rates are plain strings, so callers must parse them before any
     * arithmetic; any field never set stays null.
     */
    private String historyType;
    private String home;
    private String away;
    /**
     * draw follows away here, and every group in the parcel layout uses the same home, away, draw
     * order.
     */
    private String draw;
    private String homeTrend;
    private String awayTrend;
    private String drawTrend;
    private String homePr;
    private String awayPr;
    private String drawPr;
    private String homePrTrend;
    private String awayPrTrend;
    private String drawPrTrend;
    private String homeKelly;
    private String awayKelly;
    private String drawKelly;
    private String homeKellyTrend;
    private String awayKellyTrend;
    private String drawKellyTrend;
    private String payRate;//胜平负返款率
    private String updateTIme;
    private String payRateFanHuan;//返款率
    /**
     * An unset marker keeps the int default 0, so a missing value cannot be told apart from an
     * explicit 0.
     */
    private int homeBiaoZhuKelly; //凯利主胜标注   1为红 -1为灰  0为灰黑
    /**
     * Uses the same encoding as the home marker; all three markers are parceled after every string
     * field.
     */
    private int drawBiaoZhuKelly; //凯利平局标注
    private int awayBiaoZhuKelly; //凯利客胜标注

    public String getHistoryType() {
        return historyType;
    }

    public void setHistoryType(String historyType) {
        this.historyType = historyType;
    }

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

    public String getHomeTrend() {
        return homeTrend;
    }

    public void setHomeTrend(String homeTrend) {
        this.homeTrend = homeTrend;
    }

    public String getAwayTrend() {
        return awayTrend;
    }

    public void setAwayTrend(String awayTrend) {
        this.awayTrend = awayTrend;
    }

    public String getDrawTrend() {
        return drawTrend;
    }

    public void setDrawTrend(String drawTrend) {
        this.drawTrend = drawTrend;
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

    public String getDrawPr() {
        return drawPr;
    }

    public void setDrawPr(String drawPr) {
        this.drawPr = drawPr;
    }

    public String getHomePrTrend() {
        return homePrTrend;
    }

    public void setHomePrTrend(String homePrTrend) {
        this.homePrTrend = homePrTrend;
    }

    public String getAwayPrTrend() {
        return awayPrTrend;
    }

    public void setAwayPrTrend(String awayPrTrend) {
        this.awayPrTrend = awayPrTrend;
    }

    public String getDrawPrTrend() {
        return drawPrTrend;
    }

    public void setDrawPrTrend(String drawPrTrend) {
        this.drawPrTrend = drawPrTrend;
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

    public String getDrawKelly() {
        return drawKelly;
    }

    public void setDrawKelly(String drawKelly) {
        this.drawKelly = drawKelly;
    }

    public String getHomeKellyTrend() {
        return homeKellyTrend;
    }

    public void setHomeKellyTrend(String homeKellyTrend) {
        this.homeKellyTrend = homeKellyTrend;
    }

    public String getAwayKellyTrend() {
        return awayKellyTrend;
    }

    public void setAwayKellyTrend(String awayKellyTrend) {
        this.awayKellyTrend = awayKellyTrend;
    }

    public String getDrawKellyTrend() {
        return drawKellyTrend;
    }

    public void setDrawKellyTrend(String drawKellyTrend) {
        this.drawKellyTrend = drawKellyTrend;
    }

    public String getPayRate() {
        return payRate;
    }

    public void setPayRate(String payRate) {
        this.payRate = payRate;
    }

    public String getUpdateTIme() {
        return updateTIme;
    }

    public void setUpdateTIme(String updateTIme) {
        this.updateTIme = updateTIme;
    }

    /**
     * The marker setters accept any int; nothing in this class limits them to the values listed at
     * the fields.
     */
    public void setHomeBiaoZhuKelly(int homeBiaoZhuKelly) {
        this.homeBiaoZhuKelly = homeBiaoZhuKelly;
    }

    public void setDrawBiaoZhuKelly(int drawBiaoZhuKelly) {
        this.drawBiaoZhuKelly = drawBiaoZhuKelly;
    }

    public void setAwayBiaoZhuKelly(int awayBiaoZhuKelly) {
        this.awayBiaoZhuKelly = awayBiaoZhuKelly;
    }

    public int getHomeBiaoZhuKelly() {
        return homeBiaoZhuKelly;
    }

    public int getDrawBiaoZhuKelly() {
        return drawBiaoZhuKelly;
    }

    public int getAwayBiaoZhuKelly() {
        return awayBiaoZhuKelly;
    }

    public void setPayRateFanHuan(String payRateFanHuan) {
        this.payRateFanHuan = payRateFanHuan;
    }

    public String getPayRateFanHuan() {
        return payRateFanHuan;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field needs special marshalling such as a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings are written first in declaration order, then the three ints; the constructor
        // mirrors both phases.
        dest.writeString(this.historyType);
        dest.writeString(this.home);
        dest.writeString(this.away);
        dest.writeString(this.draw);
        dest.writeString(this.homeTrend);
        dest.writeString(this.awayTrend);
        dest.writeString(this.drawTrend);
        dest.writeString(this.homePr);
        dest.writeString(this.awayPr);
        dest.writeString(this.drawPr);
        dest.writeString(this.homePrTrend);
        dest.writeString(this.awayPrTrend);
        dest.writeString(this.drawPrTrend);
        dest.writeString(this.homeKelly);
        dest.writeString(this.awayKelly);
        dest.writeString(this.drawKelly);
        dest.writeString(this.homeKellyTrend);
        dest.writeString(this.awayKellyTrend);
        dest.writeString(this.drawKellyTrend);
        dest.writeString(this.payRate);
        dest.writeString(this.updateTIme);
        dest.writeString(this.payRateFanHuan);
        // The markers use writeInt, unlike the strings, so the read side must call readInt at
        // these same three positions or every later read is misaligned.
        dest.writeInt(this.homeBiaoZhuKelly);
        dest.writeInt(this.drawBiaoZhuKelly);
        dest.writeInt(this.awayBiaoZhuKelly);
    }

    /**
     * Leaves every string null and every marker at 0.
     */
    public ZYCapOddHistoryBean() {
    }

    /**
     * Reads the 22 strings and then the 3 ints in write order; for example, payRateFanHuan is the
     * 22nd string and homeBiaoZhuKelly the first int, as in writeToParcel.
     */
    protected ZYCapOddHistoryBean(Parcel in) {
        this.historyType = in.readString();
        this.home = in.readString();
        this.away = in.readString();
        this.draw = in.readString();
        this.homeTrend = in.readString();
        this.awayTrend = in.readString();
        this.drawTrend = in.readString();
        this.homePr = in.readString();
        this.awayPr = in.readString();
        this.drawPr = in.readString();
        this.homePrTrend = in.readString();
        this.awayPrTrend = in.readString();
        this.drawPrTrend = in.readString();
        this.homeKelly = in.readString();
        this.awayKelly = in.readString();
        this.drawKelly = in.readString();
        this.homeKellyTrend = in.readString();
        this.awayKellyTrend = in.readString();
        this.drawKellyTrend = in.readString();
        this.payRate = in.readString();
        this.updateTIme = in.readString();
        this.payRateFanHuan = in.readString();
        this.homeBiaoZhuKelly = in.readInt();
        this.drawBiaoZhuKelly = in.readInt();
        this.awayBiaoZhuKelly = in.readInt();
    }

    /**
     * createFromParcel delegates to the Parcel constructor; newArray returns a sized array with
     * every slot null.
     */
    public static final Parcelable.Creator<ZYCapOddHistoryBean> CREATOR = new Parcelable.Creator<ZYCapOddHistoryBean>() {
        @Override
        public ZYCapOddHistoryBean createFromParcel(Parcel source) {
            return new ZYCapOddHistoryBean(source);
        }

        @Override
        public ZYCapOddHistoryBean[] newArray(int size) {
            return new ZYCapOddHistoryBean[size];
        }
    };
}
