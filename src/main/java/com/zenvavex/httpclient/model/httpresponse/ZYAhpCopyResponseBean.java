/*
 * Groups a match id, a list of data beans and a stats bean holding three detail lists, and parcels
 * them. writeToParcel emits matchId, then data, then stats, and the Parcel constructor reads them
 * in that same order. The declared field order differs from this and plays no part in parcelling.
 */
package com.zenvavex.httpclient.model.httpresponse;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ZYAhpCopyResponseBean implements Parcelable {

    /**
     * match_id : 173833
     * data : [{},{},{},{},{},{},{},{}]
     * stats : {"initial":[],"current":[],"last":[]}
     */

    private String matchId;
    private ZYAhpCopyResponseStatsBean stats;
    private List<ZYAhpCopyResponseDataBean> data;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public List<ZYAhpCopyResponseDataBean> getData() {
        return data;
    }

    public void setData(List<ZYAhpCopyResponseDataBean> data) {
        this.data = data;
    }

    public ZYAhpCopyResponseStatsBean getStats() {
        return stats;
    }

    public void setStats(ZYAhpCopyResponseStatsBean stats) {
        this.stats = stats;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.matchId);
        // data goes through the untyped writeList, which stores each element with its type, while
        // stats is nested as a single Parcelable under its class name.
        dest.writeList(this.data);
        dest.writeParcelable(this.stats, flags);
    }

    public ZYAhpCopyResponseBean() {
    }

    protected ZYAhpCopyResponseBean(Parcel in) {
        this.matchId = in.readString();
        // readList appends into the list it is given, so a new ArrayList is created first; after
        // unparcelling, data is always an ArrayList, whatever List type was set before.
        this.data = new ArrayList<ZYAhpCopyResponseDataBean>();
        in.readList(this.data, ZYAhpCopyResponseDataBean.class.getClassLoader());
        // readParcelable uses this class loader to find the CREATOR of ZYAhpCopyResponseStatsBean,
        // and a null stats written by writeParcelable comes back as null.
        this.stats = in.readParcelable(ZYAhpCopyResponseStatsBean.class.getClassLoader());
    }

    public static final Creator<ZYAhpCopyResponseBean> CREATOR = new Creator<ZYAhpCopyResponseBean>() {
        @Override
        public ZYAhpCopyResponseBean createFromParcel(Parcel source) {
            return new ZYAhpCopyResponseBean(source);
        }

        @Override
        public ZYAhpCopyResponseBean[] newArray(int size) {
            return new ZYAhpCopyResponseBean[size];
        }
    };
}
