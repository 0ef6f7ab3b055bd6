/*
 * Collects a share category and a string-to-string parameter map as the body of a
 * share-configuration request.
 */
package com.zenvavex.httpclient.model.httprequest;

import java.util.HashMap;

/**
 * 300014 SHARE_CONFIG: the share category and its parameters.
 */
public class ShareConfigRequest {

    private int category;
    private HashMap<String, String> data;

    public void setCategory(int category) {
        this.category = category;
    }

    public void setData(HashMap<String, String> data) {
        this.data = data;
    }
}
