/*
 * Reads from the launching intent the amount, the channel name and a bundle holding the payment
 * info and the recharge action, then shows the amount and the name. A tap sends all of them, with
 * the referrer, to the common charge request.
 */
package com.by.ttjj.activitys

import android.app.Activity
import android.os.Bundle

import com.by.ttjj.R
import com.by.ttjj.beans.response.UserPaymentAbleInfo
import com.by.ttjj.utils.getTtReferrer
import com.zenvavex.httpclient.mapi.MapiNetworkService
import com.zenvavex.httpclient.model.httpresponse.RechargeAction
import kotlinx.android.synthetic.main.tt_activity_recharge_details.*

/**
 * 充值详情 (ZyPayUtils): the amount and channel of one recharge; paying sends the universal charge
 * (100422) and hands the result back to the page that opened it.
 */
class RechargeDetails : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tt_activity_recharge_details)
        val rechargeNum = intent.getLongExtra("rechargeNum", 0)
        val bundle = intent.getBundleExtra("bundle")
        val info = bundle.getParcelable<UserPaymentAbleInfo>("info")
        val action = bundle.getParcelable<RechargeAction>("rechargeAction")
        // The amount is kept in hundredths and shown after integer division, so the fraction is
        // dropped: 1050 displays as 10, while the full 1050 is still what gets charged.
        tv_money_num.text = "${getString(R.string.money_sign)} ${rechargeNum / 100}"
        tv_channel_name.text = intent.getStringExtra("name")
        tv_pay.setOnClickListener {
            MapiNetworkService.getInstance(this).startCommonChargeRequest(rechargeNum, info.data,
                    info.channelType.toInt(), info.mode.toInt(), action, getTtReferrer(this), mapiCallBack {
                // mapiCallBack runs this check first and the shared message handler after it. Any
                // code other than 0 leaves the page open for another try, while 0 reports
                // RESULT_OK to the opener and closes.
                if (it.code == 0) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            })
        }
    }
}
