package com.by.ttjj.beans.response;

/**
 * 100111 USER_INFO_DETAIL: the account's security details. withPassword "0" means no password is
 * set yet; gender "2" is female.
 */
public class UserInfoDetailResponse {

    /**
     * No defaults are set, so any field not filled stays null.
     */
    public String username;
    public String phone;
    public String idCard;
    public String bankCard;
    public String withPassword;
    public String gender;
}
