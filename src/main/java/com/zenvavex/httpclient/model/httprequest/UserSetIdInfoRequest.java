/*
 * Holds the real name and id card number, along with a phone and its verification code, as the
 * body of an identity request, each set by its own setter.
 */
package com.zenvavex.httpclient.model.httprequest;

/**
 * 100115 USER_SET_ID_INFO: real name and id card.
 */
public class UserSetIdInfoRequest {

    private String realName;
    private String idCard;
    private String phone;
    private String verifyCode;

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
