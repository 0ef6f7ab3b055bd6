/*
 * Loads the user's details in onResume, writes each row's text from them and keeps the parsed
 * object in mUserInfo. Row clicks consult that object: a row that is still incomplete opens its
 * dialog, and the dialog's confirm triggers a fresh load. The bank-card and change-password rows
 * always open their screens, and returning from them refetches through onResume. Every answer goes
 * through mapiCallBack, so the shared handler runs after each lambda here.
 */
package com.by.ttjj.activitys.user

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.by.ttjj.R
import com.by.ttjj.activitys.BaseActivity
import com.by.ttjj.activitys.BindBankCardActivity
import com.by.ttjj.activitys.mapiCallBack
import com.by.ttjj.beans.response.UserInfoDetailResponse
import com.by.ttjj.dialogs.BindPhoneDialog
import com.by.ttjj.dialogs.SetUserNamePasswordDialog
import com.by.ttjj.utils.ShowDialogUtil
import com.zenvavex.httpclient.LotterHttpClient
import com.zenvavex.httpclient.utils.JsonUtil
import com.belromex.commons.interfaces.OnDialogCommonCallBackListener
import com.belromex.commons.utils.ZYReferConfig
import kotlinx.android.synthetic.main.tt_activity_account_info.*

/**
 * 账户信息 (100111): username, phone, real name and bank card, each completed from its row (set
 * username and password 100117, bind phone 001004 + 100116, real name 100115, bank card), change
 * password, and log out (100002).
 */
class AccountInfoActivity : BaseActivity() {

    // Stays null until the first successful load; until then the username, phone and real-name
    // rows ignore clicks.
    private var mUserInfo: UserInfoDetailResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tt_activity_account_info)
        ll_user_name.setOnClickListener {
            val info = mUserInfo
            // This matches the test that sets the row's text in startUserInfoRequest, so the
            // dialog opens exactly when the row reads 设置用户名和密码; the two tests must change
            // together.
            if (info != null && (TextUtils.isEmpty(info.username) || info.withPassword == "0")) {
                val dialog = SetUserNamePasswordDialog.newInstance("设置用户名和密码")
                dialog.clickListener = object : SetUserNamePasswordDialog.OnConfirmCancelClickListener {
                    override fun onLeftClick() {
                    }

                    override fun onRightClick() {
                        // A confirmed dialog reloads the details so the row shows the new
                        // username.
                        startUserInfoRequest()
                    }
                }
                dialog.show(supportFragmentManager, "")
            }
        }
        ll_phone.setOnClickListener {
            val info = mUserInfo
            if (info != null && TextUtils.isEmpty(info.phone)) {
                val dialog = BindPhoneDialog.newInstance()
                dialog.clickListener = object : BindPhoneDialog.OnConfirmCancelClickListener {
                    override fun onLeftClick() {
                    }

                    override fun onRightClick() {
                        // Reloads so the bound phone replaces 绑定手机.
                        startUserInfoRequest()
                    }
                }
                dialog.show(supportFragmentManager, "")
            }
        }
        ll_real_name.setOnClickListener {
            val info = mUserInfo
            // Only an empty idCard opens the real-name dialog; once it is set, the row does
            // nothing.
            if (info != null && TextUtils.isEmpty(info.idCard)) {
                ShowDialogUtil.showNameAuthDialog(supportFragmentManager, "", "", object : OnDialogCommonCallBackListener {
                    override fun onShow(resultCode: String?) {
                    }

                    override fun onClose(resultCode: String?) {
                    }

                    override fun onLeft(resultCode: String?) {
                    }

                    override fun onRight(resultCode: String?) {
                        // Only the right button reloads; the other callbacks leave the page as it
                        // is.
                        startUserInfoRequest()
                    }
                })
            }
        }
        // Opens on every tap, whether or not a card is bound; onResume refreshes the row's text on
        // return.
        ll_bank_card.setOnClickListener { startActivity(Intent(this, BindBankCardActivity::class.java)) }
        ll_change_password.setOnClickListener { startActivity(Intent(this, ChangePasswordActivity::class.java)) }
        tv_logout.setOnClickListener {
            // The lambda closes the page on any finished answer without checking its code; an
            // error answer goes to the shared error handler and the page stays open.
            LotterHttpClient.getInstance(this).doUserLogout(ZYReferConfig.getInstance().userAccount, mapiCallBack { finish() })
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each return to the page, which is how changes made on the screens opened from
        // here show up.
        startUserInfoRequest()
    }

    private fun startUserInfoRequest() {
        LotterHttpClient.getInstance(this).doGetUserInfo(ZYReferConfig.getInstance().userAccount, mapiCallBack {
            // A non-zero code, or an answer that does not parse, leaves the rows and mUserInfo as
            // they were.
            if (it.code == 0) {
                val info = JsonUtil.getInstance().convertString2Bean(it.data, UserInfoDetailResponse::class.java)
                if (info != null) {
                    mUserInfo = info
                    tv_user_name.text = if (TextUtils.isEmpty(info.username) || info.withPassword == "0") "设置用户名和密码" else info.username
                    tv_phone.text = if (TextUtils.isEmpty(info.phone)) "绑定手机" else info.phone
                    // Each row shows its value when present and a call to action when empty, so an
                    // empty bankCard shows 绑定银行卡.
                    tv_real_name.text = if (TextUtils.isEmpty(info.idCard)) "去认证" else info.idCard
                    tv_bank_card.text = if (TextUtils.isEmpty(info.bankCard)) "绑定银行卡" else info.bankCard
                }
            }
        })
    }
}
