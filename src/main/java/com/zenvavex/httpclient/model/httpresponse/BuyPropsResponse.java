/*
 * Holds an order id and a pending-order string from a purchase response and carries both across
 * Android parcels in a fixed order.
 */
package com.zenvavex.httpclient.model.httpresponse;

import android.os.Parcel;
import android.os.Parcelable;

public class BuyPropsResponse implements Parcelable {

    private String orderId;
    private String pendingOrder;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPendingOrder() {
        return pendingOrder;
    }

    public void setPendingOrder(String pendingOrder) {
        this.pendingOrder = pendingOrder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // orderId is written first and pendingOrder second; the Parcel constructor must read them
        // in this same order or the values swap.
        dest.writeString(this.orderId);
        dest.writeString(this.pendingOrder);
    }

    public BuyPropsResponse() {
    }

    protected BuyPropsResponse(Parcel in) {
        this.orderId = in.readString();
        this.pendingOrder = in.readString();
    }

    /**
     * CREATOR rebuilds instances through the protected Parcel constructor, which Android looks up
     * when unparcelling.
     */
    public static final Parcelable.Creator<BuyPropsResponse> CREATOR = new Parcelable.Creator<BuyPropsResponse>() {
        @Override
        public BuyPropsResponse createFromParcel(Parcel source) {
            return new BuyPropsResponse(source);
        }

        @Override
        public BuyPropsResponse[] newArray(int size) {
            return new BuyPropsResponse[size];
        }
    };
}
