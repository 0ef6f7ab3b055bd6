package com.belromex.commons.eventbus.message;

/**
 * 页面跳转事件的一项参数 (name, value), sent to tracking as JSON.
 */
public class PageTransferBean {

    /**
     * Both fields stay null until their setters are called.
     */
    private String name;

    private String value;

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
