/*
 * Shows the app's prompt dialogs and a custom toast. Each dialog helper builds a dialog fragment,
 * wires its button callbacks and shows it on the given FragmentManager. In the confirm/cancel
 * prompts, each button handler dismisses the dialog before its action runs, so dialing or opening
 * the bank-card screen happens after the dialog is gone. The real-name and phone-binding helpers
 * pass the dialog's submit, close and show events to an optional listener. Each event carries the
 * caller's resultCode, so one listener can tell the prompts apart. All helpers live in the
 * companion object and are called without an instance.
 */
package com.by.ttjj.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.v4.app.FragmentManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.by.ttjj.R
import com.by.ttjj.activitys.BindBankCardActivity
import com.by.ttjj.beans.response.AppReleaseInfo
import com.by.ttjj.dialogs.AuthNameBindingPhoneDialog
import com.by.ttjj.dialogs.ConfirmCancelDialog
import com.by.ttjj.dialogs.RealNameAuthDialog
import com.by.ttjj.dialogs.UpdateDialog
import com.belromex.commons.interfaces.OnDialogCommonCallBackListener

class ShowDialogUtil {

    companion object {

        /**
         * The content defaults to the customer-service prompt. Only the right button leaves the
         * app, starting the dial screen through the given Activity; ACTION_DIAL opens the dialer
         * with the number filled in but does not place the call.
         */
        fun showCallDialog(context: Activity, fm: FragmentManager, content: String = "确定拨打客服电话？") {
            val dialog = ConfirmCancelDialog.newInstance("取消", "确定", content)
            dialog.setClickListener(object : ConfirmCancelDialog.OnConfirmCanceClickListener {
                override fun onLeftClick(view: View) {
                    dialog.dismiss()
                }

                override fun onRightClick(view: View) {
                    dialog.dismiss()
                    val intent = Intent()
                    intent.action = Intent.ACTION_DIAL
                    intent.data = Uri.parse("tel:400-0000-000")
                    context.startActivity(intent)
                }
            })
            dialog.show(fm, "")
        }

        /**
         * Asks whether to go and recharge when the balance is short; the left button only
         * dismisses the prompt.
         */
        fun showLackOfCaiJinDialog(context: Context, fm: FragmentManager) {
            val dialog = ConfirmCancelDialog.newInstance("取消", "充值", "您的彩金不足，是否前去充值？")
            dialog.setClickListener(object : ConfirmCancelDialog.OnConfirmCanceClickListener {
                override fun onLeftClick(view: View) {
                    dialog.dismiss()
                }

                override fun onRightClick(view: View) {

                }
            })
            dialog.show(fm, "")
        }

        /**
         * Shows a centred, long toast with a custom layout instead of a plain text toast.
         */
        fun showToastWithIcon(context: Context, desc: String) {

            val inflater = LayoutInflater.from(context)
            // The layout is inflated with a null parent because the toast itself hosts the view.
            val layout = inflater.inflate(R.layout.tt_toast_get_fish_ball_ok, null)
            // The inflated layout must contain this id; otherwise the lookup yields null and
            // setting the text throws.
            val title = layout.findViewById<TextView>(com.by.zyzq.R.id.tv_content)
            title.text = desc
            val toast = Toast(context)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.duration = Toast.LENGTH_LONG
            toast.view = layout
            toast.show()
        }

        /**
         * resultCode is returned to the listener unchanged. With a null listener, submit and close
         * only dismiss the dialog.
         */
        fun showNameAuthDialog(fm: FragmentManager, content: String, resultCode: String, listener: OnDialogCommonCallBackListener?) {
            val dialog = RealNameAuthDialog.newInstance(content)
            dialog.clickListener = object : RealNameAuthDialog.OnConfirmCanceClickListener {
                override fun onSubmitClick() {
                    dialog.dismiss()
                    listener?.onRight(resultCode)
                }

                override fun onCloseClick() {
                    dialog.dismiss()
                    listener?.onClose(resultCode)
                }

                // onShow only notifies the listener and leaves the dialog open.
                override fun onShow() {
                    listener?.onShow(resultCode)
                }
            }
            // The fragment tag is the dialog's class name, so it can be looked up later by that
            // name.
            dialog.show(fm, dialog::class.java.name)
        }


        /**
         * Works the same as showNameAuthDialog, but the listener defaults to null, so callers may
         * omit it.
         */
        fun showAuthNameBindingPhoneDialog(fm: FragmentManager, content: String, resultCode: String, listener: OnDialogCommonCallBackListener? = null) {
            val dialog = AuthNameBindingPhoneDialog.newInstance(content)
            dialog.clickListener = object : AuthNameBindingPhoneDialog.OnConfirmCanceClickListener {
                override fun onSubmitClick() {
                    dialog.dismiss()
                    listener?.onRight(resultCode)
                }

                override fun onCloseClick() {
                    dialog.dismiss()
                    listener?.onClose(resultCode)
                }

                override fun onShow() {
                    listener?.onShow(resultCode)
                }
            }
            dialog.show(fm, dialog::class.java.name)
        }

        /**
         * 提示未绑定银行卡
         */
        fun showBindBankCardDialog(activity: Activity, fm: FragmentManager) {
            // Cancel also finishes the hosting activity, so the screen that needed a bank card
            // closes. Confirm opens BindBankCardActivity and leaves the current activity on the
            // back stack.
            val dialog = ConfirmCancelDialog.newInstance("取消", "去绑定银行卡", "您尚未绑定银行卡")
            dialog.setClickListener(object : ConfirmCancelDialog.OnConfirmCanceClickListener {

                override fun onLeftClick(view: View) {
                    dialog.dismiss()
                    activity.finish()
                }

                override fun onRightClick(view: View) {
                    dialog.dismiss()
                    val intent = Intent(activity, BindBankCardActivity::class.java)
                    activity.startActivity(intent)
                }
            })

            dialog.show(fm, null)
        }

        /**
         * 显示更新对话框
         * @param isForceUpdate 是否强制更新
         */
        fun showUpdateDialog(fm: FragmentManager, appReleaseInfo: AppReleaseInfo, isForceUpdate: Boolean = false) {
            // isForceUpdate is passed straight to UpdateDialog, which decides how a forced update
            // behaves. The fragment is shown with the fixed tag "UpdateDialog".
            UpdateDialog.newInstance(appReleaseInfo, isForceUpdate).show(fm, "UpdateDialog")
        }
    }
}
