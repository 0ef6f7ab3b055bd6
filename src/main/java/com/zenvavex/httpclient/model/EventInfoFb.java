/*
 * Holds one match event's text fields and moves them through an Android Parcel. Every field starts
 * as an empty string, but a parcel-built copy takes whatever readString returns, so a field that
 * held null comes back null.
 */
package com.zenvavex.httpclient.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EventInfoFb implements Parcelable {
    public String time = ""; //时间
    public String faction = ""; //主队客队
    public String type = ""; //事件类型
    public String player1 = "";
    public String shirtNum1 = "";
    public String player2 = "";
    public String shirtNum2 = "";

    public EventInfoFb() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel layout, because a Parcel stores no field names.
        dest.writeString(time);
        dest.writeString(faction);
        dest.writeString(type);
        dest.writeString(player1);
        dest.writeString(shirtNum1);
        dest.writeString(player2);
        dest.writeString(shirtNum2);
    }

    /**
     * Reads must follow writeToParcel's order exactly; adding a field means adding it at the same
     * position in both methods.
     */
    protected EventInfoFb(Parcel in) {
        time = in.readString();
        faction = in.readString();
        type = in.readString();
        player1 = in.readString();
        shirtNum1 = in.readString();
        player2 = in.readString();
        shirtNum2 = in.readString();
    }

    public static final Creator<EventInfoFb> CREATOR = new Creator<EventInfoFb>() {
        @Override
        public EventInfoFb createFromParcel(Parcel source) {
            return new EventInfoFb(source);
        }

        @Override
        public EventInfoFb[] newArray(int size) {
            return new EventInfoFb[size];
        }
    };
}
