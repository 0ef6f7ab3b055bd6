/*
 * Offers a new app version built from a Parcelable AppReleaseInfo and a force flag, which
 * newInstance stores in the arguments and onCreate reads back before any view exists. The flag
 * then drives three things: cancelling is switched off, the cancel view is hidden, and the update
 * tap leaves the dialog open. The update tap hands downloadUrl to whatever app handles
 * ACTION_VIEW.
 */
package com.by.ttjj.dialogs

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import com.blankj.utilcode.util.ScreenUtils
import com.by.ttjj.R
import com.by.ttjj.beans.response.AppReleaseInfo
import kotlinx.android.synthetic.main.tt_dialog_update.*

/**
 * 版本更新Dialog: the new version and its notes; 立即更新 opens the download address in the
 * browser. A forced update has no 以后再说 and cannot be closed.
 */
class UpdateDialog : DialogFragment() {
    private var mAppReleaseInfo: AppReleaseInfo? = null
    private var mIsForceUpdate = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments!! throws if the fragment was created without newInstance.
        mAppReleaseInfo = arguments!!.getParcelable(ARG_RELEASE)
        mIsForceUpdate = arguments!!.getBoolean(ARG_FORCE)
        // Non-cancelable ignores the back key; outside touches are already off from
        // onCreateDialog.
        isCancelable = !mIsForceUpdate
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout((ScreenUtils.getScreenWidth() * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.tt_dialog_update, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the Parcelable was absent, the title ends in the text null, because Kotlin string
        // concatenation prints null.
        tv_title.text = "发现新版本 " + mAppReleaseInfo?.versionName
        tv_content.text = mAppReleaseInfo?.releaseNote
        tv_cancel.visibility = if (mIsForceUpdate) View.GONE else View.VISIBLE
        tv_cancel.setOnClickListener { dismiss() }
        tv_update.setOnClickListener {
            // Under a forced update the dialog stays up after the browser starts, so returning to
            // the app shows it again.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(mAppReleaseInfo?.downloadUrl)))
            if (!mIsForceUpdate) {
                dismiss()
            }
        }
    }

    companion object {
        private const val ARG_RELEASE = "app_release"
        private const val ARG_FORCE = "force_update"

        fun newInstance(appReleaseInfo: AppReleaseInfo, isForceUpdate: Boolean): UpdateDialog {
            val fragment = UpdateDialog()
            val args = Bundle()
            args.putParcelable(ARG_RELEASE, appReleaseInfo)
            args.putBoolean(ARG_FORCE, isForceUpdate)
            fragment.arguments = args
            return fragment
        }
    }
}
