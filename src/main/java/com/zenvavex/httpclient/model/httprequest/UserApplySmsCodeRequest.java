package com.zenvavex.httpclient.model.httprequest;

/**
 * 001001 APPLY_SMS_CODE: an SMS code to the given phone.
 */
public class UserApplySmsCodeRequest extends UserApplyBindingSmsCodeRequest {

    /**
     * Adds the target phone; type and sendType come from the parent.
     */
    private String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
