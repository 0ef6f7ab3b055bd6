/*
 * Shows the title from the intent, applies BaseUtils' settings to web_view, sets a plain
 * WebViewClient and loads the URL from the intent. Back walks the page history before it closes
 * the screen.
 */
package com.by.ttjj.activitys

import android.os.Bundle
import android.webkit.WebViewClient

import com.by.ttjj.R
import com.by.ttjj.utils.BaseUtils
import kotlinx.android.synthetic.main.tt_activity_web.*

/**
 * 普通网页 (关于我们等): the page at KEY_URL under the title KEY_TITLE; its links open in place.
 */
class WebActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tt_activity_web)
        tv_title.text = intent.getStringExtra(KEY_TITLE)
        tv_back.setOnClickListener { finish() }
        BaseUtils.getWebSetting(web_view, this)
        web_view.webViewClient = WebViewClient()
        web_view.loadUrl(intent.getStringExtra(KEY_URL))
    }

    override fun onBackPressed() {
        // Back goes one page back in the WebView while it has history, and closes the activity
        // only from the first page.
        if (web_view.canGoBack()) {
            web_view.goBack()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        const val KEY_URL = "url"
        const val KEY_TITLE = "title"
        const val KEY_LINK_TYPE = "link_type"
    }
}
