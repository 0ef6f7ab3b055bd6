/*
 * Shared base for fragments, with empty init hooks, a login check, progress display and
 * page-visibility tracking. Resume, pause, hide/show and user-visible-hint changes each send a
 * resume or pause sensor event over RxBus, but only when getSensorPageName returns a non-null name
 * for the class name and sensorTag. startActivityAfterLogin acts at once when logged in. Otherwise
 * it stores the pending intent or runnable and opens LoginActivity. onActivityResult replays the
 * stored action once a login exists, then clears both pending fields.
 */
package com.by.ttjj.fragments

import android.content.Intent
import android.os.Handler
import android.support.v4.app.Fragment
import android.text.TextUtils

import com.by.ttjj.TtjjApplication
import com.by.ttjj.activitys.LoginActivity
import com.by.ttjj.eventbus.LoginEvent
import com.by.ttjj.interfaces.InitViewAndData
import com.by.ttjj.utils.EmptyViewUtil
import com.zenvavex.httpclient.utils.PrefUtils
import com.belromex.commons.appInvoke.getSensorPageName
import com.belromex.commons.beans.enums.ProgressStatus
import com.belromex.commons.eventbus.sensorEvents.PageOnPauseSensorEvent
import com.belromex.commons.eventbus.sensorEvents.PageOnResumeSensorEvent
import com.belromex.commons.eventbus.subscriber.RxBus

import org.greenrobot.eventbus.Subscribe

open class BaseFragment : Fragment(),InitViewAndData {

    val TAG = this.javaClass.simpleName
    /**
     * Passed with the class name to getSensorPageName on every visibility change, so setting it
     * before onResume changes which page name the events use.
     */
    var sensorTag = ""

    override fun initTitleBar() {
    }

    override fun initViews() {
    }

    override fun initData() {
    }


    /**
     * Runs only if this instance is registered with greenrobot EventBus, which this class never
     * does itself.
     */
    @Subscribe
    fun onLogin(event: LoginEvent) {
        onReLoginSuccess()
    }


    /**
     * Empty by default; subclasses override it to refresh after onLogin.
     */
    open fun onReLoginSuccess() {

    }

    /**
     * 是否登录
     */
    protected fun isLogin(): Boolean {
        // Login is judged only by a non-empty stored open ID, so a null or empty value counts as
        // logged out.
        val userOpenID = PrefUtils.getUserOpenID(TtjjApplication.instance)
        return !TextUtils.isEmpty(userOpenID)
    }


    open fun showProgress(progressStatus: ProgressStatus) {
        // Passes the root view, which is null before onCreateView or after the view is destroyed.
        EmptyViewUtil.showProgress(view, progressStatus)
    }

    override fun onResume() {
        super.onResume()
        // A null name means this page is not tracked, so no event is sent.
        val sensorPageName = getSensorPageName(this.javaClass.name, sensorTag)
        if (sensorPageName != null) {
            RxBus.getDefault().send(PageOnResumeSensorEvent(sensorPageName))
        }
    }

    override fun onPause() {
        super.onPause()
        val sensorPageName = getSensorPageName(this.javaClass.name, sensorTag)
        if (sensorPageName != null) {
            RxBus.getDefault().send(PageOnPauseSensorEvent(sensorPageName))
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only acts while resumed, because otherwise onResume and onPause already send the events;
        // it reads isHidden rather than the parameter.
        if (isResumed) {
            if (isHidden) {
                val sensorPageName = getSensorPageName(this.javaClass.name, sensorTag)
                if (sensorPageName != null) {
                    RxBus.getDefault().send(PageOnPauseSensorEvent(sensorPageName))
                }
            } else {
                val sensorPageName = getSensorPageName(this.javaClass.name, sensorTag)
                if (sensorPageName != null) {
                    RxBus.getDefault().send(PageOnResumeSensorEvent(sensorPageName))
                }
            }
        }
    }


    /**
     * At most one of these two is non-null, since each startActivityAfterLogin overload clears the
     * other.
     */
    private var jumpTargetIntent:Intent?=null
    private var jumpTargetRunnable:Runnable?=null

    fun startActivityAfterLogin(intent:Intent){
        jumpTargetRunnable = null
        if (isLogin()){
            startActivity(intent)
        }else{
            jumpTargetIntent = intent
            // The request code 2184 is what onActivityResult matches to replay the pending action.
            startActivityForResult(Intent(context,LoginActivity::class.java),2184)
        }
    }

    fun startActivityAfterLogin(runnable:Runnable){
        jumpTargetIntent = null
        if (isLogin()){
            // Posted on a new Handler rather than run inline, so the runnable executes in a later
            // message on this thread's looper.
            Handler().post(runnable)
        }else{
            jumpTargetRunnable = runnable
            startActivityForResult(Intent(context,LoginActivity::class.java),2184)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is ignored, and replay depends only on the stored login state
        // afterwards.
        if (requestCode == 2184){
            if (isLogin()){
                jumpTargetIntent?.let {
                    // Re-entering startActivityAfterLogin now takes the logged-in branch, so it
                    // starts the activity instead of storing it again.
                    startActivityAfterLogin(it)
                }
                jumpTargetRunnable?.let {
                    startActivityAfterLogin(it)
                }
            }

            // Cleared even when login failed or was cancelled, so a pending action never survives
            // past one login attempt.
            jumpTargetIntent = null
            jumpTargetRunnable = null
        }
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Same rule as onHiddenChanged: pager visibility changes are only reported while the
        // fragment is resumed.
        if (this.isResumed) {
            if (isVisibleToUser) {
                val sensorPageName = getSensorPageName(this.javaClass.name, sensorTag)
                if (sensorPageName != null) {
                    RxBus.getDefault().send(PageOnResumeSensorEvent(sensorPageName))
                }
            } else {
                val sensorPageName = getSensorPageName(this.javaClass.name, sensorTag)
                if (sensorPageName != null) {
                    RxBus.getDefault().send(PageOnPauseSensorEvent(sensorPageName))
                }
            }
        }
    }

}
