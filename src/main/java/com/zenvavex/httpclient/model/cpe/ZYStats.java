/*
 * Parcelable holder for two lists of ZYStatusItem, current and initial, which ZYCpeBean carries as
 * its stats. Both lists are written and read in the order current, then initial.
 */
package com.zenvavex.httpclient.model.cpe;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 当時和枋頭數據集合
 */
public class ZYStats implements Parcelable {
    private List<ZYStatusItem> current;
    private List<ZYStatusItem> initial;

    public List<ZYStatusItem> getCurrent() {
        return current;
    }

    public void setCurrent(List<ZYStatusItem> current) {
        this.current = current;
    }

    public List<ZYStatusItem> getInitial() {
        return initial;
    }

    public void setInitial(List<ZYStatusItem> initial) {
        this.initial = initial;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Because both lists share one element type, swapping the write or read order would not
        // fail but would silently exchange current and initial.
        dest.writeList(this.current);
        dest.writeList(this.initial);
    }

    public ZYStats() {
    }

    protected ZYStats(Parcel in) {
        // Each list starts as a fresh ArrayList before readList fills it, so neither is null after
        // unparceling.
        this.current = new ArrayList<ZYStatusItem>();
        in.readList(this.current, ZYStatusItem.class.getClassLoader());
        this.initial = new ArrayList<ZYStatusItem>();
        in.readList(this.initial, ZYStatusItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<ZYStats> CREATOR = new Parcelable.Creator<ZYStats>() {
        @Override
        public ZYStats createFromParcel(Parcel source) {
            return new ZYStats(source);
        }

        @Override
        public ZYStats[] newArray(int size) {
            return new ZYStats[size];
        }
    };
}
