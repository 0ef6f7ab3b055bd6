/*
 * Single-method contract for components that can be asked to reload their content.
 */
package com.zy.fbcenter.interfaces;

/**
 * Description:刷新接口
 */
public interface SwipeRefreshInterface {
    void refresh();
}
