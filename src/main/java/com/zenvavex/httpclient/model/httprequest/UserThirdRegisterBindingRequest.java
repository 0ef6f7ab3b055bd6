/*
 * Holds the third-party login type and the verification token from that login as a request body.
 */
package com.zenvavex.httpclient.model.httprequest;

/**
 * 105007 THIRD_REGISTER: account from a third-party login.
 */
public class UserThirdRegisterBindingRequest {

    private String thirdPartyType;
    private String verifyToken;

    public void setThirdPartyType(String thirdPartyType) {
        this.thirdPartyType = thirdPartyType;
    }

    public void setVerifyToken(String verifyToken) {
        this.verifyToken = verifyToken;
    }
}
