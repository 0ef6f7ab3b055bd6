/*
 * Shows a paged image carousel. Callers set the images and an image loader, then call start, which
 * builds one view and one dot per image, hands the views to a ViewPager through the inner adapter
 * and posts the auto-play task on the main thread. A page change listener keeps the selected dot
 * in step with the page. start must run after setImageLoader, because the loader is used without a
 * null check.
 */
package com.belromex.commons.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.belromex.commons.utils.DensityUtils;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图: one page per image, drawn by the image loader, with a row of dots at the bottom and
 * automatic paging every 3 seconds (after the last page comes the first).
 */
public class Banner extends FrameLayout {

    /**
     * 指示器位置
     */
    public static final int INDICATOR_LEFT = 5;
    public static final int INDICATOR_CENTER = 6;
    public static final int INDICATOR_RIGHT = 7;

    private static final long DELAY_TIME = 3000;

    private ViewPager mViewPager;
    private LinearLayout mIndicator;
    /**
     * Raw image sources, passed one by one to the loader. setImages and update only store them;
     * nothing is shown until start runs.
     */
    private List<?> mImages = new ArrayList<>();
    private List<View> mImageViews = new ArrayList<>();
    private ImageLoaderInterface mImageLoader;
    private OnBannerListener mListener;
    /**
     * Bound to the main looper, so the auto-play task changes pages on the UI thread whichever
     * thread calls startAutoPlay.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            // With zero or one page, the task neither moves nor reposts itself, so auto-play ends
            // until startAutoPlay is called again.
            if (mImageViews.size() > 1) {
                // The modulo wraps to the first page: with 3 pages, page 2 moves to (2 + 1) % 3 =
                // 0.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mImageViews.size());
                mHandler.postDelayed(this, DELAY_TIME);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        // The pager is added first and the dot row second, so the dots are drawn over the bottom
        // of the images.
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        int padding = DensityUtils.dp2px(context, 10);
        mIndicator.setPadding(padding, padding, padding, padding);
        addView(mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setIndicatorGravity(INDICATOR_CENTER);
        // Fires for swipes and for the timer's setCurrentItem alike, so the dots follow either
        // one.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectIndicator(position);
            }
        });
    }

    public void setImages(List<Object> images) {
        mImages = images;
    }

    public void setImageLoader(ImageLoaderInterface imageLoader) {
        mImageLoader = imageLoader;
    }

    /**
     * @param type INDICATOR_LEFT, INDICATOR_CENTER or INDICATOR_RIGHT
     */
    public void setIndicatorGravity(int type) {
        switch (type) {
            case INDICATOR_LEFT:
                mIndicator.setGravity(Gravity.LEFT);
                break;
            case INDICATOR_RIGHT:
                mIndicator.setGravity(Gravity.RIGHT);
                break;
            // Any value other than LEFT and RIGHT, CENTER included, centers the dots.
            default:
                mIndicator.setGravity(Gravity.CENTER_HORIZONTAL);
                break;
        }
    }

    public void setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
    }

    /**
     * 换一组图片，从第一张重新开始
     */
    public void update(List<?> images) {
        mImages = images;
        start();
    }

    /**
     * 按当前的图片建立页面并开始轮播
     */
    @SuppressWarnings("unchecked")
    public void start() {
        // A fresh list on each call, so the adapter built below sees only this round's views.
        mImageViews = new ArrayList<>();
        mIndicator.removeAllViews();
        int size = DensityUtils.dp2px(getContext(), 6);
        int margin = DensityUtils.dp2px(getContext(), 3);
        for (int i = 0; i < mImages.size(); i++) {
            View imageView = mImageLoader.createImageView(getContext());
            mImageLoader.displayImage(getContext(), mImages.get(i), imageView);
            final int position = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onBannerClick(position);
                    }
                }
            });
            mImageViews.add(imageView);

            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            mIndicator.addView(dot, params);
        }
        // A single image needs no dots.
        mIndicator.setVisibility(mImageViews.size() > 1 ? VISIBLE : GONE);
        // The adapter reads mImageViews directly, so it is set only after the list is filled.
        mViewPager.setAdapter(new BannerPagerAdapter());
        // Marks the first dot, matching page 0 of the new adapter.
        selectIndicator(0);
        startAutoPlay();
    }

    public void startAutoPlay() {
        // Removing before posting keeps at most one task pending, so repeated start calls do not
        // speed up the paging.
        mHandler.removeCallbacks(mAutoPlayTask);
        mHandler.postDelayed(mAutoPlayTask, DELAY_TIME);
    }

    public void stopAutoPlay() {
        mHandler.removeCallbacks(mAutoPlayTask);
    }

    private void selectIndicator(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            // Every call gives each dot a new oval, white for the selected index and the darker
            // color for the rest. An index outside the dots leaves all of them dark.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : Color.parseColor("#80000000"));
            mIndicator.getChildAt(i).setBackground(dot);
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mImageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same view object comes back each time its page returns into range; destroyItem
            // has removed it from the container before then.
            View view = mImageViews.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnBannerListener {
        void onBannerClick(int position);
    }
}
