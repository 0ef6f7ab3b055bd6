/*
 * Holds one point of an odds history as four nullable strings and flattens them into an Android
 * Parcel, so it can travel inside the typed lists of ZyFbBigSmallListInfo. writeToParcel and the
 * Parcel constructor must touch the fields in the same order, because a Parcel carries no field
 * names.
 */
package com.zenvavex.httpclient.model.fbdatacenter;

import android.os.Parcel;
import android.os.Parcelable;

public class BigSmallOddHistoryInfo implements Parcelable {


    /**
     * 赛事赔率所有时间点的数据
     */

    public String historyType;
    public String over;
    public String handicap;
    public String under;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is historyType, over, handicap, under, and the Parcel constructor reads
        // them back in exactly this sequence, so adding or moving a field means changing both
        // places.
        dest.writeString(this.historyType);
        dest.writeString(this.over);
        dest.writeString(this.handicap);
        dest.writeString(this.under);
    }

    public BigSmallOddHistoryInfo() {
    }

    protected BigSmallOddHistoryInfo(Parcel in) {
        this.historyType = in.readString();
        this.over = in.readString();
        this.handicap = in.readString();
        this.under = in.readString();
    }

    /**
     * The Parcelable machinery and createTypedArrayList look this field up by the name CREATOR, so
     * it must stay public, static and named as it is.
     */
    public static final Parcelable.Creator<BigSmallOddHistoryInfo> CREATOR = new Parcelable.Creator<BigSmallOddHistoryInfo>() {
        @Override
        public BigSmallOddHistoryInfo createFromParcel(Parcel source) {
            return new BigSmallOddHistoryInfo(source);
        }

        @Override
        public BigSmallOddHistoryInfo[] newArray(int size) {
            return new BigSmallOddHistoryInfo[size];
        }
    };
}
