package com.zenvavex.httpclient.model.httprequest;

/**
 * 001003 USER_CHECK_BINDING_SMS_CODE: the code sent to the bound phone.
 */
public class UserCheckBindingSmsCodeRequest {

    private String type;
    /**
     * The code that 001002 sent. type is the same field as in that sending request.
     */
    private String verifyCode;

    public void setType(String type) {
        this.type = type;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
