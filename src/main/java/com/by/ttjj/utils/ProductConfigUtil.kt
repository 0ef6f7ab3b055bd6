/*
 * Picks a product name and splash drawable from a channel key written as the literal "52", so both
 * methods always take the "52" branch.
 */
package com.by.ttjj.utils

import com.by.ttjj.R

class ProductConfigUtil {

    companion object {
        fun getProductName(): String {
            val productName: String
            when ("52") {
                "51" -> productName = "即刻赛场"
                "52" -> productName = "章鱼足球"
                else -> productName = "即刻赛场"
            }
            return productName
        }

        /**
         * 根据不同的渠道获取启动页图片
         */
        fun getSplashBackground(): Int {
            // This default remains if the key matches no branch.
            var resId = R.drawable.tt_splash
            when ("52") {
                "51" //即刻赛场
                -> resId = R.drawable.tt_splash
                "52" //章鱼足球
                -> resId = R.drawable.zyzq_splash
            }
            return resId
        }

    }
}
