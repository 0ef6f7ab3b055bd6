/*
 * Runs the user profile tab: it shows whether the user is logged in, their balances, coupon counts
 * and record counts, and sends taps on its entries to other screens. After the view is created,
 * initViews attaches the listeners and initData loads data. initData runs again on resume while
 * the tab is visible and each time the tab is shown again. When logged in, initData starts four
 * separate async requests, and each callback fills only its own views. dealPeriodUnderReview then
 * sets which entries are visible from config switches. The fragment keeps no state of its own
 * beyond its views and sensorTag.
 */
package com.by.ttjj.fragments.user

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.by.ttjj.R
import com.by.ttjj.activitys.AboutUsActivity
import com.by.ttjj.activitys.FishBallDetailActivity
import com.by.ttjj.activitys.GetFishBallActivity
import com.by.ttjj.activitys.H5WebCommonActivity
import com.by.ttjj.activitys.LoginActivity
import com.by.ttjj.activitys.coupon.CouponActivity
import com.by.ttjj.activitys.user.AccountDetailsActivity
import com.by.ttjj.activitys.user.AccountInfoActivity
import com.by.ttjj.activitys.user.MyFocusActivity
import com.by.ttjj.activitys.user.RedPacketDetailsActivity
import com.by.ttjj.beans.response.UserInfoDetailResponse
import com.by.ttjj.fragments.BaseFragment
import com.by.ttjj.utils.ShowDialogUtil
import com.by.ttjj.utils.TtjjUrlParseUtil
import com.by.ttjj.utils.UserProtocolErrorUtils
import com.zenvavex.httpclient.LotterHttpClient
import com.zenvavex.httpclient.mapi.MapiNetworkService
import com.zenvavex.httpclient.mapi.MapiNetworkServiceCallBack
import com.zenvavex.httpclient.model.ConfigKey
import com.zenvavex.httpclient.model.httpresponse.ResponseDataWrapper
import com.zenvavex.httpclient.model.httpresponse.UserRecordNum
import com.zenvavex.httpclient.model.user.UserAccountInfoResponse
import com.zenvavex.httpclient.utils.JsonUtil
import com.zenvavex.httpclient.utils.TtjjConfigUtil
import com.belromex.commons.eventbus.util.SensorTrackClickUtil
import com.belromex.commons.utils.FontUtil
import com.belromex.commons.utils.MoneyFormatUtil
import com.belromex.commons.utils.ZYReferConfig
import com.belromex.commons.utils.ZyRxViewUtils
import com.belromex.commons.utils.statusbar.StatusBarUtils
import kotlinx.android.synthetic.main.tt_fragment_user.*

class UserFragment : BaseFragment(), View.OnClickListener {

    companion object {
        /**
         * Attaches an empty Bundle, so arguments is never null and the arguments?.let block in
         * onCreate always runs, though it does nothing.
         */
        fun newInstance(): UserFragment {
            val fragment = UserFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.tt_fragment_user, container, false)
    }

