/*
 * Draws a horizontal bar split into two colored segments sized in proportion to a success weight
 * and a fail weight. setData stores the weights and requests a redraw, and onDraw divides the
 * padded width by their sum. onMeasure supplies a fixed width and the bar height when the layout
 * sets no exact size.
 */
package com.zy.zybkdatacenter.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.zy.zybkdatacenter.R;

public class RateProgress extends View {
    private float successWeight = 1;
    private float failWeight = 1;
    private Paint mSPaint;
    private Paint mFPaint;
    private int fColor;
    private int sColor;
    private float progressHeight;
    /**
     * Computed once at class load from the system display metrics.
     */
    private static final int DEFAULT_WIDTH = dp2pxInt(58f);

    public RateProgress(Context context) {
        super(context);
        init(context, null);
    }

    public RateProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RateProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Only the ratio matters: 3 and 1 give a 75/25 split.
     */
    public void setData(float s, float f) {
        this.successWeight = (s);
        this.failWeight = (f);
        postInvalidate();
    }

    private void init(Context context, AttributeSet attrs) {
        // Without attributes the default colors and bar height below are used.
        if (context == null)
            return;
        // Reached only with a non-null context; otherwise both paints stay null.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RateProgress);
        fColor = ta.getColor(R.styleable.RateProgress_tcp_s_color, getResources().getColor(R.color.color_ff4b1a));
        sColor = ta.getColor(R.styleable.RateProgress_tcp_f_color, getResources().getColor(R.color.color_06dd01));
        progressHeight = ta.getDimension(R.styleable.RateProgress_progress_h, dp2pxInt(15f));
        mSPaint = new Paint();
        mSPaint.setColor(sColor);
        mSPaint.setAntiAlias(true);
        mFPaint = new Paint();
        mFPaint.setColor(fColor);
        mFPaint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        // AT_MOST and UNSPECIFIED specs become exact DEFAULT_WIDTH and progressHeight; an exact
        // spec passes through unchanged.
        int width = (modeWidth == MeasureSpec.UNSPECIFIED || modeWidth == MeasureSpec.AT_MOST) ? MeasureSpec.makeMeasureSpec(DEFAULT_WIDTH, MeasureSpec.EXACTLY) : widthMeasureSpec;
        int height = (modeHeight == MeasureSpec.UNSPECIFIED || modeHeight == MeasureSpec.AT_MOST) ? MeasureSpec.makeMeasureSpec((int) progressHeight, MeasureSpec.EXACTLY) : heightMeasureSpec;
        super.onMeasure(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        float allValue = successWeight + failWeight;
        float ws = successWeight / allValue;
        float ls = failWeight / allValue;

        // Width 200 with weights 3 and 1 gives w_s = 150 and w_f = 50, so the success bar spans 0
        // to 149 and the fail bar 151 to 200, leaving a 2 px gap.
        float w_s = width * ws;
        float w_f = width * ls;
        // A zero weight skips its segment; both bars are progressHeight - 5 tall, and radius 0
        // makes them plain rectangles.
        if (successWeight != 0) {
            RectF rectF = new RectF(0, 0, w_s - 1, progressHeight - 5);
            canvas.drawRoundRect(rectF, 0, 0, mSPaint);
        }
        if (failWeight != 0) {
            RectF rectF2 = new RectF(w_s + 1, 0, w_s + w_f, progressHeight - 5);
            canvas.drawRoundRect(rectF2, 0, 0, mFPaint);
        }
    }

    private static float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Truncates toward zero, so 58 dp at density 2.75 gives 159 px.
     */
    private static int dp2pxInt(float dp) {
        return (int) dp2px(dp);
    }
}
