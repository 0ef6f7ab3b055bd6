/*
 * Shows a basketball over/under odds page for one match: it fetches the match data once, then lets
 * four tab buttons switch between five child fragments stacked in one container. unionMatchId
 * comes from the hosting activity in onCreate and is passed to both the network request and each
 * child's arguments. The fetched response is kept in resultData. Every tab change reparses it on a
 * background thread according to indexType (0 all, 1 initial, 2 rate change, 3 Kelly, 4 return
 * rate) and refills the bottom max/min/average panel from its stats. The parsed list is handed to
 * the child that matches indexType, and pending parses are disposed when the view is destroyed.
 */
package com.zy.zybkdatacenter.fragment.daxiao

import android.os.Bundle
import android.support.constraint.Group
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.text.TextUtils

import com.blankj.utilcode.util.ToastUtils
import com.zenvavex.httpclient.LotterHttpClient
import com.zenvavex.httpclient.model.bk.daxiao.ZYBKDaxiaoContentBean
import com.zenvavex.httpclient.model.bk.daxiao.ZYBKDaxiaoResponseBean
import com.zenvavex.httpclient.qapi.QapiNetworkServiceCallBack
import com.belromex.commons.beans.enums.ProgressStatus
import com.zy.zybkdatacenter.R
import com.zy.zybkdatacenter.activity.BkDataCenterActivity
import com.zy.zybkdatacenter.fragment.BkBaseFragment
import com.zy.zybkdatacenter.fragment.daxiao.children.DaXiaoChildFragment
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
 * 篮球大小Fragment
 */
class DaxiaoFragment : BkBaseFragment(), View.OnClickListener, SwipeRefreshInterface {
    /**
     * Five children, one for each indexType value from 0 to 4. All are added to the same
     * container, and changeIndexTab shows one of them at a time.
     */
    private var allFragment: DaXiaoChildFragment? = null
    private var chuPeiFragment: DaXiaoChildFragment? = null
    private var gaiLvFragment: DaXiaoChildFragment? = null
    private var kaiLiFragment: DaXiaoChildFragment? = null
    private var transrateFragment: DaXiaoChildFragment? = null
    /**
     * Read from the host activity in onCreate, before initData builds the children, so each
     * child's arguments carry it. It stays null if the host is a different activity.
     */
    private var unionMatchId: String? = null
    /**
     * The current mode, 0 to 4, set by changeIndexTab and resetInitStatus. It chooses which stats
     * rows the bottom panel shows and which child setData delivers to.
     */
    private var indexType: Int = 0
    /**
     * The last response from the server, so tab changes can reparse it without a new request. It
     * is null until the first load succeeds.
     */
    private var resultData: ZYBKDaxiaoResponseBean? = null
    /**
     * Cleared after the first visible load, so onHiddenChanged loads only once and later loads
     * skip the Loading state.
     */
    private var isFirstLoadData: Boolean = true // 首次加载数据标志位
    /**
     * Holds the parse subscriptions. Clearing it in onDestroyView disposes them, so a parse that
     * finishes later does not reach setData.
     */
    private val parseDisposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (activity is BkDataCenterActivity) {
            unionMatchId = (activity as BkDataCenterActivity).mUnionMatchId
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): android.view.View? {
        return inflater.inflate(R.layout.bk_fragment_daxiao, container, false)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        initData()
    }

    override fun onDestroyView() {
        // Pending parse results are dropped here so setData is not called after the view is gone.
        parseDisposables.clear()
        super.onDestroyView()
    }

    override fun onHiddenChanged(isHidden: Boolean) {
        super.onHiddenChanged(isHidden)

        // Data is loaded lazily: only when the fragment is resumed and becomes visible for the
        // first time. The flag is cleared after loadData is called because loadData reads it to
        // decide whether to show the Loading state.
        if (isResumed) {
            if (!isHidden && isFirstLoadData) {
                loadData()
                isFirstLoadData = false
            }
        }
    }

