/*
 * Carries a single list of DataCenterNews items through a Parcel, relying on DataCenterNews to
 * supply its own CREATOR and writeToParcel for each element.
 */
package com.zenvavex.httpclient.model.fbdatacenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvavex.httpclient.model.httpresponse.DataCenterNews;

import java.util.ArrayList;

public class ZyFbNewsIconDetailBean implements Parcelable {

    public ArrayList<DataCenterNews> dataList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only field, so the whole parcel is one length prefix followed by the items;
        // a null list is written as a -1 marker and reads back as null.
        dest.writeTypedList(this.dataList);
    }

    public ZyFbNewsIconDetailBean() {
    }

    protected ZyFbNewsIconDetailBean(Parcel in) {
        // Rebuilds the list via DataCenterNews.CREATOR, which has to read exactly what
        // DataCenterNews writes, or this bean's read goes out of step.
        this.dataList = in.createTypedArrayList(DataCenterNews.CREATOR);
    }

    public static final Parcelable.Creator<ZyFbNewsIconDetailBean> CREATOR = new Parcelable.Creator<ZyFbNewsIconDetailBean>() {
        @Override
        public ZyFbNewsIconDetailBean createFromParcel(Parcel source) {
            return new ZyFbNewsIconDetailBean(source);
        }

        @Override
        public ZyFbNewsIconDetailBean[] newArray(int size) {
            return new ZyFbNewsIconDetailBean[size];
        }
    };
}
