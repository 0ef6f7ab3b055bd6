/*
 * Wraps the single log-type string that selects which account log a request asks for.
 */
package com.zenvavex.httpclient.model.httprequest;

/**
 * 100123 USER_ACCOUNT_DETAIL: which account log ("1" or "2").
 */
public class UserAccountDetailRequest {

    private String logType;

    public void setLogType(String logType) {
        this.logType = logType;
    }
}
