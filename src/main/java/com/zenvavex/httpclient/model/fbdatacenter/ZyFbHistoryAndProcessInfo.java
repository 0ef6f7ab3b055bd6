/*
 * A single row of match data held as eight strings, with goals, result and times kept as text
 * rather than numbers, so any parsing happens wherever the rows are read. It is the element type
 * of all seven lists in ZyFbHistoryAndProcessBean and is flattened field by field in declaration
 * order.
 */
package com.zenvavex.httpclient.model.fbdatacenter;

import android.os.Parcel;
import android.os.Parcelable;

public class ZyFbHistoryAndProcessInfo implements Parcelable {


    public String homeName;
    public String awayName;
    public String leagueName;
    public String homeGoals;
    public String awayGoals;
    public String result;
    public String matchBeginTime;
    public String intervalTime;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These eight writeString calls define the wire layout; the Parcel constructor below reads
        // the same eight fields in the same order, and a null string round-trips as null.
        dest.writeString(this.homeName);
        dest.writeString(this.awayName);
        dest.writeString(this.leagueName);
        dest.writeString(this.homeGoals);
        dest.writeString(this.awayGoals);
        dest.writeString(this.result);
        dest.writeString(this.matchBeginTime);
        dest.writeString(this.intervalTime);
    }

    public ZyFbHistoryAndProcessInfo() {
    }

    /**
     * Called by CREATOR; reading one field fewer or more than was written would shift every later
     * value, including the fields of the next row in an enclosing typed list.
     */
    protected ZyFbHistoryAndProcessInfo(Parcel in) {
        this.homeName = in.readString();
        this.awayName = in.readString();
        this.leagueName = in.readString();
        this.homeGoals = in.readString();
        this.awayGoals = in.readString();
        this.result = in.readString();
        this.matchBeginTime = in.readString();
        this.intervalTime = in.readString();
    }

    public static final Parcelable.Creator<ZyFbHistoryAndProcessInfo> CREATOR = new Parcelable.Creator<ZyFbHistoryAndProcessInfo>() {
        @Override
        public ZyFbHistoryAndProcessInfo createFromParcel(Parcel source) {
            return new ZyFbHistoryAndProcessInfo(source);
        }

        @Override
        public ZyFbHistoryAndProcessInfo[] newArray(int size) {
            return new ZyFbHistoryAndProcessInfo[size];
        }
    };
}
