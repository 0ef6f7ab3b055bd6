/*
 * Takes the account and password from the form and hands them, with the login refer, to
 * LotterHttpClient, and loginCallBack() from the base class handles the answer. The two text links
 * only open sibling screens through startLoginScreen, so this screen sends just one request of its
 * own.
 */
package com.by.ttjj.activitys

import android.os.Bundle

import com.by.ttjj.R
import com.zenvavex.httpclient.LotterHttpClient
import com.belromex.commons.utils.CheckEditTextUtil
import com.belromex.commons.utils.ZYReferConfig
import com.belromex.commons.utils.getInputtedText
import kotlinx.android.synthetic.main.tt_activity_login.*

/**
 * 密码登录: username or phone and password (100001); links to the SMS-code login (also the way to
 * a forgotten password) and to registering.
 */
class LoginActivity : BaseLoginRegisterActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tt_activity_login)
        // Pre-fills the account field with the phone the opening screen passed; with no such extra
        // the field stays empty.
        et_phone.setText(intent.getStringExtra(KEY_PHONE))
        CheckEditTextUtil.setButtonEnableListener(tv_login, et_phone, et_password)
        tv_login.setOnClickListener {
            // Both fields are read at click time, so the request carries whatever is typed when
            // the button is pressed.
            LotterHttpClient.getInstance(this).doUserLogin(et_phone.getInputtedText(), et_password.getInputtedText(),
                    ZYReferConfig.getInstance().loginRefer, loginCallBack())
        }
        tv_code_login.setOnClickListener { startLoginScreen(LoginByVerificationCodeActivity::class.java) }
        tv_register.setOnClickListener { startLoginScreen(RegisterActivity::class.java) }
    }
}
