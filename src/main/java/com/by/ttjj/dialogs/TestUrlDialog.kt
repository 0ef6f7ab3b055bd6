/*
 * Shows a dialog with a vertical list of fixed URL constants, drawn by UrlTestAdapter with thin
 * gray dividers. onCreateDialog sets up a dialog with no title and a transparent window, and
 * onStart sizes it to 80% of the screen width. The list is built in initData, which runs from
 * onViewCreated so the synthetic recycler_view exists. getUrls builds a new list on each call, so
 * the rows always match the constants it names.
 */
package com.by.ttjj.dialogs

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.by.ttjj.R
import com.by.ttjj.adapters.common.UrlTestAdapter
import com.by.ttjj.beans.*
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.tt_dialog_test_url.*

open class TestUrlDialog : DialogFragment() {

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // On a 1080 px wide screen this gives 864 px; the height wraps the content.
            val width = (ScreenUtils.getScreenWidth() * 0.8).toInt()
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.window.setLayout(width, height)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        // With a transparent window, only the layout's own background shows around the list.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent);
        // Back closes the dialog, but a tap outside it does not.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.tt_dialog_test_url, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    private fun initData() {
        val mLayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recycler_view.layoutManager = mLayoutManager
        recycler_view.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(context)
                .color(Color.GRAY)
                .size(ConvertUtils.dp2px(0.5f))
                .build()
        )
        // The adapter is given the host activity and the full list at once; rows are not added
        // later.
        val adapter = UrlTestAdapter(activity!!, getUrls())
        recycler_view.adapter = adapter
    }

    // The rows appear in the order the constants are added here, so a constant must also be added
    // to this method to be listed.
    private fun getUrls(): MutableList<String> {
        val urls = ArrayList<String>()

        urls.add(HOME)
        urls.add(HOME_INDEX)
        urls.add(USER)
        urls.add(USER_INDEX)
        urls.add(REGISTER)
        urls.add(LOGIN)
        urls.add(FINDPWD)
        urls.add(RECHARGE_GAME)
        urls.add(ORDERLIST_GAME)
        urls.add(USER_FOLLOW_FB)
        urls.add(USER_FOLLOW_BK)
        urls.add(COUPONS)
        urls.add(ACCOUNT_GAME)
        urls.add(USER_INFO)
        urls.add(MODIFYPWD)
        urls.add(LUCKY_DRAW)
        urls.add(FEEDBACK)
        urls.add(ABOUT_US)
        urls.add(ABOUT_8WIN)
        urls.add(EXECUTE_OPENURL)
        urls.add(EXECUTE_SHARE)
        urls.add(DATACENTER_FB_ODDSEURO)
        urls.add(DATACENTER_FB_HANDICAP)
        urls.add(DATACENTER_FB_NEWS)
        urls.add(DATACENTER_FB_TIPS)
        urls.add(DATACENTER_FB_LEAGUETABLE)
        urls.add(DATACENTER_FB_BIG_SMALL)
        urls.add(DATACENTER_FB_LIVE)
        urls.add(DATACENTER_BK_SF)
        urls.add(DATACENTER_BK_RF)
        urls.add(DATACENTER_BK_DX)
        urls.add(DATACENTER_BK_RECORD)
        urls.add(DATACENTER_BK_NEWS)
        urls.add(DATACENTER_BK_POINTS)
        urls.add(DATACENTER_FB_AUTO)
        urls.add(DATACENTER_BK_AUTO)
        urls.add(CMS_NEWS_FB_LIST)
        urls.add(CMS_NEWS_BK_LIST)
        urls.add(CMS_FOCUS_LIST)
        urls.add(CMS_FOCUS_DETAIL)
        urls.add(CMS_DAILY_LIST)
        urls.add(CMS_DAILY_DETAIL)

        // The four match-list constants for one sport, then the same four for the other.
        urls.add(FB_MATCH_LIST_RESULT)
        urls.add(FB_MATCH_LIST_TODAY)
        urls.add(FB_MATCH_LIST_PROCESS)
        urls.add(FB_MATCH_LIST_FOLLOW)

        urls.add(BK_MATCH_LIST_RESULT)
        urls.add(BK_MATCH_LIST_TODAY)
        urls.add(BK_MATCH_LIST_PROCESS)
        urls.add(BK_MATCH_LIST_FOLLOW)

        // The list ends with the two web view constants.
        urls.add(WEBVIEW_RELOAD)
        urls.add(WEBVIEW_CLOSE)
        return urls
    }

}
