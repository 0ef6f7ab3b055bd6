/*
 * Shows a paged list of coupons for one status inside a pull-to-refresh layout, and sends exchange
 * and activation requests whose outcomes can reload the first page. The status is read from the
 * fragment arguments in onCreate, and onViewCreated then runs initData, which wires up the list,
 * adapter and refresh listeners and fires the first request. mPageIndex is the shared page
 * counter: refresh resets it to 0, load-more increments it before requesting, and failed load-more
 * requests decrement it again. Each list response either replaces or appends the adapter data, and
 * then updates the activity's tab count and whether load-more stays enabled.
 */
package com.by.ttjj.fragments.coupon

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.by.ttjj.R
import com.by.ttjj.activitys.coupon.CouponActivity
import com.by.ttjj.adapters.coupon.CouponAdapter
import com.by.ttjj.fragments.BaseFragment
import com.by.ttjj.utils.getTtReferrer
import com.by.ttjj.utils.UserProtocolErrorUtils
import com.zenvavex.httpclient.exceptions.ApiResponseException
import com.zenvavex.httpclient.mapi.MapiNetworkService
import com.zenvavex.httpclient.mapi.MapiNetworkServiceCallBack
import com.zenvavex.httpclient.model.httpresponse.ResponseDataWrapper
import com.zenvavex.httpclient.model.httpresponse.ZYCouponResponse
import com.zenvavex.httpclient.utils.JsonUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import com.belromex.commons.eventbus.sensorEvents.DialogSensorEvent
import com.belromex.commons.eventbus.subscriber.RxBus
import com.belromex.commons.eventbus.util.SensorTrackClickUtil
import com.belromex.commons.interfaces.OnDialogCommonCallBackListener

import org.json.JSONException
import org.json.JSONObject

class CouponFragment : BaseFragment() {

