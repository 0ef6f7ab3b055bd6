/*
 * Holds the username and password of a request body; the fields can only be written here, through
 * their setters.
 */
package com.zenvavex.httpclient.model.httprequest;

/**
 * 100001 USER_LOGIN and 100117 SET_USERNAME_PASSWORD.
 */
public class UserLoginRequest {

    private String username;
    private String password;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
