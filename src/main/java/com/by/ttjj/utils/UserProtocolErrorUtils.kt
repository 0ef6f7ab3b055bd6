/*
 * Turns a failed request into feedback on an activity: a retry toast for codes 2 and 8 or for
 * missing error info, and for an ApiResponseException a branch on its status string that opens the
 * login screen, shows a dialog or stays silent. Status strings with no branch fall through to
 * parsing the exception's detail text into a ResponseDataWrapper, which MapiMessageHandlerUtils
 * handles; ProtocolFinishUnifiedFunc hands a wrapper to the same handler on the UI thread. The
 * Fragment overload only forwards to the activity overload, so a null fragment or activity shows
 * nothing.
 */
package com.by.ttjj.utils

import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.text.TextUtils

import com.blankj.utilcode.util.ToastUtils
import com.by.ttjj.R
import com.by.ttjj.activitys.LoginActivity
import com.zenvavex.httpclient.exceptions.ApiResponseException
import com.zenvavex.httpclient.model.httpresponse.ResponseDataWrapper
import com.zenvavex.httpclient.utils.JsonUtil
import com.belromex.commons.interfaces.OnDialogCommonCallBackListener

/**
 * 用户返回值，过滤处理部分protocol通用的错误情况
 */
class UserProtocolErrorUtils {
    companion object {
        /**
         * JvmOverloads also gives Java callers a version without the listener, which then stays
         * null.
         */
        @JvmOverloads
        fun ProtocolError(activity: FragmentActivity?, errorCode: Int, errorInfo: Any?, listener: OnDialogCommonCallBackListener? = null) {
            // With a null activity nothing happens; inside run, this is the activity, so the
            // Intent and supportFragmentManager below belong to it.
            activity?.run {
                when (errorCode) {
                    2 -> ToastUtils.showShort(R.string.com_taobao_tae_sdk_network_retry_message)
                    8 -> ToastUtils.showShort(R.string.com_taobao_tae_sdk_network_retry_message)
                    else -> {
                        // Only reached for codes other than 2 and 8; non-null error info of any
                        // type other than ApiResponseException shows nothing at all.
                        if (errorInfo == null) {
                            ToastUtils.showShort(R.string.com_taobao_tae_sdk_network_retry_message)
                        } else {
                            if (errorInfo is ApiResponseException) {
                                //请求状态码
                                val statusCode: String? = errorInfo.errorCode
                                // Each matched branch returns from ProtocolError itself, since run
                                // is inline, so the detail parsing below runs only for unmatched
                                // status strings, a null one included.
                                when (statusCode) {
                                /*需要重新登录*/
                                    "401000001" -> {
                                        val intent = Intent(this, LoginActivity::class.java)
                                        startActivity(intent)
                                        ToastUtils.showShort(errorInfo.errorMessage)
                                        return
                                    }
                                /*您的账户在其他设备登录*/
                                    "401000006" -> {
                                        val intent = Intent(this, LoginActivity::class.java)
                                        startActivity(intent)
                                        ToastUtils.showShort("您的账户在其他设备登录")
                                        return
                                    }
                                    /*不做处理*/
                                    "500000001" -> {
                                        return
                                    }
                                /*实名审核未通过*/
                                    "500000002" -> {
                                        // The listener is passed on only in this branch, the
                                        // 500000004 branch and the detail handling below.
                                        ShowDialogUtil.showNameAuthDialog(supportFragmentManager, errorInfo.errorMessage, errorInfo.errorCode, listener)
                                        return
                                    }
                                /*未绑定银行卡*/
                                    "500000003" -> {
                                        ShowDialogUtil.showBindBankCardDialog(this, supportFragmentManager)
                                        return
                                    }
                                /*实名校验未通过*/
                                    "500000004" -> {
                                        ShowDialogUtil.showAuthNameBindingPhoneDialog(supportFragmentManager, errorInfo.errorMessage, errorInfo.errorCode, listener)
                                        return
                                    }
                                    else -> {
                                    }
                                }
                                var messageDetail = errorInfo.errorDetail
                                if (!TextUtils.isEmpty(messageDetail)) {
                                    // The detail is expected to hold a five-ampersand separator
                                    // with JSON after it; for "x&&&&&{...}" the split gives ["x",
                                    // "{...}"] and index 1 is parsed, while text after any further
                                    // separator is ignored.
                                    val datas = messageDetail.split("&&&&&")
                                    val data = datas[1]
                                    val wrapper = JsonUtil.getInstance().convertString2Bean(data, ResponseDataWrapper::class.java)
                                    MapiMessageHandlerUtils.handleMapiMessage(activity, wrapper, listener)
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Passes fragment.activity on, so a fragment with no activity ends at the activity
         * overload's null check.
         */
        @JvmOverloads
        fun ProtocolError(fragment: Fragment?, errorCode: Int, errorInfo: Any, listener: OnDialogCommonCallBackListener? = null) {
            fragment?.run {
                ProtocolError(fragment.activity, errorCode, errorInfo, listener)
            }
        }


        @JvmOverloads
        fun ProtocolFinishUnifiedFunc(activity: FragmentActivity?, dataWrapper: ResponseDataWrapper?, listener: OnDialogCommonCallBackListener? = null) {
            activity?.run {
                // runOnUiThread lets this be called from a background callback; on the main thread
                // it runs at once.
                activity.runOnUiThread({
                    MapiMessageHandlerUtils.handleMapiMessage(activity, dataWrapper, listener)
                })
            }
        }
    }
}
