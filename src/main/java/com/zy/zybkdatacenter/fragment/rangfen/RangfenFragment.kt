/*
 * Shows basketball handicap odds for one match as five switchable views, each held by its own
 * RangFenChildFragment, with a summary panel of maximum, minimum and average values underneath.
 * The match id comes from the host activity in onCreate and is passed into each child when
 * initData creates and stacks the children. Data is loaded on the first visible resume or on
 * refresh(). The response is kept in resultData, and parseData rewrites a copy on a background
 * thread to suit the selected indexType. The result goes back on the main thread to the child for
 * the current indexType. Tab clicks run changeIndexTab, which re-parses the stored response and
 * swaps the visible child without another request.
 */
package com.zy.zybkdatacenter.fragment.rangfen

import android.os.Bundle
import android.support.constraint.Group
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.text.TextUtils

import com.blankj.utilcode.util.ToastUtils
import com.zenvavex.httpclient.LotterHttpClient
import com.zenvavex.httpclient.model.bk.shengfu.ZYBKShengfuContentBean
import com.zenvavex.httpclient.model.bk.shengfu.ZYBKShengfuResponseBean
import com.zenvavex.httpclient.qapi.QapiNetworkServiceCallBack
import com.belromex.commons.beans.enums.ProgressStatus
import com.zy.zybkdatacenter.R
import com.zy.zybkdatacenter.activity.BkDataCenterActivity
import com.zy.zybkdatacenter.fragment.BkBaseFragment
import com.zy.zybkdatacenter.fragment.rangfen.children.RangFenChildFragment
import com.zy.zybkdatacenter.interfaces.SwipeRefreshInterface

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.DecimalFormat

import org.apache.commons.lang3.StringUtils

/**
 * Listens for clicks on four tab TextViews, and serves as a SwipeRefreshInterface whose refresh()
 * reloads the data.
 */
class RangfenFragment : BkBaseFragment(), View.OnClickListener, SwipeRefreshInterface {

    // 空赔、初赔、改率、凯利、返还率
    private var indexType = 0
    /**
     * Stays null until the first successful response arrives; every later tab switch re-derives
     * its display list from this object.
     */
    private var resultData: ZYBKShengfuResponseBean? = null
    /**
     * There is one child for each indexType from 0 to 4. All are created in initData in the same
     * container, and changeIndexTab shows only one at a time.
     */
    private var allFragment: RangFenChildFragment? = null
    private var chuPeiFragment: RangFenChildFragment? = null
    private var gailvFragment: RangFenChildFragment? = null
    private var kailiFragment: RangFenChildFragment? = null
    private var transrateFragment:RangFenChildFragment? = null
    /**
     * Set in onCreate, which runs before initData, so each child's arguments get the id.
     */
    private var unionMatchId: String? = null
    /**
     * Stays true until the fragment is first shown while resumed. It decides both the one-time
     * load in onHiddenChanged and whether loadData shows the Loading state.
     */
    private var isFirstLoadData = true
    /**
     * Collects the subscriptions of background parses so they can be dropped when the view goes
     * away.
     */
    private val parseDisposables = CompositeDisposable()