    /**
     * 初始化数据操作
     */
    override fun initData() {
        // 初始化子fragment
        allFragment = getCpeChildFragment(0)
        chuPeiFragment = getCpeChildFragment(1)
        gaiLvFragment = getCpeChildFragment(2)
        kaiLiFragment = getCpeChildFragment(3)
        transrateFragment = getCpeChildFragment(4)
        // All five children go into fl_da_xiao_content in one transaction, and changeIndexTab(0)
        // then shows allFragment and hides the rest. initData runs from onViewCreated, after
        // onCreate, so unionMatchId is already set when the arguments are built.
        childFragmentManager.beginTransaction().add(R.id.fl_da_xiao_content, allFragment).add(R.id.fl_da_xiao_content,
                chuPeiFragment).add(R.id.fl_da_xiao_content, gaiLvFragment).add(R.id.fl_da_xiao_content,
                transrateFragment).add(R.id.fl_da_xiao_content, kaiLiFragment).commit()

        // 默认显示index为0的页面
        changeIndexTab(0)
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        // Only the first load shows Loading. A refresh after that leaves the content group as it
        // is while the request runs.
        if (isFirstLoadData) {
            showProgress(ProgressStatus.Loading)
        }

        LotterHttpClient.getInstance(context).getBKDaxiaoListInfomation(unionMatchId,
                object : QapiNetworkServiceCallBack<ZYBKDaxiaoResponseBean> {
                    override fun onQapiServiceFinished(result: ZYBKDaxiaoResponseBean) {
                        // The callback may arrive after the view is destroyed. showProgress and
                        // the panel both use view!!, so the method returns early in that case.
                        if (view == null) {
                            return
                        }
                        resultData = result
                        // Reparses with the current mode, so a refresh while a tab is selected
                        // refills that tab's child.
                        parseData(result, indexType, false)

                        initBottomPanKouViewWithData(result)
                        if (resultData != null) {
                            showProgress(ProgressStatus.Complete)
                        } else {
                            showProgress(ProgressStatus.NoData)
                        }
                    }

                    override fun onQapiServiceError(errorCode: Int, msg: String) {
                        if (view == null) {
                            return
                        }
                        // On error the server message is shown and the status switches to NoData,
                        // which hides the content group. resultData keeps any earlier response.
                        ToastUtils.showShort(msg)
                        showProgress(ProgressStatus.NoData)
                    }
                })
    }

    /**
     * Loading and Complete show the content group, NoData hides it, and any other status leaves it
     * unchanged. In every case the base class then receives the status.
     */
    override fun showProgress(progressStatus: ProgressStatus) {
        when (progressStatus) {
            ProgressStatus.Loading, ProgressStatus.Complete -> view!!.findViewById<Group>(
                    R.id.group_da_xiao_content).visibility = View.VISIBLE
            ProgressStatus.NoData -> view!!.findViewById<Group>(
                    R.id.group_da_xiao_content).visibility = View.GONE
            else -> {
            }
        }

        super.showProgress(progressStatus)
    }

