/*
 * Draws a horizontal strip of labelled segments taken from a list of BarTopBean, with every second
 * segment filled by a translucent colour. setBottomTextList stores both lists, resets the bar
 * width to its minimum and schedules a redraw. onMeasure computes the preferred width from the
 * bottom text list's size, while onDraw walks the bean list. Each bean's index marks the right
 * edge of its segment, measured in units of two bar widths.
 */
package com.zy.fbcenter.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.zy.fbcenter.beans.BarTopBean;

import java.util.ArrayList;
import java.util.List;

public class BarTopView extends View {
    private boolean autoSetWidth = true;
    /**
     * Only the size and emptiness of this list are used: it sets the preferred width and gates
     * drawing, and its strings are never drawn.
     */
    private List<String> bottomTextList = new ArrayList<>();
    /**
     * Must be non-null whenever bottomTextList is non-empty, since onDraw checks only the latter
     * before iterating this list; indices are expected to ascend.
     */
    private List<BarTopBean> topBeanList;
    private final int TEXT_COLOR = Color.parseColor("#666666");


    private Paint fgPaint = new Paint();
    private Rect rect;
    private int textSize;
    private int bottomTextDescent;
    private int barWidth;
    private final int MINI_BAR_WIDTH;
    private final int BAR_SIDE_MARGIN;
    private Paint textPaint;

    public BarTopView(Context context) {
        this(context, null);
    }

    public BarTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fgPaint.setAntiAlias(true);
        fgPaint.setStyle(Paint.Style.FILL);
        fgPaint.setStrokeWidth(ConvertUtils.dp2px(1));
        // Translucent fill (alpha 0x66) used to shade every second segment.
        fgPaint.setColor(Color.parseColor("#66ffefef"));
        rect = new Rect();
        textSize = ConvertUtils.sp2px(13);
        // Starting width of 45dp, used only until setBottomTextList resets it to MINI_BAR_WIDTH.
        barWidth = ConvertUtils.dp2px(45);
        MINI_BAR_WIDTH = ConvertUtils.dp2px(40);
        BAR_SIDE_MARGIN = ConvertUtils.dp2px(0);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(TEXT_COLOR);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setBottomTextList(List<String> bottomStringList, List<BarTopBean> topBeanList) {
        this.bottomTextList = bottomStringList;
        this.topBeanList = topBeanList;
        // r is a new, empty Rect (width 0, bottom 0), so the checks below leave barWidth at
        // MINI_BAR_WIDTH and bottomTextDescent at 0.
        Rect r = new Rect();
        bottomTextDescent = 0;
        barWidth = MINI_BAR_WIDTH;
        if (autoSetWidth && barWidth < r.width()) {
            barWidth = r.width();
        }
        if (bottomTextDescent < Math.abs(r.bottom)) {
            bottomTextDescent = Math.abs(r.bottom);
        }
        setMinimumWidth(2);
        // postInvalidate can be called off the UI thread and schedules a redraw with the new
        // lists.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bottomTextList == null || bottomTextList.isEmpty()) {
            return;
        }
        drawBackgroundLines(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mViewWidth = measureWidth(widthMeasureSpec);
        setMeasuredDimension(mViewWidth, heightMeasureSpec);
    }

    private int measureWidth(int measureSpec) {
        int preferred = 0;
        if (bottomTextList != null) {
            // For example, 5 entries with barWidth 120px and a zero margin give a preferred width
            // of 600px.
            preferred = bottomTextList.size() * (barWidth + BAR_SIDE_MARGIN);
        }

        return getMeasurement(measureSpec, preferred);
    }

    /**
     * EXACTLY uses the parent's size, AT_MOST caps the preferred width (preferred 600 with a limit
     * of 400 gives 400), and UNSPECIFIED takes the preferred width as is.
     */
    private int getMeasurement(int measureSpec, int preferred) {
        int specSize = MeasureSpec.getSize(measureSpec);
        int measurement;

        switch (MeasureSpec.getMode(measureSpec)) {
            case MeasureSpec.EXACTLY:
                measurement = specSize;
                break;
            case MeasureSpec.AT_MOST:
                measurement = Math.min(preferred, specSize);
                break;
            default:
                measurement = preferred;
                break;
        }
        return measurement;
    }

    private void drawBackgroundLines(Canvas canvas) {
        int tempIndex = 0;
        for (int i = 0; i < topBeanList.size(); i++) {
            BarTopBean barTopBean = topBeanList.get(i);
            int index = barTopBean.getIndex();
            // The segment runs from the previous bean's index to this one's, scaled by 2 *
            // barWidth; with barWidth 100 and indices 1 then 3, the rects are 0..200 and 200..600.
            rect.set(barWidth * tempIndex * 2, 0, barWidth * 2 * index, getHeight());
            // Only odd positions are filled, which gives alternating shaded and clear stripes.
            if (i % 2 != 0) {
                canvas.drawRect(rect, fgPaint);
            }
            String barShowText = barTopBean.getContent();
            // The text paint is centre-aligned, so the x value at the segment's midpoint centres
            // the label horizontally.
            canvas.drawText(barShowText, rect.left + (rect.right - rect.left) / 2,
                    rect.top + ConvertUtils.dp2px(textSize) / 2, textPaint);
            // Carries this bean's index forward as the next segment's left edge.
            tempIndex = index;
        }
    }


}
