package com.by.ttjj.dialogs.coupon

import com.zenvavex.coupon.dialogs.IntroduceDialog

/**
 * A coupon's usage rules: the coupon package's numbered IntroduceDialog under the given title, one
 * rule per line of the description.
 */
object ZYCouponDetailsDialog {

    /**
     * Null becomes empty and blank lines are dropped, e.g. "a\n\nb" gives two rules.
     */
    fun newInstance(description: String?, title: String): IntroduceDialog =
        IntroduceDialog.newInstance(title, ArrayList(description.orEmpty().lines().filter { it.isNotBlank() }), null)
}
