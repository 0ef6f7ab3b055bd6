/*
 * Holds the home and away lists of player rows and parcels them as typed lists, home first, away
 * second.
 */
package com.zenvavex.httpclient.model.httpresponse;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 数据分析->上下场人员名单  对象
 */
public class DataAnalystShangtingResponseBean implements Parcelable {

    //    "home" : 主队数据
    //    "away" : 客队数据

    private List<DataAnalystShangtingDetailsBean> home;
    /**
     * Both lists are stored by reference through the setters, so the getters return the very list
     * the caller passed in.
     */
    private List<DataAnalystShangtingDetailsBean> away;

    public List<DataAnalystShangtingDetailsBean> getHome() {
        return home;
    }

    public void setHome(List<DataAnalystShangtingDetailsBean> home) {
        this.home = home;
    }

    public List<DataAnalystShangtingDetailsBean> getAway() {
        return away;
    }

    public void setAway(List<DataAnalystShangtingDetailsBean> away) {
        this.away = away;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes each row through its own writeToParcel without class names; a null
        // list is written as a null marker and read back as null.
        dest.writeTypedList(this.home);
        dest.writeTypedList(this.away);
    }

    public DataAnalystShangtingResponseBean() {
    }

    protected DataAnalystShangtingResponseBean(Parcel in) {
        // createTypedArrayList uses the row CREATOR and returns a new ArrayList, so after a round
        // trip the lists are ArrayList instances whatever list type was set.
        this.home = in.createTypedArrayList(DataAnalystShangtingDetailsBean.CREATOR);
        this.away = in.createTypedArrayList(DataAnalystShangtingDetailsBean.CREATOR);
    }

    public static final Parcelable.Creator<DataAnalystShangtingResponseBean> CREATOR = new Parcelable.Creator<DataAnalystShangtingResponseBean>() {
        @Override
        public DataAnalystShangtingResponseBean createFromParcel(Parcel source) {
            return new DataAnalystShangtingResponseBean(source);
        }

        @Override
        public DataAnalystShangtingResponseBean[] newArray(int size) {
            return new DataAnalystShangtingResponseBean[size];
        }
    };
}
