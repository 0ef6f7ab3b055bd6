package com.zenvavex.httpclient.model.httpresponse;

/**
 * 100000 USER_REFRASH: the new session token.
 */
public class RefrashSessionResponse {

    /**
     * The new token that 100000 returns for the session.
     */
    private String sessionToken;

    public String getSessionToken() {
        return sessionToken;
    }
}
