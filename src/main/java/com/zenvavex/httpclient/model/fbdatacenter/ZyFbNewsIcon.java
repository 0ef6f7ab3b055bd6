/*
 * A small record of three strings, held in the modeA, modeB and modeC lists of
 * ZyFbNewsIconInfoBean and parceled field by field.
 */
package com.zenvavex.httpclient.model.fbdatacenter;

import android.os.Parcel;
import android.os.Parcelable;

public class ZyFbNewsIcon implements Parcelable {
    public String tipsId;
    public String teamType;
    public String tipsType;

    public ZyFbNewsIcon() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The layout tipsId, teamType, tipsType is what the Parcel constructor relies on, so both
     * sides must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tipsId);
        dest.writeString(this.teamType);
        dest.writeString(this.tipsType);
    }

    protected ZyFbNewsIcon(Parcel in) {
        this.tipsId = in.readString();
        this.teamType = in.readString();
        this.tipsType = in.readString();
    }

    /**
     * Creator resolves without a qualifier because the class implements Parcelable and so inherits
     * its nested type; it is the same Parcelable.Creator the other files spell out.
     */
    public static final Creator<ZyFbNewsIcon> CREATOR = new Creator<ZyFbNewsIcon>() {
        @Override
        public ZyFbNewsIcon createFromParcel(Parcel source) {
            return new ZyFbNewsIcon(source);
        }

        @Override
        public ZyFbNewsIcon[] newArray(int size) {
            return new ZyFbNewsIcon[size];
        }
    };
}
