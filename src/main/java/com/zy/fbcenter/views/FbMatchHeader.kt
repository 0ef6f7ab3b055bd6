/*
 * Builds a collapsing match header on AppBarLayout: fillData fills the inflated views from an
 * FbCenterBaseData and, on its first call only, posts initData. initData waits for one global
 * layout. It then records in mPaths a straight path for each of eight views, from its expanded
 * position to a spot in the collapsed strip, and only after that registers offsetListener, which
 * reads those paths. On each offset change the listener turns the offset into rate and uses it to
 * move the listed views along their paths, shrink the team icons and scores, and fade every other
 * child of cl_whole_layout.
 */
package com.zy.fbcenter.views

import android.content.Context
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.graphics.Rect
import android.support.design.widget.AppBarLayout
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SpanUtils
import com.zenvavex.httpclient.model.httpresponse.FbCenterBaseData
import com.zenvavex.httpclient.utils.DateFormatUtil
import com.belromex.commons.beans.GlideApp
import com.belromex.commons.utils.FontUtil
import com.zy.fbcenter.R
import com.zy.fbcenter.utils.GlideUtil

import kotlinx.android.synthetic.main.fb_match_detail_header.view.*

import java.text.SimpleDateFormat
import java.util.Date

import kotlin.math.abs

/**
 * 赛事头部视图
 */
