/*
 * Renders a match overview screen as a RecyclerView of sections. Each string in `views` is a code
 * from "1" to "7" that selects a layout and holder type, and the list's order is the on-screen
 * order. onBindViewHolder sends each holder to a process method, and every one of them reads the
 * one shared ZyOverviewData. Several sections gather tip ids from the newsIcon lists into a
 * comma-separated string and hand it to the owning fragment's startNewsIconRequest when an icon is
 * tapped. The lineup section hosts two pages in a ViewPager through the fragment's child
 * FragmentManager and keeps the pager and the team tabs in step with changeTabStatus.
 */
package com.zy.fbcenter.adapters.gaikuang

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Parcelable
import android.support.constraint.ConstraintLayout
import android.support.constraint.Group
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.view.ViewPager
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.zenvavex.httpclient.model.fbdatacenter.ZyFbHistoryAndProcessBean
import com.zenvavex.httpclient.model.fbdatacenter.ZyFbHistoryAndProcessInfo
import com.zy.fbcenter.R
import com.zy.fbcenter.activitys.history.ZyFbHistoryResultActivity
import com.zy.fbcenter.beans.ZyOverviewData
import com.zy.fbcenter.fragments.gaikuang.ZyFbLineupFragment
import com.zy.fbcenter.fragments.gaikuang.ZyFbOverviewFragment
import com.zy.fbcenter.utils.FbStringUtils
import com.zy.fbcenter.views.ThreeColorProgress

/**
 * Context and child FragmentManager are read from the fragment once, at construction, so later
 * changes to what the fragment returns are not seen here.
 */
