package com.zenvavex.httpclient.model.httpresponse;

import java.util.HashMap;

/**
 * 600001 URL_CONFIG: URLs by ConfigKey name.
 */
public class UrlConfigResponse {

    /**
     * Keyed by ConfigKey name; get gives null for a missing key.
     */
    public HashMap<String, String> data;
}
