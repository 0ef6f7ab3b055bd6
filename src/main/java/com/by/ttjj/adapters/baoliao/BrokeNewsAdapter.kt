package com.by.ttjj.adapters.baoliao

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.by.ttjj.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvavex.httpclient.model.httpresponse.NewsMatch1

import java.text.SimpleDateFormat
import java.util.ArrayList

/**
 * Matches of one date, each with its tips (BrokenNewsChildAdapter shows three until "查看更多").
 * mIndexType 0 is football (home VS away), 1 basketball (away VS home). On today's page a match
 * no longer on sale (saleStatus "0") is marked "已截止".
 */
class BrokeNewsAdapter(private val mIndexType: Int, data: ArrayList<NewsMatch1>) :
    BaseQuickAdapter<NewsMatch1, BaseViewHolder>(R.layout.tt_item_broke_news, data) {

    private var isToday: Boolean = false

    /**
     * isToday is set before setNewData, so the rows bound by it already use the new value for the
     * 已截止 mark.
     */
    fun setNewDate(isToday: Boolean, data: ArrayList<NewsMatch1>) {
        this.isToday = isToday
        setNewData(data)
    }

    override fun convert(helper: BaseViewHolder, item: NewsMatch1) {
        helper.setText(R.id.tv_league, item.leagueName)
        helper.setText(R.id.tv_match_time, getTimeStr(item.matchBeginTime))
        helper.setText(
            R.id.tv_teams,
            if (mIndexType == 0) item.homeName + " VS " + item.awayName else item.awayName + " VS " + item.homeName
        )
        // setGone shows tv_status only when both hold, and hides it on any other page.
        helper.setGone(R.id.tv_status, isToday && item.saleStatus == "0")

        val rvNews = helper.getView<RecyclerView>(R.id.rv_news)
        // A recycled row keeps its RecyclerView, so the layout manager is set only once.
        if (rvNews.layoutManager == null) {
            rvNews.layoutManager = LinearLayoutManager(mContext)
        }
        // A fresh child adapter per bind keeps a recycled row from carrying over the last match's
        // tips or expansion.
        val childAdapter = BrokenNewsChildAdapter(mContext, item.tips, mIndexType, item.unionMatchId)
        rvNews.adapter = childAdapter

        // Expansion lives in this child adapter only, so a rebound row starts collapsed and shows
        // the button again.
        helper.setGone(R.id.tv_more, item.tips.size > 3)
        helper.getView<View>(R.id.tv_more).setOnClickListener {
            childAdapter.setMore(true)
            childAdapter.notifyDataSetChanged()
            it.visibility = View.GONE
        }
    }

    /**
     * matchBeginTime is yyyyMMddHHmmss; shows its HH:mm, or nothing when it does not parse.
     */
    private fun getTimeStr(matchBeginTime: String?): String {
        return try {
            // Both formats use the default locale and time zone. A value ending in 193000 gives
            // "19:30"; null or a bad layout throws and yields "".
            SimpleDateFormat("HH:mm").format(SimpleDateFormat("yyyyMMddHHmmss").parse(matchBeginTime))
        } catch (e: Exception) {
            ""
        }
    }
}
