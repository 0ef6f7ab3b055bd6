/*
 * Holds two lists of RecentResultInfo, home and away, and carries them through an Android Parcel.
 * writeToParcel writes home then away, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order, so the two methods must change together.
 */
package com.zenvavex.httpclient.model.bkdatacenter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BkShangJinResponseBean implements Parcelable {
    /**
     * The getters and setters pass this same list reference in and out, so a caller's edits to a
     * returned list show up here.
     */
    private ArrayList<RecentResultInfo> home;
    private ArrayList<RecentResultInfo> away;

    public ArrayList<RecentResultInfo> getHome() {
        return home;
    }

    public void setHome(ArrayList<RecentResultInfo> home) {
        this.home = home;
    }

    public ArrayList<RecentResultInfo> getAway() {
        return away;
    }

    public void setAway(ArrayList<RecentResultInfo> away) {
        this.away = away;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a length marker and comes back as null, not as an empty list.
        dest.writeTypedList(this.home);
        dest.writeTypedList(this.away);
    }

    public BkShangJinResponseBean() {
    }

    protected BkShangJinResponseBean(Parcel in) {
        this.home = in.createTypedArrayList(RecentResultInfo.CREATOR);
        this.away = in.createTypedArrayList(RecentResultInfo.CREATOR);
    }

    public static final Parcelable.Creator<BkShangJinResponseBean> CREATOR = new Parcelable.Creator<BkShangJinResponseBean>() {
        @Override
        public BkShangJinResponseBean createFromParcel(Parcel source) {
            return new BkShangJinResponseBean(source);
        }

        @Override
        public BkShangJinResponseBean[] newArray(int size) {
            return new BkShangJinResponseBean[size];
        }
    };
}
