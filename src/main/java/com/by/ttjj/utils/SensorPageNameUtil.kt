/*
 * Turns a page key into a Chinese display label for a screen, or null when the key is not known. A
 * key is the fully qualified class name of an activity, fragment or popup window, sometimes
 * followed by a suffix such as "-0", "-login" or "-" plus a ConfigKey entry's name. The suffix
 * separates several labels for one class. The companion's getPageName does all the work and keeps
 * no state, so calls can come in any order.
 */
package com.by.ttjj.utils

import com.by.ttjj.activitys.AboutUsActivity
import com.by.ttjj.activitys.FishBallDetailActivity
import com.by.ttjj.activitys.GetFishBallActivity
import com.by.ttjj.activitys.H5WebCommonActivity
import com.by.ttjj.activitys.LoginActivity
import com.by.ttjj.activitys.LoginByVerificationCodeActivity
import com.by.ttjj.activitys.RegisterActivity
import com.by.ttjj.activitys.ZYBritishTraderDetailsActivity
import com.by.ttjj.activitys.coupon.CouponActivity
import com.by.ttjj.activitys.filter.ZyMatchFilterActivity
import com.by.ttjj.activitys.user.AccountDetailsActivity
import com.by.ttjj.activitys.user.MyFocusActivity
import com.by.ttjj.activitys.user.RedPacketDetailsActivity
import com.by.ttjj.activitys.user.ThirdCreateAccoutActivity
import com.by.ttjj.dialogs.match.ScoreSettingPopupWindow
import com.by.ttjj.fragments.baoliao.BrokenNewsListFragment
import com.by.ttjj.fragments.baoliao.ExclusiveFragment
import com.by.ttjj.fragments.common.H5WebHomeFragment
import com.by.ttjj.fragments.home.LiveGuessFragment
import com.by.ttjj.fragments.match.bk.ZyBkMatchFollowFragment
import com.by.ttjj.fragments.match.bk.ZyBkMatchProcessFragment
import com.by.ttjj.fragments.match.bk.ZyBkMatchResultFragment
import com.by.ttjj.fragments.match.bk.ZyBkMatchTodayFragment
import com.by.ttjj.fragments.match.fb.ZyFbMatchFollowFragment
import com.by.ttjj.fragments.match.fb.ZyFbMatchProcessFragment
import com.by.ttjj.fragments.match.fb.ZyFbMatchResultFragment
import com.by.ttjj.fragments.match.fb.ZyFbMatchTodayFragment
import com.by.ttjj.fragments.user.UserFragment
import com.zenvavex.httpclient.model.ConfigKey
import com.zy.fbcenter.fragments.ActualMomentFragment
import com.zy.fbcenter.fragments.daxiao.ZyFbBigSmallFragment
import com.zy.fbcenter.fragments.gaikuang.ZyFbOverviewFragment
import com.zy.fbcenter.fragments.history.ZyFbHistoryFragment
import com.zy.fbcenter.fragments.news.ZyFbNewsFragment
import com.zy.fbcenter.fragments.oupei.ZYCpeFragment
import com.zy.fbcenter.fragments.rank.ZyFbRankFragment
import com.zy.fbcenter.fragments.yapei.ZYAhpFragment
import com.zy.zybkdatacenter.activity.BkDataCenterActivity
import com.zy.zybkdatacenter.fragment.daxiao.DaxiaoFragment
import com.zy.zybkdatacenter.fragment.news.BkNewsFragment
import com.zy.zybkdatacenter.fragment.rangfen.RangfenFragment
import com.zy.zybkdatacenter.fragment.rank.BkRankFragment
import com.zy.zybkdatacenter.fragment.shengfu.ShengFuFragment
import com.zy.zybkdatacenter.fragment.zhanji.BkZhanJiFragment

class SensorPageNameUtil {
    /**
     * Holds the fully qualified name of this class, "com.by.ttjj.utils.SensorPageNameUtil", since
     * the class is final and has no subclasses; getPageName does not read it.
     */
    val name: String = javaClass.name

