package com.by.ttjj.activitys

import android.support.v7.app.AppCompatActivity
import android.text.TextUtils

import com.zenvavex.httpclient.utils.PrefUtils
import com.belromex.commons.appInvoke.getSensorPageName
import com.belromex.commons.eventbus.sensorEvents.PageOnPauseSensorEvent
import com.belromex.commons.eventbus.sensorEvents.PageOnResumeSensorEvent
import com.belromex.commons.eventbus.subscriber.RxBus

/**
 * Base of the app's own screens: reports page resume and pause to the sensor bus and tells
 * whether a user is logged in.
 */
open class BaseActivity : AppCompatActivity() {
    /**
     * Passed with the class name to getSensorPageName; a null page name means no event is sent.
     */
    protected var mSensorTag: String? = null

    /**
     * 是否登录: a user open id is stored only after a login or register answer.
     */
    fun isLogin(): Boolean {
        // isEmpty covers both a missing id (null) and an empty one.
        return !TextUtils.isEmpty(PrefUtils.getUserOpenID(this))
    }

    override fun onResume() {
        super.onResume()
        // Resume and pause compute the name from the same inputs; set mSensorTag before onResume,
        // or the first resume is reported without it.
        val pageName = getSensorPageName(javaClass.name, mSensorTag)
        if (pageName != null) {
            RxBus.getDefault().send(PageOnResumeSensorEvent(pageName))
        }
    }

    override fun onPause() {
        super.onPause()
        val pageName = getSensorPageName(javaClass.name, mSensorTag)
        if (pageName != null) {
            RxBus.getDefault().send(PageOnPauseSensorEvent(pageName))
        }
    }
}
