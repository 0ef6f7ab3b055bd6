/*
 * A RecyclerView adapter that lists news items and, unless the more flag is set, shows only the
 * first three of them. Only the first row uses the picture layout, and only when that item has
 * withPic equal to "1". Binding fills the title, a label built from the team type and tips type,
 * and a short publish time. Tapping any row opens the football or the basketball data-center
 * screen, depending on mIndexType, with mUnionMatchId attached. setData replaces the list and
 * refreshes the view, but setMore does not notify, so whoever calls it must trigger a refresh.
 */
package com.by.ttjj.adapters.baoliao

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.support.constraint.ConstraintLayout
import android.support.v4.widget.Space
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.TimeUtils
import com.by.ttjj.R
import com.zenvavex.httpclient.model.httpresponse.InfoCenterNews
import com.belromex.commons.beans.GlideApp
import com.zy.fbcenter.activitys.FbDataCenterActivity
import com.zy.zybkdatacenter.activity.BkDataCenterActivity

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class BrokenNewsChildAdapter(context: Context, private var data: List<InfoCenterNews>, private val mIndexType: Int = 0, private val mUnionMatchId: String?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * When this is false, getItemCount caps the list at three rows.
     */
    private var isMore: Boolean = false

    /**
     * Used both for Glide requests and to start the data-center activities.
     */
    private var mContext: Context = context
    private enum class ViewType {
        One, Two
    }

    fun isMore(): Boolean {
        return isMore
    }

    fun setMore(more: Boolean) {
        isMore = more
    }

    /**
     * The new list is held by reference, so later changes to it show up at the next bind.
     */
    fun setData(list: ArrayList<InfoCenterNews>) {
        data = list
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The picture layout applies to position 0 only; an item with withPic "1" at position 2
        // still gets layout one.
        return if (position == 0 && data[position].withPic == "1") {
            ViewType.Two.ordinal
        } else {
            ViewType.One.ordinal
        }
    }

    override fun getItemCount(): Int {
        // With five items and isMore false the count is 3; with two items it is 2; with isMore
        // true it is always the full size.
        return when {
            isMore -> data.size
            data.size <= 3 -> data.size
            else -> 3
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder

        // Any unknown view type falls back to layout one, so a holder is always returned.
        if (viewType == ViewType.One.ordinal) {

            val itemView = LayoutInflater.from(parent?.context)
                .inflate(R.layout.tt_item_home_news_one, parent, false)
            holder = OneViewHolder(itemView)
        } else if (viewType == ViewType.Two.ordinal) {
            val itemView = LayoutInflater.from(parent?.context)
                .inflate(R.layout.tt_item_home_news_two, parent, false)
            holder = TwoViewHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(parent?.context)
                .inflate(R.layout.tt_item_home_news_one, parent, false)
            holder = OneViewHolder(itemView)
        }

        return holder
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        try {
            // The type is worked out again here, and the holder is checked with is, so a holder of
            // the other class is left unbound rather than cast.
            val viewType = getItemViewType(position)
            val bean = data[position]

            // With a team type of A and a tips type of B, the label reads "A · B".
            val title = "${bean.teamTypeName} · ${bean.tipsTypeName}"
            val time = getTimeStr(bean.publishTime)
            if (viewType == ViewType.One.ordinal) {
                if (holder is OneViewHolder) {
                    holder.tvTitle?.text = bean.title
                    holder.tvleft?.text = title
                    holder.tvAuthor?.text = time

                    holder.clParent?.setOnClickListener {
                        gotoDataCenter()
                    }
                }
            } else if (viewType == ViewType.Two.ordinal) {
                if (holder is TwoViewHolder) {
                    holder.tvTitle?.text = bean.title
                    holder.tvleft?.text = title
                    holder.tvAuthor?.text = time

                    // The image is loaded straight into ivIcon, so a recycled holder drops the
                    // earlier item's pending request.
                    holder.ivIcon?.let {
                        GlideApp.with(mContext).asBitmap()
                            .load(bean.picUrl)
                            .placeholder(R.drawable.tt_news_default_icon)
                            .error(R.drawable.tt_news_default_icon).into(it)
                    }

                    holder.clParent?.setOnClickListener {
                        gotoDataCenter()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun gotoDataCenter(){
        // Zero means football, which also passes the lottery type; every other value goes to the
        // basketball screen, using that screen's own tab constant.
        if (mIndexType == 0){
            val intent = Intent(mContext, FbDataCenterActivity::class.java)
            intent.putExtra("index", 3)
            intent.putExtra("lotteryType", "1")
            intent.putExtra("unionMatchId", mUnionMatchId)
            mContext.startActivity(intent)
        }else{
            val intent = Intent(mContext, BkDataCenterActivity::class.java)
            intent.putExtra("index", BkDataCenterActivity.BK_TAB_BAO_LIAO)
            intent.putExtra("unionMatchId", mUnionMatchId)
            mContext.startActivity(intent)
        }
    }


    /**
     * Turns a "yyyy-MM-dd HH:mm" string into "今天 HH:mm" when the time falls today, or into "MM/dd
     * HH:mm" otherwise. The Chinese characters in the today pattern are not pattern letters, so
     * SimpleDateFormat copies them as they stand.
     */
    private fun getTimeStr(timeStr: String?): String {
        val oldFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val dateFormat = SimpleDateFormat("MM/dd HH:mm")
        val todayFormat = SimpleDateFormat("今天 HH:mm")

        var time: String = ""

        try {
            val date = TimeUtils.string2Date(timeStr, oldFormat)
            // The null check guards isToday; the format chosen still depends on the date parsed
            // above.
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

    /**
     * Looks up the row's views once, when the holder is created; the ids come from two different R
     * classes.
     */
    inner class OneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvTitle: TextView? = itemView.findViewById(com.by.zyzq.R.id.tv_title)
        var tvleft: TextView? = itemView.findViewById(com.by.zyzq.R.id.tv_left)
        var tvAuthor: TextView? = itemView.findViewById(R.id.tv_author)

        var clParent: ConstraintLayout? = itemView.findViewById(R.id.cl_parent)
    }

    inner class TwoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvTitle: TextView? = itemView.findViewById(com.by.zyzq.R.id.tv_title)
        var tvleft: TextView? = itemView.findViewById(com.by.zyzq.R.id.tv_left)
        var tvAuthor: TextView? = itemView.findViewById(R.id.tv_author)

        var ivIcon: ImageView? = itemView.findViewById(R.id.iv_icon)

        /**
         * The picture layout's root is a LinearLayout, while layout one's root under the same id
         * is a ConstraintLayout.
         */
        var clParent: LinearLayout? = itemView.findViewById(R.id.cl_parent)
        var sTop: Space? = itemView.findViewById(R.id.s_top)
        var sBottom: Space? = itemView.findViewById(R.id.s_bottom)
    }
}
