/*
 * Parcelable snapshot of one odds history entry, held entirely as 21 nullable strings with no
 * parsing. The fields form three home/away/draw triples (the plain values, the Pr values and the
 * Kelly values), each paired with a matching trend triple, plus historyType, payRate and
 * updateTime. ZYCpeItemBean carries a list of these records. Instances reach other components
 * through writeToParcel and the Parcel constructor, which must agree field for field.
 */
package com.zenvavex.httpclient.model.cpe;

import android.os.Parcel;
import android.os.Parcelable;

public class ZYOddHistory implements Parcelable {
    /**
     * historyType is a free string; no set of allowed values is checked here, so whatever the
     * source sends is kept as is.
     */
    private String historyType;
    /**
     * Plain home/away/draw values with their trend companions. Each trend field is stored on its
     * own and is not derived from the value beside it.
     */
    private String home;
    private String away;
    private String draw;
    private String homeTrend;
    private String awayTrend;
    private String drawTrend;

    /**
     * The Pr triple and its trend triple are kept as strings like the rest, so any numeric meaning
     * is left to the code that reads them.
     */
    private String homePr;
    private String awayPr;
    private String drawPr;
    private String homePrTrend;
    private String awayPrTrend;
    private String drawPrTrend;

    /**
     * The Kelly triple and its trend triple; the setters accept any string, including null,
     * without checking.
     */
    private String homeKelly;
    private String awayKelly;
    private String drawKelly;
    private String homeKellyTrend;
    private String awayKellyTrend;
    private String drawKellyTrend;

    /**
     * payRate and updateTime close the field list and also come last in the Parcel layout.
     */
    private String payRate;
    private String updateTime;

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

    public void setAwayKellyTrend(
            String awayKellyTrend) {
        this.awayKellyTrend = awayKellyTrend;
    }

    public String getDrawKellyTrend() {
        return drawKellyTrend;
    }

    public void setDrawKellyTrend(
            String drawKellyTrend) {
        this.drawKellyTrend = drawKellyTrend;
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

    /**
     * Zero means the parcelled content holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All 21 fields are written as strings in declaration order. readString in the constructor
        // must follow the identical sequence, because a Parcel carries no field names, and a
        // missed or extra line would shift every later value into the wrong field.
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
        dest.writeString(this.updateTime);
    }

    public ZYOddHistory() {
    }

    protected ZYOddHistory(Parcel in) {
        // Reads mirror writeToParcel one for one. To add a field, put a write and a read at the
        // same position in both methods, for example both right after updateTime, so the two
        // sequences stay aligned.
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
        this.updateTime = in.readString();
    }

    /**
     * ZYCpeItemBean reads its history list with this class's class loader, and the framework then
     * finds this public static CREATOR by name to build each element.
     */
    public static final Parcelable.Creator<ZYOddHistory> CREATOR = new Parcelable.Creator<ZYOddHistory>() {
        @Override
        public ZYOddHistory createFromParcel(Parcel source) {
            return new ZYOddHistory(source);
        }

        @Override
        public ZYOddHistory[] newArray(int size) {
            return new ZYOddHistory[size];
        }
    };
}
