/*
 * Describes one group of matches, tagged with a timeType, a date and a count, and parcels it
 * together with its ZyScoreMatchInfo entries. Fields are written and read in the same order:
 * timeType, date, count, then the list.
 */
package com.zenvavex.httpclient.model.score;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ZyScoreMatchList implements Parcelable {

    public int timeType;
    public String date;
    public int count;
    public ArrayList<ZyScoreMatchInfo> matchList;

    public ZyScoreMatchList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.timeType);
        dest.writeString(this.date);
        // count travels as its own int and is not recomputed from matchList, so the two can still
        // differ after unparceling if they differed before.
        dest.writeInt(this.count);
        dest.writeTypedList(this.matchList);
    }

    protected ZyScoreMatchList(Parcel in) {
        this.timeType = in.readInt();
        this.date = in.readString();
        this.count = in.readInt();
        this.matchList = in.createTypedArrayList(ZyScoreMatchInfo.CREATOR);
    }

    public static final Parcelable.Creator<ZyScoreMatchList> CREATOR = new Parcelable.Creator<ZyScoreMatchList>() {
        @Override
        public ZyScoreMatchList createFromParcel(Parcel source) {
            return new ZyScoreMatchList(source);
        }

        @Override
        public ZyScoreMatchList[] newArray(int size) {
            return new ZyScoreMatchList[size];
        }
    };
}
