/*
 * Feeds a RecyclerView of news tips shown in a dialog and picks one of two row layouts by the size
 * of the list. A list of exactly one tip gets a fuller layout with content text and an optional
 * picture. Longer lists use a compact layout with a divider below every row but the last. Both
 * layouts bind a home or away tag, the title, a reformatted report time and the author. Row taps
 * go to the listener registered through setOnItemClickListener, which is read at tap time, so it
 * can be set before or after binding.
 */
package com.zy.fbcenter.adapters.news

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
import com.zy.fbcenter.R
import com.zy.fbcenter.utils.GlideUtil

import java.text.SimpleDateFormat

class ZyFbDialogNewsAdapter(private var data: ArrayList<DataCenterNews>, private var mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private enum class ViewType {
        One, Two
    }

    private var listener: OnItemClickListener? = null

    /**
     * Replaces any earlier listener; while none is set, row taps do nothing.
     */
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /**
     * The type depends on the list size, not the position, so every row shares one type: a size of
     * 1 gives One, and a size of 3 gives Two for all three rows.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            data.size == 1 -> ViewType.One.ordinal
            else -> ViewType.Two.ordinal
        }
    }

    override fun getItemCount(): Int {
        return if (data != null) data!!.size else 0
    }


    /**
     * Each view type maps to its own layout, and any unexpected type falls back to the compact
     * one.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewType.One.ordinal -> {
                OneViewHolder(LayoutInflater.from(parent?.context).inflate(R.layout.fb_news_dialog_single_item, parent, false))
            }
            ViewType.Two.ordinal -> {
                TwoViewHolder(LayoutInflater.from(parent?.context).inflate(R.layout.fb_news_dialog_item, parent, false))
            }
            else -> {
                TwoViewHolder(LayoutInflater.from(parent?.context).inflate(R.layout.fb_news_dialog_item, parent, false))
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        val info = data[position]
        when (holder) {
            is OneViewHolder -> {
                //teamType 1:主队 其他:客队
                when {
                    // Only teamType "1" marks the home side; any other value, including an empty
                    // one, is treated as away, and the tag's selected state follows the same
                    // split.
                    info.teamType == "1" -> {
                        // 主队
                        holder.tvTag?.isSelected = true
                        holder.tvTag?.text = "主队 ${info.tag}"
                    }
                    else -> {
                        //客队
                        holder.tvTag?.isSelected = false
                        holder.tvTag?.text = "客队 ${info.tag}"
                    }
                }

                holder.tvTitle?.text = info.titleS
                holder.tvContent?.text = info.content

                //时间转换为毫秒后格式化
                try {
                    // The report time is parsed with TimeUtils' default pattern and reprinted as
                    // month, day, hour and minute; if any step throws, the row shows "--" instead.
                    val t: Long = TimeUtils.string2Millis(info.reportTime)
                    // A new SimpleDateFormat is built on every bind and uses the default locale.
                    val k = SimpleDateFormat("MM月dd日 HH:mm")
                    val str: String = TimeUtils.millis2String(t, k)
                    holder.tvTime?.text = str
                } catch (e: Exception) {
                    holder.tvTime?.text = "--"
                }

                holder.tvAuthor?.text = "爆料员：${info.authorName}"


                val url = info.picUrl
                // The icon is made visible and loaded only when a URL is present, with the default
                // news drawable passed in; an empty URL leaves the icon's visibility as the layout
                // or a previous bind set it.
                if (url.isNotEmpty()) {
                    //显示图片
                    holder.ivIcn?.visibility = View.VISIBLE
                    GlideUtil.loadWithSameIcon(mContext, info.picUrl, holder.ivIcn, R.drawable.tt_news_default_icon)
                }


                // The click handler is reattached on every bind so that it captures this row's
                // tipsId rather than one from the row the holder showed before.
                holder.clParent?.setOnClickListener {
                    listener?.let {
                        it.onItemClick(info.tipsId)
                    }
                }
            }
            is TwoViewHolder -> {
                // Both branches are set because holders are recycled; with three rows, for
                // example, only position 2 hides its divider.
                if (position == data.size - 1) {
                    holder.vLine?.visibility = View.GONE
                } else {
                    holder.vLine?.visibility = View.VISIBLE
                }

                //teamType 1:主队 其他:客队
                when {
                    info.teamType == "1" -> {
                        // 主队
                        holder.tvTag?.isSelected = true
                        holder.tvTag?.text = "主队 ${info.tag}"
                    }
                    else -> {
                        //客队
                        holder.tvTag?.isSelected = false
                        holder.tvTag?.text = "客队 ${info.tag}"
                    }
                }

                holder.tvTitle?.text = info.titleS


                //时间转换为毫秒后格式化
                try {
                    val t: Long = TimeUtils.string2Millis(info.reportTime)
                    val k = SimpleDateFormat("MM月dd日 HH:mm")
                    val str: String = TimeUtils.millis2String(t, k)
                    holder.tvTime?.text = str
                } catch (e: Exception) {
                    holder.tvTime?.text = "--"
                }

                holder.tvAuthor?.text = "爆料员：${info.authorName}"

                holder.clParent?.setOnClickListener {
                    listener?.let {
                        it.onItemClick(info.tipsId)
                    }
                }
            }
        }
    }

    /**
     * Holds the views of the single-tip layout; each lookup yields null if its id is absent, and
     * the null-safe calls in onBindViewHolder then skip that view.
     */
    inner class OneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivIcn: ImageView? = null
        var tvTitle: TextView? = null
        var tvContent: TextView? = null
        var tvTime: TextView? = null
        var tvTag: TextView? = null
        var tvAuthor: TextView? = null

        var clParent: LinearLayout? = null

        init {
            ivIcn = itemView?.findViewById(R.id.iv_icon)
            tvTitle = itemView?.findViewById(R.id.tv_title)
            tvContent = itemView?.findViewById(R.id.tv_content)
            tvTime = itemView?.findViewById(R.id.tv_time)
            tvTag = itemView?.findViewById(R.id.tv_tag)
            tvAuthor = itemView?.findViewById(R.id.tv_author)

            clParent = itemView?.findViewById(R.id.parent)
        }
    }

    /**
     * Holds the views of the compact layout; its root is looked up as a ConstraintLayout, while
     * the single-tip root is a LinearLayout.
     */
    inner class TwoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvTitle: TextView? = null
        var tvTime: TextView? = null
        var tvTag: TextView? = null
        var tvAuthor: TextView? = null
        var clParent:ConstraintLayout? = null
        var vLine: View? = null

        init {
            tvTitle = itemView?.findViewById(R.id.tv_title)
            tvTime = itemView?.findViewById(R.id.tv_time)
            tvTag = itemView?.findViewById(R.id.tv_tag)
            tvAuthor = itemView?.findViewById(R.id.tv_author)

            clParent = itemView?.findViewById(R.id.parent)
            vLine = itemView?.findViewById(R.id.v_line)
        }
    }


    /**
     * Receives the tipsId of the tapped row.
     */
    interface OnItemClickListener {
        fun onItemClick(tipsId: String)
    }
}
