/*
 * Shows a dialog, which can't be cancelled, asking for a name and an ID number, and sends them to
 * the real-name verification request. An optional error text passed through newInstance is kept in
 * the fragment arguments and read back in onCreate. After the view is created, initData shows or
 * hides that text and wires up the close and submit buttons. Submitting runs startRequest, whose
 * callbacks hand the response to the shared protocol handlers. The host learns about showing,
 * closing and submitting only through clickListener, which it has to set itself.
 */
package com.by.ttjj.dialogs

import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.by.ttjj.R
import com.by.ttjj.utils.UserProtocolErrorUtils
import com.by.ttjj.views.ClearEditText
import com.zenvavex.httpclient.LotterHttpClient
import com.zenvavex.httpclient.mapi.MapiNetworkServiceCallBack
import com.zenvavex.httpclient.model.httpresponse.ResponseDataWrapper
import com.belromex.commons.utils.CheckEditTextUtil
import com.belromex.commons.utils.getInputtedText
import kotlinx.android.synthetic.main.tt_dialog_real_name_auth.*

/**
 * 实名认证Dialog，可显示错误提示
 */
class RealNameAuthDialog : DialogFragment() {
    // 内容文本
    private var mContent: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // mContent stays null when the key is absent; initData treats null and empty the same
            // way and hides the tip.
            mContent = arguments!!.getString(ARG_CONTENT)
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            // The width is 80% of the screen width, so a 1080 px wide screen gives an 864 px
            // dialog, and the height follows the content.
            window!!.setLayout((ScreenUtils.getScreenWidth() * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            // onStart runs every time the fragment starts, so onShow can fire more than once for
            // the same dialog.
            if (clickListener != null) {
                clickListener!!.onShow()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        // A window feature has to be requested before the dialog's content is set, so this is done
        // while the dialog is created and not later.
        window!!.requestFeature(Window.FEATURE_NO_TITLE)
        // The back key and outside taps don't close the dialog, so only the close icon or a
        // finished request can dismiss it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.tt_dialog_real_name_auth, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    private fun initData() {
        //判断是否有错误提示
        if (TextUtils.isEmpty(mContent)) {
            // The tip is hidden when there is no text to show.
            view!!.findViewById<TextView>(R.id.tv_error_tip).visibility = View.GONE
        } else {
            view!!.findViewById<TextView>(R.id.tv_error_tip).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tv_error_tip).text = mContent
        }

        CheckEditTextUtil.setButtonEnableListener(view!!.findViewById<TextView>(R.id.tv_submit), view!!.findViewById<ClearEditText>(R.id.et_name), view!!.findViewById<ClearEditText>(R.id.et_id))

        //取消关闭
        view!!.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            // The dialog is dismissed before the host is told that close was clicked.
            dismiss()
            clickListener?.onCloseClick()
        }
        //去提交
        view!!.findViewById<TextView>(R.id.tv_submit).setOnClickListener {
            startRequest()
        }
    }

    private fun startRequest() {
        val name = et_name.getInputtedText()
        val id = et_id.getInputtedText()

        LotterHttpClient.getInstance(activity).doRegisterRealNameVerify(name, id, null, null, null, object : MapiNetworkServiceCallBack {

            override fun onMapiServiceFinished(dataWarpper: ResponseDataWrapper) {
                // Any finished response closes the dialog and calls onSubmitClick before the
                // shared handler reads the result. An error response leaves the dialog open for
                // another try. The answer may come after the host has saved its state.
                dismissAllowingStateLoss()
                if (clickListener != null) {
                    clickListener!!.onSubmitClick()
                }
                UserProtocolErrorUtils.ProtocolFinishUnifiedFunc(activity, dataWarpper)
            }

            override fun onMapiServiceError(errorCode: Int, msg: Any) {
                // On this path onSubmitClick is not called, so the host hears of the failure only
                // through the shared error handler.
                UserProtocolErrorUtils.ProtocolError(activity, errorCode, msg)
            }
        })
    }

    // The host sets this after creation, and it is not kept in the arguments, so a fragment the
    // system recreates starts with no listener.
    var clickListener: OnConfirmCanceClickListener? = null

    interface OnConfirmCanceClickListener {
        fun onShow()
        fun onCloseClick()
        fun onSubmitClick()
    }

    // Committing with state loss allowed means show does not throw after the host has saved its
    // state, but the dialog may then be gone after a restore.
    override fun show(manager: FragmentManager, tag: String) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    companion object {
        /**
         * Both newInstance and onCreate use this key, so they have to stay the same.
         */
        val ARG_CONTENT = "content"

        fun newInstance(content: String): RealNameAuthDialog {
            val fragment = RealNameAuthDialog()
            val args = Bundle()
            args.putString(ARG_CONTENT, content)
            fragment.arguments = args
            return fragment
        }
    }
}
