/*
 * Holds a match's points-table header, ids, team count, team names, season and stage, as strings,
 * plus home and away RankListInfo blocks, and parcels them in declaration order.
 */
package com.zenvavex.httpclient.model.httpresponse;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 数据分析->积分
 */
public class DataAnalystpPointResponseBean implements Parcelable {

    /**
     * Strings start empty and both rank blocks start as new objects, so a freshly built bean holds
     * no nulls until a caller assigns one or a parcel supplies one.
     */
    public String matchId = "";
    public String teamCount = "";
    public String homeName = "";
    public String awayName = "";
    public String seasonName = "";
    public String stageName = "";
    public RankListInfo home = new RankListInfo();
    public RankListInfo away = new RankListInfo();


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.matchId);
        dest.writeString(this.teamCount);
        dest.writeString(this.homeName);
        dest.writeString(this.awayName);
        dest.writeString(this.seasonName);
        dest.writeString(this.stageName);
        // The two rank blocks go last, after the six strings, and each goes through
        // writeParcelable with its class name.
        dest.writeParcelable(this.home, flags);
        dest.writeParcelable(this.away, flags);
    }

    public DataAnalystpPointResponseBean() {
    }

    protected DataAnalystpPointResponseBean(Parcel in) {
        this.matchId = in.readString();
        this.teamCount = in.readString();
        this.homeName = in.readString();
        this.awayName = in.readString();
        this.seasonName = in.readString();
        this.stageName = in.readString();
        // Reading replaces the default objects; RankListInfo's class loader resolves the class
        // name written before each block.
        this.home = in.readParcelable(RankListInfo.class.getClassLoader());
        this.away = in.readParcelable(RankListInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<DataAnalystpPointResponseBean> CREATOR = new Parcelable.Creator<DataAnalystpPointResponseBean>() {
        @Override
        public DataAnalystpPointResponseBean createFromParcel(Parcel source) {
            return new DataAnalystpPointResponseBean(source);
        }

        @Override
        public DataAnalystpPointResponseBean[] newArray(int size) {
            return new DataAnalystpPointResponseBean[size];
        }
    };
}
