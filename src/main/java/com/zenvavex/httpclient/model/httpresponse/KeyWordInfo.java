/*
 * Pairs a team type id with a keyword value and parcels both strings in a fixed order.
 */
package com.zenvavex.httpclient.model.httpresponse;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyWordInfo implements Parcelable {
    /**
     * Neither field has an initializer, so both are null until set, and a null round-trips through
     * the parcel as null.
     */
    public String teamType; //球队类型（赛事Id）
    public String keyWord; //关键字（值）

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.teamType);
        dest.writeString(this.keyWord);
    }

    public KeyWordInfo() {
    }

    /**
     * Reads teamType before keyWord to match writeToParcel; if only one side were swapped, the two
     * values would trade places silently.
     */
    protected KeyWordInfo(Parcel in) {
        this.teamType = in.readString();
        this.keyWord = in.readString();
    }

    public static final Parcelable.Creator<KeyWordInfo> CREATOR = new Parcelable.Creator<KeyWordInfo>() {
        @Override
        public KeyWordInfo createFromParcel(Parcel source) {
            return new KeyWordInfo(source);
        }

        @Override
        public KeyWordInfo[] newArray(int size) {
            return new KeyWordInfo[size];
        }
    };
}
