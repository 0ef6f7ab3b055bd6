package com.zy.fbcenter.beans;

/**
 * One handicap band over the Asian trend chart: its handicap name and the data index where the
 * band ends (exclusive).
 */
public class BarTopBean {
    /**
     * Exclusive end: with bands ending at 3 and then 7, the second covers items 3 to 6.
     */
    private int index;
    private String content;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
