/*
 * Holds the status code and period of a recharge order behind getters and setters, and parcels
 * both as strings. The fields start out null, so callers see null until a setter runs or a Parcel
 * supplies a value.
 */
package com.zenvavex.httpclient.model.httpresponse;

import android.os.Parcel;
import android.os.Parcelable;

public class RechargeProgressResponse implements Parcelable {

    /**
     * 1，待充值，2，充值成功，3，充值失败，4，充值回调异常(这种情况发生后需要手动查询)，5，充值失败退款
     */
    private String orderStatus;
    /**
     * 期号
     */
    private String period;

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // orderStatus goes first and period second; the Parcel constructor must read them in that
        // same order, or the two values swap without any error.
        dest.writeString(this.orderStatus);
        dest.writeString(this.period);
    }

    public RechargeProgressResponse() {
    }

    protected RechargeProgressResponse(Parcel in) {
        this.orderStatus = in.readString();
        this.period = in.readString();
    }

    public static final Parcelable.Creator<RechargeProgressResponse> CREATOR = new Parcelable.Creator<RechargeProgressResponse>() {
        @Override
        public RechargeProgressResponse createFromParcel(Parcel source) {
            return new RechargeProgressResponse(source);
        }

        @Override
        public RechargeProgressResponse[] newArray(int size) {
            return new RechargeProgressResponse[size];
        }
    };
}
