/*
 * Binds player rows (name, position and shirt number) into the fb_substitute_item layout, with the
 * shirt number badge styled by the side given in mType.
 */
package com.zy.fbcenter.adapters.gaikuang

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvavex.httpclient.model.httpresponse.DataAnalystShangtingDetailsBean
import com.zy.fbcenter.R

class ZyFbInjuryAdapter(
        data : List<DataAnalystShangtingDetailsBean>?,
        private val mType : String
) : BaseQuickAdapter<DataAnalystShangtingDetailsBean,BaseViewHolder>(R.layout.fb_substitute_item,data) {
    override fun convert(helper: BaseViewHolder?, item: DataAnalystShangtingDetailsBean?) {
        if(helper != null){
            val tvPlayerNum = helper.getView<TextView>(R.id.tv_player_num)
            // Only mType "0" selects the badge and uses the host drawable; any other value, such
            // as "1", deselects it and uses the guest drawable. Both branches set both properties,
            // so a recycled badge never keeps the other side's look.
            when(mType){
                "0" -> {
                    tvPlayerNum.isSelected = true
                    tvPlayerNum.setBackgroundResource(R.drawable.dc_host_member)
                }
                else -> {
                    tvPlayerNum.isSelected = false
                    tvPlayerNum.setBackgroundResource(R.drawable.dc_guest_member)
                }
            }
            
            helper.apply {
                setText(R.id.tv_player_name,item?.playerName)
                setText(R.id.tv_player_position,item?.positionName)
                setText(R.id.tv_player_num,item?.shirtNo)
            }
        }

    }
}
