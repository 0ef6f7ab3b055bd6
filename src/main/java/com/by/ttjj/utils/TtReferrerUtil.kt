/*
 * Maps a screen object to a referrer path string. The key is the runtime class's fully qualified
 * name with an optional tag appended, and a when compares it with names built the same way. It
 * returns the matching path, or null for any other class or tag. Because the tag is joined
 * directly, a tagged screen such as BrokenNewsListFragment matches only with its listed tags.
 * Untagged entries such as HomeActivity match only when the tag is null or empty.
 */
package com.by.ttjj.utils

import com.by.ttjj.activitys.AboutUsActivity
import com.by.ttjj.activitys.FeedbackActivity
import com.by.ttjj.activitys.HomeActivity
import com.by.ttjj.activitys.RegisterActivity
import com.by.ttjj.activitys.WebActivity
import com.by.ttjj.activitys.ZYBritishTraderDetailsActivity
import com.by.ttjj.activitys.user.AccountInfoActivity
import com.by.ttjj.activitys.user.ChangePasswordActivity
import com.by.ttjj.fragments.baoliao.BrokenNewsListFragment
import com.by.ttjj.fragments.baoliao.ExclusiveFragment
import com.by.ttjj.fragments.coupon.CouponFragment
import com.by.ttjj.fragments.match.bk.ZyBkMatchFollowFragment
import com.by.ttjj.fragments.match.bk.ZyBkMatchProcessFragment
import com.by.ttjj.fragments.match.bk.ZyBkMatchResultFragment
import com.by.ttjj.fragments.match.bk.ZyBkMatchTodayFragment
import com.by.ttjj.fragments.match.fb.ZyFbMatchFollowFragment
import com.by.ttjj.fragments.match.fb.ZyFbMatchProcessFragment
import com.by.ttjj.fragments.match.fb.ZyFbMatchResultFragment
import com.by.ttjj.fragments.match.fb.ZyFbMatchTodayFragment
import com.by.ttjj.fragments.user.FishBallDetailFragment
import com.by.ttjj.fragments.user.MyFocusBkFragment
import com.by.ttjj.fragments.user.MyFocusFbFragment
import com.by.ttjj.fragments.user.UserFragment

/**
 * clazz is an instance, not a Class, and its runtime class is used, so a subclass of a listed
 * screen has a different name and gets null. For example, an ExclusiveFragment with tag "4" gives
 * key "…ExclusiveFragment4" and returns "cms/focus/list", while tag "2" returns null.
 */
fun getTtReferrer(clazz: Any, clazzTag: String? = null): String? {

    // A null tag becomes an empty string, so an untagged key equals the bare class name.
    var key = clazz.javaClass.name + (clazzTag ?: "")
    when (key) {
        HomeActivity::class.java.name,//首页
        -> {
            return "home/index"
        }

        // Tags "0" and "1" share one list path.
        BrokenNewsListFragment::class.java.name + "0",//爆料
        BrokenNewsListFragment::class.java.name + "1",
        -> {
            return "cms/news/football/list"
        }

        // Only tags "1" and "4" are mapped for this fragment; any other tag falls to null.
        ExclusiveFragment::class.java.name + "1",//专享
        -> {
            return "cms/daily/list"
        }
        ExclusiveFragment::class.java.name + "4",//专注
        -> {
            return "cms/focus/list"
        }

        // The detail activity uses the same tags "1" and "4" as ExclusiveFragment, but maps them
        // to detail paths instead of list paths.
        ZYBritishTraderDetailsActivity::class.java.name + "1",//专享
        -> {
            return "cms/daily/detail"
        }
        ZYBritishTraderDetailsActivity::class.java.name + "4",//专注
        -> {
            return "cms/focus/detail"
        }

        // The match fragments are matched untagged, so passing any non-empty tag for them returns
        // null.
        ZyFbMatchResultFragment::class.java.name,//足球赛事
        -> {
            return "game/football/result"
        }

        ZyFbMatchTodayFragment::class.java.name,//足球赛事
        -> {
            return "game/football/today"
        }

        ZyFbMatchProcessFragment::class.java.name,//足球赛事
        -> {
            return "game/football/process"
        }

        ZyFbMatchFollowFragment::class.java.name,//足球赛事
        -> {
            return "game/football/follow"
        }

        ZyBkMatchResultFragment::class.java.name,//篮球赛事
        -> {
            return "game/basketball/result"
        }

        ZyBkMatchTodayFragment::class.java.name,//篮球赛事
        -> {
            return "game/basketball/today"
        }

        ZyBkMatchProcessFragment::class.java.name,//篮球赛事
        -> {
            return "game/basketball/process"
        }

        ZyBkMatchFollowFragment::class.java.name,//篮球赛事
        -> {
            return "game/basketball/follow"
        }

        UserFragment::class.java.name,//我的
        -> {
            return "user/index"
        }

        RegisterActivity::class.java.name,//注册
        -> {
            return "user/register"
        }


        MyFocusFbFragment::class.java.name,//我的-我的关注-足球
        -> {
            return "user/follow/football"
        }

        MyFocusBkFragment::class.java.name,//我的-我的关注-篮球
        -> {
            return "user/follow/basketball"
        }

        CouponFragment::class.java.name,//我的-我的优惠券
        -> {
            return "user/coupons"
        }

        FishBallDetailFragment::class.java.name,//我的-彩金
        -> {
            return "user/account/game"
        }

        // Shares its path with FishBallDetailFragment, so the two screens cannot be told apart by
        // the returned value.
        AccountInfoActivity::class.java.name,
        -> {
            return "user/account/game"
        }

        ChangePasswordActivity::class.java.name,//修改密码
        -> {
            return "user/userinfo/modifyPwd"
        }

        FeedbackActivity::class.java.name,//意见反馈
        -> {
            return "user/feedback"
        }

        AboutUsActivity::class.java.name,//关于我们
        -> {
            return "user/about_us"
        }

        // Every untagged WebActivity, whatever page it shows, maps to this single path.
        WebActivity::class.java.name,//关于8WIN
        -> {
            return "user/about_8win"
        }

        else -> return null
    }
}
