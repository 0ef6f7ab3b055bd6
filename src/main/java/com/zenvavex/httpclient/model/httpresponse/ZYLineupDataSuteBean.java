/*
 * Holds one line-up player's name, shirt number and position as strings and lets the object travel
 * inside a Parcel. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order. CREATOR is the hook Android uses to rebuild single instances and arrays.
 */
package com.zenvavex.httpclient.model.httpresponse;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A player of the 200003 line-up.
 */
public class ZYLineupDataSuteBean implements Parcelable {

    public String name;
    public String shirtNo;
    public String position;

    public ZYLineupDataSuteBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.shirtNo);
        dest.writeString(this.position);
    }

    /**
     * Reads name, shirtNo, position in the order writeToParcel wrote them. Reordering or adding a
     * field on one side only would put values into the wrong fields.
     */
    protected ZYLineupDataSuteBean(Parcel in) {
        this.name = in.readString();
        this.shirtNo = in.readString();
        this.position = in.readString();
    }

    public static final Creator<ZYLineupDataSuteBean> CREATOR = new Creator<ZYLineupDataSuteBean>() {
        @Override
        public ZYLineupDataSuteBean createFromParcel(Parcel source) {
            return new ZYLineupDataSuteBean(source);
        }

        @Override
        public ZYLineupDataSuteBean[] newArray(int size) {
            return new ZYLineupDataSuteBean[size];
        }
    };
}
