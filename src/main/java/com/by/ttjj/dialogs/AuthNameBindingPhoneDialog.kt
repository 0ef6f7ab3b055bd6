/*
 * Shows a dialog that cannot be cancelled and that collects a name, ID, phone number and
 * verification code, then sends them in a real-name verification request. The content string given
 * to newInstance is stored in onCreate and, once the view exists, shown as the error tip or hidden
 * when empty. onViewCreated wires the close, code and submit views. The code views check the phone
 * number before requesting a code, with send type "1" or "2". The optional clickListener gets
 * onShow from onStart, onCloseClick after the close icon and onSubmitClick after a finished
 * verification response.
 */
package com.by.ttjj.dialogs

import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.ButterKnife

import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.by.ttjj.R
import com.by.ttjj.utils.UserProtocolErrorUtils
import com.by.ttjj.views.ClearEditText
import com.by.ttjj.views.CountDownTextView
import com.zenvavex.httpclient.LotterHttpClient
import com.zenvavex.httpclient.mapi.MapiNetworkService
import com.zenvavex.httpclient.mapi.MapiNetworkServiceCallBack
import com.zenvavex.httpclient.model.httpresponse.ResponseDataWrapper
import com.belromex.commons.utils.CheckEditTextUtil
import com.belromex.commons.utils.getInputtedText

class AuthNameBindingPhoneDialog : DialogFragment() {
    private var mContent: String? = null
    /**
     * Set this before showing the dialog, so that the onShow call in onStart can reach it.
     */
    var clickListener : OnConfirmCanceClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Only newInstance fills the arguments, so a dialog built with the bare constructor
            // keeps mContent null and the error tip stays hidden.
            mContent = arguments!!.getString(ARG_CONTENT)
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (null != dialog) {
            val dm = DisplayMetrics()
            activity!!.windowManager.defaultDisplay.getMetrics(dm)
            // The width is 85% of the display width, truncated. For example, 1080 px gives 918 px,
            // and the height wraps the content.
            val width = (dm.widthPixels * 0.85).toInt()
            val window = dialog.window
            window!!.setLayout(width, RelativeLayout.LayoutParams.WRAP_CONTENT)
            // onStart runs each time the fragment starts, so onShow can fire more than once in one
            // dialog's life.
            if(null != clickListener) {
                clickListener!!.onShow()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature must be requested before content is added, and DialogFragment adds the
        // content after this method returns.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        // Neither the back key nor an outside tap closes the dialog, so only the close icon or a
        // finished submit removes it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.tt_dialog_auth_name_binding_phone, container, false)
        ButterKnife.bind(this, v)
        return v
    }

    // The fragment's view is only available once onCreateView has returned
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    private fun initData() {
        if (TextUtils.isEmpty(mContent)) {
            requireView().findViewById<TextView>(R.id.tv_error_tip).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.tv_error_tip).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_error_tip).text = mContent
        }
        // The submit view's enabled state follows the name, phone and code fields.
        CheckEditTextUtil.setButtonEnableListener(requireView().findViewById(R.id.tv_submit), requireView().findViewById(R.id.et_name), requireView().findViewById(R.id.et_phone), requireView().findViewById(R.id.et_verification_code))

        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            // The dialog is dismissed before the listener is told, so the listener sees it already
            // closing.
            dismiss()
            if (null != clickListener)
                clickListener!!.onCloseClick()
        }

        requireView().findViewById<CountDownTextView>(R.id.ctv_get_code).setOnClickListener { getCode("1") }
        requireView().findViewById<TextView>(R.id.tv_get_voice_code).setOnClickListener { getCode("2") }
        requireView().findViewById<TextView>(R.id.tv_submit).setOnClickListener { startRequest() }
    }

    private fun getCode(sendType: String) {
        val phone = requireView().findViewById<ClearEditText>(R.id.et_phone).getInputtedText()
        // If checkPhone fails, it has already shown a toast and no request is made.
        if (checkPhone(phone)) {
            MapiNetworkService.getInstance(activity).startChangePhoneSmsRequest(phone, sendType, null, object : MapiNetworkServiceCallBack {
                override fun onMapiServiceError(errorCode: Int, msg: Any) {
                    // Errors and finished responses both go to the shared protocol utility with
                    // the host activity.
                    UserProtocolErrorUtils.ProtocolError(activity, errorCode, msg)
                }

                override fun onMapiServiceFinished(dataWarpper: ResponseDataWrapper) {
                    UserProtocolErrorUtils.ProtocolFinishUnifiedFunc(activity, dataWarpper)
                }
            })
        }
    }

    /**
     * The empty check comes first, so an empty input gets the empty-number toast, not the format
     * toast. An input such as "123" passes the empty check but fails the simple mobile-number
     * regex.
     */
    private fun checkPhone(phone: String): Boolean {
        var result = true
        when {
            TextUtils.isEmpty(phone) -> {
                ToastUtils.showShort("请输入手机号码")
                result = false
            }
            !RegexUtils.isMobileSimple(phone) -> {
                ToastUtils.showShort("请输入正确的手机号")
                result = false
            }
        }
        return result
    }

    /**
     * Nothing is checked locally here. Every field is read and sent as is, including the ID field.
     */
    private fun startRequest() {
        val name = requireView().findViewById<ClearEditText>(R.id.et_name).getInputtedText()
        val id = requireView().findViewById<ClearEditText>(R.id.et_id).getInputtedText()
        val phone = requireView().findViewById<ClearEditText>(R.id.et_phone).getInputtedText()
        val code = requireView().findViewById<EditText>(R.id.et_verification_code).getInputtedText()
        LotterHttpClient.getInstance(activity).doRegisterRealNameVerify(name, id, phone, code, null, object : MapiNetworkServiceCallBack {
            override fun onMapiServiceError(errorCode: Int, msg: Any) {
                UserProtocolErrorUtils.ProtocolError(activity, errorCode, msg)
            }

            override fun onMapiServiceFinished(dataWarpper: ResponseDataWrapper) {
                // Dismissal and onSubmitClick happen for any finished response, whatever its code,
                // and before the wrapper reaches the utility.
                dismiss()
               if (null!=clickListener) clickListener!!.onSubmitClick()
                UserProtocolErrorUtils.ProtocolFinishUnifiedFunc(activity, dataWarpper)
            }
        })
    }

    /**
     * commitAllowingStateLoss lets the dialog be added even after the host has saved its state,
     * where a plain commit would throw. The addition may then be lost if the state is restored.
     */
    override fun show(manager: FragmentManager, tag: String) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    companion object {
        private var ARG_CONTENT: String = "content"
        /**
         * The content goes in the arguments bundle so that it is available again in onCreate when
         * the fragment is recreated.
         */
        fun newInstance(content: String): AuthNameBindingPhoneDialog {
            val fragment = AuthNameBindingPhoneDialog()
            val e = Bundle()
            e.putString(ARG_CONTENT, content)
            fragment.arguments = e
            return fragment
        }
    }

    /**
     * The host implements this to learn when the dialog shows, when it is closed by the icon and
     * when a verification response finishes.
     */
    interface OnConfirmCanceClickListener{
        fun onSubmitClick()
        fun onCloseClick()
        fun onShow()
    }
}
