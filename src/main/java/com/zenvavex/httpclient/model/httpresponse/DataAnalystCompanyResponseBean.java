/*
 * Wraps a list of CompanyBean entries and parcels it as an untyped list.
 */
package com.zenvavex.httpclient.model.httpresponse;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DataAnalystCompanyResponseBean implements Parcelable {

    /**
     * Starts as an empty list with room for two entries; the 2 is capacity, not size.
     */
    public ArrayList<CompanyBean> data = new ArrayList<>(2);

    public DataAnalystCompanyResponseBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores each element together with its type, so each element must be a value
        // Parcel can write.
        dest.writeList(this.data);
    }

    protected DataAnalystCompanyResponseBean(Parcel in) {
        // Replaces the initial list with a new empty one, then readList fills it using
        // CompanyBean's class loader.
        this.data = new ArrayList<>();
        in.readList(this.data, CompanyBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<DataAnalystCompanyResponseBean> CREATOR = new Parcelable
            .Creator<DataAnalystCompanyResponseBean>() {
        @Override
        public DataAnalystCompanyResponseBean createFromParcel(Parcel source) {
            return new DataAnalystCompanyResponseBean(source);
        }

        @Override
        public DataAnalystCompanyResponseBean[] newArray(int size) {
            return new DataAnalystCompanyResponseBean[size];
        }
    };
}
