/*
 * Gives subclasses empty init hooks, closing on the Up button, page-visibility events and a shared
 * loading overlay. On each resume and pause it builds a page name from the runtime class name and
 * mSensorTag. When a name is returned, it posts the matching event on the default RxBus.
 * showProgress toggles overlay views found by fixed ids, so it only has an effect in layouts that
 * contain them.
 */
package com.zy.zybkdatacenter.activity

import android.support.v7.app.AppCompatActivity
import android.view.MenuItem
import android.view.View

import com.belromex.commons.appInvoke.getSensorPageName
import com.belromex.commons.beans.enums.ProgressStatus
import com.belromex.commons.eventbus.sensorEvents.PageOnPauseSensorEvent
import com.belromex.commons.eventbus.sensorEvents.PageOnResumeSensorEvent
import com.belromex.commons.eventbus.subscriber.RxBus
import com.belromex.commons.views.InitViewAndData
import com.zy.zybkdatacenter.R

open class BkBaseActivity : AppCompatActivity(), InitViewAndData {
    /**
     * Subclasses can set this before onResume to give different page names to the same activity
     * class. It is empty by default.
     */
    protected var mSensorTag = ""

    override fun initTitleBar() {
    }

    override fun initViews() {
    }

    override fun initData() {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar Up arrow closes the activity instead of navigating to a parent.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        val pageName = getSensorPageName(this.javaClass.name, mSensorTag)
        // A null name means no event is sent for this page.
        if (pageName != null) {
            RxBus.getDefault().send(PageOnResumeSensorEvent(pageName))
        }
    }

    public override fun onPause() {
        super.onPause()
        val pageName = getSensorPageName(this.javaClass.name, mSensorTag)
        if (pageName != null) {
            RxBus.getDefault().send(PageOnPauseSensorEvent(pageName))
        }
    }

    /**
     * 处理加载时的三种状态
     *
     * @param progressStatus ProgressStatus
     */
    open fun showProgress(progressStatus: ProgressStatus) {
        // Posting to the UI thread lets callers report status from background work.
        runOnUiThread {
            when (progressStatus) {
                ProgressStatus.Loading -> {
                    // Each lookup is null-safe, so layouts without these ids are left unchanged.
                    findViewById<View>(R.id.fl_default_all)?.visibility = View.VISIBLE
                    findViewById<View>(R.id.ll_default_no_data)?.visibility = View.GONE
                    findViewById<View>(R.id.pb_default_loading)?.visibility = View.VISIBLE
                }
                ProgressStatus.NoData -> {
                    findViewById<View>(R.id.fl_default_all)?.visibility = View.VISIBLE
                    findViewById<View>(R.id.ll_default_no_data)?.visibility = View.VISIBLE
                    findViewById<View>(R.id.pb_default_loading)?.visibility = View.GONE
                }
                ProgressStatus.Complete -> {
                    // Only the container is hidden. The inner views keep their last visibility
                    // until the next Loading or NoData call.
                    findViewById<View>(R.id.fl_default_all)?.visibility = View.GONE
                }
            }
        }
    }
}
