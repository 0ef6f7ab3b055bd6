/*
 * Holds a phone number, its verification code and a token as the body of a phone-binding request,
 * with fields that can only be set, through setters.
 */
package com.zenvavex.httpclient.model.httprequest;

/**
 * 100112 USER_MODIFY_BIND_PHONE and 100116 BINING_PHONE.
 */
public class UserModifyBindPhoneRequest {

    private String phone;
    private String verifyCode;
    private String verityToken;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setVerityToken(String verityToken) {
        this.verityToken = verityToken;
    }
}
