/*
 * Binds player rows for one side of a lineup, showing the name and shirt number. Each row is
 * forced to 60 dp high, and the number badge is styled by mType.
 */
package com.zy.fbcenter.adapters.gaikuang

import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvavex.httpclient.model.httpresponse.ZYLineupDataSuteBean
import com.zy.fbcenter.R

class ZyFbLineupAdapter(
        data : List<ZYLineupDataSuteBean>?,
        private val mType : String
) : BaseQuickAdapter<ZYLineupDataSuteBean,BaseViewHolder>(R.layout.fb_lineup_item,data){
    override fun convert(helper: BaseViewHolder?, item: ZYLineupDataSuteBean?) {
        if(helper != null){
            val parent = helper.getView<RelativeLayout>(R.id.parent)
            // The row height is set to 60 dp, converted to pixels by SizeUtils.dp2px, on every
            // bind. The params object is assigned back to parent so that the new height takes
            // effect.
            val layoutParams = parent.layoutParams
            layoutParams.height = SizeUtils.dp2px(60f)
            parent.layoutParams = layoutParams
            
            val tvPlayerNum = helper.getView<TextView>(R.id.tv_player_num)
            // mType "0" selects the badge and uses the host drawable; any other value deselects it
            // and uses the guest drawable.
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
                setText(R.id.tv_player_num,item?.shirtNo)
            }
        }

    }
}
