/*
 * Holds a standings row as eight public strings and moves it through a Parcel. writeToParcel and
 * the protected Parcel constructor handle the fields in the same order, and CREATOR calls that
 * constructor.
 */
package com.zenvavex.httpclient.model.bkdatacenter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A team of the basketball standings (200205, 200215); isCurrent "1"/"2" marks the match's teams.
 */
public class BkRankInfo implements Parcelable {

    public String isCurrent;
    /**
     * Every figure is kept as the string it arrived as, so no number parsing happens in this
     * class.
     */
    public String teamName;
    public String teamLogo;
    public String rank;
    public String winRate;
    public String winDiff;
    public String winCount;
    public String loseCount;

    /**
     * Leaves all eight fields null.
     */
    public BkRankInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written from isCurrent through loseCount. The Parcel constructor must read them
     * back in exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.isCurrent);
        dest.writeString(this.teamName);
        dest.writeString(this.teamLogo);
        dest.writeString(this.rank);
        dest.writeString(this.winRate);
        dest.writeString(this.winDiff);
        dest.writeString(this.winCount);
        dest.writeString(this.loseCount);
    }

    /**
     * Reads back in the order writeToParcel wrote. A mismatch would shift every later value into
     * the wrong field.
     */
    protected BkRankInfo(Parcel in) {
        this.isCurrent = in.readString();
        this.teamName = in.readString();
        this.teamLogo = in.readString();
        this.rank = in.readString();
        this.winRate = in.readString();
        this.winDiff = in.readString();
        this.winCount = in.readString();
        this.loseCount = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Creator<BkRankInfo> CREATOR = new Creator<BkRankInfo>() {
        @Override
        public BkRankInfo createFromParcel(Parcel source) {
            return new BkRankInfo(source);
        }

        @Override
        public BkRankInfo[] newArray(int size) {
            return new BkRankInfo[size];
        }
    };
}
