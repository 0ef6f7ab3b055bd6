/*
 * Lists URL strings as rows that show the text; tapping a row hands that URL and the held activity
 * to TtjjUrlParseUtil.parseUrl.
 */
package com.by.ttjj.adapters.common

import android.app.Activity
import com.by.ttjj.R
import com.by.ttjj.utils.TtjjUrlParseUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class UrlTestAdapter(val activity: Activity,fishBalls: MutableList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.tt_url_test_item, fishBalls) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        if (helper != null && item != null) {
            helper.setText(R.id.tv_url, item)
            // Each bind replaces the listener, so a recycled row opens the URL it currently shows.
            helper.itemView.setOnClickListener {
                TtjjUrlParseUtil.parseUrl(activity, item, null)
            }
        }
    }
}
