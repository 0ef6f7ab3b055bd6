package com.by.ttjj.beans;

import java.util.ArrayList;

/**
 * One section of the league filter: the upper-case first pinyin letter ("#" for others) and the
 * sorted league names under it.
 */
public class ZyMatchFilterBean {

    private String firstPinYin;
    private ArrayList<String> leagues;

    public String getFirstPinYin() {
        return firstPinYin;
    }

    public void setFirstPinYin(String firstPinYin) {
        this.firstPinYin = firstPinYin;
    }

    /**
     * Null until setLeagues is called. The held list itself is returned, so the caller's changes
     * reach this section.
     */
    public ArrayList<String> getLeagues() {
        return leagues;
    }

    public void setLeagues(ArrayList<String> leagues) {
        this.leagues = leagues;
    }
}
