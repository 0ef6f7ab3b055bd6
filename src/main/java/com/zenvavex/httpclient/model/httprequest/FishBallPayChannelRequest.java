package com.zenvavex.httpclient.model.httprequest;

/**
 * 600304 FISH_BALL_PAY_CHANNEL: the order whose pay channels are asked for.
 */
public class FishBallPayChannelRequest {

    /**
     * Channels are asked for per order, so only the order id is sent.
     */
    public String orderId;
}
