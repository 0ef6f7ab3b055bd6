/*
 * Drives a collapsing match header: an app bar that shows league, teams, logos, ranks, scores,
 * status labels and per-period scores, and moves its children as it scrolls. fillData binds a
 * response bean to the views. On its first call it posts initData, which waits for a global layout
 * pass and then records a straight-line Path from each moving view's expanded position to its
 * place in the collapsed strip. The offset listener is attached only after those paths exist. Each
 * offset change turns the offset into a rate from 0 to -1, places each moving view at that
 * fraction along its path, shrinks logos and scores, and fades the other children. mPaths, rate
 * and oldVerticalOffset are shared by the layout, offset and layout-change callbacks.
 */
package com.zy.zybkdatacenter.views

import android.content.Context
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.graphics.Rect
import android.support.design.widget.AppBarLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.TimeUtils
import com.zenvavex.httpclient.model.bkdatacenter.BkBasicInfoResponseBean
import com.belromex.commons.beans.GlideApp
import com.belromex.commons.utils.FontUtil
import com.zy.zybkdatacenter.R
import com.zy.zybkdatacenter.adapter.MatchSegmentAdapter
import com.zy.zybkdatacenter.bean.BkMatchSegment
import com.zy.zybkdatacenter.utils.GlideUtil

import kotlinx.android.synthetic.main.bk_match_header.view.*

import java.text.SimpleDateFormat
import java.util.ArrayList

import kotlin.math.abs

/**
 * Has only the two-argument constructor, so it is built from XML with attributes.
 */
class BkMatchHeader(context: Context, attributeSet: AttributeSet) : AppBarLayout(context, attributeSet) {
    init {
        // Inflates the header layout with this view as parent, so the synthetic properties such as
        // cl_whole_layout resolve to its children.
        LayoutInflater.from(context)
            .inflate(R.layout.bk_match_header, this)
    }

    private val dp10InPx = ConvertUtils.dp2px(10f)
    /**
     * Target width in pixels of the team logos at full collapse; doTeamIconScale shrinks them
     * toward it.
     */
    val resultW = ConvertUtils.dp2px(34f)

    /**
     * Collapse path for each moving view, filled by generateMovePath. A view that has a key here
     * is moved, not faded, in onOffsetChanged.
     */
    private val mPaths = mutableMapOf<View, Path>()
    /**
     * Set by the first fillData call with data, so the global layout listener is registered only
     * once.
     */
    private var isInited = false

    /**
     * Collapse fraction from the last offset change. AppBarLayout reports offsets of zero or
     * below, so this runs from 0 when expanded to -1 when collapsed.
     */
    private var rate = 0f

