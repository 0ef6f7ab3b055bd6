/*
 * A base type whose two flags tell row kinds apart: time, trend, or neither.
 */
package com.zy.zybkdatacenter.adapter;

public abstract class ZYItem {
    public abstract boolean isZYTime();
    public abstract boolean isZYTrend();
}
