package com.zenvavex.httpclient.model.httprequest;

/**
 * 600305 QUERY_PROPS_PAY_STATUS: the order whose payment status is asked for.
 */
public class RechargeProgressRequest {

    /**
     * The order whose payment status 600305 returns.
     */
    public String orderId;
}
