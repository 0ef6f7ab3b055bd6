/*
 * Binds each ActualMoment.EventStatistics item to a three-column row. BaseQuickAdapter inflates
 * the row layout and calls convert for each row it shows.
 */
package com.zy.fbcenter.adapters.actualmoment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvavex.httpclient.model.httpresponse.ActualMoment
import com.zy.fbcenter.R

/**
 * 技术统计adapter: one row per statistic, home count, its name, away count.
 */
class FbEventStatisticsAdapter(data: List<ActualMoment.EventStatistics>?) : BaseQuickAdapter<ActualMoment.EventStatistics, BaseViewHolder>(R.layout.fb_event_statistics_item, data) {
    /**
     * Each field is passed on as it is, so a null count reaches the TextView unchanged.
     */
    override fun convert(helper: BaseViewHolder?, item: ActualMoment.EventStatistics?) {
        helper?.setText(R.id.tv_home_count, item?.homeCount)
        helper?.setText(R.id.tv_type_name, item?.typeName)
        helper?.setText(R.id.tv_away_count, item?.awayCount)
    }
}
