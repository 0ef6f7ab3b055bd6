/*
 * Shows a dialog that cannot be cancelled and that binds a phone number using a verification code.
 * initData ties the submit view's enabled state to the phone and code fields. It also wires the
 * two code views to startVerifyCodeRequest with send type "1" or "2", the close icon to dismiss
 * plus onLeftClick, and submit to startBindingPhone. A code request answered with code 0 starts
 * the countdown on the get-code view, and a bind answered with code 0 dismisses the dialog and
 * calls onRightClick. Every response and error is passed to the shared protocol utility.
 */
package com.by.ttjj.dialogs

import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import butterknife.ButterKnife

import com.blankj.utilcode.util.ScreenUtils
import com.by.ttjj.R
import com.by.ttjj.utils.UserProtocolErrorUtils
import com.by.ttjj.views.ClearEditText
import com.by.ttjj.views.CountDownTextView
import com.zenvavex.httpclient.mapi.MapiNetworkService
import com.zenvavex.httpclient.mapi.MapiNetworkServiceCallBack
import com.zenvavex.httpclient.model.httpresponse.ResponseDataWrapper
import com.belromex.commons.utils.CheckEditTextUtil
import com.belromex.commons.utils.ZYReferConfig

/**
 * 绑定手机号
 */
class BindPhoneDialog : DialogFragment() {
    /**
     * This is optional. When it is null, closing and a successful bind still dismiss the dialog
     * but notify no one.
     */
    var  clickListener: OnConfirmCancelClickListener? = null

    companion object{
        /**
         * No arguments are stored, so the dialog keeps no state across fragment recreation.
         */
        fun newInstance(): BindPhoneDialog{
            val fragment = BindPhoneDialog()
            return  fragment
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (null != dialog) {
            val window = dialog.window
            // The width is 85% of the screen width, truncated. For example, 720 px gives 612 px.
            // The safe call skips sizing when the window is null.
            window?.setLayout((ScreenUtils.getScreenWidth() * 0.85).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // 去掉Dialog默认的标题
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        // The dialog can only be left through the close icon or a successful bind.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.tt_dialog_bind_phone, container, false)
        ButterKnife.bind(this, v)
        return v
    }

    // The fragment's view is only available once onCreateView has returned
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    private fun initData() {
        // Submit becomes enabled according to the phone and code fields.
        CheckEditTextUtil.setButtonEnableListener(requireView().findViewById(R.id.tv_submit),
                requireView().findViewById(R.id.et_phone), requireView().findViewById(R.id.et_verification_code)
        )

        requireView().findViewById<CountDownTextView>(R.id.ctv_get_code).setOnClickListener { getCode("1") }
        requireView().findViewById<TextView>(R.id.tv_get_voice_code).setOnClickListener { getCode("2") }
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
            // The dialog is dismissed before onLeftClick, so the listener runs while the dialog is
            // already going away.
            if(clickListener!=null){
                clickListener!!.onLeftClick()
            }
        }
        requireView().findViewById<TextView>(R.id.tv_submit).setOnClickListener {
            startBindingPhone()
        }
    }


    /**
     * This forwards the send type unchanged: "1" comes from the countdown view and "2" from the
     * voice-code view.
     */
    private fun getCode(type: String) {
        startVerifyCodeRequest(type)
    }

    private fun startVerifyCodeRequest(sendType: String) {
        // The phone number is only trimmed, not checked locally. The login refer from
        // ZYReferConfig goes with the request.
        val phone = requireView().findViewById<ClearEditText>(R.id.et_phone).text.toString().trim()
        val verifyCode = requireView().findViewById<EditText>(R.id.et_verification_code).text.toString().trim()
        MapiNetworkService.getInstance(context).startChangePhoneSmsRequest(phone, sendType, ZYReferConfig.getInstance().getLoginRefer(), object : MapiNetworkServiceCallBack {
            override fun onMapiServiceFinished(dataWarpper: ResponseDataWrapper) {
                // Only code 0 starts the countdown, passing 60 000 ms and a 1 000 ms step. The
                // utility still receives every response.
                if (dataWarpper.code == 0) {
                    // The countdown is skipped if the view has been destroyed before the response
                    // arrives.
                    view?.findViewById<CountDownTextView>(R.id.ctv_get_code)?.start(60 * 1000L, 1000L)
                }
                UserProtocolErrorUtils.ProtocolFinishUnifiedFunc(activity, dataWarpper)
            }

            override fun onMapiServiceError(errorCode: Int, msg: Any) {
                UserProtocolErrorUtils.ProtocolError(activity, errorCode, msg)
            }
        })
    }


    private fun startBindingPhone() {
        val phone = requireView().findViewById<ClearEditText>(R.id.et_phone).text.toString().trim()
        val verifyCode = requireView().findViewById<EditText>(R.id.et_verification_code).text.toString().trim()
        MapiNetworkService.getInstance(activity).startBindingPhoneRequest(phone, verifyCode, null, object : MapiNetworkServiceCallBack {
            override fun onMapiServiceFinished(dataWarpper: ResponseDataWrapper) {
                // With any non-zero code the dialog stays open and the listener is not called, so
                // the user can correct the input and resubmit.
                if (dataWarpper.code == 0) {
                  dismiss()
                    if (clickListener!=null)
                    clickListener!!.onRightClick()
                }
                UserProtocolErrorUtils.ProtocolFinishUnifiedFunc(activity, dataWarpper)
            }

            override fun onMapiServiceError(errorCode: Int, msg: Any) {
                UserProtocolErrorUtils.ProtocolError(activity, errorCode, msg)
            }
        })
    }

    /**
     * The dialog is added with commitAllowingStateLoss, so showing it after the host has saved its
     * state does not throw, though the addition may be lost on restore.
     */
    override fun show(manager: FragmentManager, tag: String) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    /**
     * onLeftClick follows the close icon and onRightClick follows a bind answered with code 0.
     */
    interface OnConfirmCancelClickListener{
        fun onLeftClick()
        fun onRightClick()
    }
}
