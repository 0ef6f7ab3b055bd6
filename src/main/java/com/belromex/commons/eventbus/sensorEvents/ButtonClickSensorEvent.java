/*
 * Carries one button click for tracking; the name is fixed at construction and only read back.
 */
package com.belromex.commons.eventbus.sensorEvents;

/**
 * 某按钮点击
 *
 * buttonName：按钮名称
 */
public class ButtonClickSensorEvent extends BaseSensorEvent {
    private String buttonName;

    public ButtonClickSensorEvent(String buttonName) {
        this.buttonName = buttonName;
    }

    public String getButtonName() {
        return buttonName;
    }
}
