package com.zy.fbcenter.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A flat bar filled from the left by a fraction of its width (0 empty, 1 full); the unfilled part
 * shows the view's own background.
 */
public class MagicProgressBar extends View {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float percent;

    public MagicProgressBar(Context context) {
        this(context, null);
    }

    public MagicProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setColor(Color.parseColor("#ff4b1a"));
    }

    /**
     * Redraws at once with the new fraction; nothing animates.
     */
    public void setSmoothPercent(float percent) {
        this.percent = percent;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The fill is width times percent: a 200px bar at 0.35 fills its left 70px. percent is
        // used as given.
        canvas.drawRect(0, 0, getWidth() * percent, getHeight(), fillPaint);
    }
}
