/*
 * Wraps a list of PageTransferBean entries for a page jump event. The list is null until
 * setCommon_params is called.
 */
package com.belromex.commons.eventbus.sensorEvents;

import com.belromex.commons.eventbus.message.PageTransferBean;

import java.util.ArrayList;

/**
 * 用户跳转到目标页面的事件
 */
public class PageTransferSensorEvent extends BaseSensorEvent {

    /**
     * The setter stores the caller's list reference, so later changes to that list show through
     * the getter.
     */
    private ArrayList<PageTransferBean> common_params;

    public ArrayList<PageTransferBean> getCommon_params() {
        return common_params;
    }

    public void setCommon_params(ArrayList<PageTransferBean> common_params) {
        this.common_params = common_params;
    }
}
