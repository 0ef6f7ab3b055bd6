/*
 * Shows one team-history list under a title chosen from the type extra. The hosted fragment
 * receives both the type and the parcelled history bean.
 */
package com.zy.fbcenter.activitys.history

import android.os.Bundle
import com.zenvavex.httpclient.model.fbdatacenter.ZyFbHistoryAndProcessBean
import com.zy.fbcenter.FbBaseActivity
import com.zy.fbcenter.R
import com.zy.fbcenter.fragments.history.ZyFbHistoryFragment
import kotlinx.android.synthetic.main.fb_activity_history_result.*

/**
 * 近期战绩 (TYPE 0) or 主客场战绩 (TYPE 1) details of both teams, from the history bean passed as
 * DATA by the overview.
 */
class ZyFbHistoryResultActivity : FbBaseActivity() {

    companion object {
        const val TYPE = "type"
        const val DATA = "data"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fb_activity_history_result)
        // A missing extra gives 0, the recent-results view; any other value gets the home/away
        // title.
        val type = intent.getIntExtra(TYPE, 0)
        tv_history_title.text = if (type == 0) "近期战绩" else "主客场战绩"
        tv_history_back.setOnClickListener { finish() }
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            val history = intent.getParcelableExtra<ZyFbHistoryAndProcessBean>(DATA)
            supportFragmentManager.beginTransaction()
                    .add(R.id.fl_history_container, ZyFbHistoryFragment.newInstance(type, history))
                    .commit()
        }
    }
}
