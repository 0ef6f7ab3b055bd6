package com.zenvavex.httpclient.model.bkdatacenter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BkHistoryResultResponseBean implements Parcelable {
    private String matchId;

    private String homeId;

    private String homeName;

    private String awayId;

    private String awayName;

    /**
     * Parceled with writeTypedList, which stores only the elements' contents and no class name, so
     * it is rebuilt through RecentResultInfo.CREATOR.
     */
    private ArrayList<RecentResultInfo> dataList;

    /**
     * Has the same type as the list elements but is parceled differently, through writeParcelable,
     * which records the object's class name.
     */
    private RecentResultInfo stats;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getHomeId() {
        return homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getAwayId() {
        return awayId;
    }

    public void setAwayId(String awayId) {
        this.awayId = awayId;
    }

    public String getAwayName() {
        return awayName;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public ArrayList<RecentResultInfo> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<RecentResultInfo> dataList) {
        this.dataList = dataList;
    }

    public RecentResultInfo getStats() {
        return stats;
    }

    public void setStats(RecentResultInfo stats) {
        this.stats = stats;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.matchId);
        dest.writeString(this.homeId);
        dest.writeString(this.homeName);
        dest.writeString(this.awayId);
        dest.writeString(this.awayName);
        dest.writeTypedList(dataList);
        // Passes the caller's flags on to the nested object. A null stats value is written as a
        // null marker and reads back as null.
        dest.writeParcelable(this.stats, flags);
    }

    public BkHistoryResultResponseBean() {
    }

    /**
     * Reads mirror the write order: five strings, then the list, then stats. Moving any read would
     * misparse everything after it.
     */
    protected BkHistoryResultResponseBean(Parcel in) {
        this.matchId = in.readString();
        this.homeId = in.readString();
        this.homeName = in.readString();
        this.awayId = in.readString();
        this.awayName = in.readString();
        this.dataList = in.createTypedArrayList(RecentResultInfo.CREATOR);
        // Needs a class loader because writeParcelable stored a class name that must be resolved
        // to find the matching CREATOR when the object is rebuilt.
        this.stats = in.readParcelable(RecentResultInfo.class.getClassLoader());
    }

    public static final Creator<BkHistoryResultResponseBean> CREATOR = new Creator<BkHistoryResultResponseBean>() {
        @Override
        public BkHistoryResultResponseBean createFromParcel(Parcel source) {
            return new BkHistoryResultResponseBean(source);
        }

        @Override
        public BkHistoryResultResponseBean[] newArray(int size) {
            return new BkHistoryResultResponseBean[size];
        }
    };
}
