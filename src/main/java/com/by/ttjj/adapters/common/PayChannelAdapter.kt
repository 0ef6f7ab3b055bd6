/*
 * Shows payment channels as a single-choice list. convert draws each row's name, icon and
 * selection mark and sets a click that selects the row. resetOthers then clears the flag on rows
 * of other channel types and redraws the list. selectedElement reads the choice back from the data
 * flags.
 */
package com.by.ttjj.adapters.common

import android.widget.ImageView
import com.by.ttjj.R
import com.by.ttjj.beans.response.UserPaymentAbleInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belromex.commons.beans.GlideApp
import com.belromex.commons.eventbus.sensorEvents.FishBallOnClickSensorEvent
import com.belromex.commons.eventbus.subscriber.RxBus
import com.belromex.commons.eventbus.util.SensorTrackClickUtil

class PayChannelAdapter(channels : MutableList<UserPaymentAbleInfo>?) :
    BaseQuickAdapter<UserPaymentAbleInfo, BaseViewHolder>(R.layout.tt_pay_channel_item, channels) {

    // The getter reports the currently selected item of the list, not the stored value
    var selectedElement: UserPaymentAbleInfo? = null
        get() {
            // Scans in list order and returns the first flagged item, or null when none is flagged
            // or the list is empty.
            for (index in 0 until data.size) {
                if (data[index].isItemSelected) {
                    return data[index]
                }
            }
            return null
        }

    override fun convert(helper: BaseViewHolder?, item: UserPaymentAbleInfo?) {
        if (helper != null && item != null) {
            helper.setText(R.id.tv_channel_name, item.channelName)
            val ivSelect = helper.getView<ImageView>(R.id.iv_select_channel)
            ivSelect.isSelected = item.isItemSelected
            helper.itemView.setOnClickListener {
                // Only an unselected row changes state, but a click on the already selected row
                // still sends the click event below.
                if (!ivSelect.isSelected) {
                    ivSelect.isSelected = true
                    item.isItemSelected = true
                    resetOthers(item)
                }

                val buttonName=SensorTrackClickUtil.getButtonName("道具商城模块",
                    "第三方支付", "支付方式")
                RxBus.getDefault().send(FishBallOnClickSensorEvent(buttonName, item.getChannelType()))

            }
            GlideApp.with(mContext).load(item.iconUrl).into(helper.getView<ImageView>(R.id.iv_channel_icon))
            helper.itemView.tag = item
        }
    }

    private fun resetOthers(info : UserPaymentAbleInfo) {
        // Rows are matched by channelType, so other rows sharing the clicked channel type keep
        // their flag.
        data.filter { info.channelType != it.channelType }.forEach {
            it.isItemSelected = false
        }
        // Redraws every row so the cleared selection marks show.
        notifyDataSetChanged()
    }
}
