/*
 * Declares three setup hooks: title bar, views and data initialization.
 */
package com.belromex.commons.views;

public interface InitViewAndData {
    /**
     * 初始化标题、关键的View引用
     */
    void initTitleBar() ;
    /**
     * 初始化相关View
     */
    void initViews() ;

    /**
     * 初始化数据
     */
    void initData() ;
}
