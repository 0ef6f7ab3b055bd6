package com.by.ttjj.interfaces

/**
 * 描    述: 表示需要初始化View和Data
 */
interface InitViewAndData {
    /**
     * 描    述: 初始化View的接口
     */
    fun initViews()

    /**
     * 描    述: 初始化Title标题栏的接口
     */
    fun initTitleBar()

    /**
     * 描    述: 初始化Data数据
     */
    fun initData()
}
