package com.zenvavex.httpclient.model.httpresponse;

import java.util.ArrayList;

/**
 * 200020 article list: the header banner and the articles.
 */
public class ZYBritishDetailsBean {

    public String banner;
    /**
     * Null when the response has no data array, since Gson leaves absent fields unset.
     */
    public ArrayList<ZYBritishDetailsBeanCopy> data;
}
