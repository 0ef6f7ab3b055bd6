/*
 * Item carrying one progress string; it answers false to both the time and trend checks of ZYItem.
 */
package com.zy.fbcenter.beans;

public class ZYCpeProgressBean extends ZYItem {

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
