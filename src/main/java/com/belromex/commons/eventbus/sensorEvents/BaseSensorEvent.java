package com.belromex.commons.eventbus.sensorEvents;

/**
 * 神策数据接口事件基类
 */
public class BaseSensorEvent {

    /**
     * app首次安装
     */
    public static final String ID_APP_INSTALL = "AppInstall";
    /**
     * app启动
     */
    public static final String ID_APP_START = "AppStart";
    /**
     * 广告位展示
     */
    public static final String ID_BANNER_SHOW = "sa10001";
    /**
     * 某按钮点击
     */
    public static final String ID_CLICK = "sa10002";
    /**
     * 点击爆料按钮
     */
    public static final String ID_CLICK_BAOLIAO = "sa10003";
    /**
     * 用户到达指定页面
     */
    public static final String ID_PAGE_IN = "sa10004";
    /**
     * 用户退出指定页面
     */
    public static final String ID_PAGE_OUT = "sa10005";
    /**
     * 用户跳转到目标页面的事件
     */
    public static final String ID_PAGE_TRANSFER = "sa10006";
    /**
     * 弹窗出现
     */
    public static final String ID_WINDOW_SHOW = "sa10007";
    /**
     * 弹窗点击
     */
    public static final String ID_WINDOW_CLICK = "sa10008";
    /**
     * 分享点击
     */
    public static final String ID_SHARE = "sa10009";
    /**
     * 分享成功
     */
    public static final String ID_SHARE_SUCCESS = "sa10010";
}
