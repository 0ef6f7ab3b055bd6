package com.belromex.commons.eventbus.sensorEvents;

/**
 * 前端-app 首次安装触发
 */
public class AppInstallSensorEvent extends BaseSensorEvent {

}
