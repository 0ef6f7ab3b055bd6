/*
 * Binds coupon rows, formatting amounts given in cents and forwarding taps to the owning
 * CouponFragment. Each bind first calls initStatus to hide every optional view and whiten the
 * amount texts. It then fills the name, validity range, amount and type label. Last,
 * setCouponBackground turns on only the badges and backgrounds that fit the adapter's couponType
 * and the item's status. The exchange button, row and rule link each get a listener that records a
 * click event before calling the fragment or opening the rules dialog.
 */
package com.by.ttjj.adapters.coupon

import android.graphics.Color
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import com.by.ttjj.R
import com.by.ttjj.dialogs.coupon.ZYCouponDetailsDialog
import com.by.ttjj.fragments.coupon.CouponFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvavex.httpclient.model.httpresponse.ZYCouponResponse
import com.belromex.commons.eventbus.util.SensorTrackClickUtil
import com.belromex.commons.utils.DensityUtils
import com.belromex.commons.utils.FontUtil
import com.belromex.commons.utils.ZyStringUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/**
 * couponType is fixed per adapter: 1 takes the styled branch in setCouponBackground, and any other
 * value draws every row with the invalid background and a used/expired stamp.
 */
class CouponAdapter(var fragment: CouponFragment, var couponType: Int) : BaseQuickAdapter<ZYCouponResponse, BaseViewHolder>(R.layout.tt_item_coupon) {

