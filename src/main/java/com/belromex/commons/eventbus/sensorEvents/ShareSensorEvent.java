/*
 * Holds one share action for tracking as a mutable bean: the caller fills each field through its
 * setter and readers take it back through the getter, with no checks between them. A field left
 * unset keeps the Java default, null for the strings and 0 for the two ints. Zero already has a
 * meaning for both ints, so an unset share_origin reads as 图片 and an unset shareStatus as 点击分享.
 * The click and the success report use the same bean, told apart only by shareStatus.
 */
package com.belromex.commons.eventbus.sensorEvents;

/**
 * 分享点击/分享成功事件
 */
public class ShareSensorEvent extends BaseSensorEvent {
    /**
     * 分享ID
     */
    private String share_id;
    /**
     * 来源页面
     */
    private String share_refer;
    /**
     * 分享来源：0 图片，1 链接
     */
    private int share_origin;
    /**
     * 分享平台：0 微信好友，1 朋友圈，2 QQ，3 QQ空间，4 新浪微博
     */
    private String share_type;
    /**
     * 分享标题
     */
    private String share_title;
    /**
     * 分享内容
     */
    private String share_content;
    /**
     * 分享图片
     */
    private String share_image;
    /**
     * 分享链接
     */
    private String share_link;
    /**
     * 分享状态：0 点击分享，1 分享成功
     */
    private int shareStatus;

    public String getShare_id() {
        return share_id;
    }

    public void setShare_id(String share_id) {
        this.share_id = share_id;
    }

    public String getShare_refer() {
        return share_refer;
    }

    public void setShare_refer(String share_refer) {
        this.share_refer = share_refer;
    }

    public int getShare_origin() {
        return share_origin;
    }

    /**
     * Any int is stored; only 0 and 1 have a listed meaning.
     */
    public void setShare_origin(int share_origin) {
        this.share_origin = share_origin;
    }

    public String getShare_type() {
        return share_type;
    }

    public void setShare_type(String share_type) {
        this.share_type = share_type;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_content() {
        return share_content;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public String getShare_image() {
        return share_image;
    }

    public void setShare_image(String share_image) {
        this.share_image = share_image;
    }

    public String getShare_link() {
        return share_link;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }

    public int getShareStatus() {
        return shareStatus;
    }

    /**
     * Any int is stored; only 0 and 1 have a listed meaning.
     */
    public void setShareStatus(int shareStatus) {
        this.shareStatus = shareStatus;
    }
}
