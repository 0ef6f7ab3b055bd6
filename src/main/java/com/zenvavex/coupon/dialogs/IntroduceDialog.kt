/*
 * Shows a non-cancelable dialog with an optional title, a list of description lines and an
 * optional highlighted note, closed only through its close button. newInstance stores the inputs
 * in the fragment arguments, onCreate reads them back into fields, and onViewCreated fills the
 * inflated views from those fields, so the fields must be set before the view exists. onStart then
 * sizes the window to 90% of the screen width.
 */
package com.zenvavex.coupon.dialogs

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import com.by.ttjj.R
import com.by.ttjj.adapters.coupon.DescriptionListAdapter
import com.belromex.commons.dialogs.BaseAlertDialogFragment
import com.belromex.commons.utils.DensityUtils
import com.belromex.commons.utils.ScreenUtils
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.fragment_introduce.*

/**
 * Use the [IntroduceDialog.newInstance] factory method to
 * create an instance of this fragment.
 */
class IntroduceDialog : BaseAlertDialogFragment() {

    private lateinit var mTitle: String
    private lateinit var mContentList: ArrayList<String>
    private lateinit var mAlertDesc: String
    private var mRight: String?=null
    // Instances must come from newInstance so the arguments bundle exists; otherwise the lateinit
    // fields stay unset.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // get the parameters from arguments
        arguments?.apply {
            mTitle = getString(ARG_TITLE)
            mContentList = getStringArrayList(ARG_CONTENT_LIST)
            // The default "" is returned both when the key is absent and when newInstance stored a
            // null alertDesc, which later hides the alert row.
            mAlertDesc = getString(ARG_ALERT_DESC, "")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The no-title feature must be requested before the dialog gets its content view.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside touches cannot close the dialog; iv_close is the only shown way
        // out.
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.window.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart, once the dialog window exists; a 1080 px wide screen gives a 972 px
        // wide window with content-sized height.
        dialog?.window?.setLayout((ScreenUtils.getScreenWidth(context) * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_introduce, container, false)
    }


    private fun initData() {
        if (TextUtils.isEmpty(mTitle)) {
            tv_title.visibility = View.GONE
        } else {
            tv_title.text = mTitle
        }

        val adapter = DescriptionListAdapter()
        adapter.setNewData(mContentList)

        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recycler_view.layoutManager = linearLayoutManager
        // Separates list rows with 10 dp white dividers.
        recycler_view.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(context)
                .color(Color.WHITE)
                .size(DensityUtils.dp2px(context, 10F))
                .build()
        )

        recycler_view.adapter = adapter

        if (TextUtils.isEmpty(mAlertDesc)) {
            tv_alert_desc.visibility = View.GONE
        } else {
            tv_alert_desc.visibility = View.VISIBLE

            // size the bullet icon to the width of a list number
            val iconW = this.tv_alert_desc.paint.measureText("4.")
            val drawable = resources.getDrawable(R.drawable.zhongdian)
            // setCompoundDrawables draws with the drawable's own bounds, so a square as wide as
            // "4." is set first; 20 px wide text gives a 20 by 20 icon.
            drawable.setBounds(0, 0, iconW.toInt(), iconW.toInt())
            tv_alert_desc.setCompoundDrawables(drawable, null, null, null)
            // The leading space keeps the text off the icon.
            tv_alert_desc.text = " $mAlertDesc"

        }

        // Reports the close tap as a right click to any listener, then dismisses only when
        // isAutoClose is true.
        iv_close.setOnClickListener { v: View ->
            if (mDialogClickListener != null) {
                mDialogClickListener.onRightClick(v)
            }
            if (isAutoClose) {
                dismiss()
            }
        }
    }

    companion object {
        val ARG_TITLE = "title"
        val ARG_CONTENT_LIST = "content_list"
        val ARG_ALERT_DESC = "alert_description"
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment IntroduceDialog.
         */
        fun newInstance(title: String, contentList: ArrayList<String>, alertDesc: String?): IntroduceDialog =
            IntroduceDialog().apply {
                // Arguments survive fragment re-creation, unlike constructor parameters.
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putStringArrayList(ARG_CONTENT_LIST, contentList)
                    putString(ARG_ALERT_DESC, alertDesc)
                }
            }
    }
}
