/*
 * Extends the flyco CommonTabLayout so a caller can bind tabs to fragments and choose the selected
 * tab in one call. The four-argument setTabData builds the tabs and the fragment switching, and
 * setCurrentTab then moves the selection to the requested index.
 */
package com.belromex.commons.views;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

/**
 * 可指定初始选中项的 CommonTabLayout
 */
public class InterceptCommonTabLayout extends CommonTabLayout {

    public InterceptCommonTabLayout(Context context) {
        super(context);
    }

    public InterceptCommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param currentTab 初始选中的tab
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntitys, FragmentActivity fa, int containerViewId,
                           ArrayList<Fragment> fragments, int currentTab) {
        setTabData(tabEntitys, fa, containerViewId, fragments);
        // This runs after the base setTabData, so the requested index replaces whatever selection
        // that call leaves.
        setCurrentTab(currentTab);
    }
}
