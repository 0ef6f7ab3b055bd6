/*
 * Single-method test that CollectionUtils.filter and exists apply to each element.
 */
package com.zenvavex.httpclient.utils;

/**
 * 判断接口
 */
public interface Predicate {
    boolean evaluate(Object object);
}
