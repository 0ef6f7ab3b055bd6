package com.by.ttjj.activitys

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.by.ttjj.beans.UniformUrlInfo
import com.by.ttjj.eventbus.LoginEvent
import com.by.ttjj.utils.TtjjUrlParseUtil
import com.by.ttjj.views.CountDownTextView
import com.zenvavex.httpclient.mapi.MapiNetworkService
import com.belromex.commons.utils.ZYReferConfig

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Base of the login and register screens. A route may hand in the phone (KEY_PHONE) and the page
 * the login was asked for (TtjjUrlParseUtil.KEY_UNIFORM_URL_INFO); both travel on to the other
 * login screens. Once a login answers code 0 (the network layer has stored the tokens), LoginEvent
 * closes every login screen and the asked-for page opens.
 */
abstract class BaseLoginRegisterActivity : BaseActivity() {

    companion object {
        const val KEY_PHONE = "phone"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the whole life of the screen, so a login on any login screen closes this
        // one too, even from the back stack.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Default thread mode: runs on the posting thread, so the screen that posted it also finishes
     * itself.
     */
    @Subscribe
    fun onLogin(event: LoginEvent) {
        finish()
    }

    /** Opens another login screen with this one's phone and target. */
    protected fun startLoginScreen(clazz: Class<*>) {
        val intent = Intent(this, clazz)
        // Copies every extra, so KEY_PHONE and the target travel on unchanged.
        intent.putExtras(getIntent())
        startActivity(intent)
    }

    /** The callback of a login or register request: on code 0 the login is done and the asked-for page opens. */
    protected fun loginCallBack() = mapiCallBack {
        if (it.code == 0) {
            // Set before LoginEvent finishes the screen, so the opener receives RESULT_OK.
            setResult(Activity.RESULT_OK)
            val target = intent.getParcelableExtra<UniformUrlInfo>(TtjjUrlParseUtil.KEY_UNIFORM_URL_INFO)
            EventBus.getDefault().post(LoginEvent())
            if (target != null) {
                // finish() only schedules the close, so this screen can still start the target.
                TtjjUrlParseUtil.parseUrl(this, target.targetJumpUrl, target.referrer)
            }
        }
    }

    /** Asks 001001 for an SMS code; the resend countdown starts once the code is on its way. */
    protected fun sendSmsCode(phone: String, type: String, button: CountDownTextView) {
        // Empty input is checked first to give its own message.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号码")
            return
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort("请输入正确的手机号")
            return
        }
        MapiNetworkService.getInstance(this).startGetSmsRequest(phone, type, "1", ZYReferConfig.getInstance().loginRefer, mapiCallBack {
            if (it.code == 0) {
                // 60 s countdown ticking each second; started only on code 0, so a failed request
                // leaves the button usable.
                button.start(60 * 1000L, 1000L)
            }
        })
    }
}
