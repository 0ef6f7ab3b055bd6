/*
 * Shows the product name with the build's version name, and an about entry titled after the
 * product. The about and feedback entries both go through TtjjUrlParseUtil.parseUrl with fixed
 * targets and the referrer getTtReferrer gives for this screen.
 */
package com.by.ttjj.activitys

import android.os.Bundle

import com.by.ttjj.BuildConfig
import com.by.ttjj.R
import com.by.ttjj.beans.ABOUT_8WIN
import com.by.ttjj.beans.FEEDBACK
import com.by.ttjj.utils.ProductConfigUtil
import com.by.ttjj.utils.TtjjUrlParseUtil
import com.by.ttjj.utils.getTtReferrer
import kotlinx.android.synthetic.main.tt_activity_about_us.*

/**
 * 关于我们: the product and its version, with the way to the about page and to feedback.
 */
class AboutUsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tt_activity_about_us)
        // Example: the product name, one space, then VERSION_NAME.
        tv_version.text = ProductConfigUtil.getProductName() + " " + BuildConfig.VERSION_NAME
        tv_about.text = "关于" + ProductConfigUtil.getProductName()
        tv_about.setOnClickListener { TtjjUrlParseUtil.parseUrl(this, ABOUT_8WIN, getTtReferrer(this)) }
        tv_feedback.setOnClickListener { TtjjUrlParseUtil.parseUrl(this, FEEDBACK, getTtReferrer(this)) }
    }
}
