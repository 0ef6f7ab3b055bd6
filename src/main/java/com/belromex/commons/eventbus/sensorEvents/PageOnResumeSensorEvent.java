/*
 * Carries a page arrival for tracking; the page name is set once in the constructor and may be
 * null.
 */
package com.belromex.commons.eventbus.sensorEvents;

/**
 * 用户到达指定页面
 *
 * pageName：页面名称
 */
public class PageOnResumeSensorEvent extends BaseSensorEvent {
    private String pageName;

    public PageOnResumeSensorEvent(String pageName) {
        this.pageName = pageName;
    }

    public String getPageName() {
        return pageName;
    }
}
