/*
 * Carries only the coupon id, fixed at construction, for the activation coupon request.
 */
package com.zenvavex.httpclient.model.httprequest;

/**
 * 领取【立即激活】按钮的优惠券
 */
public class ZYActivationCouponRequest {

    /** 优惠券id */
    private long couponId;

    public ZYActivationCouponRequest(long couponId) {
        this.couponId = couponId;
    }
}
