/*
 * Runs a purchase as a chain of requests, each started from the code-0 answer of the one before.
 * The item list fills a three-column grid, and a tap sends the buy request for that item. The buy
 * answer's orderId is kept and used to fetch pay channels, and the chosen channel passes the
 * item's amount to ZyPayUtils. orderId links the chain to onActivityResult, which queries progress
 * only for a REQUEST_CODE_PAY result with RESULT_OK once an order exists. A non-zero code at any
 * step starts nothing further here.
 */
package com.by.ttjj.activitys

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.View

import com.by.ttjj.R
import com.by.ttjj.adapters.common.GetFishBallAdapter
import com.by.ttjj.beans.response.FishBallBean
import com.by.ttjj.beans.response.FishBallPayChannelResponse
import com.by.ttjj.beans.response.UserPaymentAbleInfo
import com.by.ttjj.dialogs.GetFishPayProgressDialog
import com.by.ttjj.dialogs.PayChannelsDialog
import com.by.ttjj.utils.ZyPayUtils
import com.by.ttjj.utils.getTtReferrer
import com.zenvavex.httpclient.mapi.MapiNetworkService
import com.zenvavex.httpclient.model.httpresponse.BuyPropsResponse
import com.zenvavex.httpclient.model.httpresponse.RechargeProgressResponse
import com.zenvavex.httpclient.utils.JsonUtil
import kotlinx.android.synthetic.main.tt_activity_get_fish_ball.*

/**
 * 道具商城: the items (600302); a tap buys one (600303), offers the order's pay channels (600304)
 * and pays through the chosen one (ZyPayUtils); back from a sent payment, the progress dialog shows
 * the order's status (600305).
 */
class GetFishBallActivity : BaseActivity() {

    private val adapter = GetFishBallAdapter(ArrayList())
    // The latest successful buy sets it, and nothing clears it, so a later pay result queries the
    // most recent order.
    private var orderId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tt_activity_get_fish_ball)
        recycler_view.layoutManager = GridLayoutManager(this, 3)
        recycler_view.adapter = adapter
        // The item comes from the clicked view's tag, not from the adapter position.
        adapter.setOnItemClickListener { _, view, _ -> buy(view.tag as FishBallBean) }
        MapiNetworkService.getInstance(this).startGetAvailableFishBallListRequest(getTtReferrer(this), mapiCallBack {
            if (it.code == 0) {
                adapter.setNewData(JsonUtil.getInstance().convertJson2Array(it.data, FishBallBean::class.java))
            }
        })
    }

    private fun buy(fishBall: FishBallBean) {
        MapiNetworkService.getInstance(this).startBuyProps(fishBall.itemId, getTtReferrer(this), mapiCallBack {
            if (it.code == 0) {
                val order = JsonUtil.getInstance().convertString2Bean(it.data, BuyPropsResponse::class.java)
                orderId = order.orderId
                showPayChannels(order.orderId, fishBall)
            }
        })
    }

    private fun showPayChannels(orderId: String, fishBall: FishBallBean) {
        MapiNetworkService.getInstance(this).startFishBallPayChannels(orderId, getTtReferrer(this), mapiCallBack {
            if (it.code == 0) {
                val channels = JsonUtil.getInstance().convertString2Bean(it.data, FishBallPayChannelResponse::class.java).data
                // A missing channel list becomes an empty one, so the dialog still opens.
                val dialog = PayChannelsDialog.newInstance(orderId, fishBall, channels ?: ArrayList())
                dialog.onRechargeClickListener = object : PayChannelsDialog.OnRechargeClickListener {
                    override fun onClick(view: View, orderId: String, fishBallBean: FishBallBean, channel: UserPaymentAbleInfo) {
                        dialog.dismissAllowingStateLoss()
                        ZyPayUtils.newInstance(channel, fishBallBean.amount, null).GotoRechargeDetailsActivity(this@GetFishBallActivity)
                    }
                }
                dialog.show(supportFragmentManager, "payChannels")
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // It is copied to a local val so the null check below smart-casts for the query inside the
        // callback.
        val order = orderId
        if (requestCode == ZyPayUtils.REQUEST_CODE_PAY && resultCode == Activity.RESULT_OK && order != null) {
            // The dialog opens in the loading state and changes only when a code-0 status answer
            // arrives; otherwise it stays loading until closed.
            val progress = GetFishPayProgressDialog.newInstance(GetFishPayProgressDialog.RECHARGE_PROGRESS_LOADING)
            progress.onCloseClickListener = object : GetFishPayProgressDialog.OnCloseClickListener {
                override fun onCloseClick(view: View, progressStatus: Int) {
                    progress.dismissAllowingStateLoss()
                }
            }
            progress.show(supportFragmentManager, "payProgress")
            MapiNetworkService.getInstance(this).startQueryBuyPropsProgress(order, getTtReferrer(this), mapiCallBack {
                if (it.code == 0) {
                    // 1 待充值 stays confirming, 2 充值成功, the others failed.
                    val status = JsonUtil.getInstance().convertString2Bean(it.data, RechargeProgressResponse::class.java).orderStatus
                    // Example: orderStatus "2" shows success and "1" keeps loading; null or any
                    // other value falls to failure.
                    progress.setProgressStatus(when (status) {
                        "1" -> GetFishPayProgressDialog.RECHARGE_PROGRESS_LOADING
                        "2" -> GetFishPayProgressDialog.RECHARGE_PROGRESS_SUCCESS
                        else -> GetFishPayProgressDialog.RECHARGE_PROGRESS_FAILURE
                    })
                }
            })
        }
    }
}
