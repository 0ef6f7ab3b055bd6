/*
 * One company's entry, made of four strings plus its list of BigSmallOddHistoryInfo points. When
 * parceled, the list is written after the strings and each point is flattened by its own
 * writeToParcel, so the read side rebuilds the whole tree in one pass.
 */
package com.zenvavex.httpclient.model.fbdatacenter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ZyFbBigSmallListInfo implements Parcelable {


    public String companyId;
    public String companyName;
    public String companyType;
    public String latestUpdateTime;
    public ArrayList<BigSmallOddHistoryInfo> oddHistory;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.companyId);
        dest.writeString(this.companyName);
        dest.writeString(this.companyType);
        dest.writeString(this.latestUpdateTime);
        // The list is written last, so its element count and items follow the four strings; an
        // empty list round-trips as empty and a null one as null.
        dest.writeTypedList(this.oddHistory);
    }

    public ZyFbBigSmallListInfo() {
    }

    protected ZyFbBigSmallListInfo(Parcel in) {
        this.companyId = in.readString();
        this.companyName = in.readString();
        this.companyType = in.readString();
        this.latestUpdateTime = in.readString();
        // Reads the count, then builds each element through BigSmallOddHistoryInfo.CREATOR; for
        // example, a written list of three points comes back as a new ArrayList of three newly
        // constructed objects.
        this.oddHistory = in.createTypedArrayList(BigSmallOddHistoryInfo.CREATOR);
    }

    public static final Parcelable.Creator<ZyFbBigSmallListInfo> CREATOR = new Parcelable.Creator<ZyFbBigSmallListInfo>() {
        @Override
        public ZyFbBigSmallListInfo createFromParcel(Parcel source) {
            return new ZyFbBigSmallListInfo(source);
        }

        @Override
        public ZyFbBigSmallListInfo[] newArray(int size) {
            return new ZyFbBigSmallListInfo[size];
        }
    };
}
