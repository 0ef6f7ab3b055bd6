package com.zenvavex.httpclient.model.httpresponse;

/**
 * An article of the 200020 list; sportType "1" is football.
 */
public class ZYBritishDetailsBeanCopy {

    public String articleId;
    public String title;
    public String publishTime;
    public String homeTeam;
    public String awayTeam;
    /**
     * Kept as text, so compare with the string "1", not a number.
     */
    public String sportType;
}
