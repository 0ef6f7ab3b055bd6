/*
 * Holds a lineup list and a substitute list of RecentResultInfo and copies them through an Android
 * Parcel. writeToParcel writes lineup first with writeTypedList, and the Parcel constructor reads
 * the lists back in that order through CREATOR; swapping either side would swap the two lists.
 * BkZhenRongResponseBean nests one of these for home and one for away.
 */
package com.zenvavex.httpclient.model.bkdatacenter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BkZhenRongInfo implements Parcelable {
    private ArrayList<RecentResultInfo> lineup;
    private ArrayList<RecentResultInfo> substitute;

    public ArrayList<RecentResultInfo> getLineup() {
        return lineup;
    }

    public void setLineup(ArrayList<RecentResultInfo> lineup) {
        this.lineup = lineup;
    }

    public ArrayList<RecentResultInfo> getSubstitute() {
        return substitute;
    }

    public void setSubstitute(ArrayList<RecentResultInfo> substitute) {
        this.substitute = substitute;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.lineup);
        dest.writeTypedList(this.substitute);
    }

    public BkZhenRongInfo() {
    }

    protected BkZhenRongInfo(Parcel in) {
        // Each non-null element is rebuilt by RecentResultInfo.CREATOR, so that class's field
        // order decides how these bytes are read.
        this.lineup = in.createTypedArrayList(RecentResultInfo.CREATOR);
        this.substitute = in.createTypedArrayList(RecentResultInfo.CREATOR);
    }

    public static final Parcelable.Creator<BkZhenRongInfo> CREATOR = new Parcelable.Creator<BkZhenRongInfo>() {
        @Override
        public BkZhenRongInfo createFromParcel(Parcel source) {
            return new BkZhenRongInfo(source);
        }

        @Override
        public BkZhenRongInfo[] newArray(int size) {
            return new BkZhenRongInfo[size];
        }
    };
}
