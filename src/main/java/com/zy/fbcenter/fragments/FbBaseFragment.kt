/*
 * Reports page views to analytics for every fragment built on it. On resume and pause, and on hide
 * or show while resumed, it builds a page name from the class name and mSensorTag with
 * getSensorPageName and posts a PageOnResumeSensorEvent or PageOnPauseSensorEvent on RxBus. The
 * init hooks are empty defaults.
 */
package com.zy.fbcenter.fragments

import android.support.v4.app.Fragment
import com.belromex.commons.appInvoke.getSensorPageName
import com.belromex.commons.eventbus.sensorEvents.PageOnPauseSensorEvent
import com.belromex.commons.eventbus.sensorEvents.PageOnResumeSensorEvent
import com.belromex.commons.eventbus.subscriber.RxBus
import com.zy.fbcenter.interfaces.InitViewAndData

open class FbBaseFragment :  Fragment(), InitViewAndData {


    //神策埋点
    protected var mSensorTag:String = ""

    /**
     * Empty defaults, so subclasses override only the InitViewAndData hooks they need; this class
     * never calls them.
     */
    override fun initTitleBar() {

    }

    override fun initData() {

    }

    override fun initViews() {

    }

    override fun onResume() {
        super.onResume()

        //上报神策
        getSensorPageName(javaClass.name,mSensorTag)?.run {
            RxBus.getDefault().send(PageOnResumeSensorEvent(this))
        }
    }

    override fun onPause() {
        super.onPause()
        //上报神策
        getSensorPageName(javaClass.name,mSensorTag)?.run {
            RxBus.getDefault().send(PageOnPauseSensorEvent(this))
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding or showing a fragment does not pause or resume it, so while resumed a hide is
        // reported as a pause and a show as a resume, keeping the events paired.
        if (isResumed) {
            if (isHidden) {
                //上报神策
                getSensorPageName(javaClass.name,mSensorTag)?.run {
                    RxBus.getDefault().send(PageOnPauseSensorEvent(this))
                }
            } else {
                //上报神策
                getSensorPageName(javaClass.name,mSensorTag)?.run {
                    RxBus.getDefault().send(PageOnResumeSensorEvent(this))
                }
            }
        }
    }

}
