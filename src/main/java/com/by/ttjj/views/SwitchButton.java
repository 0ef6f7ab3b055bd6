package com.by.ttjj.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.by.ttjj.R;

/**
 * On/off switch drawn as a track and a knob (on: orange track, knob right; off: grey track, knob
 * left). A tap only reaches the click listener: the state changes through setChecked, once the
 * caller has had its request answered.
 */
public class SwitchButton extends View {

    /**
     * Changes only through setChecked. A tap only fires the click listener.
     */
    private boolean mChecked;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clickable so taps reach the OnClickListener. Touch handling never flips the state.
        setClickable(true);
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default is 44x24dp, and the parent's measure specs may override it.
        setMeasuredDimension(resolveSize(dp(44), widthMeasureSpec), resolveSize(dp(24), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        // Track ends and knob share radius r, half the height. At 24dp that is a 12dp radius, with
        // a 10dp knob centred at r or at width minus r.
        float r = h / 2;
        mRect.set(0, 0, getWidth(), h);
        mPaint.setColor(getResources().getColor(mChecked ? R.color.color_ff4b1a : R.color.color_e8e8e8));
        canvas.drawRoundRect(mRect, r, r, mPaint);
        mPaint.setColor(0xFFFFFFFF);
        canvas.drawCircle(mChecked ? getWidth() - r : r, r, r - dp(2), mPaint);
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
