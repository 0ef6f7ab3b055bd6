/*
 * Holds one company's id, name, type and latest update time, plus one ZYAhpOddHistoryBean, with a
 * getter and a setter for each field and no other logic. It implements neither Parcelable nor
 * Serializable.
 */
package com.zenvavex.httpclient.model.httpresponse;

/**
 * A company's Asian-handicap odds, built by the yapei fragments from the 200009 JSON; the
 * Asian twin of ZYCapCompanyBean.
 */
public class ZYAhpCompanyDetailsBean {

    private String companyId;
    private String companyName;
    private String companyType;
    /**
     * Stored exactly as set; nothing here parses or orders the time.
     */
    private String latestUpdateTime;
    /**
     * A single object, whereas ZYAhpCopyResponseDataBean holds a list of odd entries; it stays
     * null until setOddHistory is called.
     */
    private ZYAhpOddHistoryBean oddHistory;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getLatestUpdateTime() {
        return latestUpdateTime;
    }

    public void setLatestUpdateTime(String latestUpdateTime) {
        this.latestUpdateTime = latestUpdateTime;
    }

    public ZYAhpOddHistoryBean getOddHistory() {
        return oddHistory;
    }

    public void setOddHistory(ZYAhpOddHistoryBean oddHistory) {
        this.oddHistory = oddHistory;
    }
}
