/*
 * Declares what the host app provides to this module: opening pages by unified url, handling
 * finished protocol responses and protocol errors, and naming pages for tracking. The module holds
 * one implementation in a nullable variable, so calls are skipped while none is set.
 */
package com.belromex.commons.interfaces

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import com.zenvavex.httpclient.model.httpresponse.ResponseDataWrapper

/**
 * 公共模块调用主项目的接口定义 (registered through com.belromex.commons.appInvoke.commonInvoke).
 */
interface ICommonInvoke {
    /**
     * 统一调起Activity的接口.
     */
    fun onCallUnifiedUrl(context: Context, url: String?, referrer: String?)

    fun protocolFinishUnifiedFunc(activity: FragmentActivity?, dataWrapper: ResponseDataWrapper?, listener: OnDialogCommonCallBackListener?)

    /**
     * The Fragment overload takes a non-null errorInfo, while the FragmentActivity overload takes
     * a nullable one.
     */
    fun protocolError(fragment: Fragment?, errorCode: Int, errorInfo: Any, listener: OnDialogCommonCallBackListener?)

    fun protocolError(activity: FragmentActivity?, errorCode: Int, errorInfo: Any?, listener: OnDialogCommonCallBackListener?)

    /**
     * 神策页面名称.
     */
    fun getSensorPageName(className: String?, sensorTag: String?): String?
}
