/*
 * Bundles a match id with three lists of ZyFbNewsIcon for parceling. Because modeA, modeB and
 * modeC share one element type, only their write and read order tells them apart in the Parcel.
 */
package com.zenvavex.httpclient.model.fbdatacenter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ZyFbNewsIconInfoBean implements Parcelable {
    public String unionMatchId;
    public ArrayList<ZyFbNewsIcon> modeA;
    public ArrayList<ZyFbNewsIcon> modeB;
    public ArrayList<ZyFbNewsIcon> modeC;

    public ZyFbNewsIconInfoBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.unionMatchId);
        // The order modeA, modeB, modeC must match the reads below; each list carries its own
        // count, so one empty list does not disturb the others.
        dest.writeTypedList(this.modeA);
        dest.writeTypedList(this.modeB);
        dest.writeTypedList(this.modeC);
    }

    protected ZyFbNewsIconInfoBean(Parcel in) {
        this.unionMatchId = in.readString();
        // The same CREATOR is used three times; for example, if modeB was written as null it reads
        // back as null, while modeA and modeC keep their items.
        this.modeA = in.createTypedArrayList(ZyFbNewsIcon.CREATOR);
        this.modeB = in.createTypedArrayList(ZyFbNewsIcon.CREATOR);
        this.modeC = in.createTypedArrayList(ZyFbNewsIcon.CREATOR);
    }

    public static final Parcelable.Creator<ZyFbNewsIconInfoBean> CREATOR = new Parcelable.Creator<ZyFbNewsIconInfoBean>() {
        @Override
        public ZyFbNewsIconInfoBean createFromParcel(Parcel source) {
            return new ZyFbNewsIconInfoBean(source);
        }

        @Override
        public ZyFbNewsIconInfoBean[] newArray(int size) {
            return new ZyFbNewsIconInfoBean[size];
        }
    };
}
