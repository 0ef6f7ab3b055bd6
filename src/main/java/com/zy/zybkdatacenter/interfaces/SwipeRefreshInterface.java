/*
 * Callback a screen implements to reload its data on pull-to-refresh.
 */
package com.zy.zybkdatacenter.interfaces;

/**
 * 下拉刷新的接口
 */

public interface SwipeRefreshInterface {
    void refresh();
}
