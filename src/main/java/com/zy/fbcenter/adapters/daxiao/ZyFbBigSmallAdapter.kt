/*
 * Fills one row per company in an odds list: the company name, two groups of three cells (big,
 * handicap, small) prefixed cp and js, and the latest update time. Rows alternate their background
 * by position. Each group is filled from the odds history entry whose type matches that group.
 */
package com.zy.fbcenter.adapters.daxiao

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvavex.httpclient.model.fbdatacenter.BigSmallOddHistoryInfo
import com.zenvavex.httpclient.model.fbdatacenter.ZyFbBigSmallListInfo
import com.zy.fbcenter.R

class ZyFbBigSmallAdapter(data : ArrayList<ZyFbBigSmallListInfo>) : BaseQuickAdapter<ZyFbBigSmallListInfo,BaseViewHolder>(R.layout.fb_big_small_item,data) {
    override fun convert(helper: BaseViewHolder?, item: ZyFbBigSmallListInfo?) {
        val view = helper?.getView<View>(R.id.parent)
        // Even positions use color_ffffff and odd positions use fb_color_f3f3f3, so rows 0, 2 and
        // 4 share one colour and rows 1, 3 and 5 share the other.
        when (helper!!.layoutPosition %2){
            0 -> view?.setBackgroundResource(R.color.color_ffffff)
            else ->view?.setBackgroundResource(R.color.fb_color_f3f3f3)
        }
        helper.setText(R.id.tv_company_name,item?.companyName)
        // All six odds cells are blanked first, so a recycled row never keeps odds from the item
        // it showed before.
        helper.setText(R.id.tv_cp_big, "")
        helper.setText(R.id.tv_cp_handicap, "")
        helper.setText(R.id.tv_cp_small, "")
        helper.setText(R.id.tv_js_big, "")
        helper.setText(R.id.tv_js_handicap, "")
        helper.setText(R.id.tv_js_small, "")
        val oddHistory = item?.oddHistory
        if (oddHistory != null) {
            // Only the first two history entries are read. Views without a matching entry stay
            // blank.
            if(oddHistory.isNotEmpty()){
                // Type "1" fills the cp cells and type "2" fills the js cells; any other type
                // fills nothing.
                when(oddHistory[0].historyType){
                    "1" -> {
                        helper.setText(R.id.tv_cp_big, oddHistory[0].over)
                        helper.setText(R.id.tv_cp_handicap, oddHistory[0].handicap)
                        helper.setText(R.id.tv_cp_small, oddHistory[0].under)
                    }
                    "2" -> {
                        helper.setText(R.id.tv_js_big, oddHistory[0].over)
                        helper.setText(R.id.tv_js_handicap, oddHistory[0].handicap)
                        helper.setText(R.id.tv_js_small, oddHistory[0].under)
                    }
                }
                // getOrNull lets a history with only one entry pass without an index error. If
                // both entries share a type, the second overwrites the first. With types "2" then
                // "1", entry 0 fills js and entry 1 fills cp.
                when(oddHistory.getOrNull(1)?.historyType){
                    "1" -> {
                        helper.setText(R.id.tv_cp_big, oddHistory[1].over)
                        helper.setText(R.id.tv_cp_handicap, oddHistory[1].handicap)
                        helper.setText(R.id.tv_cp_small, oddHistory[1].under)
                    }
                    "2" -> {
                        helper.setText(R.id.tv_js_big, oddHistory[1].over)
                        helper.setText(R.id.tv_js_handicap, oddHistory[1].handicap)
                        helper.setText(R.id.tv_js_small, oddHistory[1].under)
                    }
                }
            }
        }
        helper.setText(R.id.tv_time,item?.latestUpdateTime)
    }
}
