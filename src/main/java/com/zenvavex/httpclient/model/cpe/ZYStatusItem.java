/*
 * Carries one row of five strings through Android Parcels, writing and reading them field by field
 * in a fixed order: home, handicap, away, over, under.
 */
package com.zenvavex.httpclient.model.cpe;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A row of ZYStats (current / initial extremes): home, handicap, away or over, handicap, under.
 */
public class ZYStatusItem implements Parcelable {

    public String home;
    public String handicap;
    public String away;
    public String over;
    public String under;

    public ZYStatusItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any of the strings may be null, and Parcel keeps null as null, so an unused trio is
        // still null after reading.
        dest.writeString(this.home);
        dest.writeString(this.handicap);
        dest.writeString(this.away);
        dest.writeString(this.over);
        dest.writeString(this.under);
    }

    protected ZYStatusItem(Parcel in) {
        // Reads must mirror writeToParcel one for one, so a new field has to be added at the same
        // position in both methods.
        this.home = in.readString();
        this.handicap = in.readString();
        this.away = in.readString();
        this.over = in.readString();
        this.under = in.readString();
    }

    public static final Creator<ZYStatusItem> CREATOR = new Creator<ZYStatusItem>() {
        @Override
        public ZYStatusItem createFromParcel(Parcel source) {
            return new ZYStatusItem(source);
        }

        @Override
        public ZYStatusItem[] newArray(int size) {
            return new ZYStatusItem[size];
        }
    };
}
