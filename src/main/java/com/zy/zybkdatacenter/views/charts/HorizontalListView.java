package com.zy.zybkdatacenter.views.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.ListAdapter;

/**
 * The adapter's item views in one row (the football data centre's HorizontalListView), scrolling
 * sideways when they are wider than the view.
 */
public class HorizontalListView extends HorizontalScrollView {

    private final com.zy.fbcenter.views.HorizontalListView row;

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The scroll bar is hidden; the row still scrolls by dragging.
        setHorizontalScrollBarEnabled(false);
        // HorizontalScrollView takes a single child, so the inner row is that child and holds
        // every item view.
        row = new com.zy.fbcenter.views.HorizontalListView(context);
        addView(row);
    }

    /**
     * Goes straight to the inner row; this wrapper keeps no adapter of its own.
     */
    public void setAdapter(ListAdapter adapter) {
        row.setAdapter(adapter);
    }
}
