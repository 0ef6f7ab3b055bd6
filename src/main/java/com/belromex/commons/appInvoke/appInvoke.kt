package com.belromex.commons.appInvoke

import android.content.Context
import com.belromex.commons.interfaces.ICommonInvoke

/**
 * 公共模块调用主项目的入口: the application sets [commonInvoke] at start, the functions below
 * hand each call to it and do nothing while it is unset.
 */
var commonInvoke: ICommonInvoke? = null

/**
 * 统一调起页面的接口.
 */
fun callUnifiedUrl(context: Context, url: String?, referrer: String?) {
    // While commonInvoke is unset, the call is dropped.
    commonInvoke?.onCallUnifiedUrl(context, url, referrer)
}

/**
 * 神策页面名称, null when the page is not reported.
 */
fun getSensorPageName(className: String?, sensorTag: String?): String? {
    // Also null while commonInvoke is unset.
    return commonInvoke?.getSensorPageName(className, sensorTag)
}
