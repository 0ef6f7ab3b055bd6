package com.by.ttjj.activitys

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.by.ttjj.R
import com.by.ttjj.fragments.common.H5WebCommonFragment
import kotlinx.android.synthetic.main.tt_activity_h5_web.*

/**
 * 通用H5页面: hosts H5WebCommonFragment for the url in KEY_H5. The title bar shows only when the
 * opener asks for it: KEY_TITLE gives a fixed title, SHOW_TITLE shows the page's own title.
 */
class H5WebCommonActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tt_activity_h5_web)
        mSensorTag = intent.getStringExtra(KEY_SENSOR_TAG)
        val title = intent.getStringExtra(KEY_TITLE)
        // SHOW_TITLE only needs to be present; without KEY_TITLE the bar starts empty until the
        // page reports its title.
        if (!TextUtils.isEmpty(title) || intent.hasExtra(SHOW_TITLE)) {
            rl_title.visibility = View.VISIBLE
            tv_title.text = title
        }
        tv_back.setOnClickListener { finish() }
        // Only on first creation: after recreation the fragment manager restores the fragment, and
        // adding again would stack a second page.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.fl_content, H5WebCommonFragment.newInstance(intent.getStringExtra(KEY_H5)))
                    .commit()
        }
    }

    /**
     * 网页标题: replaces the title unless the opener fixed it.
     */
    fun initWebTitle(title: String) {
        // A fixed title from the opener always wins over the page's own.
        if (TextUtils.isEmpty(intent.getStringExtra(KEY_TITLE))) {
            tv_title.text = title
        }
    }

    companion object {
        const val KEY_H5 = "h5_url"
        const val KEY_TITLE = "h5_title"
        const val SHOW_TITLE = "show_title"
        const val KEY_SENSOR_TAG = "sensor_tag"
    }
}
