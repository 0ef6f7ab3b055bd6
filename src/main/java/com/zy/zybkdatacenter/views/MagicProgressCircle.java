/*
 * Draws a progress ring. setSmoothPercent stores the fraction and invalidates, and onDraw strokes
 * a full oval track and then the arc over it, both inside the view's bounds.
 */
package com.zy.zybkdatacenter.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring whose arc, clockwise from the top, covers a fraction of the circle (0 none, 1 whole),
 * over a grey track.
 */
public class MagicProgressCircle extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float percent;

    public MagicProgressCircle(Context context) {
        this(context, null);
    }

    public MagicProgressCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 3dp converted to pixels; the track and the arc use the same width.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#4dffffff"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setColor(Color.parseColor("#e82c2b"));
    }

    public void setSmoothPercent(float percent) {
        this.percent = percent;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the oval, so insetting by half its width makes the ring just
        // touch the edges: at density 2 the stroke is 6px and the inset 3px.
        float inset = arcPaint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(oval, trackPaint);
        // A start of -90 is twelve o'clock; a percent of 0.25 sweeps 90 degrees, to three o'clock.
        canvas.drawArc(oval, -90, 360 * percent, false, arcPaint);
    }
}
