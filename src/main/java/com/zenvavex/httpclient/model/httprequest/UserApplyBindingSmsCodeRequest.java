package com.zenvavex.httpclient.model.httprequest;

/**
 * 001002 APPLY_BINGDING_SMS_CODE: an SMS code to the bound phone.
 */
public class UserApplyBindingSmsCodeRequest {

    private String type;
    /**
     * "1" sends the code by SMS and "2" by voice, as used by the new-phone subclass.
     */
    private String sendType;

    public void setType(String type) {
        this.type = type;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }
}
