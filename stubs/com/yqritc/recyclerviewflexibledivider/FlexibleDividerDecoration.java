// Stand-in for RecyclerView-FlexibleDivider (com.yqritc.recyclerviewflexibledivider), which no
// registry here serves: the part both divider directions share. A divider of the built size sits
// after every item but the last, painted in the built colour or drawable.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final Drawable mDrawable;
    protected final int mSize;

    /**
     * With neither color nor drawable set, this stub paints colour 0, which is transparent, where
     * the library falls back to the theme's android:listDivider drawable.
     */
    protected FlexibleDividerDecoration(Builder builder) {
        mPaint.setColor(builder.mColor);
        mDrawable = builder.mDrawable;
        mSize = builder.mSize;
    }

    /** Where the divider after this child goes, in the list's coordinates. */
    protected abstract Rect getDividerBounds(View child);

    /** Room for the divider after an item. */
    protected abstract void setItemOffsets(Rect outRect);

    private static boolean isLast(int position, RecyclerView.State state) {
        return position == state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && !isLast(position, state)) {
            setItemOffsets(outRect);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || isLast(position, state)) {
                continue;
            }
            Rect bounds = getDividerBounds(child);
            if (mDrawable != null) {
                mDrawable.setBounds(bounds);
                mDrawable.draw(c);
            } else {
                c.drawRect(bounds, mPaint);
            }
        }
    }

    public static class Builder<T extends Builder> {
        private final Context mContext;
        private int mColor;
        private Drawable mDrawable;
        private int mSize = 2;

        public Builder(Context context) {
            mContext = context;
        }

        @SuppressWarnings("unchecked")
        public T color(int color) {
            mColor = color;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T drawable(int drawableId) {
            mDrawable = ContextCompat.getDrawable(mContext, drawableId);
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T size(int size) {
            mSize = size;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T sizeResId(int sizeId) {
            mSize = mContext.getResources().getDimensionPixelSize(sizeId);
            return (T) this;
        }
    }
}
