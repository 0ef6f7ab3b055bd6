package com.zy.zybkdatacenter.views.charts;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The odds trend line of the basketball trend screen: the football data centre's LineView (80dp
 * columns, as wide as the grid cells behind it; colour index 0 red for away, 2 green for home).
 */
public class LineView extends com.zy.fbcenter.views.LineView {

    /**
     * Both constructors only pass through. Layout inflation needs the (Context, AttributeSet) one.
     */
    public LineView(Context context) {
        super(context);
    }

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
