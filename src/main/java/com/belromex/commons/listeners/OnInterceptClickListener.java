package com.belromex.commons.listeners;

import android.view.View;

/**
 * Description: 是否拦截点击事件
 */
public interface OnInterceptClickListener {
    /**
     * 截获子View点击事件的回调接口
     *
     * @param view
     * @param position
     * @return true 拦截点击事件 false 不拦截点击事件
     */
    public Boolean onIntercepterClick(View view, int position);
}
