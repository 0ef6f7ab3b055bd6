/*
 * Draws a horizontal bar split into three adjacent segments whose widths are proportional to the
 * values s, p and f, each in its own colour. The constructors read colours and bar height from XML
 * attributes through init, then set all three values to 1, so a new view shows equal thirds until
 * setData supplies values and triggers a redraw. When the parent does not fix the size, onMeasure
 * substitutes a 58dp default width and the configured bar height. onDraw divides the padded width
 * by each value's share of the total.
 */
package com.zy.fbcenter.views;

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

import com.zy.fbcenter.R;

/**
 * description:s p f 显示的进度条控件
 */
public class ThreeColorProgress extends View {
    private Paint mSPaint;
    private Paint mPPaint;
    private Paint mFPaint;
    private float s;
    private float p;
    private float f;
    private int sColor;
    private int pColor;
    private int fColor;
    private float progressHeight;
    /**
     * Computed once when the class loads, using the system display metrics because no Context
     * exists yet.
     */
    private static final int DEFAULT_WIDTH = dp2pxInt(58);

    public ThreeColorProgress(Context context) {
        super(context);
        init(context, null);
        // Set after init so a fresh view draws three equal segments.
        s = 1;
        p = 1;
        f = 1;
    }

    public ThreeColorProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
        s = 1;
        p = 1;
        f = 1;
    }

    public ThreeColorProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
        s = 1;
        p = 1;
        f = 1;

    }

    /**
     * Values act only as ratios: (2, 1, 1) gives half, a quarter and a quarter. If all three are
     * 0, each share is NaN, but every segment is skipped by the zero checks in onDraw.
     */
    public void setData(float s, float p, float f) {
        this.s = s;
        this.p = p;
        this.f = f;
        postInvalidate();
    }

    private void init(Context context, AttributeSet attrs) {
        // Without attrs, the styled attributes fall back to their defaults, so the paints are
        // still set up.
        if (context != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ThreeColorProgress);
            // All three colours default to the same resource colour, so the segments can be told
            // apart only if the XML sets distinct colours.
            sColor = array.getColor(R.styleable.ThreeColorProgress_tcp_s_color, getResources().getColor(R.color.color_ff4b1a));
            pColor = array.getColor(R.styleable.ThreeColorProgress_tcp_p_color, getResources().getColor(R.color.color_ff4b1a));
            fColor = array.getColor(R.styleable.ThreeColorProgress_tcp_f_color, getResources().getColor(R.color.color_ff4b1a));
            // This height serves as both the measured height under wrap_content and the basis of
            // the drawn bar height.
            progressHeight = array.getDimension(R.styleable.ThreeColorProgress_progress_h, getResources().getDimension(R.dimen.dp_15));
            mSPaint = new Paint();
            mSPaint.setColor(sColor);
            mSPaint.setAntiAlias(true);
            mPPaint = new Paint();
            mPPaint.setColor(pColor);
            mPPaint.setAntiAlias(true);
            mFPaint = new Paint();
            mFPaint.setColor(fColor);
            mFPaint.setAntiAlias(true);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // A wrap_content (AT_MOST) or UNSPECIFIED width becomes exactly DEFAULT_WIDTH, and the
        // height becomes exactly progressHeight; EXACTLY specs pass through unchanged.
        super.onMeasure(widthMode == MeasureSpec.UNSPECIFIED || widthMode == MeasureSpec.AT_MOST ?
                        MeasureSpec.makeMeasureSpec(DEFAULT_WIDTH, MeasureSpec.EXACTLY) : widthMeasureSpec,
                heightMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.AT_MOST ?
                        MeasureSpec.makeMeasureSpec((int) progressHeight, MeasureSpec.EXACTLY) : heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();

        // For example, s=2, p=1, f=1 gives all=4 and shares of 0.5, 0.25 and 0.25.
        float all = s + p + f;
        float s1 = s / all;
        float p1 = p / all;
        float f1 = f / all;

        // Converts the shares to pixels: with width 300 and the shares above, i=150, j=75 and
        // k=75.
        float i = width * s1;
        float j = width * p1;
        float k = width * f1;

        if (s != 0) {
            // Stops 1px short of i, leaving a gap before the next segment; the bar is drawn 5px
            // shorter than progressHeight, so with i=150 this spans 0 to 149.
            RectF s = new RectF(0, 0, i - 1, progressHeight - 5);
            // Corner radii are 0, so drawRoundRect draws a plain rectangle.
            canvas.drawRoundRect(s, 0f, 0f, mSPaint);
        }

        if (p != 0) {
            // Starts 1px after i and ends 1px before the third segment, e.g. 151 to 224.
            RectF p = new RectF(1 + i, 0, i + j - 1, progressHeight - 5);
            canvas.drawRoundRect(p, 0f, 0f, mPPaint);
        }

        if (f != 0) {
            // Runs to i+j+k, the full content width, e.g. 226 to 300.
            RectF f = new RectF(i + j + 1, 0, i + j + k, progressHeight - 5);
            canvas.drawRoundRect(f, 0f, 0f, mFPaint);
        }

    }

    /**
     * Reads the system display metrics rather than a Context, so it can run during static
     * initialisation.
     */
    private static float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, Resources.getSystem().getDisplayMetrics());
    }

    private static int dp2pxInt(float dp) {
        return (int) dp2px(dp);
    }
}
