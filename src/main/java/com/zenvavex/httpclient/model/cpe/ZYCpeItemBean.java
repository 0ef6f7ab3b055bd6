/*
 * Parcelable entry for one company, made of four string fields, a list of ZYOddHistory records and
 * one ZYTransform, copied through a Parcel in a fixed order.
 */
package com.zenvavex.httpclient.model.cpe;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ZYCpeItemBean implements Parcelable {
    private String companyId;
    private String companyName;
    private String companyType;
    private String latestUpdateTime;

    private List<ZYOddHistory> oddHistory;

    private ZYTransform transform;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the layout: the four strings, then the history list, then the transform.
        // The Parcel constructor reads them back in exactly this order, so adding or moving a
        // field means changing both places.
        dest.writeString(this.companyId);
        dest.writeString(this.companyName);
        dest.writeString(this.companyType);
        dest.writeString(this.latestUpdateTime);
        dest.writeList(this.oddHistory);
        dest.writeParcelable(this.transform, flags);
    }

    public ZYCpeItemBean() {
    }

    protected ZYCpeItemBean(Parcel in) {
        this.companyId = in.readString();
        this.companyName = in.readString();
        this.companyType = in.readString();
        this.latestUpdateTime = in.readString();
        // oddHistory gets a fresh ArrayList before readList fills it, so it is non-null after
        // unparceling. Elements are resolved with ZYOddHistory's class loader.
        this.oddHistory = new ArrayList<ZYOddHistory>();
        in.readList(this.oddHistory, ZYOddHistory.class.getClassLoader());
        this.transform = in.readParcelable(ZYTransform.class.getClassLoader());
    }

    public static final Parcelable.Creator<ZYCpeItemBean> CREATOR = new Parcelable.Creator<ZYCpeItemBean>() {
        @Override
        public ZYCpeItemBean createFromParcel(Parcel source) {
            return new ZYCpeItemBean(source);
        }

        @Override
        public ZYCpeItemBean[] newArray(int size) {
            return new ZYCpeItemBean[size];
        }
    };
}
