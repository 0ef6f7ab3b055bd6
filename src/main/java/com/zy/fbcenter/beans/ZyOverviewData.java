/*
 * Bundles six separately typed response beans into one Parcelable so they can travel together
 * through a Parcel, for example inside a Bundle. Each bean is written and read as a nested
 * Parcelable, so each of their classes must implement Parcelable too.
 */
package com.zy.fbcenter.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvavex.httpclient.model.fbdatacenter.ZyFbHistoryAndProcessBean;
import com.zenvavex.httpclient.model.fbdatacenter.ZyFbNewsIconInfoBean;
import com.zenvavex.httpclient.model.httpresponse.DataAnalystCompanyResponseBean;
import com.zenvavex.httpclient.model.httpresponse.DataAnalystShangtingResponseBean;
import com.zenvavex.httpclient.model.httpresponse.FbCenterBaseData;
import com.zenvavex.httpclient.model.httpresponse.ZYLineupDataBean;

public class ZyOverviewData implements Parcelable {
    /**
     * Fields are public and left unset by the no-argument constructor, so any of them may be null;
     * writeParcelable stores a null marker and readParcelable returns null for it.
     */
    public FbCenterBaseData centerBaseData;
    public ZYLineupDataBean lineup;
    public DataAnalystShangtingResponseBean shangTing;
    public DataAnalystCompanyResponseBean company;
    public ZyFbHistoryAndProcessBean history;
    public ZyFbNewsIconInfoBean newsIcon;


    public ZyOverviewData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is lineup, shangTing, company, history, newsIcon, centerBaseData, which differs
     * from the declaration order; the Parcel constructor must read in this same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.lineup, flags);
        dest.writeParcelable(this.shangTing, flags);
        dest.writeParcelable(this.company, flags);
        dest.writeParcelable(this.history, flags);
        dest.writeParcelable(this.newsIcon, flags);
        dest.writeParcelable(this.centerBaseData, flags);
    }

    /**
     * Each read passes the class loader of the declared type so the Parcel can find the stored
     * bean class when rebuilding it.
     */
    protected ZyOverviewData(Parcel in) {
        this.lineup = in.readParcelable(ZYLineupDataBean.class.getClassLoader());
        this.shangTing = in.readParcelable(DataAnalystShangtingResponseBean.class.getClassLoader());
        this.company = in.readParcelable(DataAnalystCompanyResponseBean.class.getClassLoader());
        this.history = in.readParcelable(ZyFbHistoryAndProcessBean.class.getClassLoader());
        this.newsIcon = in.readParcelable(ZyFbNewsIconInfoBean.class.getClassLoader());
        this.centerBaseData = in.readParcelable(FbCenterBaseData.class.getClassLoader());
    }

    public static final Creator<ZyOverviewData> CREATOR = new Creator<ZyOverviewData>() {
        @Override
        public ZyOverviewData createFromParcel(Parcel source) {
            return new ZyOverviewData(source);
        }

        @Override
        public ZyOverviewData[] newArray(int size) {
            return new ZyOverviewData[size];
        }
    };
}
