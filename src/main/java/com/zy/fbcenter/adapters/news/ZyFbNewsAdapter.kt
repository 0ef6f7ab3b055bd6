/*
 * Binds each news row: the item's teamType picks the home or the away side, and that side's logo
 * comes from the shared `result` bean rather than from the item. Each row also gets a
 * side-labelled tag, an optional picture, title, content, author and reformatted report time.
 * `result` is fixed per adapter instance, so every row draws its logo from the same response bean.
 * getTimeStr turns the stored report time into a short display string.
 */
package com.zy.fbcenter.adapters.news

import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvavex.httpclient.model.ConfigKey
import com.zenvavex.httpclient.model.httpresponse.DataCenterNews
import com.zenvavex.httpclient.model.httpresponse.DataNewsResponseBean
import com.zenvavex.httpclient.utils.TtjjConfigUtil
import com.belromex.commons.beans.GlideApp
import com.zy.fbcenter.R
import com.zy.fbcenter.utils.GlideUtil
import java.text.SimpleDateFormat
import java.util.Date

class ZyFbNewsAdapter(
        data: ArrayList<DataCenterNews>,
        var result: DataNewsResponseBean
) : BaseQuickAdapter<DataCenterNews, BaseViewHolder>(R.layout.fb_news_item, data) {

    override fun convert(helper: BaseViewHolder?, item: DataCenterNews?) {

        // Only teamType "1" counts as home; any other value, including a null item, takes the away
        // branch.
        if (item?.teamType == "1") {
            //主队
            helper?.getView<View>(R.id.iv_right_team_icon)?.visibility = View.GONE
            val itemIcon = helper?.getView<ImageView>(R.id.iv_left_team_icon)
            itemIcon?.visibility = View.VISIBLE
            GlideUtil.loadWithDefaultFbConfig(mContext, result.homeLogo, itemIcon)

            // The tag's selected state is set in both branches so a recycled row never keeps the
            // previous item's state.
            helper?.getView<View>(R.id.tv_tag)?.isSelected = true
            helper?.setText(R.id.tv_tag, "主队 ${item?.tag}")
        } else {
            helper?.getView<View>(R.id.iv_left_team_icon)?.visibility = View.GONE
            val itemIcon = helper?.getView<ImageView>(R.id.iv_right_team_icon)
            itemIcon?.visibility = View.VISIBLE
            GlideUtil.loadWithDefaultFbConfig(mContext, result.awayLogo, itemIcon)

            helper?.getView<View>(R.id.tv_tag)?.isSelected = false
            helper?.setText(R.id.tv_tag, "客队 ${item?.tag}")
        }


        // The picture view is shown or hidden on every bind so a recycled row never keeps the
        // previous item's setting.
        val iv = helper?.getView<ImageView>(R.id.iv_icon)

        // A null item or a null or empty picUrl both hide the picture.
        if (item?.picUrl.isNullOrEmpty()) {
            //无图
            iv?.visibility = View.GONE
        } else {
            iv?.visibility = View.VISIBLE
            // Loading into this holder's ImageView lets a new request on a recycled row replace
            // the one started for an earlier item.
            iv?.let {
                GlideApp.with(mContext).asBitmap().load(item?.picUrl)
                        .placeholder(R.drawable.tt_news_default_icon)
                        .error(R.drawable.tt_news_default_icon)
                        .into(it)
            }
        }

        //标题
        helper?.setText(R.id.tv_title, item?.titleS)

        //内容
        helper?.setText(R.id.tv_content, item?.content)

        //时间
        helper?.setText(R.id.tv_time, getTimeStr(item?.reportTime))

        //作者
        helper?.setText(R.id.tv_author, "爆料员：${item?.authorName}")

        // Share icon visibility depends on a remote config flag checked on each bind.
        if (TtjjConfigUtil.isOpen(ConfigKey.SHOW_SHARE_ENTRY)) {
            helper?.setVisible(R.id.iv_share, true)
            helper?.getView<View>(R.id.iv_share)?.setOnClickListener {
                //点击暂无操作
            }
        }

    }


    /**
     * 转换时间格式
     */
    private fun getTimeStr(timeStr: String?): String {
        // New formats are built per call, so no SimpleDateFormat instance is shared between rows.
        var fromFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
        var toFormat = SimpleDateFormat("MM/dd HH:mm")
        // The Chinese prefix has no ASCII pattern letters, so SimpleDateFormat copies it literally
        // into the output.
        var toFormatToday = SimpleDateFormat("今天 HH:mm")
        try {
            val date = TimeUtils.string2Date(timeStr, fromFormat)
            // For an input at 09:30 on the current day the result is the prefix plus 09:30; on any
            // other day it is month/day then 09:30.
            return if (timeStr != null && com.blankj.utilcode.util.TimeUtils.isToday(timeStr, fromFormat)) {
                TimeUtils.date2String(date, toFormatToday)
            } else {
                TimeUtils.date2String(date, toFormat)
            }
        } catch (e: Exception) {

            // Any failure while parsing or formatting falls back to the current time, so a row
            // never shows an empty time.
            return TimeUtils.date2String(Date(), toFormat)

        }

    }
}
