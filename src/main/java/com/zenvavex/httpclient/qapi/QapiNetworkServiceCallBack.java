package com.zenvavex.httpclient.qapi;

/**
 * Result callback for QAPI requests: exactly one of the two methods is called per completed
 * request when a callback is given. Error constants share the int space with server error codes.
 */
public interface QapiNetworkServiceCallBack<T> {

    /**
     * 网络请求错误
     */
    int ERROR_NETWORK = 2;
    /**
     * 网络请求数据为空
     */
    int ERROR_NO_DATA = 8;
    /**
     * 解析数据错误
     */
    int ERROR_PARSE_DATA = 16;

    /**
     * 网络请求完成处理数据
     *
     * @param object 数据类型
     */
    void onQapiServiceFinished(T object);


    /**
     * @param errorCode 返回错误的错误码
     * @param errorMsg  错误信息文本提示
     */
    void onQapiServiceError(int errorCode, String errorMsg);
}
