package com.belromex.commons.eventbus.message;

/**
 * 通知H5页面重新加载; flag tells the pages which reload is asked for.
 */
public class WebReloadEvent {

    /**
     * Set once in the constructor. There is no setter.
     */
    private int flag;

    public WebReloadEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
