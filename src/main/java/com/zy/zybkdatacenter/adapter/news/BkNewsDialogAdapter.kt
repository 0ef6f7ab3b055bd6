/*
 * Shows news tips in a dialog and picks the layout by list length: a lone item gets a detailed
 * card with content and picture, while two or more items all get compact rows with a divider.
 * onCreateViewHolder maps the view type to one of two holder classes, and onBindViewHolder fills
 * whichever holder it receives from the same DataCenterNews. Row clicks pass the item's tipsId to
 * an optional OnItemClickListener. The click lambdas read the listener field when clicked, so it
 * can be set before or after binding.
 */
package com.zy.zybkdatacenter.adapter.news

import android.annotation.SuppressLint
import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.zenvavex.httpclient.model.httpresponse.DataCenterNews
import com.zy.zybkdatacenter.R
import com.zy.zybkdatacenter.utils.GlideUtil
import java.text.SimpleDateFormat

class BkNewsDialogAdapter(private var data: ArrayList<DataCenterNews>, private val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only the ordinals are used as RecyclerView view type ints: One is 0 and Two is 1.
     */
    private enum class ViewType {
        One, Two
    }

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /**
     * The type depends on list size, not position: a list of one yields One, while a list of three
     * yields Two for all three rows.
     */
    override fun getItemViewType(position: Int): Int {
        return if (data.size == 1) ViewType.One.ordinal else ViewType.Two.ordinal
    }

    override fun getItemCount(): Int {
        return data.size
    }


    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ViewType.One.ordinal) {
            val view = LayoutInflater.from(parent?.context).inflate(R.layout.bk_news_dialog_single_item, parent, false)
            OneViewHolder(view)
        } else if (viewType == ViewType.Two.ordinal) {
            val view = LayoutInflater.from(parent?.context).inflate(R.layout.bk_news_dialog_item, parent, false)
            TwoViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent?.context).inflate(R.layout.bk_news_dialog_item, parent, false)
            TwoViewHolder(view)
        }

    }


    @SuppressLint("SimpleDateFormat")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        val info = data[position]
        if (holder is OneViewHolder) {
            // In the detailed card, home and away are told apart by the tag's selected state
            // rather than by a text colour as in the compact rows.
            if (info.teamType == "1") {
                holder.tvTag?.isSelected = true
                holder.tvTag?.text = "主队 ${info.tag}"
            } else {
                holder.tvTag?.isSelected = false
                holder.tvTag?.text = "客队 ${info.tag}"
            }
            holder.tvTitle?.text = info.titleS
            holder.tvContent?.text = info.content
            // reportTime is shown as month and day with Chinese unit marks, then hours and
            // minutes; any exception during conversion shows -- instead.
            try {
                val millis = TimeUtils.string2Millis(info.reportTime)
                val sdr = SimpleDateFormat("MM月dd日 HH:mm")
                val format = TimeUtils.millis2String(millis, sdr)
                holder.tvTime?.text = format
            } catch (e: Exception) {
                holder.tvTime?.text = "--"
            }
            holder.tvAuthor?.text = "爆料员：${info.authorName}"
            // An empty picUrl leaves the icon's visibility as the layout set it; only a non-empty
            // URL forces it visible before loading.
            if (info.picUrl.isNotEmpty()) {
                holder.ivIcn?.visibility = View.VISIBLE
                GlideUtil.loadWithSameIcon(mContext, info.picUrl, holder.ivIcn, R.drawable.tt_news_default_icon)
            }
            holder.clParent?.setOnClickListener {
                listener?.onItemClick(info.tipsId)
            }
        } else if (holder is TwoViewHolder) {
            // The last row hides its divider so the list ends without a trailing line; with three
            // rows, only position 2 loses it.
            if (position == data.size - 1) {
                holder.vLine?.visibility = View.GONE
            } else {
                holder.vLine?.visibility = View.VISIBLE
            }
            if (info.teamType == "1") {
                holder.tvTag?.setTextColor(mContext.resources.getColor(R.color.color_ff4b1a))
                holder.tvTag?.text = "主队 ${info.tag}"
            } else {
                holder.tvTag?.setTextColor(mContext.resources.getColor(R.color.color_06dd01))
                holder.tvTag?.text = "客队 ${info.tag}"
            }
            holder.tvTitle?.text = info.titleS
            try {
                val millis = TimeUtils.string2Millis(info.reportTime)
                val sdr = SimpleDateFormat("MM月dd日 HH:mm")
                val format = TimeUtils.millis2String(millis, sdr)
                holder.tvTime?.text = format
            } catch (e: Exception) {
                holder.tvTime?.text = "--"
            }
            holder.tvAuthor?.text = "爆料员：${info.authorName}"

            holder.clParent?.setOnClickListener {
                listener?.onItemClick(info.tipsId)
            }
        }

    }


    /**
     * Looks up the detailed card's views once at creation so binds avoid repeated lookups.
     */
    inner class OneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivIcn: ImageView? = null
        var tvTitle: TextView? = null
        var tvContent: TextView? = null
        var tvTime: TextView? = null
        var tvTag: TextView? = null
        var tvAuthor: TextView? = null
        /**
         * The view with id parent must be a LinearLayout in the single-item layout, whereas
         * TwoViewHolder expects a ConstraintLayout; otherwise the cast fails when the holder is
         * built.
         */
        var clParent: LinearLayout? = null

        init {
            ivIcn = itemView.findViewById(R.id.iv_icon)
            tvTitle = itemView.findViewById(R.id.tv_title)
            tvContent = itemView.findViewById(R.id.tv_content)
            tvTime = itemView.findViewById(R.id.tv_time)
            tvTag = itemView.findViewById(R.id.tv_tag)
            tvAuthor = itemView.findViewById(R.id.tv_author)
            clParent = itemView.findViewById(R.id.parent)
        }
    }

    inner class TwoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvTitle: TextView? = null
        var tvTime: TextView? = null
        var tvTag: TextView? = null
        var tvAuthor: TextView? = null
        var clParent: ConstraintLayout? = null
        var vLine: View? = null

        init {
            tvTitle = itemView.findViewById(R.id.tv_title)
            tvTime = itemView.findViewById(R.id.tv_time)
            tvTag = itemView.findViewById(R.id.tv_tag)
            tvAuthor = itemView.findViewById(R.id.tv_author)
            clParent = itemView.findViewById(R.id.parent)
            vLine = itemView.findViewById(R.id.v_line)
        }
    }

    /**
     * Receives the tipsId of the clicked row.
     */
    interface OnItemClickListener {
        fun onItemClick(tipsId: String)
    }
}
