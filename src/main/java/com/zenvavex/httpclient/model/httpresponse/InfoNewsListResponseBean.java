/*
 * Wraps a list of NewsMatch1 items and passes it between components as a Parcelable.
 */
package com.zenvavex.httpclient.model.httpresponse;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class InfoNewsListResponseBean implements Parcelable {
    public ArrayList<NewsMatch1> data = new ArrayList<NewsMatch1>(); //新闻list

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList tags each element with its type. Elements must therefore be types that Parcel
        // can write, such as Parcelables, or writing throws.
        dest.writeList(this.data);
    }

    public InfoNewsListResponseBean() {
    }

    protected InfoNewsListResponseBean(Parcel in) {
        // readList appends into an existing list, so a fresh one is created first. The NewsMatch1
        // class loader lets Parcel resolve the element class.
        this.data = new ArrayList<NewsMatch1>();
        in.readList(this.data, NewsMatch1.class.getClassLoader());
    }

    public static final Parcelable.Creator<InfoNewsListResponseBean> CREATOR = new Parcelable.Creator<InfoNewsListResponseBean>() {
        @Override
        public InfoNewsListResponseBean createFromParcel(Parcel source) {
            return new InfoNewsListResponseBean(source);
        }

        @Override
        public InfoNewsListResponseBean[] newArray(int size) {
            return new InfoNewsListResponseBean[size];
        }
    };
}