class FbMatchHeader : AppBarLayout {
    /**
     * Collapse fraction set by offsetListener: verticalOffset divided by the scroll distance, so
     * it is 0 when expanded and reaches -1 when the offset equals minus that distance.
     */
    private var rate = 0f
    /**
     * Makes repeated fillData calls set up the layout and offset listeners only once.
     */
    private var isInited = false
    /**
     * Width in pixels that the team icons reach at rate -1; doTeamIconScale derives their scale
     * from it.
     */
    val resultW = ConvertUtils.dp2px(34f)

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        // Inflates with this header as parent, so the synthetic view properties used below resolve
        // against this layout.
        LayoutInflater.from(context).inflate(R.layout.fb_match_detail_header, this)
    }

    private fun initData() {
        // Deferred to a global layout so that the view positions and sizes read in
        // generateMovePath are measured values, not zeros.
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * Removes itself first so it runs once, then builds the paths before registering
     * offsetListener, because doMove looks each moving view up in mPaths.
     */
    private val globalLayoutListener = object: ViewTreeObserver.OnGlobalLayoutListener{
        override fun onGlobalLayout() {
            if(viewTreeObserver.isAlive)
                viewTreeObserver.removeGlobalOnLayoutListener(this)
            collectMovePaths()
            (0..cl_whole_layout.childCount - 1).forEach {
                val childView = cl_whole_layout.getChildAt(it)
                if (mPaths.containsKey(childView)) {
                    childView.addOnLayoutChangeListener(object: OnLayoutChangeListener {
                        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                            val lp = Rect(left, top, right, bottom)
                            val lp1 = Rect(oldLeft, oldTop, oldRight, oldBottom)
                            // Rebuilds a child's path only when its bounds really changed and the
                            // last offset seen was 0 or more. That means fully expanded, so v.x
                            // and v.y are start positions and not points part-way along an old
                            // path.
                            if(oldVerticalOffset >= 0 && lp != lp1) generateMovePath(v)
                        }
                    })
                }
            }
            addOnOffsetChangedListener(offsetListener)
        }
    }

    /**
     * Keys are the views that move; children of cl_whole_layout that are not keys are faded
     * instead.
     */
    private val mPaths = mutableMapOf<View, Path>()

    private fun collectMovePaths() {
        generateMovePath(fl_back)
        generateMovePath(fl_favorite)
        generateMovePath(fl_share)
        generateMovePath(iv_host)
        generateMovePath(iv_guest)
        generateMovePath(tv_host_score)
        generateMovePath(tv_guest_score)
        generateMovePath(tv_match_current_time)
    }

    /**
     * Target y puts the view's vertical centre at the middle of the bottom minHeight strip, which
     * is the part still visible when collapsed. For example, height 600, minHeight 120 and view
     * height 40 give 600 - 60 - 20 = 520. minHeight/2 and v.height/2 are integer divisions.
     */
    private fun generateMovePath(v: View) {
        val path = Path()
        path.moveTo(v.x, v.y)
        when(v.id) {
            R.id.fl_back, R.id.fl_share, R.id.fl_favorite, R.id.tv_match_current_time -> {
                path.lineTo(v.x, cl_whole_layout.height.toFloat() - cl_whole_layout.minHeight/2 - v.height/2)
            }
            R.id.iv_host -> {
                path.lineTo(ConvertUtils.dp2px(78f).toFloat(), cl_whole_layout.height.toFloat() - cl_whole_layout.minHeight/2 - v.height/2)
            }
            R.id.iv_guest -> {
                path.lineTo((cl_whole_layout.width - ConvertUtils.dp2px(132f)).toFloat(), cl_whole_layout.height.toFloat() - cl_whole_layout.minHeight/2 - v.height/2)
            }
            R.id.tv_host_score -> {
                // Left edge goes to 127dp minus a quarter of the text width. The guest branch
                // below mirrors this, so the guest's right edge ends the same distance from the
                // right side.
                path.lineTo((ConvertUtils.dp2px(127f) - tv_host_score.width/4).toFloat(), cl_whole_layout.height.toFloat() - cl_whole_layout.minHeight/2 - v.height/2)
            }
            R.id.tv_guest_score -> {
                path.lineTo((cl_whole_layout.width - (ConvertUtils.dp2px(127f) + 0.75*tv_guest_score.width)).toFloat(), cl_whole_layout.height.toFloat() - cl_whole_layout.minHeight/2 - v.height/2)
            }
        }

        // A view whose id matches no branch gets only a moveTo; Path.isEmpty reports that as
        // empty, so no entry is stored.
        if(!path.isEmpty)
            mPaths.put(v, path)
    }

    /**
     * Last offset seen. It starts at 0 (expanded) and is stored on every callback, including the
     * layout change check above.
     */
    private var oldVerticalOffset = 0

    private val offsetListener = object: AppBarLayout.OnOffsetChangedListener{
        override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
            // Total scroll distance. With offset -240 and delta 480, rate becomes -0.5.
            val delta = cl_whole_layout.height - cl_whole_layout.minHeight
            // Skips the work when the offset has not changed since the last callback.
            if(oldVerticalOffset != verticalOffset) {
                rate = verticalOffset*1f/delta * 1f

                doMove(fl_back, rate)

                doMove(fl_favorite, rate)

                doMove(fl_share, rate)

                doMove(tv_match_current_time, rate)

                // Scores shrink in the ratio 20/34. Delta is 14/34 ≈ 0.41, so at rate -0.5 the
                // scale is about 0.79, and at -1 it is about 0.59.
                doTextMoveAndScale(tv_host_score, rate, 34, 20)

                doTextMoveAndScale(tv_guest_score, rate, 34, 20)

                // Icon scale is computed before the move, so both use the same rate.
                doMoveAndScale(iv_host, resultW, rate)

                doMoveAndScale(iv_guest, resultW, rate)

                (0..cl_whole_layout.childCount - 1).forEach {
                    val view = cl_whole_layout.getChildAt(it)
                    if (!mPaths.containsKey(view)) {
                        // Children without a path have their alpha tied to rate.
                        doFade(view, rate)
                    }
                }
            }

            oldVerticalOffset = verticalOffset
        }
    }

    private fun doMoveAndScale(v: View, resultW: Int, rate: Float) {
        doTeamIconScale(v, resultW, rate)
        doMove(v, rate)
    }

    private fun doTeamIconScale(v: View, resultW: Int, rate: Float) {
        // Uses the unscaled View.width, so the result does not build up over calls. A 204px icon
        // with resultW 102 gives delta 0.5, reaching scale 0.5 (102px) at rate -1.
        val delta = (v.width - resultW)*1f / v.width
        val scaleDelta = delta * abs(rate)
        v.scaleX = 1f - scaleDelta
        v.scaleY = 1f - scaleDelta
    }

    /**
     * Scaling is applied only when both sizes are given; they act as a ratio, and only the
     * position changes otherwise.
     */
    private fun doTextMoveAndScale(value: TextView, rate: Float, scaleFrom: Int? = null, scaleTo: Int? = null) {
        doMove(value, rate)
        if(scaleFrom != null && scaleTo != null) {
            val delta = (scaleFrom - scaleTo) * 1f / scaleFrom
            val scaleDelta = delta * abs(rate)
            value.scaleX = 1f - scaleDelta
            value.scaleY = 1f -scaleDelta
        }
    }

    private fun doFade(value: View, rate: Float) {
        // Alpha falls linearly with collapse: rate -0.5 gives 0.5, full collapse gives 0.
        value.alpha = 1f + rate
    }

    private fun doMove(value: View, rate: Float) {
        // Sets x and y directly, overwriting layout placement until the next layout pass.
        val position = getMovePathPoints(value, rate)
        value.x = position.x
        value.y = position.y
    }


    private fun getMovePathPoints(value: View, rate: Float): PointF {
        // Each call builds a PathMeasure on the stored path of this view.
        val pathMeasure = PathMeasure(mPaths[value], false)
        val tan = floatArrayOf(0f, 1f)
        // abs(rate) times the length gives the distance along the line, so on these straight paths
        // the position is a linear blend of start and end. The first array, named tan, is the
        // position output of getPosTan; the second receives the tangent and is discarded.
        pathMeasure.getPosTan(pathMeasure.length * abs(rate),
                tan, floatArrayOf(1f, 1f))

        return PointF(tan[0], tan[1])
    }

    fun fillData(data: FbCenterBaseData?) {
        // A null data skips all content updates, but the init block below still runs.
        data?.run {
            // Adds the round number after the league name only when turn is non-empty.
            tv_title.text = if(TextUtils.isEmpty(this.turn)) leagueName
            else "$leagueName 第${turn}轮"
            GlideUtil.loadWithDefaultFbConfig(context, this.homeLogo, iv_host)
            GlideUtil.loadWithDefaultFbConfig(context, this.awayLogo, iv_guest)
            iv_favorite.isSelected = this.hasFollow == "1"
            tv_host_name.text = this.homeName
            tv_guest_name.text = this.awayName
            // Ranks are shown only when both are present and neither is "-1".
            if(homeRank != null && awayRank != null && homeRank != "-1" && awayRank != "-1"){
                group_rank.visibility = View.VISIBLE
                tv_host_rank.text = "排名：${homeRank}名"
                tv_guest_rank.text = "排名：${awayRank}名"
            } else {
                group_rank.visibility = View.GONE
            }

            if(hasJc == "1") {
                tv_match_info.visibility = View.VISIBLE
                // titleEnd carries its own leading space and is empty when endSaleTime is missing.
                val titleEnd = if(endSaleTime.isNullOrEmpty()) "" else " ${"截止" + DateFormatUtil.dateStr2HHmm(this.endSaleTime)}"
                // let is drawn in one color when it contains "+" and in the other color otherwise,
                // then followed by jcMatchNo and the cutoff time.
                val color = if (this.let.contains("+")) R.color.color_06dd01 else R.color.color_ff4b1a
                tv_match_info.text = SpanUtils()
                        .append(this.let)
                        .setForegroundColor(resources.getColor(color))
                        .append("${this.jcMatchNo}$titleEnd")
                        .create()

            } else {
                tv_match_info.visibility = View.GONE
            }

            if(hasGame == "1") {
                iv_scroll_status.visibility = View.VISIBLE
                // Picks the status image from gameType; any value other than "1" or "2" gets the
                // same image as "0".
                when(gameType) {
                    "0" -> {
                        GlideApp.with(this@FbMatchHeader)
                                .load(R.drawable.tt_dc_guess_status_guess)
                                .into(iv_scroll_status)
                    }

                    "1" -> {
                        GlideApp.with(this@FbMatchHeader)
                                .load(R.drawable.tt_dc_guess_status_foreshow)
                                .into(iv_scroll_status)
                    }

                    "2" -> {
                        GlideApp.with(this@FbMatchHeader)
                                .load(R.drawable.tt_dc_guess_status_rolling)
                                .into(iv_scroll_status)
                    }

                    else -> {
                        GlideApp.with(this@FbMatchHeader)
                                .load(R.drawable.tt_dc_guess_status_guess)
                                .into(iv_scroll_status)
                    }
                }
            } else {
                iv_scroll_status.visibility = View.GONE
            }

            // matchStatus decides which score, time and delay views are visible and what they
            // show.
            when(this.matchStatus) {
                "1", "10" -> {
                    tv_host_score.visibility = View.GONE
                    tv_guest_score.visibility = View.GONE
                    tv_match_current_time.visibility = View.VISIBLE
                    fl_favorite.visibility = View.VISIBLE
                    // "10" replaces the divider with the postponed label; "1" shows the VS
                    // divider.
                    if(this.matchStatus == "10") {
                        tv_match_delay.visibility = View.VISIBLE
                        tv_score_divider.visibility = View.GONE
                        tv_match_delay.text = "比赛延期"
                    } else {
                        tv_match_delay.visibility = View.GONE
                        tv_score_divider.visibility = View.VISIBLE
                        FontUtil.setCustomFont(tv_score_divider, "VS")
                    }
                    try{
                        // Reformats matchBeginTime from "yy-MM-dd HH:mm:ss" to "MM/dd HH:mm". A
                        // parse failure hides the time view instead of showing stale text.
                        val c: Date = SimpleDateFormat("yy-MM-dd HH:mm:ss").parse(matchBeginTime)
                        val sdf = SimpleDateFormat("MM/dd HH:mm")
                        val t = sdf.format(c)
                        tv_match_current_time.text = t
                    }catch (e: Exception){
                        e.printStackTrace()
                        tv_match_current_time.visibility = View.GONE
                    }
                }
                "2", "3", "4", "5", "7", "9" -> {
                    tv_host_score.visibility = View.VISIBLE
                    tv_guest_score.visibility = View.VISIBLE
                    tv_match_current_time.visibility = View.VISIBLE
                    fl_favorite.visibility = View.VISIBLE
                    tv_match_delay.visibility = View.GONE

                    // currentScore must split on ":" into exactly two parts; otherwise both scores
                    // are hidden and VS is shown.
                    val scores = currentScore?.run { split(":") }
                    if(scores != null && scores.size == 2) {
                        FontUtil.setCustomFont(tv_host_score, scores[0])
                        FontUtil.setCustomFont(tv_guest_score, scores[1])
                        FontUtil.setCustomFont(tv_score_divider, "-")
                    } else {
                        tv_host_score.visibility = View.GONE
                        tv_guest_score.visibility = View.GONE
                        FontUtil.setCustomFont(tv_score_divider, "VS")
                    }
                    // Status "9" shows the status name alone; the others append durationTime with
                    // a minute mark.
                    if(this.matchStatus == "9"){
                        tv_match_current_time.text = matchStatusName.toString()
                    } else {
                        tv_match_current_time.text = "$matchStatusName ${durationTime}'"
                    }
                }
                "6" -> {
                    // Status "6" hides the favorite button and keeps the "-" divider even when the
                    // score fails to split.
                    tv_host_score.visibility = View.VISIBLE
                    tv_guest_score.visibility = View.VISIBLE
                    fl_favorite.visibility = View.GONE
                    tv_match_delay.visibility = View.GONE
                    val scores = currentScore?.run { split(":") }
                    if(scores != null && scores.size == 2) {
                        FontUtil.setCustomFont(tv_host_score, scores[0])
                        FontUtil.setCustomFont(tv_guest_score, scores[1])
                    }
                    FontUtil.setCustomFont(tv_score_divider, "-")
                    // The first-half line appears only when neither half-goal value is "-1".
                    if (this.homeHalfGoals != "-1" && this.awayHalfGoals != "-1"){
                        tv_match_current_time.visibility = View.VISIBLE
                        tv_match_current_time.text = "上半场 $homeHalfGoals - $awayHalfGoals"
                    } else {
                        tv_match_current_time.visibility = View.GONE
                    }
                }
                "8" -> {
                    // Status "8" hides the scores, divider, status image and favorite button, then
                    // shows the cancelled label.
                    tv_host_score.visibility = View.GONE
                    tv_guest_score.visibility = View.GONE
                    tv_score_divider.visibility = View.GONE
                    tv_match_current_time.visibility = View.VISIBLE
                    iv_scroll_status.visibility = View.GONE
                    fl_favorite.visibility = View.GONE
                    tv_match_delay.visibility = View.VISIBLE
                    tv_match_delay.text = "比赛取消"
                    try{
                        val c: Date = SimpleDateFormat("yy-MM-dd HH:mm:ss").parse(matchBeginTime)
                        // Uses "MM-dd" with a dash here, unlike the slash in the "1"/"10" branch.
                        val sdf = SimpleDateFormat("MM-dd HH:mm")
                        val t = sdf.format(c)
                        tv_match_current_time.text = t
                    }catch (e: Exception){
                        e.printStackTrace()
                        tv_match_current_time.visibility = View.GONE
                    }
                }
                else -> {
                    tv_host_score.visibility = View.GONE
                    tv_guest_score.visibility = View.GONE
                    tv_match_current_time.visibility = View.GONE
                    FontUtil.setCustomFont(tv_score_divider, "VS")
                    tv_match_delay.visibility = View.GONE
                }
            }
        }
        if(!isInited) {
            isInited = true
            // Posted to cl_whole_layout so initData runs after the current message, once the view
            // is attached; its listener then waits for the next layout.
            cl_whole_layout.post {
                initData()
            }
        }
    }

}
