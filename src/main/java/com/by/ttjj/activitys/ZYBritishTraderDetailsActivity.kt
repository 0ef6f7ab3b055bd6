/*
 * Reads the article id and the list type, titles the bar by type and requests the article once,
 * from onCreate. On success it fills the title, time and HTML content, stores the id through
 * ZYBritishPreference and sets the result; on error it only shows the server's message.
 */
package com.by.ttjj.activitys

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html

import com.blankj.utilcode.util.ToastUtils
import com.by.ttjj.R
import com.by.ttjj.fragments.baoliao.ExclusiveFragment
import com.by.ttjj.utils.ZYBritishPreference
import com.zenvavex.httpclient.LotterHttpClient
import com.zenvavex.httpclient.model.httpresponse.InfoColumnDetailResponseBean
import com.zenvavex.httpclient.qapi.QapiNetworkServiceCallBack
import kotlinx.android.synthetic.main.tt_activity_british_details.*

/**
 * Article of the exclusive (indexType 4) or daily (indexType 1) list, extras "articleId" and
 * "indexType", loaded with Qapi 200021. A loaded article is kept as read (ZYBritishPreference) and
 * answers RESULT_OK with its "articleId" to the list's host (request code 1004).
 */
class ZYBritishTraderDetailsActivity : BaseActivity() {

    private var articleId: String? = null
    // Falls back to the daily type when the intent carries none.
    private var indexType: Int = ExclusiveFragment.INFO_TYPE_DAILY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tt_activity_british_details)
        articleId = intent.getStringExtra("articleId")
        indexType = intent.getIntExtra("indexType", ExclusiveFragment.INFO_TYPE_DAILY)
        // The type number becomes the sensor tag as text, so 4 gives "4".
        mSensorTag = indexType.toString()
        // Only the daily value gets 日报; every other value, including an unexpected one, is titled
        // 独家.
        tv_bar_title.text = if (indexType == ExclusiveFragment.INFO_TYPE_DAILY) "日报" else "独家"
        tv_back.setOnClickListener { finish() }
        loadData()
    }

    private fun loadData() {
        LotterHttpClient.getInstance(this).getArtticleDetailsInfomation(articleId,
            object : QapiNetworkServiceCallBack<InfoColumnDetailResponseBean> {
                override fun onQapiServiceFinished(result: InfoColumnDetailResponseBean) {
                    tv_title.text = result.title
                    tv_time.text = result.publishTime
                    // A null content is rendered as an empty string.
                    tv_content.text = Html.fromHtml(result.content ?: "")
                    ZYBritishPreference(this@ZYBritishTraderDetailsActivity).setBritishList(articleId)
                    // The result is set only here, so when loading fails the list's host gets
                    // RESULT_CANCELED and no articleId.
                    setResult(Activity.RESULT_OK, Intent().putExtra("articleId", articleId))
                }

                override fun onQapiServiceError(errorCode: Int, msg: String?) {
                    ToastUtils.showShort(msg)
                }
            })
    }
}
