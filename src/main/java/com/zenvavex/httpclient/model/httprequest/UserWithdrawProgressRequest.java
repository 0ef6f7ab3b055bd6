/*
 * Holds the one log-type string that picks which withdrawal log to return.
 */
package com.zenvavex.httpclient.model.httprequest;

/**
 * 420541 USER_DRAWINGS_RECORD: which withdrawal log.
 */
public class UserWithdrawProgressRequest {

    private String logType;

    public void setLogType(String logType) {
        this.logType = logType;
    }
}
