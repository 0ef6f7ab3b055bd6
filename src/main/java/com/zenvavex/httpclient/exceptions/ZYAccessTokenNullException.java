package com.zenvavex.httpclient.exceptions;

/**
 * <p>Description : 体彩AccessToken空异常.</p>
 */
public class ZYAccessTokenNullException extends RuntimeException {
}