    private var mCouponAdapter: CouponAdapter? = null
    /**
     * Zero-based page sent with every list request, read from the field at call time rather than
     * passed in.
     */
    private var mPageIndex: Int = 0
    /**
     * Stays 1 only when the fragment has no arguments at all.
     */
    private var mCouponStatus: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 when the key is absent, so arguments without this key give
            // status 0.
            mCouponStatus = it.getInt(COUPON_STATUS)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.tt_fragment_coupon, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    /**
     * Uses view!! throughout, so it must only run after onCreateView has returned a view, as
     * onViewCreated guarantees.
     */
    override fun initData() {
        super.initData()
        //设置列表样式
        view!!.findViewById<RecyclerView>(R.id.rv_coupon).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mCouponAdapter = CouponAdapter(this, mCouponStatus)
        mCouponAdapter?.bindToRecyclerView(view!!.findViewById(R.id.rv_coupon))
        mCouponAdapter?.setEmptyView(R.layout.tt_empty_layout)
        // The empty layout stays hidden until the first response arrives, so it does not appear
        // while the first page is still loading.
        mCouponAdapter?.emptyView?.visibility = View.GONE
        view!!.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableRefresh(true)
        view!!.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableLoadmore(true)
        //刷新监听
        view!!.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
            override fun onRefresh(refreshlayout: RefreshLayout?) {
                mPageIndex = 0
                startCouponListRequest(mCouponStatus, true)
            }

            override fun onLoadmore(refreshlayout: RefreshLayout?) {
                // Incremented before the request so the call asks for the next page; the failure
                // paths undo this.
                mPageIndex++
                startCouponListRequest(mCouponStatus, false)
            }

        })
        startCouponListRequest(mCouponStatus, true)
    }


    /**
     * The mCouponStatus parameter shadows the field of the same name, so the passed value is the
     * one sent. isRefresh chooses replace-or-append and which refresh animation to finish.
     */
    internal fun startCouponListRequest(mCouponStatus: Int, isRefresh: Boolean) {
        MapiNetworkService.getInstance(context)
                .startUserCenterCouponList(mCouponStatus, mPageIndex, getTtReferrer(this), object : MapiNetworkServiceCallBack {

                    override fun onMapiServiceFinished(result: ResponseDataWrapper) {
                        try {
                            // The response data is parsed as a JSON object, and its "data" member
                            // is taken as a string holding the coupon array.
                            val contentStr = JSONObject(result.data).optString("data", null)
                            val mCouponList = JsonUtil.getInstance().convertJson2Array(contentStr, ZYCouponResponse::class.java)
                            if (isRefresh) {
                                mCouponAdapter?.setNewData(mCouponList)
                            } else {
                                mCouponAdapter?.addData(mCouponList)
                            }
                            // A total of 0 leaves the tab count unchanged rather than resetting
                            // it.
                            if (result.page.total > 0) {
                                (activity as? CouponActivity)?.setTabCount(mCouponStatus, result.page.total)
                            }
                            // Load-more stays enabled only while the server total exceeds the
                            // loaded count. For example, total 25 with 20 loaded keeps it on, and
                            // 25 loaded turns it off.
                            view?.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)?.setEnableLoadmore(result.page.total > mCouponAdapter?.data!!.size)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            // Undoing the increment makes the next load-more retry the same page
                            // instead of skipping it.
                            if (!isRefresh) mPageIndex--
                        }

                        // Runs after success or a parse failure, so the empty layout becomes
                        // eligible to show once any response has come back.
                        mCouponAdapter?.emptyView?.visibility = View.VISIBLE
                        if (isRefresh) {
                            // The finish call must match the gesture that started the request, or
                            // the header or footer keeps spinning.
                            view?.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)?.finishRefresh()
                        } else {
                            view?.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)?.finishLoadmore()
                        }
                    }

                    override fun onMapiServiceError(errorCode: Int, msg: Any) {
                        mCouponAdapter?.emptyView?.visibility = View.VISIBLE
                        if (isRefresh) {
                            view?.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)?.finishRefresh()
                        } else {
                            // Same rollback as the parse-failure path, so a failed page is
                            // requested again on the next load-more.
                            mPageIndex--
                            view?.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)?.finishLoadmore()
                        }
                    }

                })
    }

    /**
     * The response goes to the shared protocol handler, and only its right-button callback reloads
     * the first page. The other dialog callbacks do nothing.
     */
    fun startExchangeCouponRequest(couponId: Long) {
        MapiNetworkService.getInstance(context).startExchangeCoupon(couponId, getTtReferrer(this), object : MapiNetworkServiceCallBack {
            override fun onMapiServiceFinished(result: ResponseDataWrapper) {
                UserProtocolErrorUtils.ProtocolFinishUnifiedFunc(activity, result, object : OnDialogCommonCallBackListener {
                    override fun onShow(resultCode: String?) {
                    }

                    override fun onClose(resultCode: String?) {
                    }

                    override fun onLeft(resultCode: String?) {
                    }

                    override fun onRight(resultCode: String?) {
                        mPageIndex = 0
                        startCouponListRequest(mCouponStatus, true)
                    }
                })
            }

            override fun onMapiServiceError(errorCode: Int, msg: Any) {

                // Errors are handed to the shared error handler with no listener, so nothing here
                // reacts to the dialog.
                UserProtocolErrorUtils.ProtocolError(this@CouponFragment, errorCode, msg, null)
            }
        })
    }


    /**
     * On success the first page is reloaded before the result handler runs. The referrer is built
     * from the class name rather than from the fragment itself.
     */
    fun startActivationCouponRequest(couponId: Long) {
        MapiNetworkService.getInstance(context).startActivationCoupon(couponId, getTtReferrer(this::class.java.name), object : MapiNetworkServiceCallBack {
            override fun onMapiServiceFinished(result: ResponseDataWrapper) {
                mPageIndex = 0
                startCouponListRequest(mCouponStatus, true)

                UserProtocolErrorUtils.ProtocolFinishUnifiedFunc(activity, result, null)
            }

            override fun onMapiServiceError(errorCode: Int, msg: Any) {
                // The listener sends tracking for the dialog being shown and for its close and
                // right buttons, and the right button also reloads the first page.
                UserProtocolErrorUtils.ProtocolError(this@CouponFragment, errorCode, msg, object : OnDialogCommonCallBackListener {
                    override fun onShow(resultCode: String?) {
                        couponDialogTrackShow(msg)
                    }

                    override fun onClose(resultCode: String?) {
                        couponDialogTrackButtonClick(msg,"关闭")
                    }

                    override fun onLeft(resultCode: String?) {
                    }

                    override fun onRight(resultCode: String?) {
                        couponDialogTrackButtonClick(msg,"提交")
                        mPageIndex = 0
                        startCouponListRequest(mCouponStatus, true)
                    }
                })
            }
        })
    }

    /**
     * Sends a dialog-show sensor event for only two specific API error codes. Other error codes
     * and message types send nothing.
     */
    fun couponDialogTrackShow(msg: Any) {
        when (msg) {
            is ApiResponseException -> {
                when (msg.errorCode) {
                    "500000002" -> RxBus.getDefault().send(DialogSensorEvent("实名弹窗-卡券", true, null))
                    "500000004" -> RxBus.getDefault().send(DialogSensorEvent("实名手机弹窗-卡券", true, null))
                }
            }
        }
    }

    /**
     * The button label is inserted into the tracked event name, so each of the two error codes
     * yields a distinct click event per button.
     */
    fun couponDialogTrackButtonClick(msg: Any,btnName:String) {
        when (msg) {
            is ApiResponseException -> {
                when (msg.errorCode) {
                    "500000002" -> SensorTrackClickUtil.trackClickEvent("实名$btnName-卡券")
                    "500000004" -> SensorTrackClickUtil.trackClickEvent("手机实名$btnName-卡券")
                }
            }
        }
    }


    companion object {
        /**
         * Bundle key shared by newInstance and onCreate for the coupon status.
         */
        private var COUPON_STATUS = "coupon_status"

        /**
         *
         * @param id 卡券状态
         * @return 新的 CouponFragment 实例
         */
        fun newInstance(id: Int): CouponFragment {
            // The status goes into the arguments rather than a field, so it is written before
            // onCreate reads it.
            val fragment = CouponFragment()
            val args = Bundle()
            args.putInt(COUPON_STATUS, id)
            fragment.arguments = args
            return fragment
        }
    }
}
