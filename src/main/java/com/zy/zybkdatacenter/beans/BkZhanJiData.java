/*
 * Packs one match's basketball record data (basic info, recent results, history, injuryData and a
 * news icon) into a single Parcelable so it can travel between Android components. The Parcel
 * constructor reads the five beans in exactly the order writeToParcel writes them. CREATOR sends
 * unparcelling through that constructor.
 */
package com.zy.zybkdatacenter.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvavex.httpclient.model.bkdatacenter.BkBasicInfoResponseBean;
import com.zenvavex.httpclient.model.bkdatacenter.BkHistoryResultResponseBean;
import com.zenvavex.httpclient.model.bkdatacenter.BkRecentResultResponseBen;
import com.zenvavex.httpclient.model.bkdatacenter.BkShangJinResponseBean;
import com.zenvavex.httpclient.model.fbdatacenter.ZyFbNewsIconInfoBean;

/**
 * 篮球战绩对象
 */

public class BkZhanJiData implements Parcelable {
    public BkBasicInfoResponseBean baseData;
    public BkRecentResultResponseBen recentData;
    public BkHistoryResultResponseBean historyData;
    public BkShangJinResponseBean injuryData;
    public ZyFbNewsIconInfoBean newsIcon;

    public BkZhanJiData() {

    }

    /**
     * Reads must follow writeToParcel field for field. Swapping two lines would hand one bean's
     * data to another bean's class loader and fail or build the wrong object.
     */
    protected BkZhanJiData(Parcel in) {
        this.baseData = in.readParcelable(BkBasicInfoResponseBean.class.getClassLoader());
        this.recentData = in.readParcelable(BkRecentResultResponseBen.class.getClassLoader());
        this.historyData = in.readParcelable(BkHistoryResultResponseBean.class.getClassLoader());
        this.injuryData = in.readParcelable(BkShangJinResponseBean.class.getClassLoader());
        this.newsIcon = in.readParcelable(ZyFbNewsIconInfoBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field may be null: writeParcelable records the null and readParcelable returns null
        // for it, so a partly filled object still round-trips.
        dest.writeParcelable(this.baseData, flags);
        dest.writeParcelable(this.recentData, flags);
        dest.writeParcelable(this.historyData, flags);
        dest.writeParcelable(this.injuryData, flags);
        dest.writeParcelable(this.newsIcon, flags);
    }

    public static final Creator<BkZhanJiData> CREATOR = new Creator<BkZhanJiData>() {
        @Override
        public BkZhanJiData createFromParcel(Parcel source) {
            return new BkZhanJiData(source);
        }

        @Override
        public BkZhanJiData[] newArray(int size) {
            return new BkZhanJiData[size];
        }
    };
}
