/*
 * Holds a coupon's usage window as two date-time strings plus a platform code, and parcels them as
 * string, string, int.
 */
package com.zenvavex.httpclient.model.httpresponse;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 优惠券信息
 */
public class CouponLimitUsageBean implements Parcelable {

    public String usageStartTime;// 开始时间 yyyy-mm-dd HH:mm:ss
    public String usageEndTime;// 截止时间 yyyy-mm-dd HH:mm:ss
    /**
     * The platform code ranges 0 to 3 as listed; it defaults to 0 (all versions) when not set, and
     * no range check is made.
     */
    public int     fitPlatform;//0 :支持所有版本1 :仅支持安卓、微信小程序版本2 :仅支持IOS版本3 :微信小程序版本

    public CouponLimitUsageBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.usageStartTime);
        dest.writeString(this.usageEndTime);
        dest.writeInt(this.fitPlatform);
    }

    /**
     * Reads back in the write order; reading the int before the strings would misalign the parcel.
     */
    protected CouponLimitUsageBean(Parcel in) {
        this.usageStartTime = in.readString();
        this.usageEndTime = in.readString();
        this.fitPlatform = in.readInt();
    }

    public static final Parcelable.Creator<CouponLimitUsageBean> CREATOR = new Parcelable.Creator<CouponLimitUsageBean>() {
        @Override
        public CouponLimitUsageBean createFromParcel(Parcel source) {
            return new CouponLimitUsageBean(source);
        }

        @Override
        public CouponLimitUsageBean[] newArray(int size) {
            return new CouponLimitUsageBean[size];
        }
    };
}
