/*
 * Collects a payment request body: the amount, a data string, the channel type, the mode, and the
 * event id and data of the recharge action.
 */
package com.zenvavex.httpclient.model.httprequest;

/**
 * 100422 USER_PAYMENT_UNIVERSAL: amount in fen, channel, mode and the recharge action.
 */
public class UserPaymentUniversalRequest {

    /**
     * A long counted in fen, so one yuan is set as 100, not as a decimal.
     */
    private long amount;
    private String data;
    private int channelType;
    private int mode;
    private String eventId;
    private String eventData;

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventData(String eventData) {
        this.eventData = eventData;
    }
}