    companion object {
        /**
         * Lets Java code call SensorPageNameUtil.getPageName(key) as a static method, without
         * going through Companion.
         */
        @JvmStatic
        fun getPageName(clazzName: String): String? {
            // The null set here is replaced at once by the when expression's result, so the method
            // returns only what the when yields.
            var pageName: String? = null
            // The branch conditions are computed strings, not constants, so they are compared with
            // equals in source order and the first match wins. A new key that equals an earlier
            // one would never be reached. Matching is exact and case-sensitive, so a class name
            // with an unlisted suffix, like ZyFbHistoryFragment plus "-2", falls through to else.
            pageName = when (clazzName) {
                ZyFbOverviewFragment::class.java.name -> "比赛详情页-足球-概况"
                ActualMomentFragment::class.java.name -> "比赛详情页-足球-实况"
                ZyFbRankFragment::class.java.name -> "比赛详情页-足球-榜单"
                ZyFbNewsFragment::class.java.name -> "比赛详情页-足球-资讯"
                ZYCpeFragment::class.java.name -> "比赛详情页-足球-欧赔"
                ZYAhpFragment::class.java.name -> "比赛详情页-足球-亚盘"
                ZyFbBigSmallFragment::class.java.name -> "比赛详情页-足球-大小"
                // Only the name with a "-0" or "-1" suffix matches here. The bare
                // ZyFbHistoryFragment class name falls through to else and gives null.
                ZyFbHistoryFragment::class.java.name + "-0" -> "比赛详情页-足球-近10明细"
                ZyFbHistoryFragment::class.java.name + "-1" -> "比赛详情页-足球-近10主客明细"

                BkZhanJiFragment::class.java.name -> "比赛详情页-篮球-概况"
                BkNewsFragment::class.java.name -> "比赛详情页-篮球-爆料"
                BkRankFragment::class.java.name -> "比赛详情页-篮球-榜单(积分)"
                ShengFuFragment::class.java.name -> "比赛详情页-篮球-胜负"
                RangfenFragment::class.java.name -> "比赛详情页-篮球-让分"
                DaxiaoFragment::class.java.name -> "比赛详情页-篮球-大小"

                // This branch returns an empty string rather than null, so callers that check only
                // for null get a value for this activity.
                BkDataCenterActivity::class.java.name -> ""


                LoginActivity::class.java.name -> "密码登录页面"
                LoginByVerificationCodeActivity::class.java.name -> "验证码登录页面"
                RegisterActivity::class.java.name -> "注册页面"
                ThirdCreateAccoutActivity::class.java.name -> "授权成功绑定账户"
                FishBallDetailActivity::class.java.name -> "我的-鱼丸明细"
                // Keys for H5WebCommonActivity include the name of the ConfigKey entry the page
                // was opened for. For example, the activity name plus "-GAME_LUCKY_LOTTERY_URL"
                // maps to this label, while the bare activity name maps to nothing.
                H5WebCommonActivity::class.java.name + "-" + ConfigKey.GAME_LUCKY_LOTTERY_URL.name -> "我的-鱼丸抽奖"
                AccountDetailsActivity::class.java.name -> "我的-余额明细"
                RedPacketDetailsActivity::class.java.name -> "我的-红包明细"
                CouponActivity::class.java.name -> "我的-卡券明细"
                MyFocusActivity::class.java.name -> "我的-关注"
                H5WebCommonActivity::class.java.name + "-" + ConfigKey.GAME_ORDER_LIST_URL.name -> "我的-竞猜记录"
                AboutUsActivity::class.java.name -> "我的-关于我们"
                UserFragment::class.java.name + "-login" -> "我的-登录"
                UserFragment::class.java.name + "-noLogin" -> "我的-未登录"

                ZyMatchFilterActivity::class.java.name -> "比赛列表-筛选"

                BrokenNewsListFragment::class.java.name + "-0" -> "爆料-足球"
                BrokenNewsListFragment::class.java.name + "-1" -> "爆料-篮球"
                ZyMatchFilterActivity::class.java.name + "-brokenNews" -> "爆料-筛选"

                ExclusiveFragment::class.java.name + "-4" -> "独家-列表"
                ExclusiveFragment::class.java.name + "-1" -> "日报-列表"
                ZYBritishTraderDetailsActivity::class.java.name + "-4" -> "独家-详情"
                ZYBritishTraderDetailsActivity::class.java.name + "-1" -> "日报-详情"

                ZyFbMatchResultFragment::class.java.name -> "比赛列表-足球-赛果"
                ZyFbMatchTodayFragment::class.java.name -> "比赛列表-足球-即时"
                ZyFbMatchProcessFragment::class.java.name -> "比赛列表-足球-赛程"
                ZyFbMatchFollowFragment::class.java.name -> "比赛列表-足球-关注"
                ZyBkMatchResultFragment::class.java.name -> "比赛列表-篮球-赛果"
                ZyBkMatchTodayFragment::class.java.name -> "比赛列表-篮球-即时"
                ZyBkMatchProcessFragment::class.java.name -> "比赛列表-篮球-赛程"
                ZyBkMatchFollowFragment::class.java.name -> "比赛列表-篮球-关注"

                GetFishBallActivity::class.java.name -> "道具商城-道具商城列表页"
                // This branch gives null, the same result an unknown key gets, but it still ends
                // the search before else.
                H5WebCommonActivity::class.java.name + "-" + ConfigKey.GAME_BACKPACK_URL.name -> null
                ScoreSettingPopupWindow::class.java.name -> "比赛列表-设置"

                LiveGuessFragment::class.java.name -> "首页-实况竞猜"
                else -> {
                    when {

                        // Unlike the branches above, this test uses Class.toString(), which puts
                        // "class " before the qualified name. It is also a substring test, so the
                        // key only has to contain that text plus "-yulechang" somewhere. The label
                        // is "首页-" followed by everything after the key's last hyphen. A key
                        // ending in "-yulechang-abc" gives "首页-abc", and one ending in
                        // "-yulechang" gives "首页-yulechang".
                        clazzName.contains(H5WebHomeFragment::class.java.toString() + "-yulechang") -> {
                            "首页-" + clazzName.substringAfterLast("-")
                        }
                        else -> null
                    }

                }
            }
            // The result is null for any key no branch matches, so callers must handle a missing
            // label.
            return pageName
        }
    }

}
