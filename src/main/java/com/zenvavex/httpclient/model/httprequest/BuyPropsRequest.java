package com.zenvavex.httpclient.model.httprequest;

/**
 * 600303 BUY_PROPS: the shop item to buy.
 */
public class BuyPropsRequest {

    /**
     * The shop item to buy; the only value this request carries.
     */
    public String itemId;
}
