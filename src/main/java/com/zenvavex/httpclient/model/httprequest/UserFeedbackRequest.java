/*
 * Holds the feedback text as the only field of a request body.
 */
package com.zenvavex.httpclient.model.httprequest;

/**
 * 420520 USER_FEEDBACK: the feedback text.
 */
public class UserFeedbackRequest {

    private String content;

    public void setContent(String content) {
        this.content = content;
    }
}
