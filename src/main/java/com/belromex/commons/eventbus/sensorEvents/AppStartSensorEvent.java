package com.belromex.commons.eventbus.sensorEvents;

/**
 * 前端-app 启动事件
 */
public class AppStartSensorEvent extends BaseSensorEvent {

}
