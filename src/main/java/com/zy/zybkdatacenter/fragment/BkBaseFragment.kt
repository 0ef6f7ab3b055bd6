/*
 * Base fragment that reports page visibility to RxBus and switches a shared loading and empty
 * overlay. It sends a resume event from onResume and a pause event from onPause, using a page name
 * looked up from the class name and mSensorTag. onHiddenChanged sends the same two events while
 * the fragment is resumed. showProgress posts to the main looper and sets the visibility of three
 * views found by id in the fragment's view. Lookups are null-safe, so layouts without those ids
 * are left unchanged. The init methods are empty hooks for subclasses to override.
 */
package com.zy.zybkdatacenter.fragment

import android.os.Handler
import android.os.Looper
import android.support.constraint.ConstraintLayout
import android.support.v4.app.Fragment
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import com.belromex.commons.appInvoke.getSensorPageName
import com.belromex.commons.beans.enums.ProgressStatus
import com.belromex.commons.eventbus.sensorEvents.PageOnPauseSensorEvent
import com.belromex.commons.eventbus.sensorEvents.PageOnResumeSensorEvent
import com.belromex.commons.eventbus.subscriber.RxBus
import com.belromex.commons.views.InitViewAndData
import com.zy.zybkdatacenter.R

open class BkBaseFragment : Fragment(), InitViewAndData {

    /**
     * Subclasses may set this before the lifecycle callbacks run; it is read again on every
     * resume, pause and hide change, together with the class name.
     */
    protected var mSensorTag = ""

    override fun onResume() {
        super.onResume()
        // The lookup may return null, and in that case no event is sent.
        getSensorPageName(
            javaClass.name,
            mSensorTag
        )?.let {
            RxBus.getDefault().send(
                PageOnResumeSensorEvent(it)
            )
        }
    }

    override fun onPause() {
        super.onPause()
        getSensorPageName(
            javaClass.name,
            mSensorTag
        )?.let {
            RxBus.getDefault().send(
                PageOnPauseSensorEvent(it)
            )
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Acts only while resumed, so hiding or showing a paused fragment sends nothing extra;
        // hiding counts as a pause and showing as a resume.
        if (isResumed) {
            if (isHidden) {
                getSensorPageName(
                    javaClass.name,
                    mSensorTag
                )?.let {
                    RxBus.getDefault().send(
                        PageOnPauseSensorEvent(it)
                    )
                }
            } else {
                getSensorPageName(
                    javaClass.name,
                    mSensorTag
                )?.let {
                    RxBus.getDefault().send(
                        PageOnResumeSensorEvent(it)
                    )
                }
            }
        }
    }

    /**
     * 显示进度框
     * @param progressStatus 进度框当前状态
     */
    open fun showProgress(progressStatus: ProgressStatus) {
        // The view is checked here only to log when it is absent; the posted block checks again,
        // because the view may be destroyed before the block runs.
        if (view != null) {
            Handler(Looper.getMainLooper()).post {
                if (view == null) return@post
                when (progressStatus) {
                    // Loading: the container and the spinner are visible and the empty layout is
                    // gone.
                    ProgressStatus.Loading -> {
                        view!!.findViewById<ConstraintLayout>(R.id.fl_default_all)?.visibility =
                            View.VISIBLE
                        view!!.findViewById<ConstraintLayout>(R.id.ll_default_no_data)?.visibility =
                            View.GONE
                        view!!.findViewById<ProgressBar>(R.id.pb_default_loading)?.visibility =
                            View.VISIBLE
                    }
                    // Complete: the container, the empty layout and the spinner are all gone.
                    ProgressStatus.Complete -> {
                        view!!.findViewById<ConstraintLayout>(R.id.fl_default_all)?.visibility =
                            View.GONE
                        view!!.findViewById<ConstraintLayout>(R.id.ll_default_no_data)?.visibility =
                            View.GONE
                        view!!.findViewById<ProgressBar>(R.id.pb_default_loading)?.visibility =
                            View.GONE
                    }
                    // NoData: the container and the empty layout are visible and the spinner is
                    // gone.
                    ProgressStatus.NoData -> {
                        view!!.findViewById<ConstraintLayout>(R.id.fl_default_all)?.visibility =
                            View.VISIBLE
                        view!!.findViewById<ConstraintLayout>(R.id.ll_default_no_data)?.visibility =
                            View.VISIBLE
                        view!!.findViewById<ProgressBar>(R.id.pb_default_loading)?.visibility =
                            View.GONE
                    }
                }
            }
        } else {
            Log.d("showProgress", "${javaClass.name}: contentView is null")
        }
    }

    /**
     * Default no-op; subclasses override the hooks they need.
     */
    override fun initTitleBar() {
    }

    override fun initViews() {

    }

    override fun initData() {

    }
}
