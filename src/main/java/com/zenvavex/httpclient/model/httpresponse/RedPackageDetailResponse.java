/*
 * Wraps a list of RedPackageDetailInfo entries together with a balance string and parcels them,
 * the list first and the balance second. Neither field has a default, so both are null until
 * assigned.
 */
package com.zenvavex.httpclient.model.httpresponse;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RedPackageDetailResponse implements Parcelable {

    public ArrayList<RedPackageDetailInfo> data ;

    public String balance ;

    public RedPackageDetailResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each entry is written through RedPackageDetailInfo.writeToParcel; a null list is
        // recorded as null and read back as null by createTypedArrayList.
        dest.writeTypedList(this.data);
        dest.writeString(this.balance);
    }

    protected RedPackageDetailResponse(Parcel in) {
        this.data = in.createTypedArrayList(RedPackageDetailInfo.CREATOR);
        this.balance = in.readString();
    }

    public static final Creator<RedPackageDetailResponse> CREATOR = new Creator<RedPackageDetailResponse>() {
        @Override
        public RedPackageDetailResponse createFromParcel(Parcel source) {
            return new RedPackageDetailResponse(source);
        }

        @Override
        public RedPackageDetailResponse[] newArray(int size) {
            return new RedPackageDetailResponse[size];
        }
    };
}
