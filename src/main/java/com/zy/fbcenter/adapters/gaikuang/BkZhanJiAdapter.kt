/*
 * Builds a multi-section match list in which a list of code strings picks each row's kind and
 * every row reads from one shared BkZhanJiData. getItemViewType turns a code into a ViewType
 * ordinal, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder sends
 * each holder to its own fill routine. Several routines gather tip ids from the data's newsIcon
 * groups into a comma-joined string that a tap passes to the owning fragment's
 * startNewsIconRequest. Nested lists keep their inner adapters across binds, and the
 * recent-results row keeps two child fragments in the owning fragment's childFragmentManager,
 * found again by tag.
 */
package com.zy.fbcenter.adapters.gaikuang

import android.support.constraint.ConstraintLayout
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.zy.zybkdatacenter.R
import com.zy.zybkdatacenter.adapter.zhanji.BkInjuryAdaper
import com.zy.zybkdatacenter.adapter.zhanji.BkJiaoFengAdapter
import com.zy.zybkdatacenter.beans.BkZhanJiData
import com.zy.zybkdatacenter.fragment.zhanji.BkZhanJiChildFragment
import com.zy.zybkdatacenter.fragment.zhanji.BkZhanJiFragment
import com.zy.zybkdatacenter.views.RateProgress
import java.text.DecimalFormat

/**
 * The owning fragment, the ordered section codes and the data are all set at construction; codes
 * and data are replaced together only through setData.
 */
