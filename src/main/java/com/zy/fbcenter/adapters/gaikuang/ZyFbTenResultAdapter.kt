/*
 * Binds each history entry to a narrow cell in a horizontal strip of results, sizing the cell to a
 * tenth of the usable screen width and setting its label and background from the entry's result
 * code.
 */
package com.zy.fbcenter.adapters.gaikuang

import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvavex.httpclient.model.fbdatacenter.ZyFbHistoryAndProcessInfo
import com.zy.fbcenter.R

class ZyFbTenResultAdapter(data: ArrayList<ZyFbHistoryAndProcessInfo>) :
        BaseQuickAdapter<ZyFbHistoryAndProcessInfo, BaseViewHolder>(R.layout.fb_ten_result_item, data) {
    override fun convert(helper: BaseViewHolder?, item: ZyFbHistoryAndProcessInfo) {
        if (helper != null) {
            val parent = helper.getView<View>(R.id.parent)
            val params = parent.layoutParams
            // The screen width minus a 15dp margin is split into ten equal cells; for example, a
            // 1080px screen at density 3 gives (1080 - 45) / 10 = 103.5, truncated to 103px.
            params.width = ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(15f)) / 10f).toInt()
            parent.layoutParams = params
            val tvResult = helper.getView<TextView>(R.id.tv_result)
            // Only the codes "0", "1" and "3" are handled; any other value leaves the cell's text
            // and background as the view already had them.
            when (item.result) {
                "0" -> {
                    //负
                    tvResult.text = "负"
                    tvResult.setBackgroundColor(Color.parseColor("#06dd01"))
                }
                "1" -> {
                    //平
                    tvResult.text = "平"
                    tvResult.setBackgroundColor(Color.parseColor("#1a94ff"))
                }
                "3" -> {
                    //胜
                    tvResult.text = "胜"
                    tvResult.setBackgroundColor(Color.parseColor("#ff4b1a"))
                }
            }
        }
    }
}