    override fun convert(helper: BaseViewHolder?, item: ZYCouponResponse?) {
        // Must run before setCouponBackground, which only turns views on, so a recycled row would
        // otherwise keep a previous item's badge, stamp or dark text.
        initStatus(helper)
        helper?.getView<TextView>(R.id.tv_money_sign)?.let {
            FontUtil.setCustomFont(it, "￥")
        }
        helper?.setText(R.id.tv_coupon_name, item?.name)
        helper?.setText(R.id.tv_coupon_time, "${item?.validStartTime} - ${item?.validEndTime}")
        var amount = item?.amount
        helper?.getView<TextView>(com.by.zyzq.R.id.tv_money)?.let {
            FontUtil.setCustomFont(it, getAmount(item!!.amount))
        }
        helper?.setText(R.id.tv_use_rule, ZyStringUtils.setFixedTextUnderlineColor("查看该卡券使用规则", "查看该卡券使用规则", Color.parseColor("#333333")))
        // Type 3 leaves the currency sign hidden, as initStatus set it.
        when (item?.couponType) {
            1 -> {
                helper?.getView<View>(R.id.tv_money_sign)?.visibility = View.VISIBLE
                // A missing minAmount counts as 0. For example, 10000 cents gives "满100元可用" and
                // 9950 gives "满99.5元可用".
                helper?.setText(R.id.tv_coupon_type, "满" + getMinAmount(item?.minAmount ?: 0) + "元可用")
            }
            2 -> {
                helper?.getView<View>(R.id.tv_money_sign)?.visibility = View.VISIBLE
                helper?.setText(R.id.tv_coupon_type, "红包券")
            }
            3 -> {
                helper?.setText(R.id.tv_coupon_type, "鱼丸")
            }
        }
        setCouponBackground(item, helper)
        // This replaces the listener on every bind, so a recycled row always acts on its current
        // item.
        helper?.getView<View>(R.id.tv_exchange)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View?) {
                SensorTrackClickUtil.trackClickEvent("立即兑换-${getCouponTrackClickeName(item!!.couponType)}")
                var couponId = item.couponId
                fragment.startExchangeCouponRequest(item.couponId)
            }
        })
        item?.let { coupon ->
            val limitUsage = coupon.limitUsage
            // Only coupons that fit this platform and are still inactive open activation on row
            // tap. Other rows have the row listener cleared, since rows are recycled.
            if (limitUsage != null && limitUsage.fitPlatform == 1 && coupon.couponStatus == 0) {
                helper?.itemView?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(it: View?) {
                        SensorTrackClickUtil.trackClickEvent("实名认证-未激活卡券")
                        var couponId = coupon.couponId
                        fragment.startActivationCouponRequest(coupon.couponId)
                    }
                })
            } else {
                helper?.itemView?.setOnClickListener(null)
            }
        }
        helper?.getView<View>(R.id.tv_use_rule)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                SensorTrackClickUtil.trackClickEvent("使用规则-${getCouponTrackClickeName(item!!.couponType)}")
                var zyCouponDetailsDialog = ZYCouponDetailsDialog.newInstance(item!!.description, "卡券使用规则")
                zyCouponDetailsDialog.show(fragment.getFragmentManager(), "")
            }
        })
    }

    private fun setCouponBackground(item: ZYCouponResponse?, helper: BaseViewHolder?) {
        if (couponType == 1) {
            // Both labels share one view, so an item with willExpire 1 and couponStatus 1 ends up
            // showing "即将可用".
            if (item?.willExpire == 1) {
                helper?.setText(R.id.tv_coupon_status, "即将过期")
                helper?.setTextColor(R.id.tv_coupon_status, Color.parseColor("#ff4b1a"))
                helper?.setBackgroundRes(R.id.tv_coupon_status, R.drawable.ff4b1a_stroke_bg)
                helper?.getView<View>(R.id.tv_coupon_status)?.visibility = View.VISIBLE
            }
            if (item?.couponStatus == 1) {
                helper?.setText(R.id.tv_coupon_status, "即将可用")
                helper?.setTextColor(R.id.tv_coupon_status, Color.parseColor("#1a94ff"))
                helper?.setBackgroundRes(R.id.tv_coupon_status, R.drawable.ff1a94ff_stroke_bg)
                helper?.getView<View>(R.id.tv_coupon_status)?.visibility = View.VISIBLE
            }
            if (item?.isNew == 1) {
                helper?.getView<View>(R.id.iv_new)?.visibility = View.VISIBLE
            }
            // Coupon not usable on this platform
            item?.limitUsage?.let {
                if (it.fitPlatform == 0) {
                    helper?.setBackgroundRes(R.id.cl_left, R.drawable.tt_coupon_unavailable)
                    helper?.getView<View>(R.id.cl_bottom)?.visibility = View.VISIBLE
                    helper?.setText(R.id.tv_bottom_des, "当前平台无法使用此卡券，请查看该卡券使用规则")
                    // The early return skips the couponStatus styling, so such a coupon keeps the
                    // unavailable background and white text whatever its status.
                    return
                }
            }
            // Status 0 adds the real-name hint; this matches the row tap that the adapter enables
            // for status 0 coupons that fit the platform.
            when (item?.couponStatus) {
                0 -> {
                    helper?.setBackgroundRes(R.id.cl_left, R.drawable.tt_coupon_unavailable)
                    helper?.getView<View>(R.id.cl_bottom)?.visibility = View.VISIBLE
                    helper?.setText(R.id.tv_bottom_des, ZyStringUtils.setFixedTextUnderlineColor("激活本卡券需进行 实名认证", "实名认证", Color.parseColor("#262626")))
                }
                1 -> {
                    helper?.setBackgroundRes(R.id.cl_left, R.drawable.tt_coupon_unavailable)
                }
                2 -> {
                    // Only type 1 switches its texts to dark. Types 2 and 3 keep the white text
                    // from initStatus on their own backgrounds and reveal the exchange button.
                    when (item?.couponType) {
                        1 -> {
                            helper?.setBackgroundRes(R.id.cl_left, R.drawable.tt_coupon_common)
                            helper?.setTextColor(R.id.tv_money_sign, Color.parseColor("#262626"))
                            helper?.setTextColor(com.by.zyzq.R.id.tv_money, Color.parseColor("#262626"))
                            helper?.setTextColor(R.id.tv_coupon_type, Color.parseColor("#262626"))
                        }
                        2 -> {
                            helper?.getView<View>(R.id.tv_exchange)?.visibility = View.VISIBLE
                            helper?.setBackgroundRes(R.id.cl_left, R.drawable.tt_coupon_redpacket)
                        }
                        3 -> {
                            helper?.getView<View>(R.id.tv_exchange)?.visibility = View.VISIBLE
                            helper?.setBackgroundRes(R.id.cl_left, R.drawable.tt_coupon_fishball)
                        }
                    }
                }
            }
        } else {
            // In lists whose couponType is not 1, the stamp view is shown for every row, and only
            // couponStatus 3 or 4 picks its drawable.
            helper?.setBackgroundRes(R.id.cl_left, R.drawable.tt_coupon_invalid)
            helper?.getView<View>(R.id.iv_used)?.visibility = View.VISIBLE
            when (item?.couponStatus) {
                3 -> {
                    helper?.setBackgroundRes(R.id.iv_used, R.drawable.tt_coupon_used)
                }
                4 -> {
                    helper?.setBackgroundRes(R.id.iv_used, R.drawable.tt_coupon_expire)
                }
            }

        }
    }

    /**
     * Sets the baseline that setCouponBackground builds on: every optional view is GONE and the
     * amount texts are white.
     */
    private fun initStatus(helper: BaseViewHolder?) {
        helper?.getView<View>(R.id.cl_bottom)?.visibility = View.GONE
        helper?.getView<View>(R.id.tv_coupon_status)?.visibility = View.GONE
        helper?.getView<View>(R.id.iv_new)?.visibility = View.GONE
        helper?.getView<View>(R.id.tv_exchange)?.visibility = View.GONE
        helper?.getView<View>(R.id.iv_used)?.visibility = View.GONE
        helper?.getView<View>(R.id.tv_money_sign)?.visibility = View.GONE
        helper?.setTextColor(R.id.tv_money_sign, Color.parseColor("#ffffff"))
        helper?.setTextColor(com.by.zyzq.R.id.tv_money, Color.parseColor("#ffffff"))
        helper?.setTextColor(R.id.tv_coupon_type, Color.parseColor("#ffffff"))
    }

    // amount is in cents; the fractional part is shown in a smaller font
    private fun getAmount(amount: Long): SpannableString {
        // Whole amounts skip decimals: 500 gives "5". Others go through two-digit formatting and
        // DOWN scaling, then back to a Double, so a trailing zero is lost: 1234 gives "12.34" and
        // 1250 gives "12.5".
        var amountStr = if (amount % 100 == 0L) (amount / 100).toString() else BigDecimal.valueOf(String.format(Locale.US, "%.2f", amount / 100.0f).toDouble()).setScale(2, RoundingMode.DOWN).toDouble().toString()
        if (amountStr.contains(".")) {
            val split = amountStr.split(".")
            if (split.size == 2) {
                // Only the ".34" suffix is resized, to 25sp converted with the fragment's context.
                return ZyStringUtils.setFixedTextSize(amountStr, ".${split[1]}",
                        DensityUtils.sp2px(fragment.getContext(), 25f).toFloat())
            }
        }
        // A whole amount has no fractional part to shrink, so it is returned unstyled.
        return SpannableString.valueOf(amountStr)
    }

    private fun getMinAmount(amount: Long): String {
        // Same cents conversion as getAmount, returned as plain text for the type label.
        return if (amount % 100 == 0L) (amount / 100).toString() else BigDecimal.valueOf(String.format(Locale.US, "%.2f", amount / 100.0f).toDouble()).setScale(2, RoundingMode.DOWN).toDouble().toString()
    }

    /**
     * These names are appended to click-event labels. An unknown type gives "", so the event
     * reads, for example, "立即兑换-".
     */
    private fun getCouponTrackClickeName(type: Int): String {
        var btnName = ""
        when (type) {
            1 -> btnName = "满减卡券"
            2 -> btnName = "红包卡券"
            3 -> btnName = "鱼丸卡券"
        }
        return btnName
    }
}
