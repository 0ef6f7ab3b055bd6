/*
 * Carries five string fields through a Parcel. writeToParcel writes them in a fixed order, the
 * protected Parcel constructor reads them back in that same order, and CREATOR calls that
 * constructor.
 */
package com.zenvavex.httpclient.model.ahp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A point of the 200010 Asian-handicap trend, read as JSON keys.
 */
public class ZYAhpDataBean implements Parcelable {

    private String intervalTime;
    private String updateTime;
    private String handicapName;
    private String home;
    private String away;

    /**
     * Leaves every field null.
     */
    public ZYAhpDataBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the reads in the Parcel constructor field for field. A field
     * added to one must be added at the same position in the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.intervalTime);
        dest.writeString(this.updateTime);
        dest.writeString(this.handicapName);
        dest.writeString(this.home);
        dest.writeString(this.away);
    }

    protected ZYAhpDataBean(Parcel in) {
        this.intervalTime = in.readString();
        this.updateTime = in.readString();
        this.handicapName = in.readString();
        this.home = in.readString();
        this.away = in.readString();
    }

    /**
     * Android finds this static CREATOR to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Creator<ZYAhpDataBean> CREATOR = new Creator<ZYAhpDataBean>() {
        @Override
        public ZYAhpDataBean createFromParcel(Parcel source) {
            return new ZYAhpDataBean(source);
        }

        @Override
        public ZYAhpDataBean[] newArray(int size) {
            return new ZYAhpDataBean[size];
        }
    };
}
