/*
 * Holds a block of HomeOngoingMatchInfo entries with an entry URL, a count and a batchNo, and
 * parcels them in the order URL, count, list, batchNo. HomeMatchListResponse uses this type for
 * two of its parts.
 */
package com.zenvavex.httpclient.model.ttjj;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HomeOngoingMatch implements Parcelable {

    public String matchEntryUrl;
    public int matchCount;
    public ArrayList<HomeOngoingMatchInfo> matchList;

    public String batchNo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.matchEntryUrl);
        // matchCount is sent as its own value, not taken from matchList.size(), so it need not
        // equal the list length.
        dest.writeInt(this.matchCount);
        dest.writeTypedList(this.matchList);
        dest.writeString(this.batchNo);
    }

    public HomeOngoingMatch() {
    }

    protected HomeOngoingMatch(Parcel in) {
        this.matchEntryUrl = in.readString();
        this.matchCount = in.readInt();
        this.matchList = in.createTypedArrayList(HomeOngoingMatchInfo.CREATOR);
        this.batchNo = in.readString();
    }

    public static final Parcelable.Creator<HomeOngoingMatch> CREATOR = new Parcelable.Creator<HomeOngoingMatch>() {
        @Override
        public HomeOngoingMatch createFromParcel(Parcel source) {
            return new HomeOngoingMatch(source);
        }

        @Override
        public HomeOngoingMatch[] newArray(int size) {
            return new HomeOngoingMatch[size];
        }
    };
}
