/*
 * Carries per-request extras, a referrer string and a RequestPageWrapper page, so they can travel
 * inside an Android Parcel. writeToParcel writes referrer and then page, and the Parcel
 * constructor reads them back in that same order; the two must stay in step or the fields come
 * back wrong.
 */
package com.zenvavex.httpclient.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvavex.httpclient.model.httprequest.RequestPageWrapper;

public class HttpExtraRequestInfo implements Parcelable {

    public RequestPageWrapper page;
    public String referrer;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.referrer);
        dest.writeParcelable(this.page, flags);
    }

    public HttpExtraRequestInfo() {
    }

    protected HttpExtraRequestInfo(Parcel in) {
        this.referrer = in.readString();
        // Supplying RequestPageWrapper's class loader lets readParcelable instantiate the nested
        // page object.
        this.page = in.readParcelable(RequestPageWrapper.class.getClassLoader());
    }

    public static final Creator<HttpExtraRequestInfo> CREATOR = new Creator<HttpExtraRequestInfo>() {
        @Override
        public HttpExtraRequestInfo createFromParcel(Parcel source) {
            return new HttpExtraRequestInfo(source);
        }

        @Override
        public HttpExtraRequestInfo[] newArray(int size) {
            return new HttpExtraRequestInfo[size];
        }
    };
}
