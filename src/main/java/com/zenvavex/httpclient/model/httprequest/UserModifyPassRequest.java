/*
 * Holds the current password, the new one and a verification code as a request body; password is
 * the old value and toPassword the new one.
 */
package com.zenvavex.httpclient.model.httprequest;

/**
 * 100113 USER_MODIFY_PASS: old password, new password and SMS code.
 */
public class UserModifyPassRequest {

    private String password;
    private String toPassword;
    private String verifyCode;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setToPassword(String toPassword) {
        this.toPassword = toPassword;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
