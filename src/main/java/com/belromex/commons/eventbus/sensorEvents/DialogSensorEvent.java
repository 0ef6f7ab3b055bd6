/*
 * Holds the fields of a dialog show or click analytics event. Each of the three constructors fills
 * a different subset: one for a named system dialog, one for a dialog's id, type and content
 * style, and one for a button click inside a dialog. Fields a constructor does not set keep their
 * Java defaults, meaning null strings, 0 for pop_window_type and false. Setters can fill or
 * overwrite any field later.
 */
package com.belromex.commons.eventbus.sensorEvents;

/**
 * 弹窗出现/点击事件
 */

public class DialogSensorEvent extends BaseSensorEvent {
    /**
     * 弹框名称
     */
    private String pop_window_name;
    /**
     * 弹框id
     */
    private String pop_window_id;
    /**
     * 按钮id
     */
    private String pop_button_id;
    /**
     * 弹框类型
     */
    private int pop_window_type;
    /**
     * 弹框内容样式
     */
    private String pop_window_content_type;
    /**
     * 来源页面
     */
    private String referrer;
    /**
     * 是否具有弹窗
     */
    private boolean isDialogShow;

    /**
     * 系统级别弹框事件
     *
     * @param pop_window_name   弹框名称
     * @param isDialogShow      是否具有弹窗
     * @param referrer          来源页面
     */
    public DialogSensorEvent(String pop_window_name, boolean isDialogShow, String referrer) {
        // For a named system dialog, pop_window_id, pop_button_id and pop_window_content_type stay
        // null, and pop_window_type stays 0.
        this.pop_window_name = pop_window_name;
        this.referrer = referrer;
        this.isDialogShow = isDialogShow;
    }

    /**
     * @param pop_window_id           弹框id
     * @param pop_window_type         弹框类型
     * @param pop_window_content_type 弹框内容样式
     * @param referrer                来源页面
     * @param isDialogShow            是否具有弹窗
     */
    public DialogSensorEvent(String pop_window_id, int pop_window_type, String pop_window_content_type, String referrer, boolean isDialogShow) {
        // Here pop_window_name and pop_button_id stay null; this is the only constructor that sets
        // pop_window_type and the content style.
        this.pop_window_id = pop_window_id;
        this.pop_window_type = pop_window_type;
        this.pop_window_content_type = pop_window_content_type;
        this.referrer = referrer;
        this.isDialogShow = isDialogShow;
    }

    /**
     * 弹框点击事件
     *
     * @param pop_window_id  弹框id
     * @param pop_button_id  按钮id
     * @param referrer       来源页面
     * @param isDialogShow   是否具有弹窗
     */
    public DialogSensorEvent(String pop_window_id, String pop_button_id, String referrer, boolean isDialogShow) {
        // Only this constructor sets pop_button_id. pop_window_name and pop_window_content_type
        // stay null, and pop_window_type stays 0.
        this.pop_window_id = pop_window_id;
        this.pop_button_id = pop_button_id;
        this.referrer = referrer;
        this.isDialogShow = isDialogShow;
    }

    public String getPop_window_name() {
        return pop_window_name;
    }

    public void setPop_window_name(String pop_window_name) {
        this.pop_window_name = pop_window_name;
    }

    public String getPop_window_id() {
        return pop_window_id;
    }

    public void setPop_window_id(String pop_window_id) {
        this.pop_window_id = pop_window_id;
    }

    public String getPop_button_id() {
        return pop_button_id;
    }

    public void setPop_button_id(String pop_button_id) {
        this.pop_button_id = pop_button_id;
    }

    public int getPop_window_type() {
        return pop_window_type;
    }

    public void setPop_window_type(int pop_window_type) {
        this.pop_window_type = pop_window_type;
    }

    public String getPop_window_content_type() {
        return pop_window_content_type;
    }

    public void setPop_window_content_type(String pop_window_content_type) {
        this.pop_window_content_type = pop_window_content_type;
    }

    public String getReferrer() {
        return referrer;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public boolean isDialogShow() {
        return isDialogShow;
    }

    public void setDialogShow(boolean dialogShow) {
        isDialogShow = dialogShow;
    }
}
