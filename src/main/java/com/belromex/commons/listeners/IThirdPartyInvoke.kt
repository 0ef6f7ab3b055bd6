package com.belromex.commons.listeners

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.support.v7.app.AppCompatActivity
import android.view.View

/**
 * 调用第三方的app的接口定义.
 */

interface IThirdPartyInvoke {
    /**
     * 统一调起Activity的接口.
     */
    fun onCallUnifiedUrl(context: Context, url: String, referrer: String?)

    /**
     * 玩法的分享.
     * 使用view来传递分享的图片信息.
     */
    fun share(activity: AppCompatActivity, view: View)

    /**
     * 使用两张自定义图片的分享接口.
     */
    fun share(activity: AppCompatActivity, bitmapA: Bitmap, bitmapB: Bitmap, tipId: String, refer: String?)

    /**
     * 交给主项目处理分享的 Activity.onActivityResult.
     */
    fun shareOnActivityResult(activity: AppCompatActivity, requestCode: Int, resultCode: Int, data: Intent)
}
