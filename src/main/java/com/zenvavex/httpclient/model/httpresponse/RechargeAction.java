/*
 * Holds an event id and an event data string, readable only through getters, and carries them
 * through Android Parcels, id first and data second.
 */
package com.zenvavex.httpclient.model.httpresponse;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The event a recharge belongs to, passed on with the 100422 payment.
 */
public class RechargeAction implements Parcelable {

    /**
     * There are no setters; the no-arg constructor leaves both fields null, and the Parcel
     * constructor is the one place in this class that fills them.
     */
    private String eventId;
    private String eventData;

    public String getEventId() {
        return eventId;
    }

    public String getEventData() {
        return eventData;
    }

    public RechargeAction() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.eventId);
        dest.writeString(this.eventData);
    }

    protected RechargeAction(Parcel in) {
        // Read in write order, so the id is never swapped with its data.
        this.eventId = in.readString();
        this.eventData = in.readString();
    }

    public static final Creator<RechargeAction> CREATOR = new Creator<RechargeAction>() {
        @Override
        public RechargeAction createFromParcel(Parcel source) {
            return new RechargeAction(source);
        }

        @Override
        public RechargeAction[] newArray(int size) {
            return new RechargeAction[size];
        }
    };
}