    /**
     * 初始化底部盘口最高、最低、平均值
     */
    private fun initBottomPanKouViewWithData(resultData: ZYBKDaxiaoResponseBean?) {
        try {
            // Also stores the argument as resultData. Every caller passes either resultData itself
            // or the fresh response.
            this.resultData = resultData

            if (resultData != null) {
                val zyStats = resultData.stats
                var data = zyStats.current

                if (indexType == 1) {
                    data = zyStats.initial
                }

                view!!.findViewById<TextView>(R.id.tv_max_zhu_sheng).text = data[0].under
                view!!.findViewById<TextView>(R.id.tv_max_ke_sheng).text = data[0].over
                view!!.findViewById<TextView>(R.id.tv_max_zhu_rang).text = data[0].handicap

                view!!.findViewById<TextView>(R.id.tv_min_zhusheng).text = data[1].under
                view!!.findViewById<TextView>(R.id.tv_min_kesheng).text = data[1].over
                view!!.findViewById<TextView>(R.id.tv_min_zhu_rang).text = data[1].handicap

                view!!.findViewById<TextView>(R.id.tv_average_zhu_sheng).text = data[2].under
                view!!.findViewById<TextView>(R.id.tv_average_ke_sheng).text = data[2].over
                view!!.findViewById<TextView>(R.id.tv_average_zhu_rang).text = data[2].handicap
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Builds the list for a mode off the main thread and delivers it to setData on the main
     * thread. It copies the mode's values into currentOdd's homePr, awayPr, home, away, trend and
     * drawKelly fields. Any exception ends in onError, and the child then receives an empty list.
     */
    private fun parseData(resultData: ZYBKDaxiaoResponseBean?, indexType: Int, isShowLoading: Boolean) {
        Single.create(SingleOnSubscribe<List<ZYBKDaxiaoContentBean>> { singleEmitter ->
            val list = ArrayList<ZYBKDaxiaoContentBean>()

            try {
                // resultData is null until the first successful load, so a tab tapped before that
                // throws here and the child receives an empty list.
                val tempData = resultData!!.clone() as ZYBKDaxiaoResponseBean
                list.addAll(tempData.dataList)
                var payRateStringFanhuan: String? = null
                var homeFanHuan: String? = null
                var awayFanHuan: String? = null

                list.indices
                        .map { list[it] }
                        .forEachIndexed { i, tempBean ->
                    var bean = tempBean
                    // In every mode, an empty payRate or the literal text "null" becomes "0.00".
                    // For example, a payRate of "null" ends up as "0.00".
                    bean.currentOdd.payRate = if (TextUtils.isEmpty(
                            bean.currentOdd.payRate) || bean.currentOdd.payRate == "null") "0.00" else bean.currentOdd.payRate


                    when (indexType) {
                        1 // 初盘数据
                        -> {
                            // In initial mode, the initial over, under and handicap values and
                            // their trends replace the display fields, so this child gets the
                            // opening line instead of the current one.
                            val tempInitialOdd = bean.initialOdd

                            bean.currentOdd.homePr = tempInitialOdd.over
                            bean.currentOdd.awayPr = tempInitialOdd.under
                            bean.currentOdd.handicapPr = tempInitialOdd.handicap

                            bean.currentOdd.homeTransTrend = tempInitialOdd.overTrend
                            bean.currentOdd.awayTransTrend = tempInitialOdd.underTrend
                            bean.currentOdd.handicapTransTrend = tempInitialOdd.handicapTrend
                            bean.currentOdd.drawKelly = "0"
                        }

                        2 // 改率数据
                        -> {
                            // Rates arrive as fractions. For example, overPr "0.5" gives 50.0,
                            // formatted "50.0"; it ends in "0", so the last two characters are
                            // cut, leaving "50%". "0.123" gives "12.3" and stays "12.3%". A null
                            // or non-numeric rate throws and empties the whole list.
                            var homePreate = DecimalFormat("0.0").format(100 * java.lang.Float.parseFloat(bean.currentOdd.overPr))
                            val homePreateLastStr = homePreate.substring(homePreate.length - 1)
                            if (homePreateLastStr == "0") {
                                homePreate = homePreate.substring(0, homePreate.length - 2)
                            }
                            bean.currentOdd.homePr = homePreate + "%"

                            var awayPreate = DecimalFormat("0.0").format(100 * java.lang.Float.parseFloat(bean.currentOdd.underPr))
                            val awayPreateLastString = awayPreate.substring(awayPreate.length - 1)
                            if (awayPreateLastString == "0") {
                                awayPreate = awayPreate.substring(0, awayPreate.length - 2)
                            }
                            bean.currentOdd.awayPr = awayPreate + "%"
                            // Trend fields get the fixed value "2", as in Kelly mode, and home and
                            // away take the current over and under odds.
                            bean.currentOdd.homeTransTrend = "2"
                            bean.currentOdd.awayTransTrend = "2"
                            bean.currentOdd.home = bean.currentOdd.over
                            bean.currentOdd.away = bean.currentOdd.under
                            bean.currentOdd.drawKelly = "0"
                        }

                        3 // 凯利数据
                        -> {
                            // In Kelly mode, the Kelly values take the rate slots and the current
                            // over and under odds take the main slots.
                            bean.currentOdd.homePr = bean.currentOdd.overKelly
                            bean.currentOdd.awayPr = bean.currentOdd.underKelly
                            bean.currentOdd.home = bean.currentOdd.over
                            bean.currentOdd.away = bean.currentOdd.under
                            bean.currentOdd.homeTransTrend = "2"
                            bean.currentOdd.awayTransTrend = "2"
                            bean.currentOdd.drawKelly = "0"
                        }

                        4 // 转水数据
                        -> {
                            // Only the first row sets the reference values, so every row gets the
                            // first row's over, under and payRate in homePr, awayPr and payRate.
                            // For example, if row 0 has over 1.90, all rows get 1.90 in homePr. An
                            // empty first payRate becomes "0.00".
                            if (i == 0) {
                                homeFanHuan = bean.currentOdd.over
                                awayFanHuan = bean.currentOdd.under
                                payRateStringFanhuan = bean.currentOdd.payRate
                                if (StringUtils.isEmpty(payRateStringFanhuan)) {
                                    payRateStringFanhuan = "0.00"
                                }
                            }
                            bean.currentOdd.homePr = homeFanHuan
                            bean.currentOdd.awayPr = awayFanHuan
                            bean.currentOdd.payRate = payRateStringFanhuan
                            // drawKelly is "2" here and "0" in modes 1 to 3; mode 0 leaves it as
                            // received.
                            bean.currentOdd.drawKelly = "2"
                            // home and away take the over and under transfer values with their own
                            // trends, and payRateTrans is normalised in the same way as payRate.
                            bean.currentOdd.home = bean.currentOdd.overTrans
                            bean.currentOdd.away = bean.currentOdd.underTrans
                            bean.currentOdd.homeTransTrend = bean.currentOdd.overTransTrend
                            bean.currentOdd.awayTransTrend = bean.currentOdd.underTransTrend
                            bean.currentOdd.payRateTrans = if (TextUtils.isEmpty(
                                    bean.currentOdd.payRateTrans) || bean.currentOdd.payRateTrans == "null") "0.00" else bean.currentOdd.payRateTrans
                        }
                    }
                }

                singleEmitter.onSuccess(list)
            } catch (e: Exception) {
                e.printStackTrace()

                singleEmitter.onError(e)
            }

        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                object : SingleObserver<List<ZYBKDaxiaoContentBean>> {
                    // Each subscription is tracked so onDestroyView can dispose it. A new parse
                    // does not dispose earlier ones, so each finished parse still calls setData.
                    override fun onSubscribe(d: Disposable) {
                        parseDisposables.add(d)
                    }

                    override fun onSuccess(value: List<ZYBKDaxiaoContentBean>?) {
                        setData(value ?: ArrayList())
                    }

                    override fun onError(e: Throwable) {
                        // On error, the child for the current indexType receives an empty list.
                        setData(ArrayList())
                    }
                })
    }

    /**
     * 设置盘口数据
     */
    fun setData(data: List<ZYBKDaxiaoContentBean>) {
        // Picks the child from indexType at the time of delivery, not from the mode the list was
        // parsed for. Values outside 0 to 4 deliver nothing.
        when (indexType) {
            0 -> allFragment?.setData(data)

            1 -> chuPeiFragment?.setData(data)

            2 -> gaiLvFragment?.setData(data)

            3 -> kaiLiFragment?.setData(data)

            4 -> transrateFragment?.setData(data)
        }
    }

    /**
     * 初始化View
     */
    override fun initViews() {
        // Only the four mode buttons get listeners. Mode 0 is reached by tapping the selected
        // button again, or from initData.
        view!!.findViewById<TextView>(R.id.tv_chu_pei).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv_gai_lv).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv_kai_li).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv_return_rate).setOnClickListener(this)
    }

    /**
     * 获取子fragment
     *
     * @param index
     * @return
     */
    protected fun getCpeChildFragment(index: Int): DaXiaoChildFragment {
        // The child receives its mode as "index" and the match id as "unionMatchId".
        val arg = Bundle()
        arg.putInt("index", index)
        arg.putString("unionMatchId", unionMatchId)
        val daXiaoChildFragment = DaXiaoChildFragment()
        daXiaoChildFragment.arguments = arg

        return daXiaoChildFragment
    }

    /**
     * 通过index来判断显示不同的页面
     *
     * @param index
     */
    protected fun changeIndexTab(index: Int) {
        // Tapping the tab that is already selected clears all selections and shows the "all" child
        // instead. indexType is reset to 0 in that case.
        when (index) {
            1 // 初盘
            -> {
                indexType = 1

                // 判断当前是否是选中状态
                if ((view!!.findViewById<View>(R.id.tv_chu_pei) as TextView).isSelected) { // 是，则取消选中状态
                    // resetInitStatus resets indexType to 0 before it reparses.
                    resetInitStatus()
                } else {
                    (view!!.findViewById<View>(R.id.tv_return_rate) as TextView).isSelected = false
                    (view!!.findViewById<View>(R.id.tv_kai_li) as TextView).isSelected = false
                    (view!!.findViewById<View>(R.id.tv_gai_lv) as TextView).isSelected = false
                    (view!!.findViewById<View>(R.id.tv_chu_pei) as TextView).isSelected = true

                    // Reparses with the new mode and refills the bottom panel, which uses the
                    // initial stats for mode 1, then shows only this child.
                    parseData(resultData, index, true)
                    initBottomPanKouViewWithData(resultData)
                    childFragmentManager.beginTransaction().hide(allFragment).hide(gaiLvFragment).hide(transrateFragment).hide(
                            kaiLiFragment).show(chuPeiFragment).commit()
                }
            }

            2 // 改率
            -> {
                indexType = 2

                // 判断当前是否是选中状态
                if ((view!!.findViewById<View>(R.id.tv_gai_lv) as TextView).isSelected) { // 是，则取消选中状态
                    resetInitStatus()
                } else {
                    (view!!.findViewById<View>(R.id.tv_return_rate) as TextView).isSelected = false
                    (view!!.findViewById<View>(R.id.tv_kai_li) as TextView).isSelected = false
                    (view!!.findViewById<View>(R.id.tv_chu_pei) as TextView).isSelected = false
                    (view!!.findViewById<View>(R.id.tv_gai_lv) as TextView).isSelected = true

                    parseData(resultData, index, true)
                    initBottomPanKouViewWithData(resultData)
                    childFragmentManager.beginTransaction().hide(allFragment).hide(chuPeiFragment).hide(transrateFragment).hide(
                            kaiLiFragment).show(gaiLvFragment).commit()
                }
            }

            3 // 凯利
            -> {
                indexType = 3

                // 判断当前是否是选中状态
                if ((view!!.findViewById<View>(R.id.tv_kai_li) as TextView).isSelected) { // 是，则取消选中状态
                    resetInitStatus()
                } else {
                    (view!!.findViewById<View>(R.id.tv_return_rate) as TextView).isSelected = false
                    (view!!.findViewById<View>(R.id.tv_kai_li) as TextView).isSelected = true
                    (view!!.findViewById<View>(R.id.tv_chu_pei) as TextView).isSelected = false
                    (view!!.findViewById<View>(R.id.tv_gai_lv) as TextView).isSelected = false

                    parseData(resultData, index, true)
                    initBottomPanKouViewWithData(resultData)
                    childFragmentManager.beginTransaction().hide(allFragment).hide(chuPeiFragment).hide(gaiLvFragment).hide(
                            transrateFragment).show(kaiLiFragment).commit()
                }
            }

            4 // 返水
            -> {
                indexType = 4

                // 判断当前是否是选中状态
                if ((view!!.findViewById<View>(R.id.tv_return_rate) as TextView).isSelected) { // 是，则取消选中状态
                    resetInitStatus()
                } else {
                    (view!!.findViewById<View>(R.id.tv_return_rate) as TextView).isSelected = true
                    (view!!.findViewById<View>(R.id.tv_kai_li) as TextView).isSelected = false
                    (view!!.findViewById<View>(R.id.tv_chu_pei) as TextView).isSelected = false
                    (view!!.findViewById<View>(R.id.tv_gai_lv) as TextView).isSelected = false

                    parseData(resultData, index, true)
                    initBottomPanKouViewWithData(resultData)
                    childFragmentManager.beginTransaction().hide(chuPeiFragment).hide(gaiLvFragment).hide(kaiLiFragment).hide(
                            allFragment).show(transrateFragment).commit()
                }
            }

            else -> {
                // This branch does not reparse. It refreshes the panel from resultData and shows
                // allFragment; initData calls it with 0.
                indexType = index

                initBottomPanKouViewWithData(resultData)
                childFragmentManager.beginTransaction().hide(chuPeiFragment).hide(gaiLvFragment).hide(kaiLiFragment).hide(
                        transrateFragment).show(allFragment).commit()
            }
        }
    }

    /**
     * 重置设置
     */
    private fun resetInitStatus() {
        (view!!.findViewById<View>(R.id.tv_kai_li) as TextView).isSelected = false
        (view!!.findViewById<View>(R.id.tv_gai_lv) as TextView).isSelected = false
        (view!!.findViewById<View>(R.id.tv_chu_pei) as TextView).isSelected = false
        (view!!.findViewById<View>(R.id.tv_return_rate) as TextView).isSelected = false

        indexType = 0
        // In mode 0 the parse only normalises payRate before the list goes to allFragment.
        parseData(resultData, indexType, true)
        initBottomPanKouViewWithData(resultData)
        // Like a repeat tap, this shows the "all" child and sets indexType to 0.
        childFragmentManager?.beginTransaction()?.let {
            it.hide(chuPeiFragment).hide(gaiLvFragment).hide(transrateFragment).hide(
                    kaiLiFragment).show(allFragment).commit()
        }
    }

    /**
     * 点击事件
     *
     * @param v
     */
    override fun onClick(v: android.view.View?) {
        // Any other id, or a null view, is ignored.
        when (v?.id) {
            R.id.tv_chu_pei // 初配
            -> changeIndexTab(1)

            R.id.tv_gai_lv // 改率
            -> changeIndexTab(2)

            R.id.tv_kai_li // 凯利
            -> changeIndexTab(3)

            R.id.tv_return_rate // 转水
            -> changeIndexTab(4)
        }
    }

    /**
     * 下拉刷新回调
     */
    override fun refresh() {
        // Uses the same request path as the first load, and the response is parsed for whichever
        // tab is selected.
        loadData()
    }

}
