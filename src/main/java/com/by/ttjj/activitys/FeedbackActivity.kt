/*
 * Fills the text box from the intent's textTemplate extra; when that extra is absent,
 * setText(null) leaves the box empty. CheckEditTextUtil enables submit from the content field.
 * Submit sends the text, with this screen's referrer, to the feedback request and passes
 * closeOnSuccess() as its callback.
 */
package com.by.ttjj.activitys

import android.os.Bundle

import com.by.ttjj.R
import com.by.ttjj.utils.getTtReferrer
import com.zenvavex.httpclient.mapi.MapiNetworkService
import com.belromex.commons.utils.CheckEditTextUtil
import com.belromex.commons.utils.getInputtedText
import kotlinx.android.synthetic.main.tt_activity_feedback.*

/**
 * 意见反馈 (420520): free text, started with the route's textTemplate; closes once sent.
 */
class FeedbackActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tt_activity_feedback)
        CheckEditTextUtil.setButtonEnableListener(tv_submit, et_content)
        et_content.setText(intent.getStringExtra("textTemplate"))
        tv_submit.setOnClickListener {
            MapiNetworkService.getInstance(this).doUserFeedBackRequest(et_content.getInputtedText(), getTtReferrer(this), closeOnSuccess())
        }
    }
}
