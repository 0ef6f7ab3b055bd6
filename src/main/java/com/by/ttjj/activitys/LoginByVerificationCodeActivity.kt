/*
 * Fills the phone from the opener and lets ctv_get_code ask for an SMS code through the base
 * class's sendSmsCode. tv_login then sends the phone and the code to MapiNetworkService's
 * auth-code login, and loginCallBack() handles the answer as on the password screen.
 */
package com.by.ttjj.activitys

import android.os.Bundle

import com.by.ttjj.R
import com.zenvavex.httpclient.mapi.MapiNetworkService
import com.belromex.commons.utils.CheckEditTextUtil
import com.belromex.commons.utils.ZYReferConfig
import com.belromex.commons.utils.getInputtedText
import kotlinx.android.synthetic.main.tt_activity_login_code.*

/**
 * 验证码登录 (and the way back in after a forgotten password): phone and SMS code (001001, 100106).
 */
class LoginByVerificationCodeActivity : BaseLoginRegisterActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tt_activity_login_code)
        et_phone.setText(intent.getStringExtra(KEY_PHONE))
        CheckEditTextUtil.setButtonEnableListener(tv_login, et_phone, et_verification_code)
        // The string "2" is the type passed with the phone; RegisterActivity passes "1", so this
        // value is what tells the two code requests apart. The phone is read at each click, so a
        // corrected number gets the next code.
        ctv_get_code.setOnClickListener { sendSmsCode(et_phone.getInputtedText(), "2", ctv_get_code) }
        tv_login.setOnClickListener {
            MapiNetworkService.getInstance(this).startAuthCodeLoginRequest(et_phone.getInputtedText(),
                    et_verification_code.getInputtedText(), ZYReferConfig.getInstance().loginRefer, loginCallBack())
        }
    }
}
