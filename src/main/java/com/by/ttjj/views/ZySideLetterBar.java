/*
 * Draws the letters from setA_Z in equal-height rows. It maps the touch's y position to a row and
 * reports the letter of that row to the listener whenever the touched row changes. mChoose holds
 * the touched row, which is drawn in red until the finger lifts or the gesture is cancelled.
 */
package com.by.ttjj.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.by.ttjj.R;

import java.util.ArrayList;

/**
 * Vertical index of section letters beside a list: touching or sliding over a letter reports it
 * to the listener, which jumps the list to that section.
 */
public class ZySideLetterBar extends View {

    private ArrayList<String> mLetters = new ArrayList<>();
    /**
     * -1 means no letter is being touched, so every row is drawn in grey.
     */
    private int mChoose = -1;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener mListener;

    public ZySideLetterBar(Context context) {
        this(context, null);
    }

    public ZySideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    /**
     * The list is kept by reference and the bar is redrawn. An empty list makes the view draw
     * nothing and ignore touches.
     */
    public void setA_Z(ArrayList<String> letters) {
        mLetters = letters;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLetters.isEmpty()) {
            return;
        }
        // Each letter gets an equal slice of the height. For example, a 520 px view with 26
        // letters gives 20 px rows.
        float cell = (float) getHeight() / mLetters.size();
        for (int i = 0; i < mLetters.size(); i++) {
            mPaint.setColor(getResources().getColor(i == mChoose ? R.color.color_ff4b1a : R.color.color_828080));
            // Subtracting half of ascent plus descent puts the glyph's visual middle on the row
            // centre. With 20 px rows, row 0 is centred at y = 10.
            canvas.drawText(mLetters.get(i), getWidth() / 2f, cell * i + cell / 2 - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mLetters.isEmpty()) {
            return false;
        }
        // The row is the touch's fraction of the height times the letter count. For example, y =
        // 105 in a 520 px view with 26 letters gives 5.25, which becomes row 5.
        int index = (int) (event.getY() / getHeight() * mLetters.size());
        // Clamping keeps a finger that slides above or below the bar on the first or last letter.
        index = Math.max(0, Math.min(mLetters.size() - 1, index));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The listener hears only about a row change, not about every move within the same
                // row.
                if (index != mChoose) {
                    mChoose = index;
                    if (mListener != null) {
                        mListener.onTouchingLetterChanged(mLetters.get(index));
                    }
                    invalidate();
                }
                break;
            // Up, cancel and any other action clear the highlight.
            default:
                mChoose = -1;
                invalidate();
                break;
        }
        // Returning true for every event keeps the move and up events of the gesture coming to
        // this view.
        return true;
    }
}
