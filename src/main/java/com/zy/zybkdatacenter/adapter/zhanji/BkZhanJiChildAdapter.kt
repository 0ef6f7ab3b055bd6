/*
 * Binds a list of recent match results into list rows, shown from the side of the one team named
 * by currentName. getView reuses row views through a ViewHolder kept in each view's tag. It
 * alternates row backgrounds, fills in time, names and score, then finds the side whose name
 * equals currentName. That side is highlighted and gets a win or loss badge from setResultStauts.
 * setNewData swaps the whole list and asks the list view to redraw.
 */
package com.zy.zybkdatacenter.adapter.zhanji

import android.graphics.Color
import android.support.constraint.ConstraintLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.zenvavex.httpclient.model.bkdatacenter.RecentResultInfo
import com.belromex.commons.utils.ZyStringUtils
import com.zy.zybkdatacenter.R

class BkZhanJiChildAdapter(var currentName: String, var data: ArrayList<RecentResultInfo>) : BaseAdapter() {

    /**
     * A null list is ignored and the current rows stay. Otherwise the given list reference
     * replaces the old one without a copy, and notifyDataSetChanged redraws the rows.
     */
    fun setNewData(data: ArrayList<RecentResultInfo>?) {
        if (data == null) {
            return
        }
        this.data = data
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        val holder: ViewHolder
        val view: View
        // A new row is inflated only when no recycled view is passed in. The holder stored in the
        // tag lets recycled rows skip the view lookups.
        if (convertView == null) {
            view =
                LayoutInflater.from(parent?.context).inflate(R.layout.bk_item_zhanji_child, parent, false)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ViewHolder
        }

        val info = data[position]
        // Even positions get one background color and odd positions the other, so rows alternate:
        // 0 and 2 share a color, and 1 differs.
        if (position % 2 == 0) {
            holder.clParent?.setBackgroundColor(Color.parseColor("#f6f6f6"))
        } else {
            holder.clParent?.setBackgroundColor(Color.parseColor("#ffffff"))
        }
        holder.tvTime?.text = info.matchTime
        holder.tvGuestName?.text = info.awayName
        holder.tvHostName?.text = info.homeName
        // The score text is always away goals first, e.g. "2 - 1" for away 2 and home 1. The
        // branch only decides which side's goals go to setFixedTextColor, which name is selected,
        // and which badge shows while the other is hidden.
        when {
            currentName == info.awayName -> {
                holder.tvGuestName?.isSelected = true
                holder.tvHostName?.isSelected = false
                holder.tvScore?.text = ZyStringUtils.setFixedTextColor("${info.awayGoals} - ${info.homeGoals}", info.awayGoals, Color.parseColor("#262626"))
                setResultStauts(info, holder.tvGuestResult)
                holder.tvHostResult?.visibility = View.GONE
            }
            currentName == info.homeName -> {
                holder.tvGuestName?.isSelected = false
                holder.tvHostName?.isSelected = true
                holder.tvScore?.text = ZyStringUtils.setFixedTextColor("${info.awayGoals} - ${info.homeGoals}", info.homeGoals, Color.parseColor("#262626"))
                setResultStauts(info, holder.tvHostResult)
                holder.tvGuestResult?.visibility = View.GONE
            }
        }
        return view
    }

    override fun getItem(position: Int): Any {
        return data[position]
    }

    override fun getItemId(position: Int): Long {
        return 0L
    }

    override fun getCount(): Int {
        return data.size
    }

    /**
     * Looks up the row's views once per inflated row. A field stays null if the layout has no view
     * with that id.
     */
    inner class ViewHolder(itemView: View) {
        var clParent: ConstraintLayout? = null
        var tvTime: TextView? = null
        var tvGuestName: TextView? = null
        var tvHostName: TextView? = null
        var tvScore: TextView? = null
        var tvGuestResult: TextView? = null
        var tvHostResult: TextView? = null

        init {
            clParent = itemView.findViewById(R.id.cl_parent)
            tvGuestResult = itemView.findViewById(R.id.tv_guest_result)
            tvGuestName = itemView.findViewById(R.id.tv_guest_name)
            tvTime = itemView.findViewById(R.id.tv_time)
            tvScore = itemView.findViewById(R.id.tv_score)
            tvHostResult = itemView.findViewById(R.id.tv_host_result)
            tvHostName = itemView.findViewById(R.id.tv_host_name)
        }
    }

    /**
     * Labels one badge from the current team's side. Result "3" gives the home team 胜 and the away
     * team 负, "0" gives the reverse, and any other value or a null item hides the badge. For
     * example, if currentName equals the away name and the result is "3", the badge reads 负 with
     * the loss color.
     */
    private fun setResultStauts(item: RecentResultInfo?, tvRelust: TextView?) {
        when (item?.result) {
            "3" -> {
                if (currentName == item?.homeName) {
                    tvRelust?.text = "胜"
                    tvRelust?.setBackgroundColor(Color.parseColor("#ff4b1a"))
                } else {
                    tvRelust?.text = "负"
                    tvRelust?.setBackgroundColor(Color.parseColor("#06dd01"))
                }
                tvRelust?.visibility = View.VISIBLE
            }
            "0" -> {
                if (currentName == item?.homeName) {
                    tvRelust?.text = "负"
                    tvRelust?.setBackgroundColor(Color.parseColor("#06dd01"))
                } else {
                    tvRelust?.text = "胜"
                    tvRelust?.setBackgroundColor(Color.parseColor("#ff4b1a"))
                }
                tvRelust?.visibility = View.VISIBLE
            }
            else -> {
                tvRelust?.visibility = View.GONE
            }
        }
    }
}
