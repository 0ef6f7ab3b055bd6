/*
 * Keeps a clear icon in the right compound-drawable slot only while the text is non-empty, and
 * turns an ACTION_UP over that icon into emptying the text. The text watcher and the touch handler
 * agree through that slot: a non-null right drawable means the icon is showing.
 */
package com.by.ttjj.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Input field with a clear icon at its right end while it holds text; a tap on the icon empties it.
 */
public class ClearEditText extends AppCompatEditText {

    /**
     * Its bounds are fixed once in the constructor, and onTouchEvent reads the width from them for
     * the hit test.
     */
    private final Drawable mClearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mClearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // The icon is 1.2 times the text size in pixels, truncated. For example, 14 px text gives
        // an icon 16 px square (16.8 truncated).
        int size = (int) (getTextSize() * 1.2f);
        mClearDrawable.setBounds(0, 0, size, size);
        // The field starts with the icon hidden, because it starts empty.
        showClearIcon(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit, including setText(""), so clearing also hides the
                // icon.
                showClearIcon(s.length() > 0);
            }
        });
    }

    private void showClearIcon(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // The other three compound drawables are kept, and only slot 2 (the right one) changes.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The tap counts when it lands at or right of the icon's left edge. For example, with
        // width 300, right padding 10 and icon width 16, any x of 274 or more clears the text.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - mClearDrawable.getBounds().width()) {
            setText("");
            // Consuming the event keeps the tap from also moving the cursor.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
