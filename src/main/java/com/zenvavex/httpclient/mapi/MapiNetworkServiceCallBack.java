/*
 * Receives a network request's outcome: a response wrapper on success, or an error code and data.
 */
package com.zenvavex.httpclient.mapi;

import com.zenvavex.httpclient.model.httpresponse.ResponseDataWrapper;

/**
 * <p>Description : 网络回调.</p>
 */
public interface MapiNetworkServiceCallBack {

    /**
     * Each error code is a single bit.
     */
    int ERROR_NETWORK = 0x0002;
    int ERROR_NO_DATA = 0x0008;
    int ERROR_SYSTEM = 0x0010;

    void onMapiServiceFinished(ResponseDataWrapper responseData);

    void onMapiServiceError(int errorType, Object errorData);
}
