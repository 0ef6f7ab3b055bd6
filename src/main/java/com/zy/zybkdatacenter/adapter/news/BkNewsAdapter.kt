/*
 * Renders tip-off news rows for a match, with the team logo on the right and a home label for home
 * items, and on the left with an away label for all others. Logos come from the response bean held
 * in result, while each row's text, picture and time come from its BkNewsInfo. upData swaps the
 * bean and the list together so rows rebind against the matching logos. Report times are
 * reformatted so that today's entries read 今天 plus the time.
 */
package com.zy.zybkdatacenter.adapter.news

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvavex.httpclient.model.ConfigKey
import com.zenvavex.httpclient.model.bkdatacenter.BkBaoLiaoResponseBean
import com.zenvavex.httpclient.model.bkdatacenter.BkNewsInfo
import com.zenvavex.httpclient.utils.TtjjConfigUtil
import com.belromex.commons.beans.GlideApp
import com.zy.zybkdatacenter.R
import com.zy.zybkdatacenter.utils.GlideUtil
import java.text.SimpleDateFormat
import java.util.Date

/**
 * result may be null, in which case the logo URL handed to GlideUtil is null.
 */
class BkNewsAdapter(var result: BkBaoLiaoResponseBean?, data: MutableList<BkNewsInfo>)
    : BaseQuickAdapter<BkNewsInfo, BaseViewHolder>(R.layout.bk_item_news, data) {
    @SuppressLint("SetTextI18n", "CheckResult")
    override fun convert(helper: BaseViewHolder?, item: BkNewsInfo?) {
//        teamType球队类型(1是主队,其他客队)
        if (item?.teamType == "1") {
            // Only one of the two icon slots is shown per row; the other is hidden explicitly
            // because recycled views keep the previous row's visibility.
            helper?.getView<ImageView>(R.id.iv_left_team_icon)?.visibility = View.GONE
            val view = helper?.getView<ImageView>(R.id.iv_right_team_icon)
            view?.visibility = View.VISIBLE
            GlideUtil.loadWithDefaultFbConfig(mContext, result?.homeLogo, view)
            helper?.setTextColor(R.id.tv_tag, mContext.resources.getColor(R.color.color_ff4b1a))
            helper?.setText(R.id.tv_tag, "主队 ${item?.tag}")
        } else {
            helper?.getView<ImageView>(R.id.iv_right_team_icon)?.visibility = View.GONE
            val view = helper?.getView<ImageView>(R.id.iv_left_team_icon)
            view?.visibility = View.VISIBLE
            GlideUtil.loadWithDefaultFbConfig(mContext, result?.awayLogo, view)
            helper?.setTextColor(R.id.tv_tag, mContext.resources.getColor(R.color.color_06dd01))
            helper?.setText(R.id.tv_tag, "客队 ${item?.tag}")
        }
        val imageView = helper?.getView<ImageView>(R.id.iv_icon)
        // With no picture URL the image slot is collapsed, so the text fills the row.
        if (item?.picUrl.isNullOrEmpty()) {
            imageView?.visibility = View.GONE
        } else {
            imageView?.visibility = View.VISIBLE
            if (imageView != null) {
                GlideApp.with(mContext).asBitmap().load(item?.picUrl).placeholder(R.drawable.tt_news_default_icon).error(R.drawable.tt_news_default_icon).into(imageView)
            }
        }
        helper?.setText(R.id.tv_title, item?.titleS)
        helper?.setText(R.id.tv_content, item?.content)
        helper?.setText(R.id.tv_time, getTimeStr(item?.reportTime))
        helper?.setText(R.id.tv_author, "爆料员：${item?.authorName}")
        if (TtjjConfigUtil.isOpen(ConfigKey.SHOW_SHARE_ENTRY)) {
            helper?.setVisible(R.id.iv_share, true)
            helper?.getView<View>(R.id.iv_share)?.setOnClickListener {
            }
        }
    }

    /**
     * result is assigned before setNewData so the refresh that follows reads the new logos.
     */
    fun upData(result: BkBaoLiaoResponseBean?, data: MutableList<BkNewsInfo>?) {
        this.result = result
        setNewData(data)

    }

    /**
     * Input is expected as yyyy-MM-dd HH:mm; a time on today's date at 09:30 becomes 今天 09:30, and
     * any other day gives its month/day followed by 09:30.
     */
    private fun getTimeStr(timeStr: String?): String {
        val format = SimpleDateFormat("MM/dd HH:mm")
        val fromFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val toFormatToday = SimpleDateFormat("今天 HH:mm")
        var date: Date? = null
        return try {
            date = TimeUtils.string2Date(timeStr, fromFormat)
            if (timeStr != null && TimeUtils.isToday(timeStr, fromFormat)) {
                TimeUtils.date2String(date, toFormatToday)
            } else {
                TimeUtils.date2String(date, format)
            }
        } catch (e: Exception) {
            val string = TimeUtils.date2String(Date(), format)
            string
        }
    }
}
