package com.by.ttjj.activitys

import android.support.v4.app.FragmentActivity

import com.by.ttjj.utils.UserProtocolErrorUtils
import com.zenvavex.httpclient.mapi.MapiNetworkServiceCallBack
import com.zenvavex.httpclient.model.httpresponse.ResponseDataWrapper

/**
 * A page's Mapi callback: onAnswer reads the answer, which then goes through the shared message
 * handler; errors go to the shared error handler.
 */
fun FragmentActivity.mapiCallBack(onAnswer: (ResponseDataWrapper) -> Unit) = object : MapiNetworkServiceCallBack {
    override fun onMapiServiceFinished(dataWarpper: ResponseDataWrapper) {
        // The page's onAnswer runs before the shared handler sees the same answer.
        onAnswer(dataWarpper)
        UserProtocolErrorUtils.ProtocolFinishUnifiedFunc(this@mapiCallBack, dataWarpper)
    }

    override fun onMapiServiceError(errorCode: Int, msg: Any) {
        // Errors never reach onAnswer; only the shared error handler sees them.
        UserProtocolErrorUtils.ProtocolError(this@mapiCallBack, errorCode, msg)
    }
}

/** The callback of a form page, which closes once the server accepts (code 0). */
fun FragmentActivity.closeOnSuccess() = mapiCallBack { if (it.code == 0) finish() }
