/*
 * Holds one progress value as text for ZYCpeProgressAdapter. Both ZYItem flags return false, so
 * this row counts as neither a time nor a trend row.
 */
package com.zy.zybkdatacenter.adapter.cpeadapter;

import com.zy.zybkdatacenter.adapter.ZYItem;

public class ZYCpeProgressBean extends ZYItem {
    /**
     * Kept as a string. The adapter turns null, empty or "null" into 0 before parsing it as a
     * fraction.
     */
    private String progress;

    @Override
    public boolean isZYTime() {
        return false;
    }

    @Override
    public boolean isZYTrend() {
        return false;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }
}
