/*
 * Holds the home and away recent-result lists of a basketball match and carries them through
 * Android Parcels. writeToParcel writes home, then away, as typed lists, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order with
 * RecentResultInfo.CREATOR.
 */
package com.zenvavex.httpclient.model.bkdatacenter;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/**
 * 200206: recent results of the home and away team.
 */
public class BkRecentResultResponseBen implements Parcelable {

    public ArrayList<RecentResultInfo> home;
    public ArrayList<RecentResultInfo> away;

    public BkRecentResultResponseBen() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.home);
        dest.writeTypedList(this.away);
    }

    protected BkRecentResultResponseBen(Parcel in) {
        // A list written as null is rebuilt as null, not as an empty list, so readers must still
        // null-check both fields.
        this.home = in.createTypedArrayList(RecentResultInfo.CREATOR);
        this.away = in.createTypedArrayList(RecentResultInfo.CREATOR);
    }

    public static final Creator<BkRecentResultResponseBen> CREATOR = new Creator<BkRecentResultResponseBen>() {
        @Override
        public BkRecentResultResponseBen createFromParcel(Parcel source) {
            return new BkRecentResultResponseBen(source);
        }

        @Override
        public BkRecentResultResponseBen[] newArray(int size) {
            return new BkRecentResultResponseBen[size];
        }
    };
}
