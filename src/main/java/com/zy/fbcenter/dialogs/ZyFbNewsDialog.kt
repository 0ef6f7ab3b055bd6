/*
 * Shows a full-screen list of DataCenterNews items in a DialogFragment that cannot be cancelled.
 * newInstance puts the list into the arguments. onCreate reads it back and sends an open
 * DialogSensorEvent over RxBus, and onViewCreated wires the RecyclerView, its item click and the
 * close button. onCreateDialog removes the title and background, and onStart stretches the window
 * to fill the screen. An item click dismisses the dialog, forwards the tips id to the listener and
 * sends a click event, and every dismissal sends the matching closed event.
 */
package com.zy.fbcenter.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.zenvavex.httpclient.model.httpresponse.DataCenterNews
import com.belromex.commons.eventbus.sensorEvents.ButtonClickSensorEvent
import com.belromex.commons.eventbus.sensorEvents.DialogSensorEvent
import com.belromex.commons.eventbus.subscriber.RxBus
import com.zy.fbcenter.R
import com.zy.fbcenter.adapters.news.ZyFbDialogNewsAdapter

class ZyFbNewsDialog : DialogFragment() {

    companion object {
        private const val DATA = "data"
        fun newInstance(data: ArrayList<DataCenterNews>): ZyFbNewsDialog {
            val fragment = ZyFbNewsDialog()
            val bundle = Bundle()
            // Passing the list through the arguments bundle lets the framework recreate the
            // fragment with the same data. putParcelableArrayList requires DataCenterNews to be
            // Parcelable.
            bundle.putParcelableArrayList(DATA, data)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * This is assigned only when arguments exist, and onViewCreated reads it, so the dialog has to
     * be built through newInstance.
     */
    private lateinit var data: ArrayList<DataCenterNews>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            data = it.getParcelableArrayList(DATA)
        }

        RxBus.getDefault().send(DialogSensorEvent("比赛详情页-足球-概况-爆料弹窗", true, null))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fb_dialog_news, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = ZyFbDialogNewsAdapter(data, context!!)
        this.view!!.findViewById<RecyclerView>(R.id.rv_news).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        this.view!!.findViewById<RecyclerView>(R.id.rv_news).adapter = adapter
        adapter.setOnItemClickListener(object : ZyFbDialogNewsAdapter.OnItemClickListener {
            override fun onItemClick(tipsId: String) {
                dismiss()
                listener?.onItemClick(tipsId)
                RxBus.getDefault().send(ButtonClickSensorEvent("比赛详情页-足球-概况-爆料跳转"))
            }
        })

        // More than five items caps the list at 290dp so that it scrolls instead of growing. For
        // example, six items get the 290dp height, while five keep the height from the layout.
        if (data.size > 5) {
            this.view!!.findViewById<RecyclerView>(R.id.rv_news).layoutParams.height = SizeUtils.dp2px(290F)
        }
        this.view!!.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        /**
         * 去除line
         */
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)

        // A transparent window background leaves only the inflated layout visible, without the
        // default dialog frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Back presses and outside taps are ignored, so the dialog closes only through the close
        // button or an item click.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val window = it.window ?: throw NullPointerException()
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    interface OnNewsItemClickListener{
        fun onItemClick(tipsId: String)
    }

    /**
     * This is optional. When it is unset, an item click still dismisses the dialog and sends its
     * event but forwards nothing.
     */
    private var listener: OnNewsItemClickListener? = null

    fun setOnItemListener(listener: OnNewsItemClickListener) {
        this.listener = listener
    }


    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        RxBus.getDefault().send(DialogSensorEvent("比赛详情页-足球-概况-爆料弹窗", false, null))
    }

}
