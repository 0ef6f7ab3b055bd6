/*
 * Shows live details for one football match: an over/under betting block, event lists for each
 * period and a team statistics list. Views are wired in onViewCreated, but data is fetched only by
 * loadData. loadData runs the first time the fragment is shown through onHiddenChanged, and again
 * on every refresh call. Each network result is stored in mActualMoment and passed to fillData,
 * whose fill steps must run in order because each later step reads visibilities set by an earlier
 * one. A final check of the sections then chooses between the content and the empty placeholder.
 */
package com.zy.fbcenter.fragments

import android.content.Context
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.zenvavex.httpclient.model.httpresponse.ActualMoment
import com.zenvavex.httpclient.qapi.QapiNetworkService
import com.zenvavex.httpclient.qapi.QapiNetworkServiceCallBack
import com.belromex.commons.appInvoke.callUnifiedUrl
import com.belromex.commons.eventbus.sensorEvents.ButtonClickSensorEvent
import com.belromex.commons.eventbus.subscriber.RxBus
import com.zy.fbcenter.R
import com.zy.fbcenter.adapters.actualmoment.FbEventStatisticsAdapter
import com.zy.fbcenter.adapters.actualmoment.FbMomentEventAdapter
import com.zy.fbcenter.interfaces.SwipeRefreshInterface
import com.zy.fbcenter.views.VerticalDashDivider

/**
 * 足球实况 fragment
 */
class ActualMomentFragment : FbBaseFragment(), View.OnClickListener, SwipeRefreshInterface {

    /**
     * Latest result from loadData, read by onClick for its target URL. It stays null until a
     * response arrives and is replaced, possibly with null, on each reload.
     */
    private var mActualMoment: ActualMoment? = null


    /**
     * Match id from the arguments; when it is null, loadData sends no request.
     */
    private var unionMatchId: String? = null

    /**
     * Read from the arguments with a default of true.
     */
    private var hasData = true

    /**
     * Lets onHiddenChanged trigger loadData only once; refresh does not check it.
     */
    private var isFirstLoadData = true

    /**
     * The arguments are written by newInstance; a missing bundle leaves both fields at their
     * defaults.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            unionMatchId = it.getString(ARG_UNION_MATCH_ID, null)
            hasData = it.getBoolean(ARG_HAS_DATA, true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fb_fragment_actual_moment, container, false)
    }

    /**
     * Both steps call requireView, so they need the view inflated in onCreateView; no data is
     * requested at this point.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initData()
    }

    /**
     * Both betting option rows share onClick, which tells them apart only by view id.
     */
    override fun initViews() {
        view?.let {
            requireView().findViewById<LinearLayout>(R.id.ll_cdx_host).setOnClickListener(this)
            requireView().findViewById<LinearLayout>(R.id.ll_away).setOnClickListener(this)
        }
    }

    /**
     * Only the three event lists get the dashed divider; the statistics list gets just the
     * vertical layout manager.
     */
    override fun initData() {
        requireView().findViewById<RecyclerView>(R.id.rv_overtime).addItemDecoration(VerticalDashDivider(activity))
        requireView().findViewById<RecyclerView>(R.id.rv_second_halt).addItemDecoration(VerticalDashDivider(activity))
        requireView().findViewById<RecyclerView>(R.id.rv_first_half).addItemDecoration(VerticalDashDivider(activity))
        requireView().findViewById<RecyclerView>(R.id.rv_overtime).run { initRecyclerView(this) }
        requireView().findViewById<RecyclerView>(R.id.rv_second_halt).run { initRecyclerView(this) }
        requireView().findViewById<RecyclerView>(R.id.rv_first_half).run { initRecyclerView(this) }
        requireView().findViewById<RecyclerView>(R.id.rv_statistics).run { initRecyclerView(this) }
    }

    /**
     * Loads only when the fragment is resumed and being shown, so the first show after a hide/show
     * switch starts the request; later shows reuse the views already filled.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (isResumed && !hidden) {
            if (isFirstLoadData) {
                loadData()
                isFirstLoadData = false
            }
        }
    }


    /**
     * The callback checks view because the response can arrive after this fragment's view is gone;
     * a null result is stored but leaves the views unchanged.
     */
    private fun loadData() {
        unionMatchId?.let { unionMatchId ->
            QapiNetworkService
                    .getInstance(context)
                    .actualMoment(unionMatchId, object : QapiNetworkServiceCallBack<ActualMoment> {
                        // An error only shows the message as a short toast; the overlay state and
                        // any earlier content stay as they were.
                        override fun onQapiServiceError(errorCode: Int, msg: String?) {
                            ToastUtils.showShort(msg)
                        }

                        override fun onQapiServiceFinished(result: ActualMoment?) {
                            mActualMoment = result
                            if (this@ActualMomentFragment.view != null) {
                                result?.run { fillData(this) }
                            }
                        }

                    })
        }
    }

