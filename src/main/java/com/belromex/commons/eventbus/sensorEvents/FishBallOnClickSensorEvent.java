/*
 * Carries one click on a payment option for tracking: the button name and the channel id are both
 * fixed at construction.
 */
package com.belromex.commons.eventbus.sensorEvents;

/**
 * 鱼丸支付方式点击
 *
 * buttonName：按钮名称
 * itemId：支付渠道
 */
public class FishBallOnClickSensorEvent extends BaseSensorEvent {
    private String buttonName;
    private String itemId;

    public FishBallOnClickSensorEvent(String buttonName, String itemId) {
        this.buttonName = buttonName;
        this.itemId = itemId;
    }

    public String getButtonName() {
        return buttonName;
    }

    public String getItemId() {
        return itemId;
    }
}
