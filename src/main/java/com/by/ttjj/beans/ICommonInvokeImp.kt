/*
 * Implements ICommonInvoke by handing each call to a utility object and keeps no state. Unified
 * URLs go to TtjjUrlParseUtil, protocol results and errors go to UserProtocolErrorUtils, and a
 * sensor page name is built from two strings before SensorPageNameUtil maps it.
 */
package com.by.ttjj.beans

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.text.TextUtils

import com.by.ttjj.utils.SensorPageNameUtil
import com.by.ttjj.utils.TtjjUrlParseUtil
import com.by.ttjj.utils.UserProtocolErrorUtils
import com.zenvavex.httpclient.model.httpresponse.ResponseDataWrapper
import com.belromex.commons.interfaces.ICommonInvoke
import com.belromex.commons.interfaces.OnDialogCommonCallBackListener

class ICommonInvokeImp:ICommonInvoke {
    override fun onCallUnifiedUrl(context: Context, url: String?, referrer: String?) {
        TtjjUrlParseUtil.parseUrl(context,url,referrer)
    }

    override fun protocolFinishUnifiedFunc(activity: FragmentActivity?, dataWrapper: ResponseDataWrapper?, listener: OnDialogCommonCallBackListener?) {
        UserProtocolErrorUtils.ProtocolFinishUnifiedFunc(activity, dataWrapper, listener)
    }

    /**
     * Unlike the activity overload below, this one takes a non-null errorInfo.
     */
    override fun protocolError(fragment: Fragment?, errorCode: Int, errorInfo: Any, listener: OnDialogCommonCallBackListener?) {
        UserProtocolErrorUtils.ProtocolError(fragment,errorCode,errorInfo,listener)
    }

    override fun protocolError(activity: FragmentActivity?, errorCode: Int, errorInfo: Any?, listener: OnDialogCommonCallBackListener?) {
        UserProtocolErrorUtils.ProtocolError(activity,errorCode,errorInfo,listener)
    }

    override fun getSensorPageName(className: String?, sensorTag: String?): String? {
        // Null and empty parts are dropped before the "-" join. className "Main" with sensorTag
        // "home" gives "Main-home", a null tag gives just "Main", and two empty parts pass an
        // empty string on.
        val nameStr = mutableListOf<String?>(className,sensorTag)
        val filterStr = nameStr.filter {
            !TextUtils.isEmpty(it)
        }.joinToString(separator = "-")
        return SensorPageNameUtil.getPageName(filterStr)
    }

}
