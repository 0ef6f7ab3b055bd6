/*
 * Fetches URL configuration and per-user configuration from the MAPI service through the
 * application-wide instance, and saves each result through TtjjConfigUtil. requestAllConfig starts
 * both requests without waiting on either, so they may finish in any order. Service errors on both
 * requests are ignored, leaving previously saved configuration as it was.
 */
package com.by.ttjj.utils

import com.by.ttjj.TtjjApplication
import com.zenvavex.httpclient.mapi.MapiNetworkService
import com.zenvavex.httpclient.mapi.MapiNetworkServiceCallBack
import com.zenvavex.httpclient.model.httpresponse.ResponseDataWrapper
import com.zenvavex.httpclient.model.httpresponse.UrlConfigResponse
import com.zenvavex.httpclient.utils.JsonUtil
import com.zenvavex.httpclient.utils.TtjjConfigUtil
import com.belromex.commons.utils.ZYReferConfig
import org.json.JSONObject

class RequestConfigUtil {

    companion object {

        fun requestAllConfig() {
            startUrlConfigRequest()
            startUserConfigRequest()
        }

        fun startUrlConfigRequest(referee: String? = null) {
            MapiNetworkService.getInstance(TtjjApplication.getInstance()).startUrlConfigRequest(ZYReferConfig.getInstance().splashActivity(), object : MapiNetworkServiceCallBack {
                override fun onMapiServiceFinished(result: ResponseDataWrapper) {
                    // The response's data string is parsed into a UrlConfigResponse, and only its
                    // inner data field is saved.
                    val beanInfo = JsonUtil.getInstance().convertString2Bean(result.data, UrlConfigResponse::class.java)
                    TtjjConfigUtil.saveUserConfig(beanInfo.data)
                }

                // Errors are dropped, with no retry and no report to the caller.
                override fun onMapiServiceError(errorCode: Int, msg: Any) {

                }
            })
        }

        /**
         * 存储所有的用户配置信息
         */
        fun startUserConfigRequest(referee: String? = null) {
            MapiNetworkService.getInstance(TtjjApplication.getInstance()).startUserConfigRequest(referee, object : MapiNetworkServiceCallBack {
                @SuppressWarnings("unchecked")
                override fun onMapiServiceFinished(result: ResponseDataWrapper) {
                    try {
                        val data = result.data
                        // Reads the "data" field of the payload as a string, which must itself
                        // hold a JSON object of keys mapped to flags.
                        val dataStr = JSONObject(data).optString("data")
                        // The cast is unchecked, so values that are not Booleans are not caught
                        // here.
                        val beanInfo = JsonUtil.getInstance().convertString2Bean(dataStr, HashMap::class.java) as HashMap<String, Boolean>
                        TtjjConfigUtil.saveUserConfig(beanInfo)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onMapiServiceError(errorCode: Int, msg: Any) {

                }
            })
        }
    }
}
