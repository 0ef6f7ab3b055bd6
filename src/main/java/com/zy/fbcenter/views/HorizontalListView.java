package com.zy.fbcenter.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Lays the adapter's item views out in one row, left to right, and rebuilds them when the adapter
 * reports a change; the screens put it in a HorizontalScrollView to scroll.
 */
public class HorizontalListView extends LinearLayout {

    /**
     * Null until setAdapter is first called; fillViews reads it without a check, so setAdapter
     * must come before any change notice.
     */
    private ListAdapter mAdapter;

    /**
     * Both notices rebuild from the current adapter state, reusing the children already in place.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillViews();
        }

        @Override
        public void onInvalidated() {
            fillViews();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            // Unregistered first, so a replaced adapter's changes no longer rebuild this row.
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        mAdapter.registerDataSetObserver(mObserver);
        // Children are cleared before the first fill, so no view from the previous adapter is
        // handed to the new one as a convertView.
        removeAllViews();
        fillViews();
    }

    /**
     * The view already at a position is handed back to the adapter as its convertView.
     */
    private void fillViews() {
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            // Positions past the current children get a null convertView, so the adapter inflates
            // a new one.
            View old = i < getChildCount() ? getChildAt(i) : null;
            View view = mAdapter.getView(i, old, this);
            // A child is swapped only when the adapter returns a different view; a reused view
            // stays where it is.
            if (view != old) {
                if (old != null) {
                    removeViewAt(i);
                }
                addView(view, i);
            }
        }
        // Trailing children beyond the new count are dropped; a count of 0 clears the row.
        while (getChildCount() > count) {
            removeViewAt(count);
        }
    }
}
