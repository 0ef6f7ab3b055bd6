/*
 * A BaseQuickAdapter that binds article items to zy_british_item rows, laid out in one of two ways
 * chosen by indexType. When indexType is 1, tv_time is hidden and tv_team_vs shows the publish
 * time. For any other value, tv_team_vs shows the two teams and tv_time shows the time. A click
 * opens the details screen for a result, but only when the hosting activity is a HomeActivity, and
 * it logs a click event in either case.
 */
package com.by.ttjj.adapters.baoliao

import android.app.Activity
import android.content.Intent
import android.text.TextUtils

import com.blankj.utilcode.util.TimeUtils
import com.by.ttjj.R
import com.by.ttjj.activitys.HomeActivity
import com.by.ttjj.activitys.ZYBritishTraderDetailsActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvavex.httpclient.model.httpresponse.ZYBritishDetailsBeanCopy
import com.belromex.commons.eventbus.util.SensorTrackClickUtil

import java.text.SimpleDateFormat
import java.util.Date

class ZYBritishAdapter(
    activity: Activity,
    britishDetailBeans: List<ZYBritishDetailsBeanCopy>,
    private val indexType: Int
) : BaseQuickAdapter<ZYBritishDetailsBeanCopy, BaseViewHolder>(R.layout.zy_british_item, britishDetailBeans) {

    private var mActivity: Activity? = activity

    override fun convert(helper: BaseViewHolder?, item: ZYBritishDetailsBeanCopy?) {
        helper?.let {
            item?.let {
                if (indexType == 1) {
                    // In this library, setGone with false sets GONE and with true sets VISIBLE.
                    helper.setGone(R.id.tv_time, false)
                    helper.setText(com.by.zyzq.R.id.tv_title, item.title.toString())
                    helper.setText(R.id.tv_team_vs, getTimeStr(item.publishTime))
                } else {
                    helper.setGone(R.id.tv_time, true)
                    helper.setText(com.by.zyzq.R.id.tv_title, item.title.toString())
                    // setVisible uses INVISIBLE, so the row keeps the view's space when a team
                    // name is missing.
                    helper.setVisible(R.id.tv_team_vs, !TextUtils.isEmpty(item.homeTeam) && !TextUtils.isEmpty(item.awayTeam))
                    helper.setText(
                        R.id.tv_team_vs,
                        if (item.sportType == "1") item.homeTeam + " VS " + item.awayTeam else {
                            item.awayTeam + " VS " + item.homeTeam
                        }
                    )
                    helper.setText(R.id.tv_time, getTimeStr(item.publishTime))
                }
                helper.itemView.setOnClickListener {
                    mActivity?.let{
                        // Only a HomeActivity starts the details screen, so the result with code
                        // 1004 comes back to its onActivityResult.
                        if(it is HomeActivity){
                            val intent = Intent(it, ZYBritishTraderDetailsActivity::class.java)
                            intent.putExtra("articleId",item.articleId)
                            intent.putExtra("indexType",indexType)
                            it.startActivityForResult(intent,1004)
                        }
                    }

                    // This runs even when no screen was opened, and the event label follows
                    // indexType.
                    SensorTrackClickUtil.trackClickEvent(if (indexType == 1) "日报-详情点击" else "独家-详情点击")
                }
            }

        }
    }

    /**
     * Works in the same way as the time formatting in the other news adapter: a publish time from
     * today gets the "今天" prefix, an earlier one shows month/day, and if parsing fails the current
     * time is shown instead.
     */
    private fun getTimeStr(timeStr: String?): String {
        val oldFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val dateFormat = SimpleDateFormat("MM/dd HH:mm")
        val todayFormat = SimpleDateFormat("今天 HH:mm")

        var time: String = ""

        try {
            val date =TimeUtils.string2Date(timeStr, oldFormat)
            time = if (timeStr != null && TimeUtils.isToday(timeStr, oldFormat)) {
                TimeUtils.date2String(date, todayFormat)
            } else {
                TimeUtils.date2String(date, dateFormat)
            }
        } catch (e: Exception) {
            val date = Date()
            time = TimeUtils.date2String(date, dateFormat)
        }
        return time
    }
}
