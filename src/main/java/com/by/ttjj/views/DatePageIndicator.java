/*
 * Lays out one fixed-width tab per DateInfo in a horizontal strip and keeps the selected tab
 * centred in sync with a ViewPager. setViewPager must be called before anything else works: it
 * hooks mPageListener onto the pager and builds the tabs. A tab tap goes through setCurrentItem to
 * the pager, and the pager's change events return through mPageListener, which reselects the tab
 * and forwards the event to the listener set by setOnPageChangeListener.
 */
package com.by.ttjj.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.ttjj.R;
import com.by.ttjj.beans.DateInfo;

import java.util.ArrayList;

/**
 * Date strip above a ViewPager of day pages: one tab per DateInfo ("今天" or "周一" over "MM-dd"),
 * the selected day in red, days without matches greyed out and not tappable. It follows the pager
 * and passes its page changes on to the listener.
 */
public class DatePageIndicator extends HorizontalScrollView {

    private LinearLayout mTabLayout;
    private ViewPager mViewPager;
    /**
     * The caller's list is kept by reference, not copied. setCurrentItem checks positions against
     * its current size.
     */
    private ArrayList<DateInfo> mDates = new ArrayList<>();
    private ViewPager.OnPageChangeListener mListener;
    /**
     * Each tab is 64 dp wide, worked out once from the display density.
     */
    private int mTabWidth;

    /**
     * This listener is what ties the strip to the pager. A page change from a swipe or from code
     * selects the matching tab before the outside listener hears of it.
     */
    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (mListener != null) {
                mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            selectTab(position);
            if (mListener != null) {
                mListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (mListener != null) {
                mListener.onPageScrollStateChanged(state);
            }
        }
    };

    public DatePageIndicator(Context context) {
        this(context, null);
    }

    public DatePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mTabWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, getResources().getDisplayMetrics());
        mTabLayout = new LinearLayout(context);
        mTabLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    /**
     * Rebuilds the tabs from dates and shows the page at position.
     */
    public void setViewPager(ViewPager viewPager, ArrayList<DateInfo> dates, int position) {
        mViewPager = viewPager;
        mDates = dates;
        // Removing before adding keeps repeated setViewPager calls from registering the same
        // listener twice.
        viewPager.removeOnPageChangeListener(mPageListener);
        viewPager.addOnPageChangeListener(mPageListener);
        // State lists match in order, so a selected tab is red even when it is disabled, other
        // disabled tabs are grey, and the rest use the default color.
        ColorStateList textColor = new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {-android.R.attr.state_enabled}, {}},
                new int[]{getResources().getColor(R.color.color_ff4b1a), 0xFFB8B8B8, getResources().getColor(R.color.color_262626)});
        mTabLayout.removeAllViews();
        for (int i = 0; i < dates.size(); i++) {
            DateInfo info = dates.get(i);
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(12);
            tab.setTextColor(textColor);
            // substring(5) removes the "yyyy-" part of a "yyyy-MM-dd" date, leaving "MM-dd". A
            // weekDay value gets "周" in front of it.
            tab.setText((info.isToday ? "今天" : "周" + info.weekDay) + "\n" + info.date.substring(5));
            // A disabled view does not run its click listener, so a tap on a day without matches
            // leaves the page unchanged.
            tab.setEnabled(info.isEnable);
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(index);
                }
            });
            mTabLayout.addView(tab, new LinearLayout.LayoutParams(mTabWidth, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        setCurrentItem(position);
    }

    public void setCurrentItem(int position) {
        // The call is ignored before setViewPager has run and for any position outside mDates.
        if (mViewPager == null || position < 0 || position >= mDates.size()) {
            return;
        }
        selectTab(position);
        // The pager moves only when it is on a different page, without animation, and its own
        // onPageSelected then reaches mPageListener.
        if (mViewPager.getCurrentItem() != position) {
            mViewPager.setCurrentItem(position, false);
        }
    }

    private void selectTab(int position) {
        for (int i = 0; i < mTabLayout.getChildCount(); i++) {
            mTabLayout.getChildAt(i).setSelected(i == position);
        }
        final View tab = mTabLayout.getChildAt(position);
        if (tab != null) {
            // The scroll is posted so that the tab's left edge and width are known after layout.
            // For example, a tab at left 320 and width 160 in a 480-wide strip gives 320 - 160 =
            // 160, which centres that tab.
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            });
        }
    }
}
