/*
 * Declares three setup hooks that a screen implements for its title bar, its views and its data.
 */
package com.zy.fbcenter.interfaces;

public interface InitViewAndData {
    //初始化标题栏
    void initTitleBar();

    //初始化视图相关的
    void initViews();

    //初始化数据
    void initData();
}
