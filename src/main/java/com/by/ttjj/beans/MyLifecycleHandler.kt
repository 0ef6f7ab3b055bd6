package com.by.ttjj.beans

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock

import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.belromex.commons.eventbus.message.AppForegroundEvent
import com.belromex.commons.eventbus.sensorEvents.AppStartSensorEvent
import com.belromex.commons.eventbus.subscriber.RxBus

import org.greenrobot.eventbus.EventBus

/**
 * Tracks whether the whole app is in the foreground and posts AppForegroundEvent only when that
 * state changes. It also resends the start event after a long stay in the background.
 */
class MyLifecycleHandler:Application.ActivityLifecycleCallbacks{
    override fun onActivityPaused(activity: Activity?) {

    }

    override fun onActivityResumed(activity: Activity?) {
        // The state before the refresh is kept, because the refresh may already set the flag to
        // true. The check below therefore sees the earlier state.
        val wasForeground = mLastAppForeground
        refreshAppForegroundStatus()
        if (!wasForeground){
            val millis = SystemClock.uptimeMillis()
            // The span is in whole seconds. For example, uptime 145000 ms against lastTime 100000
            // ms gives 45, which is over 30.
            val timeDiff = TimeUtils.getTimeSpan(millis,lastTime,TimeConstants.SEC)
            if (timeDiff > 30){//app从后台回到前台，如果之前有停留超过30s以上，则重新记录一次启动事件
                RxBus.getDefault().send(AppStartSensorEvent())//神策：app启动事件
                LogUtils.d("后台停留时间超过30s，记一次启动事件")
            }
        }
        // Set unconditionally so the 30-second check runs at most once per return from the
        // background.
        mLastAppForeground = true
    }

    override fun onActivityStarted(activity: Activity?) {

    }

    override fun onActivityDestroyed(activity: Activity?) {

    }

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {

    }
    private var mLastAppForeground:Boolean = false
    /**
     * uptimeMillis does not advance during deep sleep, so time the device spends asleep in the
     * background is not counted. This starts at construction time, before any activity has
     * stopped.
     */
    private var lastTime = SystemClock.uptimeMillis()
    override fun onActivityStopped(activity: Activity?) {
        // The refresh runs before the flag is cleared, so it sees the change and posts an
        // AppForegroundEvent for this stop.
        refreshAppForegroundStatus()
        if (!AppUtils.isAppForeground()){
            //App 即将进入后台
            lastTime = SystemClock.uptimeMillis()
            mLastAppForeground = false
        }
    }

    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {

    }
    private fun refreshAppForegroundStatus(){
        val newForeground = AppUtils.isAppForeground()
        if (mLastAppForeground != newForeground){
            onAppForegroundChanged(newForeground)
        }
        mLastAppForeground = newForeground
    }
    private fun onAppForegroundChanged(isForeground:Boolean){
        EventBus.getDefault().post(AppForegroundEvent(isForeground))
    }
}
