/*
 * Carries the per-bucket counts of a scoring list (future, ongoing and history) and an overall
 * total as strings, and parcels them as four writeString calls that are read back in the same
 * order. total is stored as its own value and is never computed from the three counts here, so the
 * four numbers can disagree if the response sends them that way.
 */
package com.zenvavex.httpclient.model.httpresponse;

import android.os.Parcel;
import android.os.Parcelable;

public class ZYScoreListStatsData implements Parcelable {

    /**
     * Counts are text rather than numbers, so callers must parse them and handle null or
     * non-numeric input themselves.
     */
    private String futureCount;
    private String ongoingCount;
    private String historyCount;
    private String total;


    public String getFutureCount() {
        return futureCount;
    }

    public void setFutureCount(String futureCount) {
        this.futureCount = futureCount;
    }

    public String getOngoingCount() {
        return ongoingCount;
    }

    public void setOngoingCount(String ongoingCount) {
        this.ongoingCount = ongoingCount;
    }

    public String getHistoryCount() {
        return historyCount;
    }

    public void setHistoryCount(String historyCount) {
        this.historyCount = historyCount;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is futureCount, ongoingCount, historyCount, total, and the constructor
        // depends on exactly this sequence.
        dest.writeString(this.futureCount);
        dest.writeString(this.ongoingCount);
        dest.writeString(this.historyCount);
        dest.writeString(this.total);
    }

    public ZYScoreListStatsData() {
    }

    /**
     * Reads the four strings in write order. Reversing any two reads would swap their values
     * without any error, because all four are strings.
     */
    protected ZYScoreListStatsData(Parcel in) {
        this.futureCount = in.readString();
        this.ongoingCount = in.readString();
        this.historyCount = in.readString();
        this.total = in.readString();
    }

    /**
     * Android finds this static CREATOR by name, including when ZYScoreListData reads its stats
     * with readParcelable.
     */
    public static final Parcelable.Creator<ZYScoreListStatsData> CREATOR = new Parcelable.Creator<ZYScoreListStatsData>() {
        @Override
        public ZYScoreListStatsData createFromParcel(Parcel source) {
            return new ZYScoreListStatsData(source);
        }

        @Override
        public ZYScoreListStatsData[] newArray(int size) {
            return new ZYScoreListStatsData[size];
        }
    };
}
