/*
 * Base activity that finishes when the toolbar home item is selected. It posts page-visible and
 * page-hidden events on RxBus from onResume and onPause, naming the page from the class name and
 * mSensorTag. The init hooks are empty defaults for subclasses.
 */
package com.zy.fbcenter

import android.support.v7.app.AppCompatActivity
import android.view.MenuItem
import com.belromex.commons.appInvoke.getSensorPageName
import com.belromex.commons.eventbus.sensorEvents.PageOnPauseSensorEvent
import com.belromex.commons.eventbus.sensorEvents.PageOnResumeSensorEvent
import com.belromex.commons.eventbus.subscriber.RxBus
import com.zy.fbcenter.interfaces.InitViewAndData

/**
 * 新封工程的基类Activity.
 */

public open class FbBaseActivity : AppCompatActivity(), InitViewAndData {
    /**
     * Read on every resume and pause, so a subclass must set it before onResume for its first
     * event to use it.
     */
    protected var mSensorTag: String? = null

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onResume() {
        super.onResume()
        // 发送页面可见事件.
        val pageName = getSensorPageName(javaClass.name, mSensorTag)
        // When no page name is produced, no event is sent.
        if (pageName != null) {
            RxBus.getDefault().send(PageOnResumeSensorEvent(pageName))
        }
    }


    public override fun onPause() {
        super.onPause()
        // 发送页面不可见事件
        val pageName = getSensorPageName(javaClass.name, mSensorTag)
        if (pageName != null) {
            RxBus.getDefault().send(PageOnPauseSensorEvent(pageName))
        }
    }


    override fun initTitleBar() {

    }

    override fun initViews() {
    }

    override fun initData() {
    }
}
