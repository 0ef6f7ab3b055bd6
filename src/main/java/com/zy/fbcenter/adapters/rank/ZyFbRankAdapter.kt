/*
 * Drives a ranking page whose rows come from `views`, a list of type codes where "1", "2" and "3"
 * choose a head-to-head points summary, a stage title or a nested ranking list. Every row reads
 * from the same ZyRankData, so two rows with the same code show the same content. setData swaps
 * both the code list and the data, then redraws every row. The fragment is used only for the
 * context of the nested list's layout manager.
 */
package com.zy.fbcenter.adapters.rank

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belromex.commons.utils.FontUtil
import com.zy.fbcenter.R
import com.zy.fbcenter.beans.ZyRankData
import com.zy.fbcenter.fragments.rank.ZyFbRankPointsFragment

class ZyFbRankAdapter(views: ArrayList<String>, data: ZyRankData, fragment: ZyFbRankPointsFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stored as nullable vars so setData can replace them after construction.
     */
    private var views: ArrayList<String>? = views
    private var fragment: ZyFbRankPointsFragment? = fragment
    private var data: ZyRankData? = data


    /**
     * The ordinals 0, 1 and 2 are the int view types passed between getItemViewType and
     * onCreateViewHolder.
     */
    private enum class ViewType {
        One, Two, Three
    }

    fun setData(views: ArrayList<String>, data: ZyRankData) {
        this.views = views
        this.data = data
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {

        // RecyclerView asks only for positions below getItemCount, so this index stays inside
        // `views`.
        val type = this.views?.get(position)

        if (type != null) {

            // Codes other than "1", "2" and "3" fall back to the summary layout; for example "4"
            // gives ordinal 0.
            when (type) {
                "1" -> {
                    return ViewType.One.ordinal
                }
                "2" -> {
                    return ViewType.Two.ordinal
                }
                "3" -> {
                    return ViewType.Three.ordinal
                }
                else -> {
                    return ViewType.One.ordinal
                }

            }

        } else {

            return ViewType.One.ordinal

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == ViewType.One.ordinal) {
            val view = LayoutInflater.from(parent?.context).inflate(R.layout.fb_rank_points_one, parent, false)
            viewHolder = OneViewHolder(view)

        } else if (viewType == ViewType.Two.ordinal) {
            val view = LayoutInflater.from(parent?.context).inflate(R.layout.fb_rank_points_two, parent, false)
            viewHolder = TwoViewHolder(view)

        } else if (viewType == ViewType.Three.ordinal) {
            val view = LayoutInflater.from(parent?.context).inflate(R.layout.fb_rank_points_three, parent, false)
            viewHolder = ThreeViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent?.context).inflate(R.layout.fb_includ_overview_one, parent, false)
            viewHolder = OneViewHolder(view)
        }

        return viewHolder

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {

        // The holder's class, fixed at creation from the view type, decides which part of `data`
        // is bound.
        when (holder) {
            is OneViewHolder -> {
                // Home values fill the left column and away values the right, with win, draw and
                // lose counts in separate views.
                data?.point?.let {
                    holder.tv_left_team_name?.setText(it.homeName)

                    FontUtil.setCustomFont(holder.tv_left_score!!, it.home.points)
                    holder.tv_left_s_num?.setText(it.home.win)
                    holder.tv_left_p_num?.setText(it.home.draw)
                    holder.tv_left_f_num?.setText(it.home.lose)

                    holder.tv_right_team_name?.setText(it.awayName)
                    FontUtil.setCustomFont(holder.tv_right_score!!, it.away.points)
                    holder.tv_right_s_num?.setText(it.away.win)
                    holder.tv_right_p_num?.setText(it.away.draw)
                    holder.tv_right_f_num?.setText(it.away.lose)
                }
            }

            is TwoViewHolder -> {
                // A null rankList leaves the previously bound stage text in place.
                data?.rankList?.let {
                    holder.tv_stage?.setText(it.stageName)
                }
            }

            is ThreeViewHolder -> {

                // A fresh nested adapter and layout manager are made on every bind, so the inner
                // list is rebuilt each time this row is rebound or setData runs.
                data?.rankList?.data?.let {

                    var adapter = ZyFbRankPointsAdapter(it)

                    holder.rv_rank?.layoutManager = LinearLayoutManager(fragment?.context, LinearLayoutManager.VERTICAL, false)
                    holder.rv_rank?.adapter = adapter

                }

            }
        }

    }

    override fun getItemCount(): Int {
        // A null code list yields zero rows.
        return if (this.views != null) {
            this.views!!.size
        } else {
            return 0
        }
    }

    /**
     * Views are looked up once when the holder is created and reused across binds; the fields are
     * nullable because findViewById returns null when the layout lacks that id.
     */
    inner class OneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tv_left_team_name: TextView? = itemView.findViewById(R.id.tv_left_team_name)
        var tv_left_score: TextView? = itemView.findViewById(R.id.tv_left_score)
        var tv_left_s_num: TextView? = itemView.findViewById(R.id.tv_left_s_num)
        var tv_left_p_num: TextView? = itemView.findViewById(R.id.tv_left_p_num)
        var tv_left_f_num: TextView? = itemView.findViewById(R.id.tv_left_f_num)

        var tv_right_team_name: TextView? = itemView.findViewById(R.id.tv_right_team_name)
        var tv_right_score: TextView? = itemView.findViewById(R.id.tv_right_score)
        var tv_right_s_num: TextView? = itemView.findViewById(R.id.tv_right_s_num)
        var tv_right_p_num: TextView? = itemView.findViewById(R.id.tv_right_p_num)
        var tv_right_f_num: TextView? = itemView.findViewById(R.id.tv_right_f_num)
    }

    inner class TwoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_stage: TextView? = itemView.findViewById(R.id.tv_stage)
    }

    /**
     * Holds the nested list whose adapter and layout manager are assigned on each bind.
     */
    inner class ThreeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var rv_rank: RecyclerView? = itemView.findViewById(R.id.rv_rank)

    }


}
