/*
 * Carries the coupon list tab code, fixed at construction; 0 selects all coupons.
 */
package com.zenvavex.httpclient.model.httprequest;

public class ZYUserCenterCouponListRequest {

    /** 优惠券列表标签（0=全部，1=未使用，2=历史记录，3=可领取优惠券） */
    private int couponStatus;

    public ZYUserCenterCouponListRequest(int couponStatus) {
        this.couponStatus = couponStatus;
    }
}