    override fun onDestroyView() {
        // Disposes pending parses so their results never reach setData after the view is gone.
        // clear() leaves the composite usable if the view is created again.
        parseDisposables.clear()
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = activity
        // The type check lets the smart cast read mUnionMatchId. Any other host leaves
        // unionMatchId null.
        if (activity != null && activity is BkDataCenterActivity) {
            unionMatchId = activity.mUnionMatchId
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bk_fragment_rang_fen, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the layout exists, because both steps use view!! and the fl_rang_fen_content
        // container.
        initViews()
        initData()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Loads only the first time the fragment becomes visible while resumed; later reloads go
        // through refresh(). loadData runs before the flag flips, so it still shows the Loading
        // state.
        if (isResumed && !hidden) {
            if (isFirstLoadData) {
                loadData()
                isFirstLoadData = false
            }
        }
    }

    override fun initViews() {
        view!!.findViewById<TextView>(R.id.tv_chu_pei).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv_gai_lv).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv_kai_li).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv_return_rate).setOnClickListener(this)
    }



    override fun initData() {
        // The index given to each child matches the branches in setData and changeIndexTab, where
        // 0 is allFragment and 1 to 4 are the tab-bound children.
        allFragment = getCpeChildFragment(0)
        chuPeiFragment = getCpeChildFragment(1)
        gailvFragment = getCpeChildFragment(2)
        kailiFragment = getCpeChildFragment(3)
        transrateFragment = getCpeChildFragment(4)
        // Adds all five children in one transaction. The changeIndexTab(0) call that follows hides
        // every child except allFragment.
        childFragmentManager.beginTransaction().add(R.id.fl_rang_fen_content, allFragment)
                .add(R.id.fl_rang_fen_content, chuPeiFragment)
                .add(R.id.fl_rang_fen_content, gailvFragment)
                .add(R.id.fl_rang_fen_content, transrateFragment)
                .add(R.id.fl_rang_fen_content, kailiFragment)
                .commit()
        changeIndexTab(0)
    }

    /**
     * 把数据交给当前选中类型对应的子页面
     */
    fun setData(data: List<ZYBKShengfuContentBean>) {
        // Routes by the indexType current when the parse completes, not by the index the parse was
        // started with.
        when (indexType) {
            0 -> allFragment?.setData(data)
            1 -> chuPeiFragment?.setData(data)
            2 -> gailvFragment?.setData(data)
            3 -> kailiFragment?.setData(data)
            4 -> transrateFragment?.setData(data)
        }
    }

    /**
     * 获取fragment对象
     */
    private fun getCpeChildFragment(index: Int): RangFenChildFragment {
        // The child reads its mode and match from the keys "index" and "unionMatchId".
        val bundle = Bundle()
        bundle.putInt("index", index)
        bundle.putString("unionMatchId", unionMatchId)
        val fragment = RangFenChildFragment()
        fragment.arguments = bundle
        return fragment
    }

    override fun onClick(v: View?) {
        // No tab maps to 0. The default view comes back when the selected tab is clicked a second
        // time (see changeIndexTab).
        when (v?.id) {
            R.id.tv_chu_pei -> changeIndexTab(1)
            R.id.tv_gai_lv -> changeIndexTab(2)
            R.id.tv_kai_li -> changeIndexTab(3)
            R.id.tv_return_rate -> changeIndexTab(4)
        }
    }

    override fun refresh() {
        loadData()
    }

    private fun loadData() {
        // Only the first load shows Loading; later refreshes keep the current content on screen.
        if (isFirstLoadData) {
            showProgress(ProgressStatus.Loading)
        }

        LotterHttpClient.getInstance(context).getBKRangfenListInfomation(unionMatchId, object : QapiNetworkServiceCallBack<ZYBKShengfuResponseBean> {
            override fun onQapiServiceFinished(result: ZYBKShengfuResponseBean) {
                // The reply can arrive after the view is destroyed. Returning early keeps the
                // view!! lookups further down from throwing.
                if (view == null) return
                resultData = result
                // The list parse runs on a background thread, while the summary panel fills at
                // once on the main thread.
                parseData(result, indexType, false)
                initBottomPanKouViewWithData(result)
                if (resultData != null) {
                    showProgress(ProgressStatus.Complete)
                } else {
                    showProgress(ProgressStatus.NoData)
                }
            }

            override fun onQapiServiceError(errorCode: Int, msg: String) {
                if (view == null) return
                // On error a toast shows the server message, and NoData hides the content group.
                ToastUtils.showShort(msg)
                showProgress(ProgressStatus.NoData)
            }
        })
    }


    override fun showProgress(progressStatus: ProgressStatus) {
        when (progressStatus) {
            // The content group stays visible while loading and after loading, and is hidden only
            // for NoData. Every status is then passed on to the base class.
            ProgressStatus.Loading, ProgressStatus.Complete -> view!!.findViewById<Group>(R.id.group_rang_fen_content).visibility = View.VISIBLE
            ProgressStatus.NoData -> view!!.findViewById<Group>(R.id.group_rang_fen_content).visibility = View.GONE
        }
        super.showProgress(progressStatus)
    }

    /**
     * Fills nine summary fields from the stats rows. Row 0 goes to the tv_max ids, row 1 to tv_min
     * and row 2 to tv_average. Any exception, such as fewer than three rows, is printed and leaves
     * the fields partly filled.
     */
    private fun initBottomPanKouViewWithData(resultData: ZYBKShengfuResponseBean?) {
        try {
            this.resultData = resultData
            if (resultData != null) {
                val zyStats = resultData.stats
                var data = zyStats.current
                // Only indexType 1 uses the initial stats; every other mode shows the current
                // ones.
                if (indexType == 1) {
                    data = zyStats.initial
                }
                view!!.findViewById<TextView>(R.id.tv_max_zhu_sheng).text = data[0].home
                view!!.findViewById<TextView>(R.id.tv_max_ke_sheng).text = data[0].away
                view!!.findViewById<TextView>(R.id.tv_max_zhu_rang).text = data[0].handicap
                view!!.findViewById<TextView>(R.id.tv_min_zhusheng).text = data[1].home
                view!!.findViewById<TextView>(R.id.tv_min_kesheng).text = data[1].away
                view!!.findViewById<TextView>(R.id.tv_min_zhu_rang).text = data[1].handicap
                view!!.findViewById<TextView>(R.id.tv_average_zhu_sheng).text = data[2].home
                view!!.findViewById<TextView>(R.id.tv_average_ke_sheng).text = data[2].away
                view!!.findViewById<TextView>(R.id.tv_average_zhu_rang).text = data[2].handicap
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores the index first, so a parse started here delivers to the matching child. Clicking a
     * tab 1 to 4 that is already selected turns it off and returns to 0. Any other click selects
     * only that tab, re-parses resultData and shows its child.
     */
    protected fun changeIndexTab(index: Int) {
        indexType = index
        if (index == 1) {
            if (view!!.findViewById<TextView>(R.id.tv_chu_pei).isSelected) {//初赔已经在选中状态
                // 当前选中的是初赔，变回空赔
                resetInitStatus()
            } else {
                // 恢复返还率，凯利，改率
                view!!.findViewById<TextView>(R.id.tv_return_rate).isSelected = false
                view!!.findViewById<TextView>(R.id.tv_kai_li).isSelected = false
                view!!.findViewById<TextView>(R.id.tv_gai_lv).isSelected = false
                view!!.findViewById<TextView>(R.id.tv_chu_pei).isSelected = true

                // If no response has loaded yet, parseData fails on the null and sends an empty
                // list to this child.
                parseData(resultData, index, true)
                initBottomPanKouViewWithData(resultData)

                //切换pager
                childFragmentManager.beginTransaction()
                        .hide(allFragment)
                        .hide(gailvFragment)
                        .hide(transrateFragment)
                        .hide(kailiFragment)
                        .show(chuPeiFragment)
                        .commit()
            }
        } else if (index == 2) {
            // The same toggle as the initial-odds tab, but bound to tv_gai_lv and gailvFragment.
            if (view!!.findViewById<TextView>(R.id.tv_gai_lv).isSelected) {//改率已经在选中状态
                // 当前选中的是改率，变回空赔
                resetInitStatus()
            } else {
                // 恢复返还率，凯利，初赔
                view!!.findViewById<TextView>(R.id.tv_return_rate).isSelected = false
                view!!.findViewById<TextView>(R.id.tv_kai_li).isSelected = false
                view!!.findViewById<TextView>(R.id.tv_chu_pei).isSelected = false
                view!!.findViewById<TextView>(R.id.tv_gai_lv).isSelected = true

                parseData(resultData, index, true)
                initBottomPanKouViewWithData(resultData)

                //切换pager
                childFragmentManager.beginTransaction()
                        .hide(allFragment)
                        .hide(chuPeiFragment)
                        .hide(transrateFragment)
                        .hide(kailiFragment)
                        .show(gailvFragment)
                        .commit()

            }
        } else if (index == 3) {
            // The same toggle, bound to tv_kai_li and kailiFragment.
            if (view!!.findViewById<TextView>(R.id.tv_kai_li).isSelected) {//凯利已经在选中状态
                // 当前选中的是凯利，变回空赔
                resetInitStatus()
            } else {
                // 恢复返还率，初赔，改率
                view!!.findViewById<TextView>(R.id.tv_return_rate).isSelected = false
                view!!.findViewById<TextView>(R.id.tv_kai_li).isSelected = true
                view!!.findViewById<TextView>(R.id.tv_chu_pei).isSelected = false
                view!!.findViewById<TextView>(R.id.tv_gai_lv).isSelected = false

                parseData(resultData, index, true)
                initBottomPanKouViewWithData(resultData)

                //切换pager
                childFragmentManager.beginTransaction()
                        .hide(allFragment)
                        .hide(chuPeiFragment)
                        .hide(gailvFragment)
                        .hide(transrateFragment)
                        .show(kailiFragment)
                        .commit()
            }
        } else if (index == 4) {
            // The same toggle, bound to tv_return_rate and transrateFragment.
            if (view!!.findViewById<TextView>(R.id.tv_return_rate).isSelected) {//返还率已经在选中状态
                // 当前选中的是返还率，变回空赔
                resetInitStatus()
            } else {
                // 恢复凯利，初赔，改率
                view!!.findViewById<TextView>(R.id.tv_return_rate).isSelected = true
                view!!.findViewById<TextView>(R.id.tv_kai_li).isSelected = false
                view!!.findViewById<TextView>(R.id.tv_chu_pei).isSelected = false
                view!!.findViewById<TextView>(R.id.tv_gai_lv).isSelected = false

                parseData(resultData, index, true)
                initBottomPanKouViewWithData(resultData)

                //切换pager
                childFragmentManager.beginTransaction()
                        .hide(chuPeiFragment)
                        .hide(gailvFragment)
                        .hide(kailiFragment)
                        .hide(allFragment)
                        .show(transrateFragment)
                        .commit()
            }
        } else {
            // Index 0 starts no parse here. allFragment keeps whatever list it last received, and
            // the panel is refilled from current stats.
            initBottomPanKouViewWithData(resultData)

            //切换pager
            childFragmentManager.beginTransaction()
                    .hide(chuPeiFragment)
                    .hide(gailvFragment)
                    .hide(kailiFragment)
                    .hide(transrateFragment)
                    .show(allFragment)
                    .commit()
        }
    }

    /**
     * Clears all four tab selections, re-parses for mode 0 and shows allFragment. The outcome
     * matches the mode-0 branch, except that the list is rebuilt here.
     */
    private fun resetInitStatus() {
        view!!.findViewById<TextView>(R.id.tv_kai_li).isSelected = false
        view!!.findViewById<TextView>(R.id.tv_gai_lv).isSelected = false
        view!!.findViewById<TextView>(R.id.tv_chu_pei).isSelected = false
        view!!.findViewById<TextView>(R.id.tv_return_rate).isSelected = false

        // This goes back to the all view, so indexType is reset to 0 before parsing.
        indexType = 0
        // setData routes by the field, so with 0 the result lands in allFragment.
        parseData(resultData, indexType, true)
        initBottomPanKouViewWithData(resultData)

        //切换pager
        childFragmentManager.beginTransaction()
                .hide(chuPeiFragment)
                .hide(gailvFragment)
                .hide(transrateFragment)
                .hide(kailiFragment)
                .show(allFragment)
                .commit()
    }

    /**
     * Builds the display list for one mode off the main thread. Each row's currentOdd fields are
     * overwritten in place, and children show those fields. Any exception, such as a null
     * resultData or a non-numeric odd, sends an empty list to the current child. isShowLoading is
     * not read.
     */
    private fun parseData(resultData: ZYBKShengfuResponseBean?, indexType: Int, isShowLoading: Boolean) {
        Single.create(SingleOnSubscribe<List<ZYBKShengfuContentBean>> { emitter ->
            val dataList = ArrayList<ZYBKShengfuContentBean>()
            try {
                // The !! throws on null. The catch then calls onError, and the current child
                // receives an empty list.
                val tempData = resultData!!.clone() as ZYBKShengfuResponseBean
                dataList.addAll(tempData.dataList)
                var fanhuanHomePai: String? = null
                var fanhuanAwayPai: String? = null
                var fanhuanReturnRate: String? = null
                val size = dataList.size
                for (i in 0 until size) {
                    val bean = dataList[i]
                    val currentOdd = bean.currentOdd
                    var payRateString = currentOdd.payRate
                    // An empty pay rate, or the literal text "null", becomes "0.00" in every mode
                    // before the mode-specific rewrite.
                    if (TextUtils.isEmpty(payRateString) || payRateString == "null") {
                        payRateString = "0.00"
                    }
                    currentOdd.payRate = payRateString

                    when (indexType) {
                        1 -> {
                            // 当前选中的是初赔，用initialOdd的赔率替换currentOdd的赔率
                            val compareBean = bean.initialOdd
                            // Mode 1 moves the initial odds, handicap and their trend values into
                            // the current-odds fields the children display.
                            currentOdd.homePr = compareBean.home //设置主赔值
                            currentOdd.awayPr = compareBean.away //设置客赔值
                            currentOdd.handicapPr = compareBean.handicap//设置让球
                            currentOdd.homeTransTrend = compareBean.homeTrend//设置主赔趋势状态
                            currentOdd.awayTransTrend = compareBean.awayTrend//设置客赔趋势状态
                            currentOdd.handicapTransTrend = compareBean.handicapTrend//设置让球趋势状态
                            currentOdd.drawKelly = "0"
                        }
                        2 -> {
                            //当前选中的是改率，赔率值显示成百分比的形式
                            val decimalFormat = DecimalFormat("0.0")
                            // This turns a fraction into a percentage with one decimal. For
                            // example, "0.525" gives 52.5 and shows as "52.5%". "0.52" gives
                            // "52.0", which the check below trims to "52%".
                            var homePai = decimalFormat.format(currentOdd.homePr.toFloat() * 100)
                            // A trailing "0" means the decimal is ".0", so the last two characters
                            // are dropped.
                            if (homePai.substring(homePai.length - 1) == "0") {
                                homePai = homePai.substring(0, homePai.length - 2)
                            }
                            currentOdd.homePr = homePai + "%"

                            var awayPai = decimalFormat.format(currentOdd.awayPr.toFloat() * 100)
                            if (awayPai.substring(awayPai.length - 1) == "0") {
                                awayPai = awayPai.substring(0, awayPai.length - 2)
                            }
                            currentOdd.awayPr = awayPai + "%"
                            currentOdd.homeTransTrend = "2"
                            currentOdd.awayTransTrend = "2"
                            currentOdd.drawKelly = "0"
                        }
                        3 -> {
                            //当前选中的是凯利，赔率值显示成凯利的形式
                            currentOdd.homePr = currentOdd.homeKelly
                            currentOdd.awayPr = currentOdd.awayKelly
                            currentOdd.homeTransTrend = "2"
                            currentOdd.awayTransTrend = "2"
                            currentOdd.drawKelly = "0"
                        }
                        4 -> {
                            //返还率
                            if (i == 0) {
                                fanhuanHomePai = currentOdd.home
                                fanhuanAwayPai = currentOdd.away
                                fanhuanReturnRate = currentOdd.payRate
                                if (StringUtils.isEmpty(fanhuanReturnRate)) fanhuanReturnRate = "0.00"
                            }
                            currentOdd.homePr = fanhuanHomePai
                            currentOdd.awayPr = fanhuanAwayPai
                            currentOdd.payRate = fanhuanReturnRate
                            currentOdd.drawKelly = "2"
                            // The home and away fields are replaced by their Trans counterparts,
                            // and payRateTrans gets the same empty-or-"null" rule.
                            currentOdd.home = currentOdd.homeTrans
                            currentOdd.away = currentOdd.awayTrans
                            var payRateStringF = currentOdd.payRateTrans
                            if (TextUtils.isEmpty(payRateStringF) || payRateStringF == "null") {
                                payRateStringF = "0.00"
                            }
                            currentOdd.payRateTrans = payRateStringF
                        }
                    }
                }
                emitter.onSuccess(dataList)
            } catch (e: Exception) {
                e.printStackTrace()
                emitter.onError(e)
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<List<ZYBKShengfuContentBean>> {
            override fun onSubscribe(d: Disposable?) {
                // Each subscription is registered so that onDestroyView can dispose a parse still
                // in flight.
                d?.let { parseDisposables.add(it) }
            }

            override fun onSuccess(dataList: List<ZYBKShengfuContentBean>?) {
                // A null list is passed on as empty, so setData always receives a list.
                setData(dataList ?: ArrayList())
            }

            override fun onError(e: Throwable?) {
                // On failure the current child gets an empty list in place of its previous rows.
                setData(ArrayList())
            }
        })
    }

}
