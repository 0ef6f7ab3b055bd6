/*
 * Lets the user pick a third-party payment channel for a fish ball order and passes the choice to
 * the host. The order id, FishBallBean and channel list go into arguments in newInstance and are
 * read back in onCreate, which also posts a sensor event on RxBus. onViewCreated shows the price,
 * fills the RecyclerView through PayChannelAdapter and wires the close and pay buttons. The dialog
 * starts no payment itself. Its pay button calls onRechargeClickListener only when a channel is
 * selected and the order data is present.
 */
package com.by.ttjj.dialogs

import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.blankj.utilcode.util.ScreenUtils
import com.by.ttjj.R
import com.by.ttjj.adapters.common.PayChannelAdapter
import com.by.ttjj.beans.response.FishBallBean
import com.by.ttjj.beans.response.UserPaymentAbleInfo
import com.belromex.commons.eventbus.sensorEvents.DialogSensorEvent
import com.belromex.commons.eventbus.subscriber.RxBus
import com.belromex.commons.eventbus.util.SensorTrackClickUtil
import kotlinx.android.synthetic.main.tt_dialog_pay_channels.*

/**
 * 鱼丸购买弹窗
 */
class PayChannelsDialog : DialogFragment() {


    // This defaults to empty, so the adapter gets a list even when arguments carry none.
    private var payChannels: ArrayList<UserPaymentAbleInfo> = ArrayList()
    // These public fields are overwritten in onCreate from arguments, so values set earlier are
    // replaced, with null if the key is absent.
    var orderId: String? = null
    var fishBallBean: FishBallBean? = null
    // The listener is held only as a field, so a recreated dialog has none and pay clicks then
    // reach no one.
    var onRechargeClickListener: OnRechargeClickListener? = null

    companion object {
        const val ARG_PAY_CHANNELS = "pay_channel_list"
        const val ARG_ORDER_ID = "order_id"
        const val ARG_FISH_BALL_BEAN = "fish_ball"

        /**
         * All three inputs are bundled so they survive recreation, which requires the bean and the
         * channel items to be Parcelable.
         */
        fun newInstance(
                orderId: String,
                fishBallBean: FishBallBean,
                payChannels: ArrayList<UserPaymentAbleInfo>): PayChannelsDialog {
            val args: Bundle = Bundle()
            val fragment: PayChannelsDialog = PayChannelsDialog()
            args.putParcelableArrayList(ARG_PAY_CHANNELS, payChannels)
            args.putString(ARG_ORDER_ID, orderId)
            args.putParcelable(ARG_FISH_BALL_BEAN, fishBallBean)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        payChannels = arguments?.getParcelableArrayList(ARG_PAY_CHANNELS) ?: ArrayList()
        orderId = arguments?.getString(ARG_ORDER_ID)
        fishBallBean = arguments?.getParcelable(ARG_FISH_BALL_BEAN)
        // An event is posted each time onCreate runs, so a recreated dialog reports again.
        RxBus.getDefault().send(DialogSensorEvent("道具商城列表页-第三方支付弹窗", true, null))


    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // The width is 90% of the screen, so a screen 1080px wide gives (0.9 * 1080).toInt() =
            // 972px, and the height follows the content.
            val width = ScreenUtils.getScreenWidth()
            dialog!!.window.setLayout((0.9 * width).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window.setBackgroundDrawableResource(android.R.color.transparent)
        // Back presses and outside taps do nothing, so the close icon is the exit this class
        // wires.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.tt_dialog_pay_channels, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    private fun initData() {
        fishBallBean?.let {
            // The money sign is followed by amount divided by 100, and a null bean leaves the
            // layout's default text.
            tv_money_num.text = "${resources.getString(R.string.money_sign)} ${it.amount / 100}"
        }


        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        recycler_view.layoutManager = layoutManager
        // The adapter owns the selection, and the pay button reads selectedElement at click time.
        val adapter = PayChannelAdapter(payChannels)
        recycler_view.adapter = adapter

        iv_close.setOnClickListener {
            // Allowing state loss avoids a throw when the dialog is closed after the host has
            // saved state.
            dismissAllowingStateLoss()
        }

        tv_pay.setOnClickListener {
            val channel: UserPaymentAbleInfo? = adapter.selectedElement
            // If any of the three is missing, the click is silently ignored, and the dialog stays
            // open after the listener runs.
            if (channel != null && orderId != null && fishBallBean != null) {
                onRechargeClickListener?.onClick(it, orderId!!, fishBallBean!!, channel)
            }
            // This tracking fires on every tap, whether or not the listener was called.
            SensorTrackClickUtil.trackClickEvent("道具商城模块", "第三方支付", "立即支付按钮")
        }

    }

    // The host receives the order id, bean and channel already checked as non-null.
    interface OnRechargeClickListener {
        fun onClick(view: View, orderId: String, fishBallBean: FishBallBean, channel: UserPaymentAbleInfo)
    }
}
