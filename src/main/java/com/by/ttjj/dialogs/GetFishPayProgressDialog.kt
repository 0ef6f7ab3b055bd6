/*
 * Shows a fixed, non-cancelable dialog 250dp wide that reports a prop recharge payment as loading,
 * success or failure. The starting state goes into the arguments Bundle in newInstance and is read
 * back in onCreate, falling back to loading. onViewCreated then applies that state through
 * setProgressStatus and wires the close icon. The host can push later states through the same
 * method. The close callback reports whatever payStatus holds at click time, so both paths share
 * that one field.
 */
package com.by.ttjj.dialogs

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.by.ttjj.R
import com.belromex.commons.beans.GlideApp
import kotlinx.android.synthetic.main.tt_dialog_buy_fish_ball_pay.*

class GetFishPayProgressDialog : DialogFragment() {
    // Every call to setProgressStatus overwrites this value, whether or not the view changes, and
    // onCreate replaces it from arguments.
    private var payStatus: Int = RECHARGE_PROGRESS_LOADING // 当前支付进度状态
    // This listener is held only as a field, so a recreated fragment starts with it null and close
    // clicks then reach no one.
    var onCloseClickListener: OnCloseClickListener? = null //关闭按钮点击回调

    companion object {
        val ARG_STATUS = "pay_status"
        val RECHARGE_PROGRESS_SUCCESS = 17 //道具充值完成状态
        val RECHARGE_PROGRESS_LOADING = 18 //道具充值进行中状态
        val RECHARGE_PROGRESS_FAILURE = 19 //道具充值失败状态

        /**
         * The state goes into arguments so it survives fragment recreation, which the listener
         * field does not.
         */
        fun newInstance(payStatus: Int): GetFishPayProgressDialog {
            val args: Bundle = Bundle()
            val fragment: GetFishPayProgressDialog = GetFishPayProgressDialog()
            args.putInt(ARG_STATUS, payStatus)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This falls back to loading both when there are no arguments and when the key is missing.
        payStatus = arguments?.getInt(ARG_STATUS, RECHARGE_PROGRESS_LOADING)
                ?: RECHARGE_PROGRESS_LOADING
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            // The window is sized once it is shown: 250dp is converted to pixels for the width,
            // and the height follows the content.
            it.setLayout(ConvertUtils.dp2px(250f), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title feature has to be requested before content is set, and that happens after
        // onCreateDialog returns.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // The dialog never dismisses itself, and the close icon only forwards to
        // onCloseClickListener, so dismissal is left to the listener.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.tt_dialog_buy_fish_ball_pay, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    // The state is recorded first; the status text, image and caption or spacer visibility change
    // only if the dialog exists. Any value other than the three constants updates payStatus and
    // leaves the view as it was.
    fun setProgressStatus(progressStatus: Int) {
        payStatus = progressStatus
        if (progressStatus == RECHARGE_PROGRESS_LOADING) {
            dialog?.let {
                tv_status_description.text = "支付确认中"
                // The loading image sets no loop count, unlike the success and failure images.
                GlideApp.with(this)
                        .load(R.drawable.tt_progress_loading)
                        .into(iv_status)
                tv_loading_desc.visibility = View.VISIBLE
                space_on_success.visibility = View.GONE
            }
        } else if (progressStatus == RECHARGE_PROGRESS_SUCCESS) {
            dialog?.let {
                tv_status_description.text = "支付成功"
                GlideApp.with(this)
                        .load(R.drawable.tt_progress_pay_success)
                        .into(object : DrawableImageViewTarget(iv_status) {
                            override fun setResource(resource: Drawable?) {
                                // 动图只播放一次
                                if (resource is GifDrawable) {
                                    resource.setLoopCount(1)
                                }
                                // Results that are not GIFs skip the loop limit and are shown as
                                // they are.
                                view.setImageDrawable(resource)
                            }
                        })
                // Success hides the loading caption and shows the spacer, the reverse of the
                // loading branch.
                tv_loading_desc?.visibility = View.GONE
                space_on_success?.visibility = View.VISIBLE
            }
        } else if (progressStatus == RECHARGE_PROGRESS_FAILURE) {
            // This branch mirrors the success branch except for the text and the failure image.
            dialog?.let {
                tv_status_description.text = "支付失败"
                GlideApp.with(this)
                        .load(R.drawable.tt_progress_pay_failure)
                        .into(object : DrawableImageViewTarget(iv_status) {
                            override fun setResource(resource: Drawable?) {
                                // 动图只播放一次
                                if (resource is GifDrawable) {
                                    resource.setLoopCount(1)
                                }
                                view.setImageDrawable(resource)
                            }
                        })
                tv_loading_desc.visibility = View.GONE
                space_on_success.visibility = View.VISIBLE
            }
        }


    }

    private fun initData() {
        // The stored state is applied again now that the views exist.
        setProgressStatus(payStatus)
        iv_close.setOnClickListener {
            // payStatus is read when the click happens, so states set later through
            // setProgressStatus reach the listener.
            onCloseClickListener?.onCloseClick(it, payStatus)
        }
    }

    override fun show(manager: FragmentManager, tag: String) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // Committing with state loss allowed keeps a show after onSaveInstanceState from throwing,
        // but the added fragment may then not be restored.
        ft.commitAllowingStateLoss()
    }

    // The host gets the clicked view and the state current at click time, and it decides whether
    // to dismiss.
    interface OnCloseClickListener {
        fun onCloseClick(view: View, progressStatus: Int)
    }
}