class ZyFbOverviewAdapter(views: ArrayList<String>, data: ZyOverviewData, fragment: ZyFbOverviewFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Ordered section codes: position i shows the section for views[i], and the list's size is the
     * item count.
     */
    private var views: ArrayList<String>? = views
    /**
     * Shared by every section; a rebind always reads the current value, so replacing it through
     * setData affects all sections.
     */
    private var data: ZyOverviewData? = data
    private var mFragment: ZyFbOverviewFragment? = fragment
    private var mContext: Context? = fragment.context
    private var mFm: FragmentManager? = fragment.childFragmentManager

    /**
     * Replaces the codes and the data together and calls notifyDataSetChanged, so every visible
     * section is recreated or rebound; no per-item diffing is done.
     */
    fun setData(views: ArrayList<String>, data: ZyOverviewData) {
        this.views = views
        this.data = data
        notifyDataSetChanged()
    }

    /**
     * Maps a section code to a ViewType ordinal. Any code outside "1"–"7" falls back to One, so
     * ["1","4","9"] yields One, Four, One, and the unknown code draws a second base-info block.
     */
    override fun getItemViewType(position: Int): Int {
        when (views?.get(position)) {
            "1" -> {
                return ViewType.One.ordinal
            }
            "2" -> {
                return ViewType.Two.ordinal
            }
            "3" -> {
                return ViewType.Three.ordinal
            }
            "4" -> {
                return ViewType.Four.ordinal
            }
            "5" -> {
                return ViewType.Five.ordinal
            }
            "6" -> {
                return ViewType.Six.ordinal
            }
            "7" -> {
                return ViewType.Seven.ordinal
            }
            else -> {
                return ViewType.One.ordinal
            }
        }
    }

    /**
     * Each branch must use the same ordinal as getItemViewType so the holder class matches what
     * onBindViewHolder expects. Inflating with attachToRoot false leaves attaching to the
     * RecyclerView. The last branch repeats the One layout for any other view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        holder = if (viewType == ViewType.One.ordinal) {
            val view = LayoutInflater.from(parent!!.context)
                    .inflate(R.layout.fb_includ_overview_one, parent, false)
            OneViewHolder(view)
        } else if (viewType == ViewType.Two.ordinal) {
            val view = LayoutInflater.from(parent!!.context)
                    .inflate(R.layout.fb_includ_overview_two, parent, false)
            TwoViewHolder(view)
        } else if (viewType == ViewType.Three.ordinal) {
            val view = LayoutInflater.from(parent!!.context)
                    .inflate(R.layout.fb_includ_overview_three, parent, false)
            ThreeViewHolder(view)
        } else if (viewType == ViewType.Four.ordinal) {
            val view = LayoutInflater.from(parent!!.context)
                    .inflate(R.layout.fb_includ_overview_four, parent, false)
            FourViewHolder(view)
        } else if (viewType == ViewType.Five.ordinal) {
            val view = LayoutInflater.from(parent!!.context)
                    .inflate(R.layout.fb_includ_overview_five, parent, false)
            FiveViewHolder(view)
        } else if (viewType == ViewType.Six.ordinal) {
            val view = LayoutInflater.from(parent!!.context)
                    .inflate(R.layout.fb_includ_overview_six, parent, false)
            SixViewHolder(view)
        } else if (viewType == ViewType.Seven.ordinal) {
            val view = LayoutInflater.from(parent!!.context)
                    .inflate(R.layout.fb_includ_overview_seven, parent, false)
            SevenViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent!!.context)
                    .inflate(R.layout.fb_includ_overview_one, parent, false)
            OneViewHolder(view)
        }
        return holder
    }

    /**
     * Dispatches on the holder's class, not on the view type. A holder whose data is missing (null
     * data, history or company list) is not touched and keeps whatever it showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder is OneViewHolder) {
            processBaseData(holder)
        } else if (holder is TwoViewHolder) {
            // Every company whose id is "7" overwrites the three texts and the bar, so if several
            // match, the last one is what stays on screen; with no match the views are left
            // unchanged.
            data?.company?.data?.forEach { item ->
                if (item.companyId == "7") {
                    holder.tvRateS?.text = "主胜: ${item.win}%"
                    holder.tvRateP?.text = "平局: ${item.draw}%"
                    holder.tvRateF?.text = "客胜: ${item.lose}%"
                    // The same win/draw/lose values feed both the percentage texts and the
                    // three-part progress bar.
                    holder.tvpJc?.setData(item.win.toFloat(), item.draw.toFloat(), item.lose.toFloat())
                }
            }
        } else if (holder is ThreeViewHolder) {
            // Lineup binding needs the whole data object, while sections Four to Seven read only
            // its history part.
            data?.let {
                processLineupData(holder, it)
            }
        } else if (holder is FourViewHolder) {
            processJiaoFengData(holder)
        } else if (holder is FiveViewHolder) {
            data?.history?.let { processTenResultData(holder, it) }
        } else if (holder is SevenViewHolder) {

            data?.history?.let { processTenResultGroundData(holder, it) }

        } else if (holder is SixViewHolder) {

            data?.history?.let { processSaiChengData(holder, it) }
        }
    }

    /**
     * Fills arena, weather and referee from centerBaseData, then shows the tip icons that have
     * matching ids.
     */
    private fun processBaseData(holder: OneViewHolder) {
        data?.centerBaseData?.let {
            holder.tvGround?.text = "${it.arenaName}"
            holder.tvWeather?.text = "${it.weather}"
            holder.tvReferee?.text = "${it.referee}"
        }
        // Ids are appended as "id," and the trailing comma is cut afterwards; for example type "2"
        // id 12 and type "3" id 15 build "12,15," and send "12,15".
        var leftTips = ""
        var rightTips = ""
        data?.newsIcon?.modeA?.forEach { item ->
            // tipsType "2"/"3" belong to the ground icon, "8" to the referee icon
            if (item.tipsType == "2" || item.tipsType == "3") {
                leftTips += "${item.tipsId},"
            } else if (item.tipsType == "8") {
                rightTips += "${item.tipsId},"
            }
        }
        // Only a visible state is set here; with no ids the icon keeps the visibility it had from
        // the layout or an earlier bind.
        if (leftTips.isNotEmpty()) {
            holder.ivGroundLiao?.visibility = View.VISIBLE
            // The string is non-empty only after at least one "id," was appended, so its last
            // character is always that comma.
            val leftTime = leftTips.substring(0, leftTips.length - 1)
            // The listener captures the id string built during this bind; a later bind replaces
            // the listener.
            holder.ivGroundLiao?.setOnClickListener {
                mFragment?.startNewsIconRequest(leftTime)
            }
        }
        if (rightTips.isNotEmpty()) {
            holder.ivRefereeLiao?.visibility = View.VISIBLE
            val leftTime = rightTips.substring(0, rightTips.length - 1)
            holder.ivRefereeLiao?.setOnClickListener {
                mFragment?.startNewsIconRequest(leftTime)
            }
        }
    }

    /**
     * Head-to-head section: counts results by code, "3" as a home win, "1" as a draw, "0" as a
     * home loss; any other code is counted nowhere. For results 3, 3, 1, 0 it shows 2 wins, 1 draw
     * and 1 loss.
     */
    private fun processJiaoFengData(holder: FourViewHolder) {
        data?.history?.let {
            val vs = it.vs
            if (vs != null) {
                var winNum = 0
                var drawNum = 0
                var loseNum = 0
                vs.forEach {
                    when (it.result) {
                        "0" -> {
                            loseNum++
                        }
                        "1" -> {
                            drawNum++
                        }
                        "3" -> {
                            winNum++
                        }
                    }
                }
                holder.tvHostWinNum?.text = "主胜${winNum}场"
                holder.tvDrawNum?.text = "平局${drawNum}场"
                holder.tvGuestWinNum?.text = "客胜${loseNum}场"
                holder.tcpJf?.setData(winNum.toFloat(), drawNum.toFloat(), loseNum.toFloat())
                holder.rvJiaoFeng?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
                // The list adapter gets the home team name, and the !! requires history.homeName
                // to be non-null whenever vs is present.
                holder.rvJiaoFeng?.adapter = ZyFbJiaoFengAdapter(vs, data?.history?.homeName!!)
            }
        }
        // Tip ids for this section come from modeC entries of type "15", joined the same way as in
        // processBaseData.
        var jfTipsId = ""
        data?.newsIcon?.modeC?.forEach { item ->
            if (item.tipsType == "15") {
                jfTipsId += "${item.tipsId},"
            }
        }
        if (jfTipsId.isNotEmpty()) {
            holder.ivJfLiao?.visibility = View.VISIBLE
            val leftTime = jfTipsId.substring(0, jfTipsId.length - 1)
            holder.ivJfLiao?.setOnClickListener {
                mFragment?.startNewsIconRequest(leftTime)
            }
        }
    }

    /**
     * Future-fixture section. The parameter is the same history object read through data, and it
     * supplies the team names. Each team's block is shown only when its list is non-null and
     * non-empty; the divider vLine follows the host block.
     */
    private fun processSaiChengData(holder: SixViewHolder, it: ZyFbHistoryAndProcessBean) {
        val homeFuture = data?.history?.homeFuture
        if (homeFuture != null && homeFuture.size > 0) {
            holder.clHostLayout?.visibility = View.VISIBLE
            holder.vLine?.visibility = View.VISIBLE
            holder.tvScheduleHostName?.text = "${it.homeName}未来赛程"
            holder.rvHostSchedule?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            holder.rvHostSchedule?.adapter = ZyFbScheduleAdapter(it.homeName, homeFuture)
        } else {
            holder.clHostLayout?.visibility = View.GONE
            holder.vLine?.visibility = View.GONE
        }
        val awayFuture = data?.history?.awayFuture
        if (awayFuture != null && awayFuture.size > 0) {
            holder.clGuestLayout?.visibility = View.VISIBLE
            holder.tvScheduleGuestName?.text = "${it.awayName}未来赛程"
            holder.rvGuestSchedule?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            holder.rvGuestSchedule?.adapter = ZyFbScheduleAdapter(it.awayName, awayFuture)
        } else {
            holder.clGuestLayout?.visibility = View.GONE
        }
        // modeC entries of type "14" are split by teamType, "1" for home and "2" for away; entries
        // with any other teamType are dropped.
        var homeTipsId = ""
        var awayTipsId = ""
        data?.newsIcon?.modeC?.forEach { item ->
            if (item.tipsType == "14" && item.teamType == "1") {
                homeTipsId += "${item.tipsId},"
            } else if (item.tipsType == "14" && item.teamType == "2") {
                awayTipsId += "${item.tipsId},"
            }
        }
        // Unlike processBaseData, each icon is set back to GONE when no ids match, so a rebound
        // holder never keeps an icon from earlier data.
        if (homeTipsId.isNotEmpty()) {
            holder.ivScheduleHostLiao?.visibility = View.VISIBLE
            val leftTime = homeTipsId.substring(0, homeTipsId.length - 1)
            holder.ivScheduleHostLiao?.setOnClickListener {
                mFragment?.startNewsIconRequest(leftTime)
            }
        } else {
            holder.ivScheduleHostLiao?.visibility = View.GONE
        }
        if (awayTipsId.isNotEmpty()) {
            holder.ivScheduleGuestLiao?.visibility = View.VISIBLE
            val leftTime = awayTipsId.substring(0, awayTipsId.length - 1)
            holder.ivScheduleGuestLiao?.setOnClickListener {
                mFragment?.startNewsIconRequest(leftTime)
            }
        } else {
            holder.ivScheduleGuestLiao?.visibility = View.GONE
        }

    }

    /**
     * Same layout logic as processTenResultData but fed from homeFight/awayFight. The title opens
     * ZyFbHistoryResultActivity with TYPE 1.
     */
    private fun processTenResultGroundData(holder: SevenViewHolder, history: ZyFbHistoryAndProcessBean) {
        val homeFight = history.homeFight
        if (homeFight != null && homeFight.size > 0) {
            holder.hostGroup?.visibility = View.VISIBLE
            holder.tvTenGroundResultHostName?.text = history.homeName
            // The !! on the holder's views requires the seven layout to contain these ids.
            setTenResultData(homeFight, holder.tvHostTenGroundResult!!, holder.rvHostTenGroundResult!!)
        } else {
            holder.hostGroup?.visibility = View.GONE
        }
        val awayFight = history.awayFight
        if (awayFight != null && awayFight.size > 0) {
            holder.guestGroup?.visibility = View.VISIBLE
            holder.tvTenGroundResultGuestName?.text = history.awayName
            setTenResultData(awayFight, holder.tvGuestTenGroundResult!!, holder.rvGuestTenGroundResult!!)
        } else {
            holder.guestGroup?.visibility = View.GONE
        }
        holder.tvTenGroundResultTitle?.setOnClickListener {
            val intent = Intent(mContext, ZyFbHistoryResultActivity::class.java)
            intent.putExtra(ZyFbHistoryResultActivity.TYPE, 1)
            // The whole history bean goes in as a Parcelable; the cast throws ClassCastException
            // if the bean does not implement Parcelable.
            intent.putExtra(ZyFbHistoryResultActivity.DATA, history as Parcelable)
            mContext?.startActivity(intent)
        }
    }

    /**
     * Recent-results section fed from home/away. Each side's Group is hidden when its list is null
     * or empty. The title opens the same history activity with TYPE 0.
     */
    private fun processTenResultData(holder: FiveViewHolder, history: ZyFbHistoryAndProcessBean) {
        val home = history.home
        if (home != null && home.size > 0) {
            holder.hostGroup?.visibility = View.VISIBLE
            holder.tvTenResultHostName?.text = history.homeName
            setTenResultData(home, holder.tvHostTenResult!!, holder.rvHostTenResult!!)
        } else {
            holder.hostGroup?.visibility = View.GONE
        }
        val away = history.away
        if (away != null && away.size > 0) {
            holder.guestGroup?.visibility = View.VISIBLE
            holder.tvTenResultGuestName?.text = history.awayName
            setTenResultData(away, holder.tvGuestTenResult!!, holder.rvGuestTenResult!!)
        } else {
            holder.guestGroup?.visibility = View.GONE
        }
        holder.tvTenResultTitle?.setOnClickListener {
            val intent = Intent(mContext, ZyFbHistoryResultActivity::class.java)
            intent.putExtra(ZyFbHistoryResultActivity.TYPE, 0)
            intent.putExtra(ZyFbHistoryResultActivity.DATA, history as Parcelable)
            mContext?.startActivity(intent)
        }
    }

    /**
     * Counts wins (s, code "3"), draws (p, "1") and losses (f, "0") and writes the summary. For
     * codes 3, 3, 1, 0, 3 the text is "3胜 1平 1负". The draw and loss substrings are passed to
     * FbStringUtils.setFixedTextColor with two colours. The parameter `data` shadows the adapter
     * field inside this method.
     */
    private fun setTenResultData(data: ArrayList<ZyFbHistoryAndProcessInfo>, tvResult: TextView, rv: RecyclerView) {
        var s = 0
        var p = 0
        var f = 0
        data.forEach {
            when (it.result) {
                "0" -> {
                    f++
                }
                "1" -> {
                    p++
                }
                "3" -> {
                    s++
                }
            }
        }
        tvResult.text = FbStringUtils.setFixedTextColor("${s}胜 ${p}平 ${f}负",
                "${p}平", "${f}负",
                Color.parseColor("#1a94ff"),
                Color.parseColor("#06dd01"))

        // Each result list scrolls horizontally and gets a new adapter on every bind.
        rv.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        rv.adapter = ZyFbTenResultAdapter(data)
    }

    /**
     * Builds the lineup section: team names, two ZyFbLineupFragment pages ("0" then "1", so page
     * index 0 is home and 1 is away), tab clicks, tip icons, and the substitute and injury lists
     * through changeTabStatus.
     */
    private fun processLineupData(holder: ThreeViewHolder, data: ZyOverviewData) {
        holder.tvLeftName?.text = data.lineup.home.teamName
        holder.tvRightName?.text = data.lineup.away.teamName
        val fragments = ArrayList<Fragment>()
        fragments.add(ZyFbLineupFragment.newInstance("0", data))
        fragments.add(ZyFbLineupFragment.newInstance("1", data))
        // Uses the fragment's child FragmentManager, so the pages belong to the overview fragment
        // rather than to the activity.
        holder.vp?.adapter = ZyFbLineupFragmentAdapter(mFm!!, fragments)
        val pagerChange = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Swiping tells the owning fragment the new index and redraws the tabs and lists for
            // it.
            override fun onPageSelected(position: Int) {
                mFragment?.changeTabStatus(position)
                changeTabStatus(holder, position, data)
            }

        }
        holder.vp?.addOnPageChangeListener(pagerChange)
        // Clicks act only on the tab that is not yet selected. changeTabStatus moves the pager,
        // which then fires onPageSelected and in turn calls mFragment.changeTabStatus.
        holder.clLeft?.setOnClickListener {
            if (!holder.tvLeftName!!.isSelected) {
                changeTabStatus(holder, 0, data)
            }
        }
        holder.clRight?.setOnClickListener {
            if (!holder.tvRightName!!.isSelected) {
                changeTabStatus(holder, 1, data)
            }
        }
        var homeTipsId = ""
        var awayTipsId = ""
        // modeB ids are split by teamType: "1" goes to home and every other value, including null,
        // goes to away.
        data.newsIcon?.modeB?.forEach { item ->
            if (item.teamType == "1") {
                homeTipsId += "${item.tipsId},"
            } else {
                awayTipsId += "${item.tipsId},"
            }
        }
        if (homeTipsId.isNotEmpty()) {
            holder.ivLeftLiao?.visibility = View.VISIBLE
            val leftId = homeTipsId.substring(0, homeTipsId.length - 1)
            holder.ivLeftLiao?.setOnClickListener {
                mFragment?.startNewsIconRequest(leftId)
            }
        }
        if (awayTipsId.isNotEmpty()) {
            holder.ivRightLiao?.visibility = View.VISIBLE
            val leftId = awayTipsId.substring(0, awayTipsId.length - 1)
            holder.ivRightLiao?.setOnClickListener {
                mFragment?.startNewsIconRequest(leftId)
            }
        }
        // The 3-column grids are set before changeTabStatus assigns their adapters.
        holder.rvSubstitute?.layoutManager = GridLayoutManager(mContext, 3)
        holder.rvInjury?.layoutManager = GridLayoutManager(mContext, 3)
        // Starting from the pager's current item keeps the selected team when the holder is
        // rebound.
        val integer = holder.vp!!.currentItem
        changeTabStatus(holder, integer, data)
    }

    /**
     * Tab index 0 shows the home side, and any other value shows the guest side. Selection state
     * and indicator follow the tab. The substitute and injury header, divider and grid are shown
     * only for a non-empty list, and each gets a fresh adapter tagged "0" or "1".
     */
    fun changeTabStatus(holder: ThreeViewHolder, tabIndex: Int, data: ZyOverviewData) {
        val homeSubstitute = data.lineup?.home?.substitute
        val guestSubstitute = data.lineup?.away?.substitute
        val homeInjury = data.shangTing?.home
        val guestInjury = data.shangTing?.away
        if (tabIndex == 0) {
            holder.tvLeftName?.isSelected = true
            holder.tvRightName?.isSelected = false
            holder.vLeft?.visibility = View.VISIBLE
            holder.vRight?.visibility = View.GONE
            if (homeSubstitute != null && homeSubstitute.size > 0) {
                holder.tvSubstitute?.visibility = View.VISIBLE
                holder.vSubstituteLine?.visibility = View.VISIBLE
                holder.rvSubstitute?.visibility = View.VISIBLE
                holder.rvSubstitute?.adapter = ZyFbSubstituteAdapter(homeSubstitute, "0")
            } else {
                holder.rvSubstitute?.visibility = View.GONE
                holder.tvSubstitute?.visibility = View.GONE
                holder.vSubstituteLine?.visibility = View.GONE
            }
            if (homeInjury != null && homeInjury.size > 0) {
                holder.tvInjury?.visibility = View.VISIBLE
                holder.vInjuryLine?.visibility = View.VISIBLE
                holder.rvInjury?.visibility = View.VISIBLE
                // homeInjury came from data.shangTing?.home, so being non-null here implies
                // shangTing is non-null and the !! holds.
                holder.rvInjury?.adapter = ZyFbInjuryAdapter(data.shangTing!!.home, "0")
            } else {
                holder.tvInjury?.visibility = View.GONE
                holder.vInjuryLine?.visibility = View.GONE
                holder.rvInjury?.visibility = View.GONE
            }
        } else {
            holder.tvLeftName?.isSelected = false
            holder.tvRightName?.isSelected = true
            holder.vLeft?.visibility = View.GONE
            holder.vRight?.visibility = View.VISIBLE
            if (guestSubstitute != null && guestSubstitute.size > 0) {
                holder.tvSubstitute?.visibility = View.VISIBLE
                holder.vSubstituteLine?.visibility = View.VISIBLE
                holder.rvSubstitute?.visibility = View.VISIBLE
                holder.rvSubstitute?.adapter = ZyFbSubstituteAdapter(guestSubstitute, "1")
            } else {
                holder.tvSubstitute?.visibility = View.GONE
                holder.vSubstituteLine?.visibility = View.GONE
                holder.rvSubstitute?.visibility = View.GONE
            }
            if (guestInjury != null && guestInjury.size > 0) {
                holder.tvInjury?.visibility = View.VISIBLE
                holder.vInjuryLine?.visibility = View.VISIBLE
                holder.rvInjury?.visibility = View.VISIBLE
                holder.rvInjury?.adapter = ZyFbInjuryAdapter(data.shangTing!!.away, "1")
            } else {
                holder.tvInjury?.visibility = View.GONE
                holder.vInjuryLine?.visibility = View.GONE
                holder.rvInjury?.visibility = View.GONE
            }
        }
        // ViewPager fires onPageSelected only when the page actually changes, so the nested call
        // this triggers finds the same index and stops.
        holder.vp?.currentItem = tabIndex
    }

    /**
     * Zero when no codes are set, so the other overrides are not called with a null list.
     */
    override fun getItemCount(): Int = views?.size ?: 0

    /**
     * Each holder looks up its views once, at creation. The fields are nullable because
     * findViewById returns null when a layout lacks an id.
     */
    inner class OneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvGround: TextView? = itemView.findViewById(R.id.tv_ground)
        var tvWeather: TextView? = itemView.findViewById(R.id.tv_weather)
        var tvReferee: TextView? = itemView.findViewById(R.id.tv_referee)
        var ivGroundLiao: ImageView? = itemView.findViewById(R.id.iv_ground_liao)
        var ivRefereeLiao: ImageView? = itemView.findViewById(R.id.iv_referee_liao)
    }

    inner class TwoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var parent: ConstraintLayout? = itemView.findViewById(R.id.parent)
        var tvRateS: TextView? = itemView.findViewById(R.id.tv_rate_s)
        var tvRateP: TextView? = itemView.findViewById(R.id.tv_rate_p)
        var tvRateF: TextView? = itemView.findViewById(R.id.tv_rate_f)
        var tvpJc: ThreeColorProgress? = itemView.findViewById(R.id.tcp_jc)
    }

    inner class ThreeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var clLeft: ConstraintLayout? = itemView.findViewById(R.id.cl_left)
        var tvLeftName: TextView? = itemView.findViewById(R.id.tv_left_name)
        var vLeft: View? = itemView.findViewById(R.id.v_left)
        var ivLeftLiao: ImageView? = itemView.findViewById(R.id.iv_left_team_liao)
        var clRight: ConstraintLayout? = itemView.findViewById(R.id.cl_right)
        var tvRightName: TextView? = itemView.findViewById(R.id.tv_right_name)
        var vRight: View? = itemView.findViewById(R.id.v_right)
        var ivRightLiao: ImageView? = itemView.findViewById(R.id.iv_right_team_liao)
        var vp: ViewPager? = itemView.findViewById(R.id.vp)
        var rvSubstitute: RecyclerView? = itemView.findViewById(R.id.rv_substitute)
        var rvInjury: RecyclerView? = itemView.findViewById(R.id.rv_injury)
        var tvInjury: TextView? = itemView.findViewById(R.id.tv_injury)
        var tvSubstitute: TextView? = itemView.findViewById(R.id.tv_substitute)
        var vInjuryLine: View? = itemView.findViewById(R.id.v_injury_line)
        var vSubstituteLine: View? = itemView.findViewById(R.id.v_substitute_line)
    }

    inner class FourViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvHostWinNum: TextView? = itemView.findViewById(R.id.tv_host_win_num)
        var tvDrawNum: TextView? = itemView.findViewById(R.id.tv_draw_num)
        var tvGuestWinNum: TextView? = itemView.findViewById(R.id.tv_guest_win_num)
        var tcpJf: ThreeColorProgress? = itemView.findViewById(R.id.tcp_jf)
        var rvJiaoFeng: RecyclerView? = itemView.findViewById(R.id.rv_jiaofeng)
        var ivJfLiao: ImageView? = itemView.findViewById(R.id.iv_jf_liao)
    }

    /**
     * The Five and Seven holders both use the ids host_group and guest_group, each resolved in its
     * own inflated layout.
     */
    inner class FiveViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvTenResultTitle: TextView? = itemView.findViewById(R.id.tv_ten_result_title)
        var tvTenResultHostName: TextView? = itemView.findViewById(R.id.tv_ten_result_host_name)
        var tvHostTenResult: TextView? = itemView.findViewById(R.id.tv_host_ten_result)
        var rvHostTenResult: RecyclerView? = itemView.findViewById(R.id.rv_host_ten_result)
        var tvTenResultGuestName: TextView? = itemView.findViewById(R.id.tv_ten_result_guest_name)
        var tvGuestTenResult: TextView? = itemView.findViewById(R.id.tv_guest_ten_result)
        var rvGuestTenResult: RecyclerView? = itemView.findViewById(R.id.rv_guest_ten_result)
        var vTenResult: View? = itemView.findViewById(R.id.v_ten_result)
        var hostGroup: Group? = itemView.findViewById(R.id.host_group)
        var guestGroup: Group? = itemView.findViewById(R.id.guest_group)

    }

    inner class SevenViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvTenGroundResultTitle: TextView? = itemView.findViewById(R.id.tv_ten_ground_result_title)
        var tvTenGroundResultHostName: TextView? = itemView.findViewById(R.id.tv_ten_ground_result_host_name)
        var tvHostTenGroundResult: TextView? = itemView.findViewById(R.id.tv_host_ten_ground_result)
        var rvHostTenGroundResult: RecyclerView? = itemView.findViewById(R.id.rv_host_ten_ground_result)
        var tvTenGroundResultGuestName: TextView? = itemView.findViewById(R.id.tv_ten_ground_result_guest_name)
        var tvGuestTenGroundResult: TextView? = itemView.findViewById(R.id.tv_guest_ten_ground_result)
        var rvGuestTenGroundResult: RecyclerView? = itemView.findViewById(R.id.rv_guest_ten_ground_result)
        var vTenGroundResult: View? = itemView.findViewById(R.id.v_ten_ground_result)
        var hostGroup: Group? = itemView.findViewById(R.id.host_group)
        var guestGroup: Group? = itemView.findViewById(R.id.guest_group)

    }

    /**
     * clHostLayout, clGuestLayout and vLine are toggled as whole blocks by processSaiChengData.
     */
    inner class SixViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvScheduleHostName: TextView? = itemView.findViewById(R.id.tv_schedule_host_name)
        var rvHostSchedule: RecyclerView? = itemView.findViewById(R.id.rv_host_schedule)
        var tvScheduleGuestName: TextView? = itemView.findViewById(R.id.tv_schedule_guest_name)
        var rvGuestSchedule: RecyclerView? = itemView.findViewById(R.id.rv_guest_schedule)
        var clHostLayout: ConstraintLayout? = itemView.findViewById(R.id.cl_host_layout)
        var clGuestLayout: ConstraintLayout? = itemView.findViewById(R.id.cl_guest_layout)
        var ivScheduleGuestLiao: ImageView? = itemView.findViewById(R.id.iv_schedule_guest_liao)
        var ivScheduleHostLiao: ImageView? = itemView.findViewById(R.id.iv_schedule_host_liao)
        var vLine: View? = itemView.findViewById(R.id.v_line)

    }

    /**
     * The ordinals 0–6 are the view-type ints that RecyclerView sees. Reordering the entries
     * changes those ints, but both methods that use them read the same ordinals.
     */
    private enum class ViewType {
        One,
        Two,
        Three,
        Four,
        Five,
        Six,
        Seven
    }

}
