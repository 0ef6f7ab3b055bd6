/*
 * Holds the new username as the only field of a request body.
 */
package com.zenvavex.httpclient.model.httprequest;

/**
 * 420542 USER_SET_NAME.
 */
public class UserSetNameRequest {

    private String username;

    public void setUsername(String username) {
        this.username = username;
    }
}
