/*
 * Carries one banner click for tracking: the button name, banner id and jump link are set once in
 * the constructor and only read afterwards.
 */
package com.belromex.commons.eventbus.sensorEvents;

/**
 * 广告位点击
 *
 * buttonName：按钮名称
 * bannerId：广告位ID
 * bannerUrl：广告位跳转链接
 */
public class BannerOnClickSensorEvent extends BaseSensorEvent {
    private String buttonName;
    private String bannerId;
    private String bannerUrl;

    /**
     * The values are stored as given, null included.
     */
    public BannerOnClickSensorEvent(String buttonName, String bannerId, String bannerUrl) {
        this.buttonName = buttonName;
        this.bannerId = bannerId;
        this.bannerUrl = bannerUrl;
    }

    public String getButtonName() {
        return buttonName;
    }

    public String getBannerId() {
        return bannerId;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }
}
