package com.zy.zybkdatacenter.adapter.cpeadapter;

import com.zy.zybkdatacenter.adapter.ZYItem;

/**
 * Time row model: one update time under the trend chart.
 */
public class ZYCpeTimeBean extends ZYItem {
    private String time;

    /**
     * Marks this item as a time row and not a trend row.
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