    /**
     * Order matters: fillGame sets cl_guess_spf, which fillEvents reads for its divider, and
     * fillEvents sets ll_actual_moment, which fillEventStatistics reads. If none of the four
     * checked sections ends up visible, the empty placeholder is shown.
     */
    private fun fillData(result: ActualMoment) {
        fillGame(result)
        fillEvents(result)
        fillEventStatistics(result)
        // 1: content shown, 2: empty placeholder
        if (requireView().findViewById<ConstraintLayout>(R.id.cl_scroll_guess).visibility == View.VISIBLE
                || requireView().findViewById<LinearLayout>(R.id.cl_guess_spf).visibility == View.VISIBLE
                || requireView().findViewById<ConstraintLayout>(R.id.ll_actual_moment).visibility == View.VISIBLE
                || requireView().findViewById<TextView>(R.id.tv_events).visibility == View.VISIBLE) {
            showProgressStatus(1)
        } else {
            showProgressStatus(2)
        }
    }

    /**
     * 0 shows the overlay with the spinner, 1 hides the overlay, and 2 shows the overlay with the
     * empty message and no spinner; any other value changes nothing.
     */
    private fun showProgressStatus(status: Int) {
        when (status) {
            0 -> {
                requireView().findViewById<FrameLayout>(R.id.fl_default_empty).visibility = View.VISIBLE
                requireView().findViewById<ProgressBar>(R.id.pb_default_loading).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.ll_default_empty).visibility = View.GONE
            }
            1 -> {
                requireView().findViewById<FrameLayout>(R.id.fl_default_empty).visibility = View.GONE
            }
            2 -> {
                requireView().findViewById<FrameLayout>(R.id.fl_default_empty).visibility = View.VISIBLE
                requireView().findViewById<ProgressBar>(R.id.pb_default_loading).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.ll_default_empty).visibility = View.VISIBLE
            }
        }
    }

    /**
     * The click listener is set even when the block is hidden. It captures this result's gameData,
     * so a later refresh installs a new listener with the new URL.
     */
    private fun fillGame(result: ActualMoment) {
        val gameData = result.gameData
        requireView().findViewById<ConstraintLayout>(R.id.cl_scroll_guess).setOnClickListener {
            activity?.let {
                // When gameData is null, callUnifiedUrl is given a null URL.
                callUnifiedUrl(it, gameData?.targetUrl, null)
            }

            RxBus.getDefault().send(ButtonClickSensorEvent("比赛详情页-足球-更多竞猜"))
        }

        // A missing handicap hides both the scrolling block and the option rows, even if over and
        // under values exist.
        if (null == gameData || null == gameData.handicap) {
            requireView().findViewById<ConstraintLayout>(R.id.cl_scroll_guess).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.cl_guess_spf).visibility = View.GONE
        } else {
            // For a handicap of 2.5 the two labels read "大于 2.5" and "小于 2.5", and the over and
            // under values are shown beside them.
            requireView().findViewById<TextView>(R.id.tv_cdx_big).text = "大于 ${gameData.handicap}"
            requireView().findViewById<TextView>(R.id.tv_cdx_small).text = "小于 ${gameData.handicap}"
            requireView().findViewById<TextView>(R.id.tv_cdx_big_sp).text = gameData.over
            requireView().findViewById<TextView>(R.id.tv_cdx_small_sp).text = gameData.under
            requireView().findViewById<ConstraintLayout>(R.id.cl_scroll_guess).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.cl_guess_spf).visibility = View.VISIBLE
        }
    }

    private fun fillEvents(result: ActualMoment) {
        val overTimeEvent = result.overTimeEvent
        val halfEvent = result.halfEvent
        val secondEvent = result.secondEvent

        // The section stays visible when any list is non-null, even if all are empty; then only
        // its container shows, because each period below hides itself when its list is empty.
        if (null == overTimeEvent && null == halfEvent && null == secondEvent) {
            requireView().findViewById<ConstraintLayout>(R.id.ll_actual_moment).visibility = View.GONE
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.ll_actual_moment).visibility = View.VISIBLE
        }

        // The divider between the betting block and the event section appears only when both are
        // visible.
        if (requireView().findViewById<LinearLayout>(R.id.cl_guess_spf).visibility == View.VISIBLE
                && requireView().findViewById<ConstraintLayout>(R.id.ll_actual_moment).visibility == View.VISIBLE) {
            requireView().findViewById<View>(R.id.divider_line_actual_moment).visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.divider_line_actual_moment).visibility = View.GONE
        }

        if (null != overTimeEvent && overTimeEvent.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_overtime).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rv_overtime).visibility = View.VISIBLE
            // Each list is reversed before display, so events [a, b, c] appear as c, b, a. Every
            // refill creates a new adapter.
            val overtimeAdapter = FbMomentEventAdapter(overTimeEvent.reversed())
            requireView().findViewById<RecyclerView>(R.id.rv_overtime).adapter = overtimeAdapter
            requireView().findViewById<TextView>(R.id.tv_overtime).text = "加时赛 ${result.overtimeScore}"
        } else {
            requireView().findViewById<TextView>(R.id.tv_overtime).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.rv_overtime).visibility = View.GONE
        }

        if (null != secondEvent && secondEvent.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_second_half).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rv_second_halt).visibility = View.VISIBLE
            val secondHalfAdapter = FbMomentEventAdapter(secondEvent.reversed())
            requireView().findViewById<RecyclerView>(R.id.rv_second_halt).adapter = secondHalfAdapter
            // The second-half header shows fullScore, not a score for the second half alone.
            requireView().findViewById<TextView>(R.id.tv_second_half).text = "下半场 ${result.fullScore}"
        } else {
            requireView().findViewById<TextView>(R.id.tv_second_half).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.rv_second_halt).visibility = View.GONE
        }

        if (null != halfEvent && halfEvent.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_first_half).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rv_first_half).visibility = View.VISIBLE

            val firstHalfAdapter = FbMomentEventAdapter(halfEvent.reversed())
            requireView().findViewById<RecyclerView>(R.id.rv_first_half).adapter = firstHalfAdapter
            requireView().findViewById<TextView>(R.id.tv_first_half).text = "上半场 ${result.halfScore}"
        } else {
            requireView().findViewById<TextView>(R.id.tv_first_half).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.rv_first_half).visibility = View.GONE
        }
    }

    private fun fillEventStatistics(actualMoment: ActualMoment) {
        val stats = actualMoment.stats

        // A null list and an empty list both hide every statistics view.
        if (null != stats && stats.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_events).visibility = View.VISIBLE
            requireView().findViewById<FrameLayout>(R.id.fl_team_names).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rv_statistics).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.divider_events).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.divider_team_names).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_host_name).text = actualMoment.homeName
            requireView().findViewById<TextView>(R.id.tv_guest_name).text = actualMoment.awayName
            // The team names come from the same result as the stats.
            val adapter = FbEventStatisticsAdapter(stats)
            requireView().findViewById<RecyclerView>(R.id.rv_statistics).adapter = adapter
        } else {
            requireView().findViewById<TextView>(R.id.tv_events).visibility = View.GONE
            requireView().findViewById<FrameLayout>(R.id.fl_team_names).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.rv_statistics).visibility = View.GONE
            requireView().findViewById<View>(R.id.divider_events).visibility = View.GONE
            requireView().findViewById<View>(R.id.divider_team_names).visibility = View.GONE
        }

        // This overrides the divider_events value set above. For example, with stats present but
        // the event section hidden, the divider ends up hidden.
        if (requireView().findViewById<ConstraintLayout>(R.id.ll_actual_moment).visibility == View.VISIBLE
                && requireView().findViewById<TextView>(R.id.tv_events).visibility == View.VISIBLE) {
            requireView().findViewById<View>(R.id.divider_events).visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.divider_events).visibility = View.GONE
        }
    }

    /**
     * Vertical and not reversed, so the display order comes only from the lists given to the
     * adapters.
     */
    private fun initRecyclerView(rv: RecyclerView) {
        val manager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rv.layoutManager = manager
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Both rows open the same target URL from the last stored result; before any result
            // arrives, a null URL is passed.
            R.id.ll_cdx_host, R.id.ll_away -> {
                activity?.let {
                    callUnifiedUrl(it, mActualMoment?.gameData?.targetUrl, null)
                }

                // Sent after the open attempt, even when activity is null and nothing was opened.
                RxBus.getDefault().send(ButtonClickSensorEvent("比赛详情页-足球-竞猜选项"))
            }
        }
    }

    /**
     * Reloads on every call, whatever isFirstLoadData holds; a new result overwrites the sections
     * already shown.
     */
    override fun refresh() {
        loadData()
    }

    companion object {
        private const val ARG_UNION_MATCH_ID = "unionMatchId"
        private const val ARG_HAS_DATA = "hasData"

        /**
         * Both values go into the arguments bundle, so onCreate can read them back when the
         * fragment is re-created.
         */
        fun newInstance(unionMatchId: String?, hasData: Boolean) =
                ActualMomentFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_UNION_MATCH_ID, unionMatchId)
                        putBoolean(ARG_HAS_DATA, hasData)
                    }
                }
    }
}
