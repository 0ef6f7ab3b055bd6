/*
 * Sets the splash background, then branches on a flag in private preferences, where a missing flag
 * counts as a first run. A first run clears the flag, posts the install event and shows the
 * welcome pager; later runs ask the server for a splash ad. The ad answer either goes straight to
 * gotoHome or shows the image and arms a Handler timer. Every exit funnels through gotoHome, whose
 * isFinishing guard, together with the Handler cleanup in the click and in onDestroy, keeps the
 * home screen from opening twice.
 */
package com.by.ttjj.activitys

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.by.ttjj.R
import com.by.ttjj.beans.response.SplashResponse
import com.by.ttjj.fragments.WelcomeFragment
import com.by.ttjj.utils.ProductConfigUtil
import com.by.ttjj.utils.TtjjUrlParseUtil
import com.zenvavex.httpclient.mapi.MapiNetworkService
import com.zenvavex.httpclient.mapi.MapiNetworkServiceCallBack
import com.zenvavex.httpclient.model.httpresponse.ResponseDataWrapper
import com.zenvavex.httpclient.utils.JsonUtil
import com.belromex.commons.beans.GlideApp
import com.belromex.commons.eventbus.sensorEvents.AppInstallSensorEvent
import com.belromex.commons.eventbus.subscriber.RxBus
import com.belromex.commons.utils.ZYReferConfig

/**
 * 启动页: the product's splash image; on the first run (reported as AppInstall) the welcome pages,
 * whose last page opens HomeActivity; otherwise the splash ad (300003) for its duration in seconds,
 * then HomeActivity.
 */
class SplashActivity : BaseActivity() {

    /**
     * Holds the single delayed jump to the home screen; its pending messages are dropped on an ad
     * click and in onDestroy.
     */
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tt_activity_splash)
        findViewById<ImageView>(R.id.iv_splash).setImageResource(ProductConfigUtil.getSplashBackground())
        val preferences = getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        if (preferences.getBoolean(KEY_FIRST_RUN, true)) {
            // The flag is cleared before the welcome pages appear, so a user who leaves during
            // them does not see them again on the next launch.
            preferences.edit().putBoolean(KEY_FIRST_RUN, false).apply()
            RxBus.getDefault().send(AppInstallSensorEvent())//神策：首次安装
            showWelcome()
        } else {
            startSplashRequest()
        }
    }

    private fun showWelcome() {
        // Only the last image gets true as its second argument: with three images, index 2 is that
        // one, since 2 == 3 - 1.
        val pages = WELCOME_IMAGES.mapIndexed { index, imageResId ->
            WelcomeFragment.newInstance(imageResId, index == WELCOME_IMAGES.size - 1)
        }
        val viewPager = findViewById<ViewPager>(R.id.vp_welcome)
        // The adapter hands back the instances built above, so the pager shows exactly the pages
        // in WELCOME_IMAGES order.
        viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment = pages[position]

            override fun getCount(): Int = pages.size
        }
        // The pager is made visible only here, after its adapter is set.
        viewPager.visibility = View.VISIBLE
    }

    private fun startSplashRequest() {
        MapiNetworkService.getInstance(this).startSplashRequest(ZYReferConfig.getInstance().splashActivity(), object : MapiNetworkServiceCallBack {
            override fun onMapiServiceFinished(dataWarpper: ResponseDataWrapper) {
                val splash = JsonUtil.getInstance().convertString2Bean(dataWarpper.data, SplashResponse::class.java)
                // A body that does not parse or has an empty image URL counts as no ad and goes
                // straight to the home screen.
                if (splash == null || TextUtils.isEmpty(splash.imageUrl)) {
                    gotoHome()
                } else {
                    showAd(splash)
                }
            }

            // No ad is no reason to keep the user waiting.
            override fun onMapiServiceError(errorCode: Int, msg: Any?) {
                gotoHome()
            }
        })
    }

    private fun showAd(splash: SplashResponse) {
        val ivAd = findViewById<ImageView>(R.id.iv_ad)
        GlideApp.with(this).load(splash.imageUrl).into(ivAd)
        ivAd.visibility = View.VISIBLE
        // The target opens above HomeActivity, so Back from it lands on the home screen.
        ivAd.setOnClickListener {
            // Drops the pending timer so it cannot call gotoHome again after this click.
            handler.removeCallbacksAndMessages(null)
            gotoHome()
            TtjjUrlParseUtil.parseUrl(this, splash.targetUrl, ZYReferConfig.getInstance().splashActivity())
        }
        // duration is in seconds, so a duration of 3 waits 3 * 1000 = 3000 ms before the home
        // screen opens; 0 posts the jump with no delay.
        handler.postDelayed({ gotoHome() }, splash.duration * 1000)
    }

    /**
     * Does nothing once the splash is closing, so a late answer does not open the home screen
     * after the user has left.
     */
    private fun gotoHome() {
        // Both the timer and a click can reach this point; after the first call finish() has run,
        // so isFinishing turns every later call into a no-op.
        if (isFinishing) return
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    override fun onDestroy() {
        // Stops a still-pending timer from calling into a destroyed activity.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        /**
         * Renaming this file or KEY_FIRST_RUN reads as a missing flag, so every user would see the
         * welcome pages once more.
         */
        private const val PREFERENCE_NAME = "tt_splash"
        private const val KEY_FIRST_RUN = "isFirstRun"
        private val WELCOME_IMAGES = intArrayOf(R.drawable.tt_welcome_page_1, R.drawable.tt_welcome_page_2, R.drawable.tt_welcome_page_3)
    }
}
