/*
 * Binds player rows (name, position and shirt number) from lineup beans into fb_substitute_item,
 * styling the shirt number badge by mType.
 */
package com.zy.fbcenter.adapters.gaikuang

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvavex.httpclient.model.httpresponse.ZYLineupDataSuteBean
import com.zy.fbcenter.R

class ZyFbSubstituteAdapter(
        data : List<ZYLineupDataSuteBean>?,
        private val mType : String
) : BaseQuickAdapter<ZYLineupDataSuteBean,BaseViewHolder>(R.layout.fb_substitute_item,data) {
    override fun convert(helper: BaseViewHolder?, item: ZYLineupDataSuteBean?) {
        if(helper != null){
            val tvPlayerNum = helper.getView<TextView>(R.id.tv_player_num)
            // Only "0" selects the badge and applies the host drawable; any other mType deselects
            // it and applies the guest drawable. Setting both properties on each bind keeps
            // recycled badges from carrying the other style.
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
                setText(R.id.tv_player_name,item?.name)
                setText(R.id.tv_player_position,item?.position)
                setText(R.id.tv_player_num,item?.shirtNo)
            }
        }
    }
}
