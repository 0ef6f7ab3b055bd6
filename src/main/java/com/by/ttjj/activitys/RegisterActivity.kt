/*
 * Collects a phone, an SMS code and the password twice, and ctv_get_code requests a code through
 * sendSmsCode. Once both passwords match, tv_register sends the registration to
 * MapiNetworkService, and loginCallBack() handles the answer as it does on the login screens.
 */
package com.by.ttjj.activitys

import android.os.Bundle

import com.blankj.utilcode.util.ToastUtils
import com.by.ttjj.R
import com.zenvavex.httpclient.mapi.MapiNetworkService
import com.belromex.commons.utils.CheckEditTextUtil
import com.belromex.commons.utils.ZYReferConfig
import com.belromex.commons.utils.getInputtedText
import kotlinx.android.synthetic.main.tt_activity_register.*

/**
 * 注册: phone, SMS code and a password typed twice (001001, 100101); a registered user is logged in.
 */
class RegisterActivity : BaseLoginRegisterActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tt_activity_register)
        et_phone.setText(intent.getStringExtra(KEY_PHONE))
        CheckEditTextUtil.setButtonEnableListener(tv_register, et_phone, et_verification_code, et_password, et_again_password)
        ctv_get_code.setOnClickListener { sendSmsCode(et_phone.getInputtedText(), "1", ctv_get_code) }
        tv_register.setOnClickListener {
            val password = et_password.getInputtedText()
            // The check runs before any request: a mismatch only shows a toast and sends nothing,
            // so the server never sees two differing passwords.
            if (password != et_again_password.getInputtedText()) {
                ToastUtils.showShort("两次密码不一致")
            } else {
                MapiNetworkService.getInstance(this).startUserRegisterRequest(null, password, et_phone.getInputtedText(),
                        et_verification_code.getInputtedText(), ZYReferConfig.getInstance().register, loginCallBack())
            }
        }
    }
}
