/*
 * Checks that the new password and its repeat match, then asks LotterHttpClient to change the
 * password. The repeat field is only compared on the device and is never sent.
 */
package com.by.ttjj.activitys.user

import android.os.Bundle

import com.blankj.utilcode.util.ToastUtils
import com.by.ttjj.R
import com.by.ttjj.activitys.BaseActivity
import com.by.ttjj.activitys.closeOnSuccess
import com.by.ttjj.utils.getTtReferrer
import com.zenvavex.httpclient.LotterHttpClient
import com.belromex.commons.utils.CheckEditTextUtil
import com.belromex.commons.utils.getInputtedText
import kotlinx.android.synthetic.main.tt_activity_change_password.*

/**
 * 修改密码 (100113): the old password and the new one typed twice; closes once the server accepts.
 */
class ChangePasswordActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tt_activity_change_password)
        CheckEditTextUtil.setButtonEnableListener(tv_submit, et_old_password, et_new_password, et_again_password)
        tv_submit.setOnClickListener {
            val password = et_new_password.getInputtedText()
            // The two strings must be exactly equal. Any difference stops here with a toast, and
            // no request is sent.
            if (password != et_again_password.getInputtedText()) {
                ToastUtils.showShort("两次密码不一致")
            } else {
                // The old password and the checked new one go out with this screen's referrer, and
                // closeOnSuccess() supplies the callback.
                LotterHttpClient.getInstance(this).doChangePassword(et_old_password.getInputtedText(), password, null,
                        getTtReferrer(this), closeOnSuccess())
            }
        }
    }
}
