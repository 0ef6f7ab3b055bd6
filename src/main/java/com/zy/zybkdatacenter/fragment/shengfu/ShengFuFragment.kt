/*
 * Shows one match's shengfu odds data as five switchable child lists plus a bottom summary panel,
 * fetched over the network and reshaped per tab. The match id comes from the host activity in
 * onCreate and goes both into the request and into each child's arguments. loadData stores the
 * response in resultData. parseData then rewrites rows from it on a background thread for the
 * chosen tab and hands the list to the matching child through setData on the main thread, while
 * initBottomPanKouViewWithData fills the max, min and average texts. Tab clicks go through
 * changeIndexTab, which updates indexType, the selected TextViews, the reparsed rows and which
 * child is visible.
 */
package com.zy.zybkdatacenter.fragment.shengfu

import android.os.Bundle
import android.support.constraint.Group
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.zenvavex.httpclient.LotterHttpClient
import com.zenvavex.httpclient.model.bk.shengfu.ZYBKShengfuContentBean
import com.zenvavex.httpclient.model.bk.shengfu.ZYBKShengfuResponseBean
import com.zenvavex.httpclient.model.cpe.ZYStatusItem
import com.zenvavex.httpclient.qapi.QapiNetworkServiceCallBack
import com.belromex.commons.beans.enums.ProgressStatus
import com.zy.zybkdatacenter.R
import com.zy.zybkdatacenter.activity.BkDataCenterActivity
import com.zy.zybkdatacenter.fragment.BkBaseFragment
import com.zy.zybkdatacenter.fragment.shengfu.children.ShengFuChildFragment
import com.zy.zybkdatacenter.interfaces.SwipeRefreshInterface
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.apache.commons.lang3.StringUtils
import java.text.DecimalFormat

class ShengFuFragment : BkBaseFragment(), View.OnClickListener, SwipeRefreshInterface {
    /**
     * True until the first load triggered by onHiddenChanged. While it is true, loadData shows the
     * Loading status, so later refreshes reload without it.
     */
    private var isFirstLoadData = true
    /**
     * Stays null if the host activity is not a BkDataCenterActivity; the request and every child
     * are still given this value.
     */
    private var unionMatchId: String? = null
    /**
     * Current tab: 0 for all, 1 for tv_chu_pei, 2 for tv_gai_lv, 3 for tv_kai_li, 4 for
     * tv_return_rate, matching the child indexes and onClick. setData reads this field, not
     * parseData's parameter, to pick the receiving child.
     */
    private var indexType = 0
    private var allFragment: ShengFuChildFragment? = null
    private var chuPeiFragment: ShengFuChildFragment? = null
    private var gailvFragment: ShengFuChildFragment? = null
    private var kailiFragment: ShengFuChildFragment? = null
    private var transrateFragment:ShengFuChildFragment? = null
    /**
     * Last response, kept so tab switches can reparse it without a new request. It is null before
     * the first success and after a null result.
     */
    private var resultData: ZYBKShengfuResponseBean? = null
    /**
     * Holds the subscription of each parseData run so that onDestroyView can drop them together.
     */
    private val parseDisposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            if (activity is BkDataCenterActivity) {
                unionMatchId = (activity as BkDataCenterActivity).mUnionMatchId
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bk_fragment_sheng_fu, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initData()
    }

    override fun onDestroyView() {
        // Disposing pending parses before the view goes away stops their onSuccess or onError from
        // calling setData afterwards.
        parseDisposables.clear()
        super.onDestroyView()
    }

