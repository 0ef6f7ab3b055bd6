/*
 * Draws a dashed line into a bitmap once at construction and uses it as a RecyclerView item
 * decoration between rows. getItemOffsets reserves the bitmap's intrinsic height below every item
 * except the adapter's last. onDraw then paints the drawable into that reserved strip for each
 * attached child except the final one. The shared mBounds rect is overwritten for every child on
 * each pass.
 */
package com.zy.fbcenter.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.support.v7.widget.RecyclerView
import android.view.View

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils

class VerticalDashDivider(context: Context?) : RecyclerView.ItemDecoration() {

    var mContext: Context? = context
    /**
     * getDividerDrawable reads mContext, so mContext must stay declared above this field or
     * construction fails on a null context.
     */
    private val mDivider: Drawable = getDividerDrawable()
    var mBounds = Rect();

    override fun onDraw(c: Canvas?, parent: RecyclerView?, state: RecyclerView.State?) {
        super.onDraw(c, parent, state)
        if (c == null || parent == null) {
            return
        }
        drawVertical(c, parent)
    }

    override fun getItemOffsets(outRect: Rect?, view: View?, parent: RecyclerView?, state: RecyclerView.State?) {
        val adapter = parent!!.adapter;
        val lastIndex = adapter!!.itemCount - 1;
        val position = parent!!.getChildAdapterPosition(view);
        // The last adapter position gets a zero rect, and every other item gets bottom spacing
        // equal to the bitmap's height.
        if (mDivider == null || lastIndex == position) {
            outRect?.set(0, 0, 0, 0);
        } else {
            outRect?.set(0, 0, 0, mDivider!!.intrinsicHeight);
        }
    }

    fun getDividerDrawable(): Drawable {
        val width: Int = ScreenUtils.getScreenWidth()
        // The bitmap is the full screen width by 20dp tall, and the white fill becomes the strip's
        // background.
        val bitmap: Bitmap = Bitmap.createBitmap(width, ConvertUtils.dp2px(20f), Bitmap.Config.ARGB_8888)
        val canvas: Canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.setColor(Color.parseColor("#ffb6bacc"))
        paint.setStrokeWidth(ConvertUtils.dp2px(1f).toFloat())
        paint.setStyle(Paint.Style.FILL)
        val d: Float = ConvertUtils.dp2px(2f).toFloat()
        val dashPathEffect: DashPathEffect = DashPathEffect(floatArrayOf(d, d), 0f)
        paint.setPathEffect(dashPathEffect)
        canvas.save()

        // 平移
        canvas.translate(bitmap.width / 2f - paint.strokeWidth / 2f, 0f)

        canvas.drawLine(0f, 0f, 0f, bitmap.height.toFloat(), paint)
        canvas.restore()
        return BitmapDrawable(mContext!!.resources, bitmap)
    }


    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        canvas.save();
        val left: Int
        val right: Int;
        // With clipToPadding, dividers span only the padded content area and are clipped to it.
        // Otherwise they span the whole view width.
        if (parent.clipToPadding) {
            left = parent.paddingLeft;
            right = parent.width - parent.paddingRight;
            canvas.clipRect(left, parent.paddingTop, right,
                    parent.height - parent.paddingBottom);
        } else {
            left = 0;
            right = parent.width;
        }
        val childCount = parent.childCount;
        // Stops before the last attached child, so no divider is drawn under it.
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            // Adding translationY keeps the divider with its child while the child is animated.
            // The strip ends at the decorated bottom, inside the space getItemOffsets reserved.
            val bottom = mBounds.bottom + Math.round(child.translationY);
            val top = bottom - mDivider.intrinsicHeight;
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
        canvas.restore();
    }
}
