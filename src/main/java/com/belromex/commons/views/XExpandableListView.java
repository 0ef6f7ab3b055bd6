/*
 * An ExpandableListView whose header and footer are built in code by init. onTouchEvent keeps the
 * last raw Y in mLastY. While the first row is visible, each move resizes the header content's
 * layout height by the drag divided by OFFSET_RADIO. setHeaderHeight clamps that height and picks
 * the hint text from it and from mPullRefreshing. A release past mHeaderHeight sets
 * mPullRefreshing, pins the header at mHeaderHeight and calls onRefresh, and stopRefresh later
 * collapses it; without a listener set, refresh and load-more taps do nothing.
 */
package com.belromex.commons.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belromex.commons.R;
import com.belromex.commons.utils.DensityUtils;

/**
 * 可下拉刷新的 ExpandableListView: pulling the list down from its top opens a header; released
 * past the header's height it asks the listener to refresh and stays open until stopRefresh.
 * With load enabled, a footer row asks the listener for more when tapped.
 */
public class XExpandableListView extends ExpandableListView {

    /**
     * 下拉距离与头部展开高度之比
     */
    private static final float OFFSET_RADIO = 1.8f;

    /**
     * -1 means no position is known. It is reset on every action other than down or move, so the
     * next gesture starts from a fresh point.
     */
    private float mLastY = -1;
    private IXListViewListener mListViewListener;

    private LinearLayout mHeaderContent;
    private TextView mHeaderHint;
    private TextView mHeaderTime;
    /**
     * This is 60dp in pixels. It is the height a release must exceed to start a refresh, and the
     * height the header holds while refreshing.
     */
    private int mHeaderHeight;
    private boolean mEnablePullRefresh = true;
    /**
     * It stays true from a refreshing release until stopRefresh. While true it blocks new pulls
     * and keeps the loading hint.
     */
    private boolean mPullRefreshing = false;

    private TextView mFooterView;

    public XExpandableListView(Context context) {
        super(context);
        init(context);
    }

    public XExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mHeaderHeight = DensityUtils.dp2px(context, 60);
        // The header row keeps its content at the pulled height; 0 when closed.
        LinearLayout header = new LinearLayout(context);
        mHeaderContent = new LinearLayout(context);
        mHeaderContent.setOrientation(LinearLayout.VERTICAL);
        mHeaderContent.setGravity(Gravity.CENTER);
        mHeaderHint = new TextView(context);
        mHeaderHint.setText(R.string.xlistview_header_hint_normal);
        mHeaderHint.setTextColor(Color.GRAY);
        mHeaderContent.addView(mHeaderHint);
        mHeaderTime = new TextView(context);
        mHeaderTime.setTextColor(Color.GRAY);
        mHeaderContent.addView(mHeaderTime);
        // The content starts at height 0, so the header row takes no space until a pull.
        // getHeaderHeight and setHeaderHeight read and write this same LayoutParams height.
        header.addView(mHeaderContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(header, null, false);

        LinearLayout footer = new LinearLayout(context);
        mFooterView = new TextView(context);
        mFooterView.setText(R.string.xlistview_footer_hint_normal);
        mFooterView.setGravity(Gravity.CENTER);
        mFooterView.setMinHeight(DensityUtils.dp2px(context, 48));
        // GONE, so the footer takes no height until setPullLoadEnable(true).
        mFooterView.setVisibility(GONE);
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListViewListener != null) {
                    mListViewListener.onLoadMore();
                }
            }
        });
        footer.addView(mFooterView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addFooterView(footer, null, false);
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        // This only hides the hint and time; whether touches resize the header is decided by
        // mEnablePullRefresh.
        mHeaderContent.setVisibility(enable ? VISIBLE : INVISIBLE);
    }

    public void setPullLoadEnable(boolean enable) {
        mFooterView.setVisibility(enable ? VISIBLE : GONE);
    }

    /**
     * 结束刷新，收起头部
     */
    public void stopRefresh() {
        // It acts only while a refresh runs, so an extra call never collapses a header the user is
        // still pulling.
        if (mPullRefreshing) {
            mPullRefreshing = false;
            setHeaderHeight(0);
        }
    }

    public void setRefreshTime(String time) {
        mHeaderTime.setText(time);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListViewListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A move can arrive after mLastY was reset without a down in between; this seeds the
        // position so that move's delta is 0.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // The header resizes only at the top of the list. From closed, only a downward
                // drag opens it; once open, upward drags shrink it too.
                if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
                        && (getHeaderHeight() > 0 || deltaY > 0)) {
                    // Example: a 90px downward drag adds 90 / 1.8 = 50px. setHeaderHeight turns
                    // any negative result into 0.
                    setHeaderHeight((int) (getHeaderHeight() + deltaY / OFFSET_RADIO));
                }
                break;
            // Up, cancel and any other action end the gesture here.
            default:
                mLastY = -1;
                if (mEnablePullRefresh && !mPullRefreshing && getHeaderHeight() > 0) {
                    // The check is strictly greater, so releasing at exactly mHeaderHeight
                    // collapses instead of refreshing.
                    if (getHeaderHeight() > mHeaderHeight) {
                        // It is set before setHeaderHeight so that call shows the loading hint.
                        mPullRefreshing = true;
                        setHeaderHeight(mHeaderHeight);
                        if (mListViewListener != null) {
                            mListViewListener.onRefresh();
                        }
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        // Every path passes the event on, so the list still scrolls and handles clicks while the
        // header resizes.
        return super.onTouchEvent(ev);
    }

    private int getHeaderHeight() {
        return mHeaderContent.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        height = Math.max(0, height);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mHeaderContent.getLayoutParams();
        params.height = height;
        // Setting the params back requests a new layout, so the header row follows the new height.
        mHeaderContent.setLayoutParams(params);
        if (mPullRefreshing) {
            mHeaderHint.setText(R.string.xlistview_header_hint_loading);
        } else if (height > mHeaderHeight) {
            mHeaderHint.setText(R.string.xlistview_header_hint_ready);
        } else {
            mHeaderHint.setText(R.string.xlistview_header_hint_normal);
        }
    }

    /**
     * 下拉刷新和加载更多的回调
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
