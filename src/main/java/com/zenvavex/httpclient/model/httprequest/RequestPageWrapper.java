/*
 * Holds the index and size of a requested page and parcels them as two ints, index first.
 */
package com.zenvavex.httpclient.model.httprequest;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The page asked for: index (from 0) and size.
 */
public class RequestPageWrapper implements Parcelable {

    /**
     * Defaults to 0, the first page, until it is set; the setters check no range, so any int,
     * negative values included, is sent as given.
     */
    private int pageIndex;
    /**
     * Also 0 by default, so a size that is never set is sent as 0.
     */
    private int pageSize;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public RequestPageWrapper() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pageIndex);
        dest.writeInt(this.pageSize);
    }

    protected RequestPageWrapper(Parcel in) {
        // Read in the same order as they were written; reading size first would swap the two
        // values.
        this.pageIndex = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Creator<RequestPageWrapper> CREATOR = new Creator<RequestPageWrapper>() {
        @Override
        public RequestPageWrapper createFromParcel(Parcel source) {
            return new RequestPageWrapper(source);
        }

        @Override
        public RequestPageWrapper[] newArray(int size) {
            return new RequestPageWrapper[size];
        }
    };
}
