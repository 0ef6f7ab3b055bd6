package com.zy.zybkdatacenter.views.charts;

/**
 * One handicap band over the trend bars: its text and the bar index (counted in pairs of bars) where
 * the band ends.
 */
public class BarTopBean {
    /**
     * Set neither here nor by a constructor; stays 0 until filled from outside this class.
     */
    private int index;
    /**
     * Null until filled; there is no setter.
     */
    private String content;

    public int getIndex() {
        return index;
    }

    public String getContent() {
        return content;
    }
}
