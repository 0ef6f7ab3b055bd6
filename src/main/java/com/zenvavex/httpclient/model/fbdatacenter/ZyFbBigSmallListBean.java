/*
 * Wraps a match id and a list of per-company entries for parceling. The nested
 * ZyFbBigSmallListInfo items, and in turn their history points, are written and rebuilt
 * recursively through their own writeToParcel methods and CREATORs.
 */
package com.zenvavex.httpclient.model.fbdatacenter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ZyFbBigSmallListBean implements Parcelable {


    public String unionMatchId;
    public ArrayList<ZyFbBigSmallListInfo> data;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.unionMatchId);
        // A null list is written as a -1 count and comes back as null rather than as an empty
        // list, so readers must still null-check data after unparceling.
        dest.writeTypedList(this.data);
    }

    public ZyFbBigSmallListBean() {
    }

    protected ZyFbBigSmallListBean(Parcel in) {
        this.unionMatchId = in.readString();
        // This read must follow the string read, mirroring writeToParcel, and the CREATOR used has
        // to match the element type written above.
        this.data = in.createTypedArrayList(ZyFbBigSmallListInfo.CREATOR);
    }

    public static final Parcelable.Creator<ZyFbBigSmallListBean> CREATOR = new Parcelable.Creator<ZyFbBigSmallListBean>() {
        @Override
        public ZyFbBigSmallListBean createFromParcel(Parcel source) {
            return new ZyFbBigSmallListBean(source);
        }

        @Override
        public ZyFbBigSmallListBean[] newArray(int size) {
            return new ZyFbBigSmallListBean[size];
        }
    };
}
