/*
 * Routes a server response wrapper either to a URL jump or to a toast or dialog chosen by its
 * message level. handleMapiMessage copies the level, a content-type flag and the referrer into the
 * MessageData. It then passes that data to handleMapiMessageDetail, which picks the presenter.
 * Dialogs get click callbacks from getDialogClickListener. Those callbacks send the button's extra
 * data back through MapiNetworkService before notifying the caller's listener.
 */
package com.by.ttjj.utils

import android.support.v4.app.FragmentActivity
import android.text.TextUtils
import android.view.View
import com.zenvavex.httpclient.mapi.MapiNetworkService
import com.zenvavex.httpclient.mapi.MapiNetworkServiceCallBack
import com.zenvavex.httpclient.model.httpresponse.MessageData
import com.zenvavex.httpclient.model.httpresponse.ResponseDataWrapper
import com.belromex.commons.interfaces.DialogClickListener
import com.belromex.commons.interfaces.OnDialogCommonCallBackListener
import com.belromex.commons.utils.AlertUtil
import com.belromex.commons.utils.ZYReferConfig

object MapiMessageHandlerUtils {
    /**
     * Mapi接口信息流处理
     */
    fun handleMapiMessage(activity: FragmentActivity, dataWrapper: ResponseDataWrapper?, listener: OnDialogCommonCallBackListener?) {
        // A null wrapper produces no navigation, toast, dialog or listener call.
        if (dataWrapper != null) {
            val referrer = dataWrapper.metaData?.referrer
            // Only level 1 jumps straight to the redirect URL; every other value, including null,
            // takes the message path below.
            when (dataWrapper.messageLevel) {
                //只有URL直跳
                1 -> TtjjUrlParseUtil.parseUrl(activity, dataWrapper.redirect, referrer)
                //对于mapi托管方式，主要处理messageData,弹框类型主要处理是通用弹框，通过点击按钮不同区域来区分
                else -> {
                    val messageData = dataWrapper.messageData
                    val messageLevel = dataWrapper.messageLevel
                    // If messageData is null these assignments are skipped, and
                    // handleMapiMessageDetail then returns without showing anything.
                    messageData?.messageLevel = messageLevel
                    // A success code of 0 marks the content type "0"; any other code, such as 500,
                    // marks it "1".
                    messageData?.pop_window_content_type = if (dataWrapper.code == 0) "0" else "1"
                    messageData?.referrer = referrer
                    handleMapiMessageDetail(activity, messageLevel, messageData, listener)
                }
            }
        }
    }

    private fun handleMapiMessageDetail(activity: FragmentActivity, messageLevel: Int?, messageData: MessageData?, listener: OnDialogCommonCallBackListener?) {
        var activity = activity
        if (messageData == null) {
            return
        }
        // Level 0 shows nothing. A null level enters this block but matches no branch below, so it
        // shows nothing either.
        if (messageLevel == null || messageLevel != 0) {
            // Uses the activity from BaseUtils when it is a FragmentActivity, otherwise keeps the
            // one passed in.
            if (BaseUtils.getActivity() is FragmentActivity) {
                activity = BaseUtils.getActivity() as FragmentActivity
            }
            when {
                messageLevel != null && messageLevel == 1000 -> //只有提示文案
                    AlertUtil.showToast(activity, messageData)
                messageLevel != null && messageLevel == 1100 -> //图文并茂Toast
                    AlertUtil.showToastWithIcon(activity, messageData)
                // Each branch maps a set of levels to one presenter, e.g. 2000, 2100 and 2101 all
                // show a plain-text dialog; any unlisted level such as 1200 shows nothing.
                messageLevel != null && messageLevel == 2000 || messageLevel != null && messageLevel == 2100 || messageLevel != null && messageLevel == 2101 -> //普通文字弹框
                    AlertUtil.showNoIconDialog(activity.supportFragmentManager, messageData, getDialogClickListener(activity, messageData.extraData, messageData.secondaryExtraData, listener))
                messageLevel != null && messageLevel == 2210 || messageLevel != null && messageLevel == 2220 || messageLevel != null && messageLevel == 2221 -> //大图
                    AlertUtil.showBigImgBtnDialog(activity.supportFragmentManager, messageData, getDialogClickListener(activity, messageData.extraData, messageData.secondaryExtraData, listener))
                messageLevel != null && messageLevel == 2310 || messageLevel != null && messageLevel == 2320 || messageLevel != null && messageLevel == 2321 -> //左侧Icon
                    AlertUtil.showIconBtnDialog(activity.supportFragmentManager, messageData, getDialogClickListener(activity, messageData.extraData, messageData.secondaryExtraData, listener))
            }
        }
    }

    /**
     * The left button sends secondaryExtraData and the right button sends extraData; the close
     * button sends no request and only notifies the listener.
     */
    private fun getDialogClickListener(activity: FragmentActivity, extraData: String?, secondaryExtraData: String?, listener: OnDialogCommonCallBackListener?): DialogClickListener {
        return object : DialogClickListener {
            override fun onLeftClick(view: View) {
                // The back request is started before the listener is told; if the data is empty no
                // request is sent, but the listener is still called.
                startMessageBackRequest(activity, secondaryExtraData)
                listener?.onLeft(null)
            }

            override fun onRightClick(view: View) {
                startMessageBackRequest(activity, extraData)
                listener?.onRight(null)
            }

            override fun onDeleteClick(view: View) {
                listener?.onClose(null)
            }
        }
    }

    /**
     * Null or empty extraData sends no request. Otherwise the result and any error are both handed
     * to UserProtocolErrorUtils with the same activity.
     */
    internal fun startMessageBackRequest(activity: FragmentActivity, extraData: String?) {
        if (!TextUtils.isEmpty(extraData)) {
            MapiNetworkService.getInstance(activity)
                    .startMessageBackRequest(extraData, ZYReferConfig.getInstance().mapiMessageHandlerUtils(), object : MapiNetworkServiceCallBack {
                        override fun onMapiServiceFinished(result: ResponseDataWrapper?) {
                            UserProtocolErrorUtils.ProtocolFinishUnifiedFunc(activity, result)
                        }

                        override fun onMapiServiceError(errorCode: Int, msg: Any?) {
                            UserProtocolErrorUtils.ProtocolError(activity, errorCode, msg)
                        }
                    })
        }
    }

}