    // The synthetic view fields only resolve after inflation, so listeners and the first data load
    // wait until the view exists.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initData()
    }

    // sensorTag is refreshed on every hide/show change, before the hidden check, so it matches the
    // current login state either way. Data and the status bar colour are refreshed only when the
    // tab becomes visible.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        sensorTag = (if (isLogin()) {
            "login"
        } else {
            "noLogin"
        })
        if (!hidden) {
            StatusBarUtils.setStatusBarLightMode(activity, resources.getColor(R.color.color_2a2b2f), false)
            initData()
        }
    }

    // A hidden tab skips the reload here; onHiddenChanged reloads it when it is shown.
    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            initData()
        }
    }

    // Each logged-in request finishes on its own and in no fixed order, so a view can show new and
    // old values for a short time. When logged out, every field is cleared so a previous user's
    // numbers do not remain. Visibility is applied last in both branches.
    override fun initData() {
        if (isLogin()) {
            startGetAccountInfoRequest()
            startGetCouponCountRequest()
            startUserInfoRequest()
            startUserRecordNum()
        } else {
            tv_focus_num.text = ""
            tv_guess_num.text = ""
            tv_coupon_num.text = ""
            tv_new_coupon_num.visibility = View.GONE
            tv_yu_wan_num.text = ""
            tv_balance.text = ""
            tv_red_packet_num.text = ""
            tv_name.text = "未登录"
            tv_set_user_info.text = "登录/注册"
            iv_user_icon.setBackgroundResource(R.drawable.tt_user_icon)
        }
        dealPeriodUnderReview()
    }

    // If SHOW_ACCOUNT_ENTRY is off, the account block and guess record are hidden whatever the
    // login state, and tv_draw is left as it was. If it is on, the account block needs a login and
    // tv_draw follows GAME_REDEEM_ENTRY. Example: both switches on and logged out gives
    // ll_account_info GONE, tv_draw VISIBLE and cl_guess_record VISIBLE.
    private fun dealPeriodUnderReview() {
        val showAccountEntryOpen = TtjjConfigUtil.isOpen(ConfigKey.SHOW_ACCOUNT_ENTRY)
        val showRedeemEntryOpen = TtjjConfigUtil.isOpen(ConfigKey.GAME_REDEEM_ENTRY)
        if (showAccountEntryOpen) {
            ll_account_info.visibility = if (isLogin()) View.VISIBLE else View.GONE
            tv_draw.visibility = if (showRedeemEntryOpen) View.VISIBLE else View.GONE
            cl_guess_record.visibility = View.VISIBLE
        } else {
            ll_account_info.visibility = View.GONE
            cl_guess_record.visibility = View.GONE
        }
    }

    // tv_get is wired through ZyRxViewUtils.click with its own callback. Every other entry goes
    // through onClick, where it is matched by view id.
    override fun initViews() {
        cl_header.setOnClickListener(this)
        cl_attention.setOnClickListener(this)
        cl_coupon.setOnClickListener(this)
        ZyRxViewUtils.click(tv_get, object : ZyRxViewUtils.OnClickCallBack {
            override fun onCall() {
                SensorTrackClickUtil.trackClickEvent("我的-获取鱼丸")
                startActivity(Intent(context, GetFishBallActivity::class.java))
            }
        })
        tv_draw.setOnClickListener(this)
        cl_about_us.setOnClickListener(this)
        tv_red_packet_num.setOnClickListener(this)
        tv_yu_wan_num.setOnClickListener(this)
        tv_balance.setOnClickListener(this)
        cl_call_service.setOnClickListener(this)
        cl_guess_record.setOnClickListener(this)
    }

    // Each branch records a tracking event and then opens a screen. The header picks the account
    // or login screen itself. Attention and guess record leave the login gate to
    // startActivityAfterLogin, and only their tracking label depends on login state.
    override fun onClick(v: View?) {
        when (v?.id) {
            com.by.zyzq.R.id.cl_header -> {
                if (isLogin()) {
                    SensorTrackClickUtil.trackClickEvent("我的-账户信息")
                    startActivity(Intent(context, AccountInfoActivity::class.java))
                } else {
                    SensorTrackClickUtil.trackClickEvent("我的-账户信息登录")
                    startActivity(Intent(context, LoginActivity::class.java))
                }
            }
            com.by.zyzq.R.id.tv_yu_wan_num -> {
                SensorTrackClickUtil.trackClickEvent("我的-鱼丸明细")
                startActivity(Intent(context, FishBallDetailActivity::class.java))
            }
            com.by.zyzq.R.id.tv_balance -> {
                SensorTrackClickUtil.trackClickEvent("我的-余额明细")
                startActivity(Intent(context, AccountDetailsActivity::class.java))
            }
            com.by.zyzq.R.id.cl_coupon -> {
                SensorTrackClickUtil.trackClickEvent("我的-卡券明细")
                startActivity(Intent(context, CouponActivity::class.java))
            }
            com.by.zyzq.R.id.cl_attention -> {
                SensorTrackClickUtil.trackClickEvent(if (isLogin()) {
                    "我的-关注"
                } else {
                    "我的-关注登录"
                })
                startActivityAfterLogin(Intent(context, MyFocusActivity::class.java))
            }
            com.by.zyzq.R.id.tv_draw -> {
                /**
                 * 打开鱼丸抽奖h5页面
                 * */
                val h5Url = TtjjConfigUtil.getValue(ConfigKey.GAME_LUCKY_LOTTERY_URL)
                // The config value is passed unchanged under KEY_H5. Unlike the other branches,
                // this one records its tracking event after starting the activity.
                val taskIntent = Intent(context, H5WebCommonActivity::class.java)
                taskIntent.putExtra(H5WebCommonActivity.KEY_H5, h5Url)
                startActivity(taskIntent)
                SensorTrackClickUtil.trackClickEvent("我的-鱼丸抽奖")
            }
            com.by.zyzq.R.id.cl_about_us -> {
                SensorTrackClickUtil.trackClickEvent("我的-关于我们")
                startActivity(Intent(context, AboutUsActivity::class.java))
            }
            com.by.zyzq.R.id.tv_red_packet_num -> {
                SensorTrackClickUtil.trackClickEvent("我的-红包明细")
                startActivity(Intent(context, RedPacketDetailsActivity::class.java))
            }
            com.by.zyzq.R.id.cl_call_service -> {
                SensorTrackClickUtil.trackClickEvent("我的-客服电话")
                // activity!! throws if the fragment is detached when the click is handled.
                ShowDialogUtil.showCallDialog(activity!!, childFragmentManager)
            }
            com.by.zyzq.R.id.cl_guess_record -> {
                SensorTrackClickUtil.trackClickEvent(if (isLogin()) {
                    "我的-竞猜记录"
                } else {
                    "我的-竞猜记录登录"
                })
                // Wrapping the jump in a Runnable means the order-list URL is read and the
                // activity is resolved only when startActivityAfterLogin runs it.
                startActivityAfterLogin(Runnable {
                    TtjjUrlParseUtil.gotoH5Activity(activity!!, TtjjConfigUtil.getValue(ConfigKey.GAME_ORDER_LIST_URL))
                })
            }
        }
    }

    // With code 0, the data is parsed and shown. If parsing returns null, the callback returns
    // early, so ProtocolFinishUnifiedFunc is not called for that response. A non-zero code goes
    // straight to ProtocolFinishUnifiedFunc, and transport failures go to ProtocolError.
    private fun startGetAccountInfoRequest() {
        LotterHttpClient.getInstance(activity).doGetAccountBalance(ZYReferConfig.getInstance().userCenter, object : MapiNetworkServiceCallBack {
            override fun onMapiServiceFinished(dataWarpper: ResponseDataWrapper) {
                if (dataWarpper.code == 0) {
                    val accountInfo = JsonUtil.getInstance().convertString2Bean(dataWarpper.data, UserAccountInfoResponse::class.java)
                            ?: return
                    fillAccountInfo(accountInfo)
                }

                UserProtocolErrorUtils.ProtocolFinishUnifiedFunc(activity, dataWarpper)
            }

            override fun onMapiServiceError(errorCode: Int, msg: Any) {
                UserProtocolErrorUtils.ProtocolError(activity, errorCode, msg)
            }
        })
    }

    // fishBall is formatted from its string form. The cash and gift balances go through
    // fen2YuanWithDot, and the result is drawn with the custom font.
    private fun fillAccountInfo(accountInfo: UserAccountInfoResponse) {
        FontUtil.setCustomFont(tv_yu_wan_num, MoneyFormatUtil.formatMoneyWithDot(accountInfo.fishBall.toString()))
        FontUtil.setCustomFont(tv_balance, MoneyFormatUtil.fen2YuanWithDot(accountInfo.cashBalance))
        FontUtil.setCustomFont(tv_red_packet_num, MoneyFormatUtil.fen2YuanWithDot(accountInfo.giftBalance))
    }

    // The name shows username first and phone second. If both are empty, tv_name keeps whatever
    // text it had before.
    private fun startUserInfoRequest() {
        LotterHttpClient.getInstance(activity).doGetUserInfo(ZYReferConfig.getInstance().userCenter, object : MapiNetworkServiceCallBack {
            override fun onMapiServiceFinished(dataWarpper: ResponseDataWrapper) {
                if (dataWarpper.code == 0) {
                    val response = JsonUtil.getInstance().convertString2Bean(dataWarpper.data, UserInfoDetailResponse::class.java)
                            ?: return
                    when {
                        !TextUtils.isEmpty(response.username) -> {
                            tv_name.text = response.username
                        }
                        !TextUtils.isEmpty(response.phone) -> {
                            tv_name.text = response.phone
                        }
                    }
                    // Account info counts as complete only when every field is filled in
                    if (!TextUtils.isEmpty(response.username) && !TextUtils.isEmpty(response.phone) && !TextUtils.isEmpty(response.idCard) && !TextUtils.isEmpty(response.bankCard) && response.withPassword != "0") {
                        // withPassword is compared as text, so only the exact value "0" counts as
                        // unset; a null value passes the check.
                        tv_set_user_info.text = "查看账户信息"
                    } else {
                        tv_set_user_info.text = "请完善账户安全信息"
                    }
                    // Only "2" picks the women icon; "1", null and any other value get the men
                    // icon.
                    when (response.gender) {
                        null -> {
                            iv_user_icon.setBackgroundResource(R.drawable.tt_men_icon)
                        }
                        "1" -> {
                            iv_user_icon.setBackgroundResource(R.drawable.tt_men_icon)
                        }
                        "2" -> {
                            iv_user_icon.setBackgroundResource(R.drawable.tt_women_icon)
                        }
                        else -> {
                            iv_user_icon.setBackgroundResource(R.drawable.tt_men_icon)
                        }
                    }
                }

                UserProtocolErrorUtils.ProtocolFinishUnifiedFunc(activity, dataWarpper)
            }

            override fun onMapiServiceError(errorCode: Int, msg: Any) {
                UserProtocolErrorUtils.ProtocolError(activity, errorCode, msg)
            }
        })
    }

    private fun startUserRecordNum() {
        // This is the only callback that accepts a null result. A null result skips parsing but is
        // still passed to ProtocolFinishUnifiedFunc.
        MapiNetworkService.getInstance(context).queryUserRecordNum(object : MapiNetworkServiceCallBack {
            override fun onMapiServiceError(errorCode: Int, msg: Any?) {
                UserProtocolErrorUtils.ProtocolError(activity, errorCode, msg)
            }

            override fun onMapiServiceFinished(result: ResponseDataWrapper?) {
                if (result != null) {
                    if (result.code == 0) {
                        // The counts are strings and are compared with "0" as text. Example:
                        // ongoing "2" and future "0" shows "2/0"; both "0" leaves it blank. A
                        // pending count of "3" shows "3单未结算", and "0" shows nothing.
                        val userRecordNum = JsonUtil.getInstance().convertString2Bean(result.data, UserRecordNum::class.java)
                                ?: return

                        //关注比赛
                        tv_focus_num.text = if (userRecordNum.ongoingFollowMatchCount == "0" && userRecordNum.futureFollowMatchCount == "0") "" else {
                            "${userRecordNum.ongoingFollowMatchCount}/${userRecordNum.futureFollowMatchCount}"
                        }
                        //竞猜记录
                        tv_guess_num.text = if (userRecordNum.pendingOrderCount == "0") "" else {
                            "${userRecordNum.pendingOrderCount}单未结算"
                        }
                    }
                }
                UserProtocolErrorUtils.ProtocolFinishUnifiedFunc(activity, result)
            }
        })
    }

    // The coupon counts are parsed into UserAccountInfoResponse, the same type used for balances,
    // and only the coupon fields are read from it.
    private fun startGetCouponCountRequest() {
        MapiNetworkService.getInstance(activity).startGetCouponCountRequest(ZYReferConfig.getInstance().userCenter, object : MapiNetworkServiceCallBack {
            override fun onMapiServiceFinished(dataWarpper: ResponseDataWrapper) {
                if (dataWarpper.code == 0) {
                    val data = JsonUtil.getInstance().convertString2Bean(dataWarpper.data, UserAccountInfoResponse::class.java)
                            ?: return
                    processCouponTip(data)
                }
                UserProtocolErrorUtils.ProtocolFinishUnifiedFunc(activity, dataWarpper)
            }

            override fun onMapiServiceError(errorCode: Int, msg: Any) {
                UserProtocolErrorUtils.ProtocolError(activity, errorCode, msg)
            }
        })
    }

    // The available count is always written, even when it is 0. Expiring coupons take priority
    // over new ones. Example: willExpire 2 and new 5 shows the expiring text with 2; willExpire 0
    // and new 5 shows the new text with 5; both 0 hides the hint.
    private fun processCouponTip(data: UserAccountInfoResponse) {
        FontUtil.setCustomFont(tv_coupon_num, data.availableCouponCount.toString())
        if (data.willExpireCouponCount > 0) {
            tv_new_coupon_num.visibility = View.VISIBLE
            tv_new_coupon_num.text = "有" + data.willExpireCouponCount + "张卡券即将过期"
        } else if (data.newCouponCount > 0) {
            tv_new_coupon_num.visibility = View.VISIBLE
            tv_new_coupon_num.text = "新增" + data.newCouponCount + "张"
        } else {
            tv_new_coupon_num.visibility = View.GONE
        }
    }
}
