/*
 * Holds one Asian-handicap odds history entry as eleven string fields and lets it pass between
 * Android components through Parcelable. writeToParcel writes the fields in a fixed order, and the
 * Parcel constructor reads them back in that same order. CREATOR hands that constructor to the
 * framework. A Parcel stores values by position only, with no field names. Any field added,
 * removed or moved must therefore change both methods the same way, or every later value lands in
 * the wrong field.
 */
package com.zenvavex.httpclient.model.httpresponse;

import android.os.Parcel;
import android.os.Parcelable;

//亚盘赔率历史
public class ZYAhpOddHistoryBean implements Parcelable {
    /**
     * Every value is kept as the raw string it was given; an unset field stays null, and
     * writeString and readString carry null across a parcel unchanged.
     */
    private String historyType;
    private String home;
    private String away;
    private String handicap;
    private String homeTrend;
    private String awayTrend;
    private String handicapTrend;
    private String updateTIme;
    /**
     * The three Pre fields come last in the parcel layout, after updateTIme, rather than next to
     * home, away and handicap; keep that position in both parcel methods.
     */
    private String homePre;
    private String awayPre;
    private String handicapPre;

    public String getHandicapPre() {
        return handicapPre;
    }

    public void setHandicapPre(String handicapPre) {
        this.handicapPre = handicapPre;
    }

    public String getHomePre() {
        return homePre;
    }

    public void setHomePre(String homePre) {
        this.homePre = homePre;
    }

    public String getAwayPre() {
        return awayPre;
    }

    public void setAwayPre(String awayPre) {
        this.awayPre = awayPre;
    }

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

    public String getHandicap() {
        return handicap;
    }

    public void setHandicap(String handicap) {
        this.handicap = handicap;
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

    public String getHandicapTrend() {
        return handicapTrend;
    }

    public void setHandicapTrend(String handicapTrend) {
        this.handicapTrend = handicapTrend;
    }

    public String getUpdateTIme() {
        return updateTIme;
    }

    public void setUpdateTIme(String updateTIme) {
        this.updateTIme = updateTIme;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only strings, with no file descriptors that need
        // special marshalling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel layout; the Parcel constructor must read in exactly this
        // sequence.
        dest.writeString(this.historyType);
        dest.writeString(this.home);
        dest.writeString(this.away);
        dest.writeString(this.handicap);
        dest.writeString(this.homeTrend);
        dest.writeString(this.awayTrend);
        dest.writeString(this.handicapTrend);
        dest.writeString(this.updateTIme);
        dest.writeString(this.homePre);
        dest.writeString(this.awayPre);
        dest.writeString(this.handicapPre);
    }

    /**
     * Leaves every field null, so the object can be filled field by field through the setters.
     */
    public ZYAhpOddHistoryBean() {
    }

    /**
     * Protected, so creation from a parcel goes through CREATOR or a subclass; the reads mirror
     * writeToParcel one for one.
     */
    protected ZYAhpOddHistoryBean(Parcel in) {
        this.historyType = in.readString();
        this.home = in.readString();
        this.away = in.readString();
        this.handicap = in.readString();
        this.homeTrend = in.readString();
        this.awayTrend = in.readString();
        this.handicapTrend = in.readString();
        this.updateTIme = in.readString();
        this.homePre = in.readString();
        this.awayPre = in.readString();
        this.handicapPre = in.readString();
    }

    /**
     * createFromParcel delegates to the Parcel constructor; newArray returns an array of the
     * requested size with every slot null, used by typed-array reads.
     */
    public static final Parcelable.Creator<ZYAhpOddHistoryBean> CREATOR = new Parcelable.Creator<ZYAhpOddHistoryBean>() {
        @Override
        public ZYAhpOddHistoryBean createFromParcel(Parcel source) {
            return new ZYAhpOddHistoryBean(source);
        }

        @Override
        public ZYAhpOddHistoryBean[] newArray(int size) {
            return new ZYAhpOddHistoryBean[size];
        }
    };
}
