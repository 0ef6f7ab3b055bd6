/*
 * Models one coupon from the server: its type, status, amounts, validity window, play-type limits
 * and three locally computed display flags, with Parcelable support. getCouponType maps either the
 * server type and status, or the local available flag, to an integer display code. writeToParcel
 * and the Parcel constructor move the fields in the same fixed order, including the nested limit
 * list and limit-usage bean. Both must change together.
 */
package com.zenvavex.httpclient.model.httpresponse;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 优惠券数据模型
 */

public class ZYCouponResponse implements Parcelable {
    /**
     * Parceled as a single byte, 1 for true and 0 for false; on reading, any nonzero byte becomes
     * true.
     */
    public boolean isChooseCoupon;
    public int couponType;//优惠券类型：1=优惠券类，2=红包类
    public long couponId;//优惠券id
    public int couponStatus;//优惠券状态 0未生效 1 可用 2 已使用 3 已过期
    public long amount;//优惠券面值：单位为分
    public String name;//优惠券名称
    public String validStartTime;//有效期开始时间
    public String validEndTime;//有效期结束时间
    public long minAmount;//最低订单价格 单位为分
    public String amountLimitTip;//使用限制提示
    public int limitPlayType;//0=不限，1=限制
    public ArrayList<ZYCouponLimitPlayTypeBean> limitPlayTypeList;//限制的玩法列表
    public CouponLimitUsageBean limitUsage;//限制次数提示
    public String description;//优惠券描述


    /**
     * getCouponType reads available only when its argument is nonzero. It starts at 0, so until it
     * is set every such coupon gets the unavailable codes 2 or 3.
     */
    public int available = 0;//计算显示是否可用  0 不可用   1，可用
    public int willExpire = 0;//计算显示是否即将过期
    public int isNew = 0;//计算显示是否未读


    public ZYCouponResponse() {
    }

    /**
     * @param couponType 0 全部，其他值按可用状态计算
     * @return 显示颜色界面
     * 根据服务器返回的优惠券状态和可用状态计算返回
     */

    public int getCouponType(int couponType) {
        // Starts at -1, and -1 is returned when no branch assigns a code; with a nonzero argument,
        // any couponStatus other than 1 or 2 gives -1.
        int resultCouponStatus = -1;
        // An argument of 0 picks the code from the coupon's own type and status; the parameter
        // shadows the field, so this.couponType below is the coupon's type. For example,
        // this.couponType 1, couponStatus 1 and limitPlayType 1 give 6.
        if (couponType == 0) {
            // Type 1 gives codes 0 to 6 and splits most statuses by limitPlayType. Type 3 gives 11
            // to 14. Any other type, such as 2, falls to the last branch and gives 7 to 10.
            if (this.couponType == 1) {
                if (couponStatus == 0) {//未生效
                    if (limitPlayType == 0) {
                        resultCouponStatus = 3;
                    } else {
                        resultCouponStatus = 4;
                    }
                } else if (couponStatus == 1) {//可用
                    if (limitPlayType == 0) {
                         resultCouponStatus = 5;
                    } else {
                        resultCouponStatus = 6;
                    }
                } else if (couponStatus == 4 || couponStatus == 3) {//已过期
                    resultCouponStatus = 2;
                } else {//已使用
                    if (limitPlayType == 0) {
                        resultCouponStatus = 0;
                    } else {
                        resultCouponStatus = 1;
                    }
                }
            } else if (this.couponType == 3) {
                if (couponStatus == 0) {//未生效
                    resultCouponStatus = 14;
                } else if (couponStatus == 4 || couponStatus == 3) {//已过期
                    resultCouponStatus = 12;
                } else if (couponStatus == 1) {//可用
                    resultCouponStatus = 13;
                } else {//已使用
                    resultCouponStatus = 11;
                }
            } else {
                if (couponStatus == 0) {//未生效
                    resultCouponStatus = 7;
                } else if (couponStatus == 4 || couponStatus == 3) {//已过期
                    resultCouponStatus = 9;
                } else if (couponStatus == 1) {//可用
                    resultCouponStatus = 10;
                } else {//已使用
                    resultCouponStatus = 8;
                }
            }
        } else {
            // With a nonzero argument, only statuses 1 and 2 get a code, chosen by available and
            // limitPlayType; for example, status 2, available 0 and limitPlayType 1 give 3.
            if (couponStatus == 1 || couponStatus == 2) {
                if (available == 1) {
                    if (limitPlayType == 0) {
                        resultCouponStatus = 0;
                    } else {
                        resultCouponStatus = 1;
                    }
                } else {
                    if (limitPlayType == 0) {
                        resultCouponStatus = 2;
                    } else {
                        resultCouponStatus = 3;
                    }
                }
            }
        }
        return resultCouponStatus;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel layout. limitUsage comes after the three computed flags
        // instead of in its declaration position, and the constructor reads in this same order.
        dest.writeByte(this.isChooseCoupon ? (byte) 1 : (byte) 0);
        dest.writeInt(this.couponType);
        dest.writeLong(this.couponId);
        dest.writeInt(this.couponStatus);
        dest.writeLong(this.amount);
        dest.writeString(this.name);
        dest.writeString(this.validStartTime);
        dest.writeString(this.validEndTime);
        dest.writeLong(this.minAmount);
        dest.writeString(this.amountLimitTip);
        dest.writeInt(this.limitPlayType);
        dest.writeTypedList(this.limitPlayTypeList);
        dest.writeInt(this.available);
        dest.writeInt(this.willExpire);
        dest.writeInt(this.isNew);
        // limitUsage is nested with its class name; the read side resolves it through
        // CouponLimitUsageBean's class loader, and a null value comes back as null.
        dest.writeParcelable(this.limitUsage, flags);
        dest.writeString(this.description);
    }

    protected ZYCouponResponse(Parcel in) {
        this.isChooseCoupon = in.readByte() != 0;
        this.couponType = in.readInt();
        this.couponId = in.readLong();
        this.couponStatus = in.readInt();
        this.amount = in.readLong();
        this.name = in.readString();
        this.validStartTime = in.readString();
        this.validEndTime = in.readString();
        this.minAmount = in.readLong();
        this.amountLimitTip = in.readString();
        this.limitPlayType = in.readInt();
        // Rebuilds the list through ZYCouponLimitPlayTypeBean.CREATOR as a new ArrayList, or as
        // null if null was written.
        this.limitPlayTypeList = in.createTypedArrayList(ZYCouponLimitPlayTypeBean.CREATOR);
        this.available = in.readInt();
        this.willExpire = in.readInt();
        this.isNew = in.readInt();
        this.limitUsage = in.readParcelable(CouponLimitUsageBean.class.getClassLoader());
        this.description = in.readString();
    }

    public static final Parcelable.Creator<ZYCouponResponse> CREATOR = new Parcelable.Creator<ZYCouponResponse>() {
        @Override
        public ZYCouponResponse createFromParcel(Parcel source) {
            return new ZYCouponResponse(source);
        }

        @Override
        public ZYCouponResponse[] newArray(int size) {
            return new ZYCouponResponse[size];
        }
    };
}
