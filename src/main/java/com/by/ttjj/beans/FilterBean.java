package com.by.ttjj.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One loaded match as the league filter sees it: its league, whether it is a jingcai match and
 * whether it has a game (filter type 1 keeps only those).
 */
public class FilterBean implements Parcelable {

    public String leagueName;
    public int hasJc;
    public int hasGame;

    public FilterBean(String leagueName, int hasJc, int hasGame) {
        this.leagueName = leagueName;
        this.hasJc = hasJc;
        this.hasGame = hasGame;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order leagueName, hasJc, hasGame must match the Parcel constructor. Changing one side
     * alone shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.leagueName);
        dest.writeInt(this.hasJc);
        dest.writeInt(this.hasGame);
    }

    /**
     * Reads in the same order writeToParcel writes.
     */
    protected FilterBean(Parcel in) {
        this.leagueName = in.readString();
        this.hasJc = in.readInt();
        this.hasGame = in.readInt();
    }

    public static final Parcelable.Creator<FilterBean> CREATOR = new Parcelable.Creator<FilterBean>() {
        @Override
        public FilterBean createFromParcel(Parcel source) {
            return new FilterBean(source);
        }

        @Override
        public FilterBean[] newArray(int size) {
            return new FilterBean[size];
        }
    };
}
