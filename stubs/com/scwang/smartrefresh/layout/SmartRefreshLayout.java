// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which
// no registry here serves. It holds its content (the first child); pulling the content down past
// its top starts a refresh, pulling it up past its end starts a load-more, and each stays running
// until the app finishes it. autoRefresh() starts a refresh without a pull.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int PULL_NONE = 0;
    private static final int PULL_REFRESH = 1;
    private static final int PULL_LOADMORE = -1;

    private final int mTouchSlop;
    private final int mTriggerDistance;
    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private float mDownY;
    private int mPull = PULL_NONE;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
    }

    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        mRefreshListener = listener;
        mLoadmoreListener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
    }

    /**
     * The listener runs at once, before autoRefresh returns, with no header animation. The library
     * first animates its header open.
     */
    public void autoRefresh() {
        if (canRefresh()) {
            startRefresh();
        }
    }

    /**
     * This stub only clears the flag. It draws no header or footer, so there is nothing to animate
     * back or to show as finished, as the library does.
     */
    public void finishRefresh() {
        mRefreshing = false;
    }

    public void finishLoadmore() {
        mLoading = false;
    }

    private boolean canRefresh() {
        return mEnableRefresh && mRefreshListener != null && !mRefreshing && !mLoading;
    }

    private boolean canLoadmore() {
        return mEnableLoadmore && mLoadmoreListener != null && !mRefreshing && !mLoading;
    }

    private void startRefresh() {
        mRefreshing = true;
        mRefreshListener.onRefresh(this);
    }

    private void startLoadmore() {
        mLoading = true;
        mLoadmoreListener.onLoadmore(this);
    }

    private View getContent() {
        return getChildAt(0);
    }

    // Decides from the drag so far whether this gesture is a pull, and which one.
    private void detectPull(float dy) {
        View content = getContent();
        if (content == null) {
            return;
        }
        if (dy > mTouchSlop && canRefresh() && !content.canScrollVertically(-1)) {
            mPull = PULL_REFRESH;
        } else if (dy < -mTouchSlop && canLoadmore() && !content.canScrollVertically(1)) {
            mPull = PULL_LOADMORE;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mPull = PULL_NONE;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mPull == PULL_NONE) {
            detectPull(ev.getY() - mDownY);
        }
        return mPull != PULL_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = PULL_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPull == PULL_NONE) {
                    detectPull(dy);
                }
                if (mPull != PULL_NONE && getContent() != null) {
                    // The content follows the finger at half speed, only in the pull's direction.
                    getContent().setTranslationY(mPull == PULL_REFRESH ? Math.max(0, dy / 2) : Math.min(0, dy / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int pull = mPull;
                mPull = PULL_NONE;
                if (getContent() != null) {
                    getContent().setTranslationY(0);
                }
                boolean farEnough = ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) / 2 >= mTriggerDistance;
                if (farEnough && pull == PULL_REFRESH && dy > 0 && canRefresh()) {
                    startRefresh();
                } else if (farEnough && pull == PULL_LOADMORE && dy < 0 && canLoadmore()) {
                    startLoadmore();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
