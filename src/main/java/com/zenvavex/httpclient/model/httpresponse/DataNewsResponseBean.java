package com.zenvavex.httpclient.model.httpresponse;

import java.util.ArrayList;

/**
 * 200014: the football tips of a match and its keywords; the football twin of
 * BkBaoLiaoResponseBean (its lists hold other types).
 */
public class DataNewsResponseBean {

    public String homeLogo;
    public String awayLogo;
    /**
     * Holds DataCenterNews rather than BkNewsInfo, so each tip keeps its tipsId.
     */
    public ArrayList<DataCenterNews> news;
    public ArrayList<KeyWordInfo> keyWordList;
}
