/*
 * Holds one match's lineup as a match id plus a home and an away ZYLineupDataDetailsBean, with
 * Parcelable support. writeToParcel writes the id and then nests home before away with
 * writeParcelable. The Parcel constructor reads in the same order, so swapping either pair would
 * silently exchange the two sides.
 */
package com.zenvavex.httpclient.model.httpresponse;

import android.os.Parcel;
import android.os.Parcelable;

public class ZYLineupDataBean implements Parcelable {

    private String matchId;
    /**
     * Either side may be null; writeParcelable and readParcelable carry null through unchanged.
     */
    private ZYLineupDataDetailsBean home;
    private ZYLineupDataDetailsBean away;

    public ZYLineupDataBean() {
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public ZYLineupDataDetailsBean getHome() {
        return home;
    }

    public void setHome(ZYLineupDataDetailsBean home) {
        this.home = home;
    }

    public ZYLineupDataDetailsBean getAway() {
        return away;
    }

    public void setAway(ZYLineupDataDetailsBean away) {
        this.away = away;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.matchId);
        dest.writeParcelable(this.home, flags);
        dest.writeParcelable(this.away, flags);
    }

    protected ZYLineupDataBean(Parcel in) {
        this.matchId = in.readString();
        // Both reads use ZYLineupDataDetailsBean's class loader to resolve the class name that
        // writeParcelable stored.
        this.home = in.readParcelable(ZYLineupDataDetailsBean.class.getClassLoader());
        this.away = in.readParcelable(ZYLineupDataDetailsBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ZYLineupDataBean> CREATOR = new Parcelable.Creator<ZYLineupDataBean>() {
        @Override
        public ZYLineupDataBean createFromParcel(Parcel source) {
            return new ZYLineupDataBean(source);
        }

        @Override
        public ZYLineupDataBean[] newArray(int size) {
            return new ZYLineupDataBean[size];
        }
    };
}
