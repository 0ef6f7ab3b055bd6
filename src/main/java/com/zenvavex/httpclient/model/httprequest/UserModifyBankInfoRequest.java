/*
 * Gathers the new bank card number, bank name, province, city and branch as a request body, each
 * set through its own setter with no checks.
 */
package com.zenvavex.httpclient.model.httprequest;

/**
 * 100114 USER_MODIFY_BANK_INFO: the new bank card.
 */
public class UserModifyBankInfoRequest {

    /**
     * Kept as a string, so leading zeros and long card numbers stay unchanged.
     */
    private String bankCard;
    private String bankName;
    private String province;
    private String city;
    private String bankBranch;

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }
}