    override fun initViews() {
        // Only four tab views get listeners. The all tab (index 0) has no view of its own and is
        // reached by tapping the selected tab again.
        view!!.findViewById<TextView>(R.id.tv_chu_pei).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv_gai_lv).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv_kai_li).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv_return_rate).setOnClickListener(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Data is fetched on the first time this fragment is shown while resumed. The flag is
        // cleared only after loadData, so that first call still shows the Loading status.
        if (isResumed && !hidden && isFirstLoadData) {
            loadData()
            isFirstLoadData = false
        }
    }

    override fun initData() {
        // Children are built after onCreate, so each receives the unionMatchId read there, along
        // with an index that matches indexType.
        allFragment = getCpeChildFragment(0)
        chuPeiFragment = getCpeChildFragment(1)
        gailvFragment = getCpeChildFragment(2)
        kailiFragment = getCpeChildFragment(3)
        transrateFragment = getCpeChildFragment(4)
        // All five children share one container. The add order does not decide what is seen,
        // because changeIndexTab hides all but one right after.
        childFragmentManager
                .beginTransaction()
                .add(R.id.fl_sheng_fu_content, allFragment!!)
                .add(R.id.fl_sheng_fu_content, chuPeiFragment!!)
                .add(R.id.fl_sheng_fu_content, gailvFragment!!)
                .add(R.id.fl_sheng_fu_content, transrateFragment!!)
                .add(R.id.fl_sheng_fu_content, kailiFragment!!)
                .commit()
        // resultData is normally still null here, so this only shows allFragment and leaves the
        // bottom panel as inflated.
        changeIndexTab(0)
    }

    private fun loadData() {
        if (isFirstLoadData) {
            showProgress(ProgressStatus.Loading)
        }
        LotterHttpClient.getInstance(context)
                .getBKShengfuListInfomation(unionMatchId, object : QapiNetworkServiceCallBack<ZYBKShengfuResponseBean> {
                    override fun onQapiServiceFinished(result: ZYBKShengfuResponseBean?) {
                        // The response can arrive after the view is destroyed; without this guard,
                        // the view!! lookups below would throw.
                        if (view == null) return
                        resultData = result

                        // Parses for whichever tab is current when the response lands, so a
                        // refresh keeps the selected tab's form of the data.
                        parseData(result, indexType, false)
                        initBottomPanKouViewWithData(result)
                        // A null result gives NoData. parseData has still run, and failing on the
                        // null data it sends an empty list to the current child.
                        if (resultData != null) {
                            showProgress(ProgressStatus.Complete)
                        } else {
                            showProgress(ProgressStatus.NoData)
                        }
                    }

                    override fun onQapiServiceError(errorCode: Int, msg: String?) {
                        if (view == null) return
                        // An error leaves resultData unchanged, so tab switches after a failed
                        // refresh still reparse the previously loaded response.
                        ToastUtils.showShort(msg)
                        showProgress(ProgressStatus.NoData)
                    }
                })
    }

    override fun showProgress(progressStatus: ProgressStatus) {
        when (progressStatus) {
            // Only these three statuses change the content group's visibility; any other status
            // goes to the base class alone.
            ProgressStatus.Loading, ProgressStatus.Complete -> view!!.findViewById<Group>(R.id.group_sheng_fu_content).visibility = View.VISIBLE
            ProgressStatus.NoData -> view!!.findViewById<Group>(R.id.group_sheng_fu_content).visibility = View.GONE
        }
        super.showProgress(progressStatus)
    }

    /**
     * Builds a child whose arguments carry the tab index under "index" and the match id under
     * "unionMatchId".
     */
    private fun getCpeChildFragment(index: Int): ShengFuChildFragment {
        val bundle = Bundle()
        bundle.putInt("index", index)
        bundle.putString("unionMatchId", unionMatchId)
        val fragment = ShengFuChildFragment()
        fragment.arguments = bundle
        return fragment
    }

    /**
     * 切换tab并显示对应的子fragment，再次点击已选中的tab则恢复为全部
     */
    protected fun changeIndexTab(index: Int) {
        //记录当前选中的类型
        indexType = index
        // Every tab branch has the same shape. Tapping the already selected tab falls back to
        // resetInitStatus. Otherwise the branch selects only its own TextView, reparses resultData
        // for that tab, refreshes the bottom panel and shows only its own child. indexType is set
        // before this check, and resetInitStatus sets it back to 0.
        if (index == 1) {
            val chu_pei = view!!.findViewById<TextView>(R.id.tv_chu_pei)
            if (chu_pei.isSelected) {
                resetInitStatus()
                return
            } else {
                view!!.findViewById<TextView>(R.id.tv_return_rate).isSelected = false
                view!!.findViewById<TextView>(R.id.tv_kai_li).isSelected = false
                view!!.findViewById<TextView>(R.id.tv_gai_lv).isSelected = false
                view!!.findViewById<TextView>(R.id.tv_chu_pei).isSelected = true
                // Example: tapping tv_chu_pei with nothing selected sets indexType to 1, parses
                // with the initial odds, fills the panel from stats.initial and shows
                // chuPeiFragment. Tapping it again runs resetInitStatus.
                parseData(resultData, index, true)
                initBottomPanKouViewWithData(resultData)
                childFragmentManager
                        .beginTransaction()
                        .hide(allFragment!!)
                        .hide(gailvFragment!!)
                        .hide(transrateFragment!!)
                        .hide(kailiFragment!!)
                        .show(chuPeiFragment!!)
                        .commit()
            }
        } else if (index == 2) {
            val gai_lv = view!!.findViewById<TextView>(R.id.tv_gai_lv)
            if (gai_lv.isSelected) {
                resetInitStatus()
                return
            } else {
                view!!.findViewById<TextView>(R.id.tv_return_rate).isSelected = false
                view!!.findViewById<TextView>(R.id.tv_kai_li).isSelected = false
                view!!.findViewById<TextView>(R.id.tv_chu_pei).isSelected = false
                view!!.findViewById<TextView>(R.id.tv_gai_lv).isSelected = true
                parseData(resultData, index, true)
                initBottomPanKouViewWithData(resultData)
                childFragmentManager
                        .beginTransaction()
                        .hide(allFragment!!)
                        .hide(chuPeiFragment!!)
                        .hide(transrateFragment!!)
                        .hide(kailiFragment!!)
                        .show(gailvFragment!!)
                        .commit()
            }
        } else if (index == 3) {
            val kai_li = view!!.findViewById<TextView>(R.id.tv_kai_li)
            if (kai_li.isSelected) {
                resetInitStatus()
                return
            } else {
                view!!.findViewById<TextView>(R.id.tv_return_rate).isSelected = false
                view!!.findViewById<TextView>(R.id.tv_kai_li).isSelected = true
                view!!.findViewById<TextView>(R.id.tv_chu_pei).isSelected = false
                view!!.findViewById<TextView>(R.id.tv_gai_lv).isSelected = false
                parseData(resultData, index, true)
                initBottomPanKouViewWithData(resultData)
                childFragmentManager
                        .beginTransaction()
                        .hide(allFragment!!)
                        .hide(chuPeiFragment!!)
                        .hide(gailvFragment!!)
                        .hide(transrateFragment!!)
                        .show(kailiFragment!!)
                        .commit()
            }
        }else if(index == 4){
            val returnRate = view!!.findViewById<TextView>(R.id.tv_return_rate)
            if (returnRate.isSelected) {
                resetInitStatus()
                return
            } else {
                view!!.findViewById<TextView>(R.id.tv_return_rate).isSelected = true
                view!!.findViewById<TextView>(R.id.tv_kai_li).isSelected = false
                view!!.findViewById<TextView>(R.id.tv_chu_pei).isSelected = false
                view!!.findViewById<TextView>(R.id.tv_gai_lv).isSelected = false
                parseData(resultData, index, true)
                initBottomPanKouViewWithData(resultData)
                childFragmentManager
                        .beginTransaction()
                        .hide(chuPeiFragment!!)
                        .hide(gailvFragment!!)
                        .hide(kailiFragment!!)
                        .hide(allFragment!!)
                        .show(transrateFragment!!)
                        .commit()
            }
        } else {
            // Index 0 does not reparse here. allFragment keeps whatever list it last received, and
            // only the panel and child visibility change.
            initBottomPanKouViewWithData(resultData)
            childFragmentManager
                    .beginTransaction()
                    .hide(chuPeiFragment!!)
                    .hide(gailvFragment!!)
                    .hide(kailiFragment!!)
                    .hide(transrateFragment!!)
                    .show(allFragment!!)
                    .commit()
        }
    }

    /**
     * Returns to the all tab. It clears every tab selection and reparses resultData with index 0,
     * which only normalizes payRate before the rows go to allFragment.
     */
    private fun resetInitStatus() {
        indexType = 0
        view!!.findViewById<TextView>(R.id.tv_kai_li).isSelected = false
        view!!.findViewById<TextView>(R.id.tv_gai_lv).isSelected = false
        view!!.findViewById<TextView>(R.id.tv_chu_pei).isSelected = false
        view!!.findViewById<TextView>(R.id.tv_return_rate).isSelected = false
        parseData(resultData, indexType, true)
        initBottomPanKouViewWithData(resultData)
        childFragmentManager
                .beginTransaction()
                .hide(chuPeiFragment!!)
                .hide(gailvFragment!!)
                .hide(transrateFragment!!)
                .hide(kailiFragment!!)
                .show(allFragment!!)
                .commit()
    }

    /**
     * 解析数据
     *
     * @param data
     * @param indexType
     */
    private fun parseData(data: ZYBKShengfuResponseBean?, indexType: Int, isShowLoading: Boolean) {
        // Captured by the parsing lambda below. For indexType 4 they are set from the first row
        // and reused for every later row.
        var homeFanHuan :String? = null
        var awayFanHuan:String? = null
        var payRateStringFanhuan :String? = null

        // Parsing runs on a new thread and delivers on the main thread. Any exception is caught
        // and turns into an empty list for the child, including a null data or a probability that
        // is not a number.
        Single.create(SingleOnSubscribe<List<ZYBKShengfuContentBean>> { emitter ->
            val list = ArrayList<ZYBKShengfuContentBean>()
            try {
                // data!! throws on null, and the catch turns that into onError, so a missing
                // response still sends an empty list to the current child.
                val tempData = data!!.clone() as ZYBKShengfuResponseBean
                list.addAll(tempData.dataList)

                val size = list.size
                var i: Int
                i = 0
                while (i < size) {
                    val bean = list[i]
                    val oddBean = bean.currentOdd

                    var payRateString = oddBean.payRate
                    // For every tab, a blank pay rate or the literal "null" becomes "0.00" before
                    // any tab-specific rewriting.
                    if (TextUtils.isEmpty(payRateString) || payRateString == "null") {
                        payRateString = "0.00"
                    }
                    oddBean.payRate = payRateString

                    //初赔，取初始赔率
                    if (indexType == 1) {
                        // Tab 1 overwrites the current odds' home and away values and their trends
                        // with those of the initial odds.
                        val compareBean = bean.initialOdd
                        bean.currentOdd.homePr = compareBean.home
                        bean.currentOdd.awayPr = compareBean.away
                        bean.currentOdd.homeTransTrend = compareBean.homeTrend
                        bean.currentOdd.awayTransTrend = compareBean.awayTrend
                        bean.currentOdd.handicapTransTrend = compareBean.handicapTrend
                        bean.currentOdd.drawKelly = "0"
                    } else if (indexType == 2) {
                        //概率，相关字段转为百分比
                        val decimalFormat = DecimalFormat("0.0")
                        // Tab 2 shows the probabilities as percentages with one decimal, and a
                        // trailing zero decimal is dropped.
                        var homeStr =
                            decimalFormat.format(100 * java.lang.Float.parseFloat(bean.currentOdd.homePr))
                        //主胜率
                        val length = homeStr.length
                        val substring = homeStr.substring(length - 1, length)
                        // Example: homePr "0.625" formats to "62.5" and is kept, giving "62.5%".
                        // "0.6" formats to "60.0", whose last character is 0, so the last two
                        // characters are cut to give "60", then "60%".
                        if (substring == "0") {
                            homeStr = homeStr.substring(0, homeStr.length - 2)
                        }
                        bean.currentOdd.homePr = homeStr + "%"

                        var awayStr = decimalFormat
                            .format(100 * java.lang.Float.parseFloat(bean.currentOdd.awayPr))
                        //客胜率
                        val length1 = awayStr.length
                        val substring1 = awayStr.substring(length1 - 1, length1)
                        if (substring1 == "0") {
                            awayStr = awayStr.substring(0, awayStr.length - 2)
                        }
                        bean.currentOdd.awayPr = awayStr + "%"

                        // This tab sets fixed codes: both trends "2" and drawKelly "0", the same
                        // as tab 3.
                        bean.currentOdd.homeTransTrend = "2"
                        bean.currentOdd.awayTransTrend = "2"
                        bean.currentOdd.drawKelly = "0"
                    } else if (indexType == 3) {
                        //凯利
                        bean.currentOdd.homePr = bean.currentOdd.homeKelly
                        bean.currentOdd.awayPr = bean.currentOdd.awayKelly

                        bean.currentOdd.homeTransTrend = "2"
                        bean.currentOdd.awayTransTrend = "2"
                        bean.currentOdd.drawKelly = "0"
                    } else if(indexType == 4){
                        //返还率，第一条数据的主客赔率和返还率用于所有条目
                        if (i == 0) {
                            homeFanHuan = bean.currentOdd.home
                            awayFanHuan = bean.currentOdd.away
                            payRateStringFanhuan = bean.currentOdd.payRate
                            if (StringUtils.isEmpty(payRateStringFanhuan)) {
                                payRateStringFanhuan = "0.00"
                            }
                        }

                        bean.currentOdd.homePr = homeFanHuan
                        bean.currentOdd.awayPr = awayFanHuan
                        bean.currentOdd.payRate = payRateStringFanhuan

                        bean.currentOdd.drawKelly = "2"

                        // home and away were captured above before these assignments replace them
                        // with the trans values. A payRateTrans that is blank or "null" becomes
                        // "0.00".
                        bean.currentOdd.home = bean.currentOdd.homeTrans
                        bean.currentOdd.away = bean.currentOdd.awayTrans
                        var payRateStringF = bean.currentOdd.payRateTrans
                        if (TextUtils.isEmpty(payRateStringF) || payRateStringF == "null") {
                            payRateStringF = "0.00"
                        }
                        bean.currentOdd.payRateTrans = payRateStringF

                    }
                    i++
                }
                emitter.onSuccess(list)
            } catch (e: Exception) {
                e.printStackTrace()
                emitter.onError(e)
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<List<ZYBKShengfuContentBean>> {
                    override fun onSubscribe(d: Disposable) {
                        parseDisposables.add(d)
                    }

                    override fun onSuccess(value: List<ZYBKShengfuContentBean>) {
                        setData(value ?: ArrayList())
                    }

                    override fun onError(e: Throwable) {
                        // Any parse failure sends the current tab's child an empty list.
                        setData(ArrayList())
                    }
                })
    }

    /**
     * 设置子fragment的数据
     *
     * @param datas
     */
    private fun setData(datas: List<ZYBKShengfuContentBean>) {
        // Routes by the indexType field as it stands when the result arrives on the main thread. A
        // value outside 0 to 4 delivers to no child.
        when(indexType){
            0 -> allFragment?.setData(datas)
            1 -> chuPeiFragment?.setData(datas)
            2 -> gailvFragment?.setData(datas)
            3 -> kailiFragment?.setData(datas)
            4 -> transrateFragment?.setData(datas)
        }
    }

    /**
     * Fills the six summary TextViews from three stats rows: row 0 into the max views, row 1 into
     * min and row 2 into average. Tab 1 reads stats.initial, and every other tab reads
     * stats.current. A null result leaves the texts untouched. With fewer than three rows or a
     * null row, the exception is caught and printed; texts already set keep their new values, and
     * the rest keep their old ones.
     */
    private fun initBottomPanKouViewWithData(result: ZYBKShengfuResponseBean?) {
        if (result != null) {
            try {
                val stats = result.stats
                var listBean: List<ZYStatusItem?>? = stats.current
                if (indexType == 1) {
                    listBean = stats.initial
                }
                view!!.findViewById<TextView>(R.id.tv_max_zhu_sheng).text = listBean!![0]!!.home
                view!!.findViewById<TextView>(R.id.tv_max_ke_sheng).text = listBean[0]!!.away
                view!!.findViewById<TextView>(R.id.tv_min_zhu_sheng).text = listBean[1]!!.home
                view!!.findViewById<TextView>(R.id.tv_min_ke_sheng).text = listBean[1]!!.away
                view!!.findViewById<TextView>(R.id.tv_average_zhu_sheng).text = listBean[2]!!.home
                view!!.findViewById<TextView>(R.id.tv_average_ke_sheng).text = listBean[2]!!.away
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    override fun onClick(v: View?) {
        // Maps each tab view to its index; clicks from any other view are ignored.
        when (v?.id) {
            R.id.tv_chu_pei -> changeIndexTab(1)
            R.id.tv_gai_lv -> changeIndexTab(2)
            R.id.tv_kai_li -> changeIndexTab(3)
            R.id.tv_return_rate -> changeIndexTab(4)
        }
    }

    /**
     * Swipe refresh reuses loadData. After the first show, isFirstLoadData is false, so no Loading
     * status is shown.
     */
    override fun refresh() {
        loadData()
    }

}
