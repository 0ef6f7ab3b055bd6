/*
 * Holds username, password, phone and verification code as a request body; the code-login use sets
 * only phone and verifyCode, so the other two stay null.
 */
package com.zenvavex.httpclient.model.httprequest;

/**
 * 100101 USER_REGISTER and 100106 AUTH_CODE_LOGIN (phone and code only).
 */
public class UserRegisterRequest {

    private String username;
    private String password;
    private String phone;
    private String verifyCode;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