    private val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener runs once. It removes itself, so paths come from the first layout only,
            // and later size changes are left to the per-child listeners below.
            if (this@BkMatchHeader.viewTreeObserver.isAlive) {
                this@BkMatchHeader.viewTreeObserver.removeGlobalOnLayoutListener(this)
            }
            // Paths are built before the offset listener is attached at the end, so doMove is
            // never asked for a view that has no path.
            collectMovePaths()
            (0 until cl_whole_layout.childCount).forEach { i ->
                val currentChild = cl_whole_layout.getChildAt(i)
                if (mPaths.containsKey(currentChild)) {
                    // rebuild the move path when a moving child is laid out again while expanded
                    currentChild.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                        if (oldVerticalOffset >= 0) {
                            // Rebuilds only while the last offset is 0 or more, that is, expanded.
                            // While collapsed, view.x and view.y include the animated translation
                            // and would give a wrong start point.
                            val oldRect = Rect(oldLeft, oldTop, oldRight, oldBottom)
                            val newRect = Rect(left, top, right, bottom)
                            // Skips unchanged bounds, so a relayout that keeps the view in place
                            // does not rebuild its path.
                            if (oldRect != newRect) {
                                generateMovePath(v)
                            }
                        }
                    }
                }
            }
            addOnOffsetChangedListener(offsetListener)
        }
    }

    private fun initData() {
        // Called through post from fillData, so the listener catches a layout pass after the bound
        // data has set sizes and visibilities.
        this.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * Last offset seen. It starts at 0, the expanded state, and is used to skip repeated offsets
     * and to tell the layout-change listeners whether the header is expanded.
     */
    private var oldVerticalOffset = 0

    private val offsetListener = object : AppBarLayout.OnOffsetChangedListener {
        override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
            val height = cl_whole_layout.height
            // Scroll range: the layout collapses until only its minHeight stays visible.
            val distance = height - cl_whole_layout.minHeight
            if (oldVerticalOffset != verticalOffset) {
                // Example: height 600 and minHeight 200 give a distance of 400. An offset of -100
                // then gives a rate of -0.25, and -400 gives -1.
                rate = verticalOffset * 1f / distance * 1f
                doMove(fl_back, rate)
                doMove(fl_favorite, rate)
                doMove(fl_share, rate)
                // Scores shrink from 34 to 20, so at rate -1 they end at 20/34, about 0.59, of
                // their full size.
                doTextMoveAndScale(tv_host_score, rate, 34, 20)
                doTextMoveAndScale(tv_guest_score, rate, 34, 20)
                doMoveAndScale(iv_host, resultW, rate)
                doMoveAndScale(iv_guest, resultW, rate)
                // Status labels pass no scale bounds, so they only move and keep their current
                // scale.
                doTextMoveAndScale(tv_match_current_segment, rate)
                doTextMoveAndScale(tv_match_current_time, rate)
                doTextMoveAndScale(tv_match_delay, rate)
                (0 until cl_whole_layout.childCount).forEach { i ->
                    val currentChild = cl_whole_layout.getChildAt(i)
                    // Each direct child with no path fades, from alpha 1 at rate 0 to alpha 0 at
                    // rate -1.
                    if (!mPaths.containsKey(currentChild)) {
                        doFade(currentChild, rate)
                    }
                }
            }
            // Stored even when unchanged, so the layout-change listeners always read the current
            // state.
            oldVerticalOffset = verticalOffset
        }
    }

    /**
     * 收集需要移动的view 的移动轨迹
     */
    private fun collectMovePaths() {
        generateMovePath(fl_back)
        generateMovePath(fl_favorite)
        generateMovePath(fl_share)
        generateMovePath(iv_host)
        generateMovePath(iv_guest)
        generateMovePath(tv_host_score)
        generateMovePath(tv_guest_score)
        generateMovePath(tv_match_current_segment)
        generateMovePath(tv_match_current_time)
        generateMovePath(tv_match_delay)
    }

    /**
     * Each path is one straight segment from the view's current x and y to a target. The vertical
     * targets centre the view in the bottom minHeight band of cl_whole_layout, the part still on
     * screen when collapsed. Example: height 600, minHeight 200 and view height 40 give y = 600 -
     * 100 - 20 = 480.
     */
    private fun generateMovePath(view: View) {
        val path = Path()
        path.moveTo(view.x, view.y)
        when (view.id) {
            R.id.fl_back, R.id.fl_share, R.id.fl_favorite -> {
                path.lineTo(view.x, cl_whole_layout.height.toFloat() - cl_whole_layout.minHeight / 2 - view.height / 2)
            }
            R.id.iv_guest -> {
                path.lineTo(
                    ConvertUtils.dp2px(78f).toFloat(),
                    cl_whole_layout.height.toFloat() - cl_whole_layout.minHeight / 2 - view.height / 2
                )
            }
            R.id.iv_host -> {
                // The host logo target is measured from the right edge, while the guest logo
                // target is measured from the left.
                path.lineTo(
                    cl_whole_layout.width - ConvertUtils.dp2px(132f).toFloat(),
                    cl_whole_layout.height.toFloat() - cl_whole_layout.minHeight / 2 - view.height / 2
                )
            }
            R.id.tv_guest_score -> {
                path.lineTo(
                    ConvertUtils.dp2px(127f).toFloat() - tv_guest_score.width / 4,
                    cl_whole_layout.height.toFloat() - cl_whole_layout.minHeight / 2 - view.height / 2
                )
            }
            R.id.tv_host_score -> {
                path.lineTo(
                    (cl_whole_layout.width - (ConvertUtils.dp2px(127f).toDouble() + tv_host_score.width * 0.75)).toFloat(),
                    cl_whole_layout.height.toFloat() - cl_whole_layout.minHeight / 2 - view.height / 2
                )
            }
            R.id.tv_match_current_segment -> {
                val resultX = cl_whole_layout.width / 2 - tv_match_current_segment.width / 2
                // When segment and time are both visible they are stacked: the segment's bottom
                // sits on the centre line of the collapsed band and the time's top starts there.
                // Otherwise the label is centred on that line alone.
                if (listOf(tv_match_current_segment, tv_match_current_time).all { it.visibility == View.VISIBLE }) {
                    path.lineTo(
                        resultX.toFloat(), cl_whole_layout.height.toFloat() - cl_whole_layout.minHeight / 2 -
                                tv_match_current_segment.height
                    )
                } else {
                    path.lineTo(
                        resultX.toFloat(), cl_whole_layout.height.toFloat() - cl_whole_layout.minHeight / 2 -
                                tv_match_current_segment.height / 2
                    )
                }
            }
            R.id.tv_match_current_time -> {
                val resultX = cl_whole_layout.width / 2 - tv_match_current_time.width / 2
                if (listOf(tv_match_current_segment, tv_match_current_time).all { it.visibility == View.VISIBLE }) {
                    path.lineTo(
                        resultX.toFloat(), cl_whole_layout.height.toFloat() - cl_whole_layout.minHeight / 2
                    )
                } else {
                    path.lineTo(
                        resultX.toFloat(), cl_whole_layout.height.toFloat() - cl_whole_layout.minHeight / 2 -
                                tv_match_current_segment.height / 2
                    )
                }
            }
            R.id.tv_match_delay -> {
                val resultX = cl_whole_layout.width / 2 - tv_match_delay.width / 2
                path.lineTo(
                    resultX.toFloat(),
                    cl_whole_layout.height.toFloat() - cl_whole_layout.minHeight / 2 - tv_match_delay.height / 2
                )
            }
        }
        // A path holding only a moveTo counts as empty, so a view whose id matches no branch gets
        // no entry and is never moved.
        if (!path.isEmpty) {
            mPaths[view] = path
        }
    }

    private fun doMoveAndScale(view: View, resultW: Int, rate: Float) {
        doTeamIconScale(view, resultW, rate)
        doMove(view, rate)
    }

    private fun doTeamIconScale(view: View, resultW: Int, rate: Float) {
        // Scales both axes by the width ratio, so the aspect ratio is kept and the logo reaches
        // resultW at rate -1. Example: width 120 and resultW 68 give 1 - 52/120 = 0.57 at full
        // collapse, which is 68 pixels wide.
        view.scaleX = 1 - ((view.width - resultW) * 1f / view.width) * abs(rate)
        view.scaleY = 1 - ((view.width - resultW) * 1f / view.width) * abs(rate)
    }

    /**
     * Scale runs linearly from 1 at rate 0 to scaleTo/scaleFrom at rate -1. Scaling happens only
     * when both bounds are given.
     */
    private fun doTextMoveAndScale(view: TextView, rate: Float, scaleFrom: Int? = null, scaleTo: Int? = null) {
        doMove(view, rate)
        if (scaleFrom != null && scaleTo != null) {
            view.scaleX = 1 - ((scaleFrom - scaleTo) * 1f / scaleFrom) * abs(rate)
            view.scaleY = 1 - ((scaleFrom - scaleTo) * 1f / scaleFrom) * abs(rate)
        }
    }

    private fun doFade(view: View, rate: Float) {
        view.alpha = 1 + rate
    }

    // update view pos with provided rate
    private fun doMove(view: View, rate: Float) {
        val pathPointF = getMovePathPoints(view, rate)
        view.x = pathPointF.x
        view.y = pathPointF.y
    }

    private fun getMovePathPoints(view: View, rate: Float): PointF {
        // Takes the point at the fraction |rate| of the path length. On a straight segment this is
        // linear interpolation, so rate -0.5 gives the midpoint. The tangent is written into a
        // throwaway array.
        val pathMeasure = PathMeasure(mPaths[view], false)
        val pos = floatArrayOf(0f, 1f)
        pathMeasure.getPosTan(pathMeasure.length * abs(rate), pos, floatArrayOf(1f, 1f))
        return PointF(pos[0], pos[1])
    }

    fun fillData(data: BkBasicInfoResponseBean?) {
        if (data != null) {
            tv_title.text = data.leagueName
            // The flags in the bean are strings, and only "1" counts as true.
            iv_favorite.isSelected = data.hasFollow == "1"
            GlideUtil.loadWithDefaultFbConfig(context, data.homeLogo, iv_host)
            GlideUtil.loadWithDefaultFbConfig(context, data.awayLogo, iv_guest)
            tv_host_name.text = data.homeName
            tv_guest_name.text = data.awayName
            // Rank labels show only when both ranks are non-empty and not "-1". Otherwise the
            // whole rank group is hidden.
            listOf(data.homeRank, data.awayRank).also { ranks ->
                if (ranks.all { !it.isNullOrEmpty() && it != "-1" }) {
                    group_rank.visibility = View.VISIBLE
                    tv_host_rank.text = "第${data.homeRank}名"
                    tv_guest_rank.text = "第${data.awayRank}名"
                } else {
                    group_rank.visibility = View.GONE
                }
            }
            // The match number shows only when hasJc is "1" and matchNo is non-empty.
            if (data.hasJc == "1") {
                if (!data.matchNo.isNullOrEmpty()) {
                    tv_match_info.visibility = View.VISIBLE
                    tv_match_info.text = data.matchNo
                } else {
                    tv_match_info.visibility = View.GONE
                }
            } else {
                tv_match_info.visibility = View.GONE
            }
            if (data.hasGame == "1") {
                iv_scroll_status.visibility = View.VISIBLE
                // An unknown gameType falls back to the same image as "0".
                when (data.gameType) {
                    "0" -> {
                        GlideApp.with(this).load(R.drawable.tt_dc_guess_status_guess).into(iv_scroll_status)

                    }
                    "1" -> {
                        GlideApp.with(this).load(R.drawable.tt_dc_guess_status_foreshow).into(iv_scroll_status)
                    }
                    "2" -> {
                        GlideApp.with(this).load(R.drawable.tt_dc_guess_status_rolling).into(iv_scroll_status)
                    }
                    else -> {
                        GlideApp.with(this).load(R.drawable.tt_dc_guess_status_guess).into(iv_scroll_status)
                    }
                }
            } else {
                iv_scroll_status.visibility = View.GONE
            }
            // Each matchStatus branch sets the visibility of the score, segment, time and delay
            // views. generateMovePath later reads the segment and time visibilities to decide
            // whether to stack them.
            when (data.matchStatus) {
                "1" -> {
                    group_score.visibility = View.GONE
                    FontUtil.setCustomFont(tv_score_divider, "VS")
                    tv_match_current_segment.visibility = View.VISIBLE
                    tv_match_current_time.visibility = View.GONE
                    try {
                        // matchBeginTime is parsed with TimeUtils' default pattern and shown as
                        // month/day hour:minute. Any exception hides the label instead of leaving
                        // old text on it.
                        val beginDate = TimeUtils.string2Date(data.matchBeginTime)
                        tv_match_current_segment.text = TimeUtils.date2String(beginDate, SimpleDateFormat("MM/dd HH:mm"))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        tv_match_current_segment.visibility = View.GONE
                    }
                    tv_match_delay.visibility = View.GONE
                }
                "6" -> {
                    setScores(data)
                    tv_match_current_segment.visibility = View.VISIBLE
                    tv_match_current_time.visibility = View.GONE
                    tv_match_current_segment.text = data.matchStatusName
                    tv_match_delay.visibility = View.GONE
                }

                "8" -> {
                    // This branch hides the scores, the status labels and the game image, and
                    // shows only the delay label with the status name.
                    tv_host_score.visibility = View.GONE
                    tv_guest_score.visibility = View.GONE
                    tv_score_divider.visibility = View.GONE
                    tv_match_current_segment.visibility = View.GONE
                    tv_match_current_time.visibility = View.GONE
                    iv_scroll_status.visibility = View.GONE
                    tv_match_delay.visibility = View.VISIBLE
                    tv_match_delay.text = data.matchStatusName
                }
                "10" -> {
                    tv_host_score.visibility = View.GONE
                    tv_guest_score.visibility = View.GONE
                    tv_score_divider.visibility = View.GONE
                    tv_match_delay.text = data.matchStatusName
                    tv_match_delay.visibility = View.VISIBLE
                    tv_match_current_segment.visibility = View.VISIBLE
                    tv_match_current_time.visibility = View.GONE
                    try {
                        val beginDate = TimeUtils.string2Date(data.matchBeginTime)
                        tv_match_current_segment.text = TimeUtils.date2String(beginDate, SimpleDateFormat("MM/dd HH:mm"))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        tv_match_current_segment.visibility = View.GONE
                    }
                }

                "18", "19" -> {
                    setScores(data)
                    tv_match_current_segment.visibility = View.GONE
                    tv_match_current_time.visibility = View.GONE
                    tv_match_delay.visibility = View.VISIBLE
                    tv_match_delay.text = data.matchStatusName
                }
                "3", "5", "14", "15", "16", "17" -> {
                    // In these statuses the time label shows only when displayTime is non-empty.
                    setScores(data)
                    tv_match_current_segment.visibility = View.VISIBLE
                    tv_match_current_segment.text = data.matchStatusName
                    if (data.displayTime.isNullOrEmpty()) {
                        tv_match_current_time.visibility = View.GONE
                    } else {
                        tv_match_current_time.text = data.displayTime
                        tv_match_current_time.visibility = View.VISIBLE
                    }
                    tv_match_delay.visibility = View.GONE
                }
                else -> {
                    // Any other status shows scores through setScores and hides all three status
                    // labels.
                    setScores(data)
                    tv_match_current_segment.visibility = View.GONE
                    tv_match_current_time.visibility = View.GONE
                    tv_match_delay.visibility = View.GONE
                }
            }
            // The favorite button is hidden for statuses "6" and "8" and shown for every other
            // status.
            if (listOf("6", "8").contains(data.matchStatus)) {
                fl_favorite.visibility = View.GONE
            } else {
                fl_favorite.visibility = View.VISIBLE
            }
            updateSegmentInfo(getMatchSegments(data))
            // Only the first call that has data schedules path collection; later calls only rebind
            // the views.
            if (!isInited) {
                isInited = true
                cl_whole_layout.post { initData() }
            }
        }
    }

    private fun setScores(data: BkBasicInfoResponseBean?) {
        // Scores show only when both current goal values are non-empty and not "-1". Otherwise the
        // score group is hidden and the divider reads VS.
        if (data == null || listOf(data.currentHomeGoals, data.currentAwayGoals).any { it.isNullOrEmpty() || it == "-1" }) {
            group_score.visibility = View.GONE
            FontUtil.setCustomFont(tv_score_divider, "VS")
        } else {
            group_score.visibility = View.VISIBLE
            FontUtil.setCustomFont(tv_host_score, data.currentHomeGoals)
            FontUtil.setCustomFont(tv_guest_score, data.currentAwayGoals)
            FontUtil.setCustomFont(tv_score_divider, "-")
        }
    }


    private fun updateSegmentInfo(segments: MutableList<BkMatchSegment>) {
        // The first call creates a horizontal list and its adapter. Later calls reuse the adapter
        // and swap in the data with setNewData.
        if (rv_match_segments.adapter == null) {
            val manager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            rv_match_segments.layoutManager = manager
            val adapter = MatchSegmentAdapter(segments)
            rv_match_segments.adapter = adapter
        } else {
            (rv_match_segments.adapter as? MatchSegmentAdapter)?.setNewData(segments)
        }
    }

    /**
     * Returns the four period entries, plus the extra one only when it has a score. A null bean
     * gives an empty list.
     */
    private fun getMatchSegments(basicInfo: BkBasicInfoResponseBean?): ArrayList<BkMatchSegment> {
        val segments = arrayListOf<BkMatchSegment>()
        if (basicInfo != null) {
            val no1Segment = BkMatchSegment()
            val no2Segment = BkMatchSegment()
            val no3Segment = BkMatchSegment()
            val no4Segment = BkMatchSegment()
            val addSegment = BkMatchSegment()
            no1Segment.segmentName = "第一节"
            no2Segment.segmentName = "第二节"
            no3Segment.segmentName = "第三节"
            no4Segment.segmentName = "第四节"
            addSegment.segmentName = "加时赛"
            // getScoreVs takes the away goals first, so each entry reads away-home.
            no1Segment.scoreVs = getScoreVs(basicInfo.firstAwayGoals, basicInfo.firstHomeGoals)
            no2Segment.scoreVs = getScoreVs(basicInfo.secondAwayGoals, basicInfo.secondHomeGoals)
            no3Segment.scoreVs = getScoreVs(basicInfo.thirdAwayGoals, basicInfo.thirdHomeGoals)
            no4Segment.scoreVs = getScoreVs(basicInfo.fourthAwayGoals, basicInfo.fourthHomeGoals)
            addSegment.scoreVs = getScoreVs(basicInfo.extraAwayGoals, basicInfo.extraHomeGoals)
            segments.add(no1Segment)
            segments.add(no2Segment)
            segments.add(no3Segment)
            segments.add(no4Segment)
            if (addSegment.scoreVs != "-") {
                segments.add(addSegment)
            }
        }
        return segments
    }

    private fun getScoreVs(awayGoals: String?, homeGoals: String?): String {
        // A pair is shown when either value is non-empty and not "-1". Example: ("25", "30") gives
        // "25-30", while (null, "-1") gives "-".
        return if (listOf(awayGoals, homeGoals).any { !TextUtils.isEmpty(it) && it != "-1" }) {
            awayGoals + "-" + homeGoals
        } else {
            "-"
        }
    }
}
