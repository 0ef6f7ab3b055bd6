/*
 * Carries one banner display for tracking: the banner id and its jump link are fixed at
 * construction and have getters only.
 */
package com.belromex.commons.eventbus.sensorEvents;

/**
 * 广告位展示
 *
 * bannerId：广告位ID
 * bannerUrl：广告位跳转链接
 */
public class BannerShowSensorEvent extends BaseSensorEvent {
    private String bannerId;
    private String bannerUrl;

    public BannerShowSensorEvent(String bannerId, String bannerUrl) {
        this.bannerId = bannerId;
        this.bannerUrl = bannerUrl;
    }

    public String getBannerId() {
        return bannerId;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }
}