class BkZhanJiAdapter(fragment: BkZhanJiFragment, views: ArrayList<String>, bkZhanJiData: BkZhanJiData) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Serves three roles: context for nested layout managers, receiver of news-icon requests, and
     * host of the child fragments in the recent-results row.
     */
    var fragment: BkZhanJiFragment? = fragment
    private var views: ArrayList<String>? = views
    private var mData: BkZhanJiData? = bkZhanJiData

    /**
     * Redraws every row. Nested adapters and child fragments already attached to bound rows are
     * kept, so a rebind feeds them new lists rather than creating new ones.
     */
    fun setData(views: ArrayList<String>, bkZhanJiData: BkZhanJiData) {
        this.views = views
        mData = bkZhanJiData
        notifyDataSetChanged()
    }


    fun getData(): ArrayList<String> {
        return views!!
    }

    /**
     * The code at this position picks the type, and any code other than "1" to "5" falls back to
     * One. For example, "7" gives One.ordinal, which is 0. A null views also gives null here,
     * which lands in the else branch.
     */
    override fun getItemViewType(position: Int): Int {
        return when (views?.get(position)) {
            "1" -> ViewType.One.ordinal
            "2" -> ViewType.Two.ordinal
            "3" -> ViewType.Three.ordinal
            "4" -> ViewType.Four.ordinal
            "5" -> ViewType.Five.ordinal
            else -> ViewType.One.ordinal
        }
    }

    /**
     * viewType is always an ordinal produced by getItemViewType. Each branch inflates with
     * attachToRoot false, so parent still supplies layout params while RecyclerView attaches the
     * view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewType.One.ordinal -> {
                val view = parent?.context?.let {
                    LayoutInflater.from(it).inflate(
                        R.layout.bk_item_zhanji_one,
                        parent, false
                    )
                }
                // view is null only when parent or its context is null, and the non-null assertion
                // then throws.
                OneViewHolder(view!!)
            }
            ViewType.Two.ordinal -> {
                val view = parent?.context?.let {
                    LayoutInflater.from(it).inflate(
                        R.layout.bk_item_zhanji_two,
                        parent, false
                    )
                }
                TwoViewHolder(view!!)
            }
            ViewType.Three.ordinal -> {
                val view = parent?.context?.let {
                    LayoutInflater.from(it).inflate(
                        R.layout.bk_item_zhanji_three,
                        parent, false
                    )
                }
                ThreeViewHolder(view!!)
            }
            ViewType.Four.ordinal -> {
                val view = parent?.context?.let {
                    LayoutInflater.from(it).inflate(
                        R.layout.bk_item_zhanji_four,
                        parent, false
                    )
                }
                FourViewHolder(view!!)
            }
            ViewType.Five.ordinal -> {
                val view = parent?.context?.let {
                    LayoutInflater.from(it).inflate(
                        R.layout.bk_item_zhanji_five,
                        parent, false
                    )
                }
                FiveViewHolder(view!!)
            }
            else -> {
                val view = parent?.context?.let {
                    LayoutInflater.from(it).inflate(
                        R.layout.bk_item_zhanji_one,
                        parent, false
                    )
                }
                OneViewHolder(view!!)
            }
        }
    }

    /**
     * Each holder class matches exactly one ViewType, so each code reaches one fill routine.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        when (holder) {
            is OneViewHolder -> processGround(holder)
            is TwoViewHolder -> {
                // When baseData is null the row is left as it was, so a recycled holder keeps its
                // earlier values.
                val baseData = mData?.baseData
                if (baseData != null) {
                    // Away is passed first and home second, matching the left away label and the
                    // right home label.
                    holder.winRate?.setData(
                        baseData.awayPrediction.toFloat(),
                        baseData.homePrediction.toFloat()
                    )
                    // The prediction is scaled by 100 and always shown with two decimals. For
                    // example, 0.6235 becomes "主胜:62.35%", and 0.005 becomes "主胜:0.50%".
                    holder.tvRateRight?.text =
                        "主胜:" + DecimalFormat("0.00").format(baseData.homePrediction.toDouble() * 100) + "%"
                    holder.tvRateLeft?.text =
                        "客胜:" + DecimalFormat("0.00").format(baseData.awayPrediction.toDouble() * 100) + "%"
                }
            }
            is ThreeViewHolder -> processZhanJi(holder)
            is FourViewHolder -> processJiaoFeng(holder)
            is FiveViewHolder -> processInjury(holder)
        }
    }

    /**
     * Fills arena and referee, then splits modeA tips by type: "2" and "3" feed the left icon, "8"
     * the right icon, and any other type is ignored.
     */
    private fun processGround(holder: OneViewHolder) {
        val baseData = mData?.baseData
        if (baseData != null) {
            // Only an empty string hides the field; a string of spaces is still shown.
            if (baseData.arenaName.isEmpty()) {
                holder.tvGround?.visibility = View.GONE
            } else {
                holder.tvGround?.visibility = View.VISIBLE
                holder.tvGround?.text = baseData.arenaName
            }

            if (baseData.referee.isEmpty()) {
                holder.tvReferee?.visibility = View.GONE
            } else {
                holder.tvReferee?.visibility = View.VISIBLE
                holder.tvReferee?.text = baseData.referee
            }
        }

        // Tip ids are collected as "id1,id2,"; the trailing comma is cut off before the request
        var leftTips = ""
        var rightTips = ""
        // For example, modeA items (type "2", id a), (type "8", id b) and (type "3", id c) give
        // leftTips "a,c," and rightTips "b,". The clicks then send "a,c" and "b".
        mData?.newsIcon?.modeA?.forEach { item ->
            when (item.tipsType) {
                "2", "3" -> {
                    leftTips += "${item.tipsId},"
                }
                "8" -> {
                    rightTips += "${item.tipsId},"
                }
            }
        }
        // A non-empty string always ends in a comma, so substring(0, length - 1) stays in range.
        // The click uses the string built during this bind.
        if (leftTips.isNotEmpty()) {
            holder.ivLeftNews?.visibility = View.VISIBLE
            holder.ivLeftNews?.setOnClickListener {
                fragment?.startNewsIconRequest(leftTips.substring(0, leftTips.length - 1))
            }

        }

        if (rightTips.isNotEmpty()) {
            holder.ivRightNews?.visibility = View.VISIBLE
            holder.ivRightNews?.setOnClickListener {
                fragment?.startNewsIconRequest(rightTips.substring(0, rightTips.length - 1))
            }
        }
    }


    /**
     * Collects modeB tips of type "5" or "6" for the injury icon, then fills the away and home
     * injury lists.
     */
    private fun processInjury(holder: FiveViewHolder) {

        var injuryTips = ""
        mData?.newsIcon?.modeB?.forEach { item ->
            when (item.tipsType) {
                "5", "6" -> {
                    injuryTips += "${item.tipsId},"
                }
            }
        }
        if (injuryTips.isNotEmpty()) {
            holder.ivInjuryNews?.visibility = View.VISIBLE
            holder.ivInjuryNews?.setOnClickListener {
                fragment?.startNewsIconRequest(injuryTips.substring(0, injuryTips.length - 1))
            }
        }

        // On the first bind of this holder, this creates the layout manager and adapter. Later
        // binds reuse that adapter and pass the new away list through setNewData. The cast holds
        // because this routine is the only place that sets this RecyclerView's adapter.
        if (holder.rvGuestInjury?.adapter == null) {
            holder.rvGuestInjury?.layoutManager = LinearLayoutManager(fragment?.context, LinearLayoutManager.VERTICAL, false)
            holder.rvGuestInjury?.adapter = BkInjuryAdaper(false, mData?.injuryData?.away)

        } else {
            val adaper = holder.rvGuestInjury?.adapter as BkInjuryAdaper
            adaper.setNewData(mData?.injuryData?.away)
        }

        if (holder.rvHostInjury?.adapter == null) {
            holder.rvHostInjury?.layoutManager = LinearLayoutManager(fragment?.context, LinearLayoutManager.VERTICAL, false)
            // The home list gets true as its flag, and the away list above gets false.
            holder.rvHostInjury?.adapter = BkInjuryAdaper(true, mData?.injuryData?.home)

        } else {
            val adaper = holder.rvHostInjury?.adapter as BkInjuryAdaper
            adaper.setNewData(mData?.injuryData?.home)
        }

    }

    /**
     * Collects modeC tips of type "15" for the head-to-head icon, then fills the win-count bar,
     * its labels and the match list.
     */
    private fun processJiaoFeng(holder: FourViewHolder) {

        var jfTips = ""
        mData?.newsIcon?.modeC?.forEach { item ->
            when (item.tipsType) {
                "15" -> {
                    jfTips += "${item.tipsId},"
                }
            }
        }
        if (jfTips.isNotEmpty()) {
            holder.ivJfNews?.visibility = View.VISIBLE
            holder.ivJfNews?.setOnClickListener {
                fragment?.startNewsIconRequest(jfTips.substring(0, jfTips.length - 1))
            }
        }

        var guestCount = 0f
        var hostCount = 0f
        // A missing count falls back to 0f through the elvis operator. If a conversion throws, any
        // count not yet assigned stays 0f. For example, awayWinCount 3 and homeWinCount 5 give
        // setData(3f, 5f) with labels "客胜3场" and "主胜5场".
        try {
            guestCount = mData?.historyData?.stats?.awayWinCount?.toFloat() ?: 0f
            hostCount = mData?.historyData?.stats?.homeWinCount?.toFloat() ?: 0f
        } catch (e: Exception) {

        }
        holder.rateProgress?.setData(guestCount, hostCount)
        holder.tvLeftRate?.text = "客胜" + mData?.historyData?.stats?.awayWinCount + "场"
        holder.tvRightRate?.text = "主胜" + mData?.historyData?.stats?.homeWinCount + "场"

        // Uses the same reuse pattern as the injury lists. homeName is passed only when the
        // adapter is created, so later binds update only the match list.
        if (holder.rvJf?.adapter == null) {
            holder.rvJf?.layoutManager = LinearLayoutManager(fragment?.context, LinearLayoutManager.VERTICAL, false)
            holder.rvJf?.adapter =
                BkJiaoFengAdapter(mData?.baseData?.homeName, mData?.historyData?.dataList)

        } else {
            val adapter = holder.rvJf?.adapter as BkJiaoFengAdapter
            adapter.setNewData(mData?.historyData?.dataList)
        }
    }

    /**
     * Labels both team tabs, then creates or refreshes the two child fragments that show recent
     * results. Tapping a tab switches which fragment is visible.
     */
    private fun processZhanJi(holder: ThreeViewHolder) {
        holder.tvLeftName?.text = mData?.baseData?.awayName + "[客]"
        holder.tvRightName?.text = mData?.baseData?.homeName + "[主]"

        var guestFragment: Fragment? = fragment?.childFragmentManager?.findFragmentByTag("guestFragment")
        var hostFragment: Fragment? = fragment?.childFragmentManager?.findFragmentByTag("hostFragment")

        // Both tags missing means no earlier bind has created them in this owning fragment. Both
        // fragments are added to R.id.fl_result, both are hidden, and then guest is shown, so the
        // away side starts visible with its tab selected. commitAllowingStateLoss lets the commit
        // run even after the fragment state has been saved.
        if (guestFragment == null && hostFragment == null) {
            holder.vLeftIndicate?.visibility = View.VISIBLE
            holder.vRightIndicate?.visibility = View.GONE
            holder.tvLeftName?.isSelected = true
            holder.tvRightName?.isSelected = false
            guestFragment = BkZhanJiChildFragment.newInstance(mData?.baseData?.awayName, mData?.recentData?.away)
            hostFragment = BkZhanJiChildFragment.newInstance(mData?.baseData?.homeName,mData?.recentData?.home)
            fragment?.childFragmentManager?.beginTransaction()
                ?.add(R.id.fl_result, guestFragment, "guestFragment")
                ?.add(R.id.fl_result, hostFragment, "hostFragment")
                ?.hide(guestFragment)
                ?.hide(hostFragment)
                ?.show(guestFragment)
                ?.commitAllowingStateLoss()
        } else {
            // Existing fragments receive the latest recent lists through upData, and a null list
            // leaves its fragment unchanged. The casts rely on the tagged fragments being
            // BkZhanJiChildFragment instances.
            mData?.recentData?.away?.let { (guestFragment as BkZhanJiChildFragment).upData(it) }
            mData?.recentData?.home?.let { (hostFragment as BkZhanJiChildFragment).upData(it) }
        }

        // Selects the away tab by moving the indicator and selected state left and showing only
        // the guest fragment. The listener captures the fragment references found or created in
        // this bind.
        holder.clLeft?.setOnClickListener {
            holder.vLeftIndicate?.visibility = View.VISIBLE
            holder.vRightIndicate?.visibility = View.GONE
            holder.tvLeftName?.isSelected = true
            holder.tvRightName?.isSelected = false
            fragment?.childFragmentManager?.beginTransaction()
                ?.hide(hostFragment)
                ?.show(guestFragment)?.commitAllowingStateLoss()
        }

        // Mirrors the left tab: selects home and shows only the host fragment.
        holder.clRight?.setOnClickListener {
            holder.vLeftIndicate?.visibility = View.GONE
            holder.vRightIndicate?.visibility = View.VISIBLE
            holder.tvLeftName?.isSelected = false
            holder.tvRightName?.isSelected = true
            fragment?.childFragmentManager?.beginTransaction()
                ?.hide(guestFragment)
                ?.show(hostFragment)?.commitAllowingStateLoss()
        }
    }

    /**
     * Each holder looks up its views once, when it is created. The fields are nullable because a
     * layout without a given id yields null, and every use goes through safe calls.
     */
    inner class OneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvGround: TextView? = itemView.findViewById<TextView>(R.id.tv_playground)
        var tvReferee: TextView? = itemView.findViewById<TextView>(R.id.tv_referee)
        var ivLeftNews: ImageView? = itemView.findViewById<ImageView>(R.id.iv_left_news)
        var ivRightNews: ImageView? = itemView.findViewById<ImageView>(R.id.iv_right_news)
    }

    inner class TwoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * TwoViewHolder and FourViewHolder use the same ids, but each searches only its own item
         * view.
         */
        var winRate: RateProgress? = itemView.findViewById<RateProgress>(R.id.rate_progress)
        var tvRateLeft: TextView? = itemView.findViewById<TextView>(R.id.tv_left_rate)
        var tvRateRight: TextView? = itemView.findViewById<TextView>(R.id.tv_right_rate)
    }

    inner class ThreeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var clLeft: ConstraintLayout? = itemView.findViewById<ConstraintLayout>(R.id.cl_left)
        var clRight: ConstraintLayout? = itemView.findViewById<ConstraintLayout>(R.id.cl_right)
        var tvLeftName: TextView? = itemView.findViewById<TextView>(R.id.tv_left_name)
        var tvRightName: TextView? = itemView.findViewById<TextView>(R.id.tv_right_name)
        var vLeftIndicate: View? = itemView.findViewById<View>(R.id.v_left_indicate)
        var vRightIndicate: View? = itemView.findViewById<View>(R.id.v_right_indicate)
        var flResult: FrameLayout? = itemView.findViewById<FrameLayout>(R.id.fl_result)
    }

    inner class FourViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rateProgress: RateProgress? = itemView.findViewById<RateProgress>(R.id.rate_progress)
        var tvLeftRate: TextView? = itemView.findViewById<TextView>(R.id.tv_left_rate)
        var tvRightRate: TextView? = itemView.findViewById<TextView>(R.id.tv_right_rate)
        var rvJf: RecyclerView? = itemView.findViewById<RecyclerView>(R.id.rv_jf)
        var ivJfNews: ImageView? = itemView.findViewById<ImageView>(R.id.iv_jf_news)
    }

    inner class FiveViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rvGuestInjury: RecyclerView? = itemView.findViewById<RecyclerView>(R.id.rv_guest_injury)
        var rvHostInjury: RecyclerView? = itemView.findViewById<RecyclerView>(R.id.rv_host_injury)
        var ivInjuryNews: ImageView? = itemView.findViewById<ImageView>(R.id.iv_injury_news)
    }


    /**
     * One row for each section code, or 0 when no list is present.
     */
    override fun getItemCount(): Int {
        return if (views != null) views!!.size else 0
    }

    /**
     * Declaration order fixes the ordinals, from One as 0 to Five as 4. getItemViewType and
     * onCreateViewHolder both use ordinal, so they stay consistent if the order changes.
     */
    private enum class ViewType {
        One,
        Two,
        Three,
        Four,
        Five
    }
}
