package com.zy.fbcenter.beans;

/**
 * Item holding one update time under the odds chart; it is the time item of ZYItem.
 */
public class ZYCpeTimeBean extends ZYItem {

    private String time;

    /**
     * Fixed by type: a time item is never a trend item.
     */
    @Override
    public boolean isZYTime() {
        return true;
    }

    @Override
    public boolean isZYTrend() {
        return false;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
