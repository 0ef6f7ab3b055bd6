/*
 * Android Parcelable container that pairs a list of ZYCpeItemBean entries with one ZYStats object
 * so the set can travel in a Parcel. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, list first and stats second. The static CREATOR is what the framework
 * uses to rebuild an instance.
 */
package com.zenvavex.httpclient.model.cpe;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ZYCpeBean implements Parcelable {
    private List<ZYCpeItemBean> data;
    private ZYStats stats;

    public List<ZYCpeItemBean> getData() {
        return data;
    }

    public void setData(List<ZYCpeItemBean> data) {
        this.data = data;
    }

    public ZYStats getStats() {
        return stats;
    }

    public void setStats(ZYStats stats) {
        this.stats = stats;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.data);
        dest.writeParcelable(this.stats, flags);
    }

    public ZYCpeBean() {
    }

    protected ZYCpeBean(Parcel in) {
        this.data = new ArrayList<ZYCpeItemBean>();
        // data gets a fresh ArrayList before readList fills it, so it is not null after
        // unparceling even when no items were written.
        in.readList(this.data, ZYCpeItemBean.class.getClassLoader());
        this.stats = in.readParcelable(ZYStats.class.getClassLoader());
    }

    public static final Parcelable.Creator<ZYCpeBean> CREATOR = new Parcelable.Creator<ZYCpeBean>() {
        @Override
        public ZYCpeBean createFromParcel(Parcel source) {
            return new ZYCpeBean(source);
        }

        @Override
        public ZYCpeBean[] newArray(int size) {
            return new ZYCpeBean[size];
        }
    };
}
