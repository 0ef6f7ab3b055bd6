/*
 * Wraps a response: a numeric code, a message and typed data.
 */
package com.zenvavex.httpclient.model.httpresponse;

public class HttpResult<T> {
    public int code;
    public T data;
    public String message;
}
