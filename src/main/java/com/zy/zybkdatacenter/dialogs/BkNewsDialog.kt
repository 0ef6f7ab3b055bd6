/*
 * Shows a list of news items in a full-screen dialog that cannot be cancelled, and reports the
 * chosen item's tipsId back. newInstance puts the list into the fragment arguments, onCreate reads
 * it back into data, and onViewCreated hands it to BkNewsDialogAdapter in a vertical list. Tapping
 * an item closes the dialog, calls the listener set through setOnItemListener and sends a
 * button-click event on RxBus. onCreate and onDismiss send a matching pair of dialog show and hide
 * events.
 */
package com.zy.zybkdatacenter.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.widget.LinearLayoutManager
import android.app.Dialog
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import com.blankj.utilcode.util.SizeUtils
import com.zenvavex.httpclient.model.httpresponse.DataCenterNews
import com.belromex.commons.eventbus.sensorEvents.ButtonClickSensorEvent
import com.belromex.commons.eventbus.sensorEvents.DialogSensorEvent
import com.belromex.commons.eventbus.subscriber.RxBus
import com.zy.zybkdatacenter.R
import com.zy.zybkdatacenter.adapter.news.BkNewsDialogAdapter
import kotlinx.android.synthetic.main.bk_dialog_news.*

class BkNewsDialog : DialogFragment() {

    // Set only from the arguments in onCreate, so a dialog built without newInstance throws when
    // onViewCreated reads it.
    private lateinit var data: ArrayList<DataCenterNews>
    private var listener: OnNewsItemClickListener? = null

    companion object {

        private var DATA = "data"

        fun newInstance(data: ArrayList<DataCenterNews>): BkNewsDialog {
            val f = BkNewsDialog()
            val args = Bundle()
            args.putParcelableArrayList(DATA, data)
            f.arguments = args
            return f
        }
    }

    // The listener is kept only in this field, not in the arguments, and may be null. In that
    // case, item taps still close the dialog and send the click event.
    fun setOnItemListener(listener: OnNewsItemClickListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            data = it.getParcelableArrayList(DATA)
        }
        // Sends the show event with true, and onDismiss later sends the same name with false.
        RxBus.getDefault().send(
            DialogSensorEvent(
                "比赛详情页-篮球-概况-爆料弹窗", true, null
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bk_dialog_news, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = BkNewsDialogAdapter(data, context!!)
        rv_news.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rv_news.adapter = adapter
        adapter.setOnItemClickListener(object : BkNewsDialogAdapter.OnItemClickListener {
            override fun onItemClick(tipsId: String) {
                // Closes the dialog first, then passes the tipsId to the listener and logs the
                // click.
                dismiss()
                listener?.onItemClick(tipsId)
                //神策埋点：点击爆料-按钮点击
                RxBus.getDefault().send(
                    ButtonClickSensorEvent(
                        "比赛详情页-篮球-概况-爆料跳转"
                    )
                )
            }
        })
        // More than five items caps the list at 290dp so it scrolls. Five or fewer items keep the
        // layout's own height.
        if (data.size > 5) rv_news.layoutParams.height = SizeUtils.dp2px(290f)
        iv_close.setOnClickListener { dismiss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Removes the title bar and makes the window background transparent so only the layout
        // draws. Back presses and outside touches do not close it, which leaves the close icon and
        // item taps.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to fill the screen each time the fragment starts.
        dialog?.let {
            it.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * 神策埋点：弹窗消失
     */
    override fun onDismiss(dialog: DialogInterface?) {
        // The false flag marks the dialog as closed, matching the true sent in onCreate.
        super.onDismiss(dialog)
        RxBus.getDefault().send(
            DialogSensorEvent(
                "比赛详情页-篮球-概况-爆料弹窗", false, null
            )
        )
    }

    interface OnNewsItemClickListener {
        fun onItemClick(tipsId: String)
    }

}
