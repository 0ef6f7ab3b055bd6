package com.zenvavex.httpclient.model.bkdatacenter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BkRankResponseBean implements Parcelable {

    /**
     * Each of the three lists may be null independently. A null list is written with a marker and
     * reads back as null, not as an empty list.
     */
    private ArrayList<BkRankInfo> east;

    private ArrayList<BkRankInfo> west;

    private String seasonName;

    private ArrayList<BkRankInfo> dataList;

    /**
     * Returns the stored list itself, so a caller's edits show up in this bean and in anything it
     * later parcels.
     */
    public ArrayList<BkRankInfo> getEast() {
        return east;
    }

    public void setEast(ArrayList<BkRankInfo> east) {
        this.east = east;
    }

    public ArrayList<BkRankInfo> getWest() {
        return west;
    }

    public void setWest(ArrayList<BkRankInfo> west) {
        this.west = west;
    }

    public ArrayList<BkRankInfo> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<BkRankInfo> dataList) {
        this.dataList = dataList;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public BkRankResponseBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The string sits between the second and third lists, so the reads must keep it in that
        // same slot or the third list is misparsed.
        dest.writeTypedList(east);
        dest.writeTypedList(west);
        dest.writeString(this.seasonName);
        dest.writeTypedList(dataList);
    }

    protected BkRankResponseBean(Parcel in) {
        // Depends on BkRankInfo exposing a CREATOR, which rebuilds each element.
        this.east = in.createTypedArrayList(BkRankInfo.CREATOR);
        this.west = in.createTypedArrayList(BkRankInfo.CREATOR);
        this.seasonName = in.readString();
        this.dataList = in.createTypedArrayList(BkRankInfo.CREATOR);
    }

    public static final Creator<BkRankResponseBean> CREATOR = new Creator<BkRankResponseBean>() {
        @Override
        public BkRankResponseBean createFromParcel(Parcel source) {
            return new BkRankResponseBean(source);
        }

        @Override
        public BkRankResponseBean[] newArray(int size) {
            return new BkRankResponseBean[size];
        }
    };
}
