/*
 * Groups a scoring list response into a stats summary plus three lists of match entries (future,
 * ongoing and history) and makes the whole structure Parcelable. Writing puts the stats first and
 * then the three lists in that order, and the Parcel constructor reads them back in the same
 * order. The stats object and each list element restore themselves through their own parcel code.
 * Nothing here ties the counts held in stats to the actual sizes of the lists.
 */
package com.zenvavex.httpclient.model.httpresponse;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ZYScoreListData implements Parcelable {

    private ZYScoreListStatsData stats;
    private List<ZYScoreListDetailsData> future;
    private List<ZYScoreListDetailsData> ongoing;
    private List<ZYScoreListDetailsData> history;

    public ZYScoreListStatsData getStats() {
        return stats;
    }

    public void setStats(ZYScoreListStatsData stats) {
        this.stats = stats;
    }

    public List<ZYScoreListDetailsData> getFuture() {
        return future;
    }

    public void setFuture(List<ZYScoreListDetailsData> future) {
        this.future = future;
    }

    public List<ZYScoreListDetailsData> getOngoing() {
        return ongoing;
    }

    public void setOngoing(List<ZYScoreListDetailsData> ongoing) {
        this.ongoing = ongoing;
    }

    public List<ZYScoreListDetailsData> getHistory() {
        return history;
    }

    public void setHistory(List<ZYScoreListDetailsData> history) {
        this.history = history;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.stats, flags);
        // writeList stores each element with its class name, unlike a typed list, so the reader
        // must supply a class loader that can resolve ZYScoreListDetailsData.
        dest.writeList(this.future);
        dest.writeList(this.ongoing);
        dest.writeList(this.history);
    }

    public ZYScoreListData() {
    }

    protected ZYScoreListData(Parcel in) {
        this.stats = in.readParcelable(ZYScoreListStatsData.class.getClassLoader());
        // Each list is assigned a fresh ArrayList before being read into, so after unparceling,
        // future, ongoing and history are never null, whatever they held before writing.
        this.future = new ArrayList<ZYScoreListDetailsData>();
        in.readList(this.future, ZYScoreListDetailsData.class.getClassLoader());
        this.ongoing = new ArrayList<ZYScoreListDetailsData>();
        in.readList(this.ongoing, ZYScoreListDetailsData.class.getClassLoader());
        this.history = new ArrayList<ZYScoreListDetailsData>();
        in.readList(this.history, ZYScoreListDetailsData.class.getClassLoader());
    }

    /**
     * Android finds this static CREATOR by name whenever a ZYScoreListData is read back from a
     * Parcel.
     */
    public static final Parcelable.Creator<ZYScoreListData> CREATOR = new Parcelable.Creator<ZYScoreListData>() {
        @Override
        public ZYScoreListData createFromParcel(Parcel source) {
            return new ZYScoreListData(source);
        }

        @Override
        public ZYScoreListData[] newArray(int size) {
            return new ZYScoreListData[size];
        }
    };
}
