/*
 * Shows a non-cancelable dialog that takes a user name and a password typed twice, and sends them
 * to the server when the two passwords match. The title goes into the fragment arguments in
 * newInstance, is read back in onCreate, and is put on screen in initData once the view exists.
 * The dialog closes in one of two ways: the close icon, which reports onLeftClick, or a finished
 * request with code 0, which reports onRightClick. Every server reply or error is also handed to
 * UserProtocolErrorUtils.
 */
package com.by.ttjj.dialogs

import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import com.blankj.utilcode.util.ToastUtils
import com.by.ttjj.R
import com.by.ttjj.utils.UserProtocolErrorUtils
import com.zenvavex.httpclient.mapi.MapiNetworkService
import com.zenvavex.httpclient.mapi.MapiNetworkServiceCallBack
import com.zenvavex.httpclient.model.httpresponse.ResponseDataWrapper
import com.belromex.commons.utils.CheckEditTextUtil
import kotlinx.android.synthetic.main.tt_dialog_username_password.*

class SetUserNamePasswordDialog : DialogFragment() {
    // Stays null until onCreate reads it from the arguments, and stays null if no title was
    // passed.
    private var mTitle: String? = null
    // Set by the caller and called only after dismiss, so the listener runs with the dialog
    // already closing.
    var clickListener: OnConfirmCancelClickListener? = null


    companion object {

        private var TITLE = "tilte"

        /**
         * The title goes into the arguments bundle rather than a field, so it is still there when
         * the fragment is recreated.
         */
        fun newInstance(param1: String): SetUserNamePasswordDialog =
            SetUserNamePasswordDialog().apply {
                arguments = Bundle().apply {
                    putString(TITLE, param1)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mTitle = it.getString(TITLE)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val dm = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(dm)
            // Sets the width to 95% of the screen, so a 1080 px screen gives 1026 px; the height
            // follows the content.
            val width = (dm.widthPixels * 0.95).toInt()
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.window?.setLayout(width, height)
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Has to run before any content is set, which is why it is done on the new dialog here.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        // Together with the next line, neither back nor a tap outside closes the dialog, so only
        // the two listener paths end it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.tt_dialog_username_password, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }


    private fun initData() {
        // The synthetic view references resolve only after the view is inflated, which is why this
        // runs from onViewCreated.
        tv_title.text = mTitle
        //添加输入验证
        CheckEditTextUtil.setButtonEnableListener(
            tv_submit,
            et_user_name,
            et_new_password,
            et_again_password
        )
        iv_close.setOnClickListener {
            dismiss()
            clickListener?.onLeftClick()
        }

        tv_submit.setOnClickListener {
            startSetUserNamePassWordRequest()
        }
    }


    /**
     * 设置用户名和密码
     */
    private fun startSetUserNamePassWordRequest() {
        // All three inputs are trimmed, so "abc " and "abc" count as the same password.
        val name = et_user_name.text.toString().trim()
        val password1 = et_new_password.text.toString().trim()
        val password2 = et_again_password.text.toString().trim()

        // On a mismatch a toast is shown and no request is sent.
        if (password1 != password2) {
            ToastUtils.showShort("两次密码不一致")
            return
        }

        MapiNetworkService.getInstance(this.activity)
            .startSetUserNamePassWordRequest(
                name,
                password1,
                null,
                object : MapiNetworkServiceCallBack {
                    override fun onMapiServiceFinished(dataWarpper: ResponseDataWrapper) {
                        // Only code 0 closes the dialog and reports success; the unified handler
                        // below still runs for every finished reply, whatever its code.
                        if (dataWarpper.getCode() == 0) {
                            dismiss()
                            clickListener?.onRightClick()
                        }
                        UserProtocolErrorUtils.ProtocolFinishUnifiedFunc(
                            this@SetUserNamePasswordDialog.activity,
                            dataWarpper
                        )
                    }

                    override fun onMapiServiceError(errorCode: Int, msg: Any) {
                        UserProtocolErrorUtils.ProtocolError(
                            this@SetUserNamePasswordDialog.activity,
                            errorCode,
                            msg
                        )
                    }
                })
    }

    override fun show(manager: FragmentManager?, tag: String?) {
        try {
            // Removes this fragment first in case it is already added, and commitAllowingStateLoss
            // keeps the commit from throwing after the state is saved; any exception from showing
            // is printed and not rethrown.
            manager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    // Left means the user closed the dialog; right means the request succeeded.
    interface OnConfirmCancelClickListener {
        fun onLeftClick()
        fun onRightClick()
    }
}
