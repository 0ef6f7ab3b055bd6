/*
 * Static helpers for list sizing and view motion: animating a ListView's height, spinning a view
 * about its centre, and measuring or setting a ListView's height so that dividers are counted.
 */
package com.zy.zybkdatacenter.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ListAdapter;
import android.widget.ListView;

public class AnimationUtils {

    /**
     * On each frame the current int becomes the view's layout height and the params are reapplied,
     * so the list resizes from start to end pixels over 300 ms. animatorListener lets callers
     * react when it starts or ends.
     */
    public static void startAnimatorofInt(final ListView view, int start, int end, Animator.AnimatorListener animatorListener) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int curValue = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = curValue;
                view.setLayoutParams(layoutParams);
            }
        });

        animator.addListener(animatorListener);

        animator.setDuration(300);
        animator.start();
    }

    public static void startRotateAnimation(View imgArrow, float start, float end) {
        // The pivot is at half width and half height, so the view turns about its centre.
        // setFillAfter keeps the final angle after the 500 ms run; for example, 0 to 180 leaves an
        // arrow flipped.
        RotateAnimation ra1 = new RotateAnimation(start, end, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        ra1.setDuration(500);
        ra1.setFillAfter(true);
        imgArrow.setAnimation(ra1);
        ra1.start();
    }

    public static void setListViewHeight(ListView listView, int height) {
        ListAdapter listAdapter = listView.getAdapter();
        // 设置listView的高度
        ViewGroup.LayoutParams params = listView.getLayoutParams();

        // Zero collapses the list outright. Otherwise the divider total is added: height 300 with
        // 2 px dividers and 5 adapter items gives 300 + 2×4 = 308.
        if (height == 0) {
            params.height = 0;
        } else {
            int dividerHeight = 0;
            if (listView.getDividerHeight() > 0) {
                dividerHeight = listView.getDividerHeight();
            }
            // 给定高度加上所有分隔线的高度
            params.height = height
                    + (dividerHeight * (listAdapter.getCount() - 1));
        }
        listView.setLayoutParams(params);
    }

    /**
     * desCount 0 means measure every adapter row; any other value measures that many rows from the
     * top. Each row is built with getView and measured with measure(0, 0), an unspecified size, so
     * it reports its natural height.
     */
    public static int getListViewHeight(ListView listView, int desCount) {
        if (null == listView) {
            return 0;
        }

        int totalHeight = 0;
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return 0;
        }

        int count = 0;
        if (desCount == 0) {
            count = listAdapter.getCount();
        } else {
            count = desCount;
        }

        for (int i = 0; i < count; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 记录listView完整显示需要的所有子View的总高度
            totalHeight += listItem.getMeasuredHeight();
        }

        int dividerHeight = 0;
        if (listView.getDividerHeight() > 0) {
            dividerHeight = listView.getDividerHeight();
        }
        // count rows have count−1 gaps; for example, three rows of 40 with 1 px dividers give 120
        // + 2 = 122.
        totalHeight += dividerHeight * (count - 1);
        return totalHeight;
    }
}
