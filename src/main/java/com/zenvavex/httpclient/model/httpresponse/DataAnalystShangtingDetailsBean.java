/*
 * Holds one player row for the lineup data, name, shirt number and position name, all as strings,
 * and parcels them in that order.
 */
package com.zenvavex.httpclient.model.httpresponse;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 数据分析->上下场人员名单详情  对象
 */
public class DataAnalystShangtingDetailsBean implements Parcelable {

    private String playerName;
    /**
     * The shirt number is a string, so values are kept as received with no numeric parsing.
     */
    private String shirtNo;
    private String positionName;

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getShirtNo() {
        return shirtNo;
    }

    public void setShirtNo(String shirtNo) {
        this.shirtNo = shirtNo;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is playerName, shirtNo, positionName; the Parcel constructor reads the same
        // order, and swapping either side would put values into the wrong fields.
        dest.writeString(this.playerName);
        dest.writeString(this.shirtNo);
        dest.writeString(this.positionName);
    }

    public DataAnalystShangtingDetailsBean() {
    }

    protected DataAnalystShangtingDetailsBean(Parcel in) {
        this.playerName = in.readString();
        this.shirtNo = in.readString();
        this.positionName = in.readString();
    }

    /**
     * The response class reads lists of these rows through this CREATOR with createTypedArrayList.
     */
    public static final Parcelable.Creator<DataAnalystShangtingDetailsBean> CREATOR = new Parcelable.Creator<DataAnalystShangtingDetailsBean>() {
        @Override
        public DataAnalystShangtingDetailsBean createFromParcel(Parcel source) {
            return new DataAnalystShangtingDetailsBean(source);
        }

        @Override
        public DataAnalystShangtingDetailsBean[] newArray(int size) {
            return new DataAnalystShangtingDetailsBean[size];
        }
    };
}
