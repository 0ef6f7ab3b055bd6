/*
 * Groups a match id, a company id, one ZYAhpStatsBean and a list of ZYAhpDataBean items, and sends
 * the whole tree through an Android Parcel. writeToParcel writes the two ids, then the list, then
 * the stats bean. The Parcel constructor reads them back in that same order, and swapping any two
 * would misread the stream.
 */
package com.zenvavex.httpclient.model.ahp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * <p>Description : 让球趋势</p>
 */
public class ZYAhpTrendBean implements Parcelable {

    private String matchId;
    private String companyId;
    private ZYAhpStatsBean stats;
    private List<ZYAhpDataBean> data;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public ZYAhpStatsBean getStats() {
        return stats;
    }

    public void setStats(ZYAhpStatsBean stats) {
        this.stats = stats;
    }

    public List<ZYAhpDataBean> getData() {
        return data;
    }

    public void setData(List<ZYAhpDataBean> data) {
        this.data = data;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.matchId);
        dest.writeString(this.companyId);
        // writeTypedList writes a count and then each element through its own writeToParcel; a
        // null list is written as a count of -1.
        dest.writeTypedList(this.data);
        dest.writeParcelable(this.stats, flags);
    }

    public ZYAhpTrendBean() {
    }

    protected ZYAhpTrendBean(Parcel in) {
        this.matchId = in.readString();
        this.companyId = in.readString();
        // createTypedArrayList rebuilds items with ZYAhpDataBean.CREATOR, so a list written as
        // null comes back null and an empty one comes back empty.
        this.data = in.createTypedArrayList(ZYAhpDataBean.CREATOR);
        // readParcelable needs a class loader that can find ZYAhpStatsBean, and stats written as
        // null are read back as null.
        this.stats = in.readParcelable(ZYAhpStatsBean.class.getClassLoader());
    }

    public static final Creator<ZYAhpTrendBean> CREATOR = new Creator<ZYAhpTrendBean>() {
        @Override
        public ZYAhpTrendBean createFromParcel(Parcel source) {
            return new ZYAhpTrendBean(source);
        }

        @Override
        public ZYAhpTrendBean[] newArray(int size) {
            return new ZYAhpTrendBean[size];
        }
    };
}
