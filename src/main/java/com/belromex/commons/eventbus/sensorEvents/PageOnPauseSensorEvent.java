/*
 * Carries a page leave for tracking; the page name is set once in the constructor and may be null.
 */
package com.belromex.commons.eventbus.sensorEvents;

/**
 * 用户退出指定页面
 *
 * pageName：页面名称
 */
public class PageOnPauseSensorEvent extends BaseSensorEvent {
    private String pageName;

    public PageOnPauseSensorEvent(String pageName) {
        this.pageName = pageName;
    }

    public String getPageName() {
        return pageName;
    }
}
