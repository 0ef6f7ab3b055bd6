package com.zenvavex.httpclient.model.httpresponse;

/**
 * An ad of the 300010 RECOMMEND_ADS_V2 list; login 0 opens it for everyone, 1 only when logged in.
 */
public class Banner {

    public int templateType;
    public String picUrl;
    /**
     * An int, not a boolean; only the values 0 and 1 are defined.
     */
    public int login;
    public String targetTo;
}
