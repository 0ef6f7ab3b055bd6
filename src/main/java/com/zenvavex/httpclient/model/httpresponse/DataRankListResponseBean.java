/*
 * Holds one league ranking response and passes it between Android components as a Parcelable. It
 * carries the league id, the season and stage names, and a list of RankListInfo rows.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.zenvavex.httpclient.model.httpresponse;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 赛事资料-榜单对应的实体类
 */
public class DataRankListResponseBean implements Parcelable {

    public String matchId = ""; //联赛ID
    public String seasonName = ""; //赛季
    public String stageName = ""; //联赛名称
    /**
     * Starts empty, but after unparceling it holds whatever createTypedArrayList returns, and that
     * is null when a null list was written.
     */
    public ArrayList<RankListInfo> data = new ArrayList<>();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.matchId);
        dest.writeString(this.seasonName);
        dest.writeString(this.stageName);
        dest.writeTypedList(this.data);
    }

    public DataRankListResponseBean() {
    }

    protected DataRankListResponseBean(Parcel in) {
        this.matchId = in.readString();
        this.seasonName = in.readString();
        this.stageName = in.readString();
        // Each row is rebuilt through RankListInfo.CREATOR, so the element type must parcel itself
        // in matching order.
        this.data = in.createTypedArrayList(RankListInfo.CREATOR);
    }

    public static final Parcelable.Creator<DataRankListResponseBean> CREATOR = new Parcelable.Creator<DataRankListResponseBean>() {
        @Override
        public DataRankListResponseBean createFromParcel(Parcel source) {
            return new DataRankListResponseBean(source);
        }

        @Override
        public DataRankListResponseBean[] newArray(int size) {
            return new DataRankListResponseBean[size];
        }
    };
}
