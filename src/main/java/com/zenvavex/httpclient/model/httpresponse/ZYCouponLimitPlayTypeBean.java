/*
 * Describes one limit on where a coupon can be used: a lottery type, a play type and a nested list
 * of further limits of the same type. writeToParcel writes lotteryType, then the list, then
 * playType. The Parcel constructor reads them in that same order, which differs from the
 * declaration order.
 */
package com.zenvavex.httpclient.model.httpresponse;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 优惠券的限制
 */

public class ZYCouponLimitPlayTypeBean implements Parcelable {

    public String lotteryType;
    public String playType;
    /**
     * Because the list holds this same type, a parcel can hold a tree of limits; writeTypedList
     * and createTypedArrayList recurse through each child and keep a null list as null.
     */
    public ArrayList<ZYCouponLimitPlayTypeBean> playTypeList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.lotteryType);
        dest.writeTypedList(this.playTypeList);
        dest.writeString(this.playType);
    }

    public ZYCouponLimitPlayTypeBean() {
    }

    protected ZYCouponLimitPlayTypeBean(Parcel in) {
        this.lotteryType = in.readString();
        this.playTypeList = in.createTypedArrayList(ZYCouponLimitPlayTypeBean.CREATOR);
        this.playType = in.readString();
    }

    public static final Parcelable.Creator<ZYCouponLimitPlayTypeBean> CREATOR = new Parcelable.Creator<ZYCouponLimitPlayTypeBean>() {
        @Override
        public ZYCouponLimitPlayTypeBean createFromParcel(Parcel source) {
            return new ZYCouponLimitPlayTypeBean(source);
        }

        @Override
        public ZYCouponLimitPlayTypeBean[] newArray(int size) {
            return new ZYCouponLimitPlayTypeBean[size];
        }
    };
}
