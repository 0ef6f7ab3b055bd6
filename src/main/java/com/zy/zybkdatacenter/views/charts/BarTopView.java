/*
 * Draws the segment header strip over the bars. Each BarTopBean closes a segment whose right edge
 * is its index times two bar widths. Every other segment gets a translucent fill, and each
 * segment's content text is centered in it. setBottomTextList supplies both the labels and the
 * segment markers; the labels decide the measured width and whether anything is drawn. onDraw
 * paints directly on each pass, using the same segment arithmetic as BarBgView's shading so the
 * two line up when given the same lists.
 */
package com.zy.zybkdatacenter.views.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.belromex.commons.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义的画顶部提示view
 *
 */
public class BarTopView extends View{
    private boolean autoSetWidth = true;

    private List<String> bottomTextList = new ArrayList<>();
    // x方向坐标显示文字

    private Rect rect;
    private Paint fgPaint;
    // 文字大小 13sp
    private int textSize;
    private int barWidth; // 柱图宽度 45dp
    private final int MINI_BAR_WIDTH; // 40dp

    private Paint textPaint;
    // 顶部文字画笔

    private List<BarTopBean> topBeanList;
    // 顶部分段提示数据
    private int bottomTextDescent;

    public BarTopView(Context context) {
        this(context, null);
    }
    public BarTopView(Context context, AttributeSet attrs) {
        super(context, attrs);

        fgPaint = new Paint();
        fgPaint.setAntiAlias(true);
        fgPaint.setStyle(Paint.Style.FILL);
        fgPaint.setStrokeWidth(DensityUtils.dip2px(getContext(), 1));
        fgPaint.setColor(Color.parseColor("#66ffefef"));

        rect = new Rect();
        // Text size in pixels from 13sp. It is also used for the text baseline offset in
        // drawBackgroundLines.
        textSize = DensityUtils.sp2px(context, 13);
        barWidth = DensityUtils.dip2px(context, 45);
        MINI_BAR_WIDTH = DensityUtils.dip2px(context, 40);

        BAR_SIDE_MARGIN = DensityUtils.dip2px(context, 0);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(TEXT_COLOR);
        textPaint.setTextSize(textSize);
        // Centered alignment makes the x passed to drawText the middle of the text.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 设置x方向显示文字
     * @param bottomStringList x对应的显示文字
     */
    public void setBottomTextList(List<String> bottomStringList, List<BarTopBean> topBeanList) {
        bottomTextList = bottomStringList;
        // Never left null, since drawBackgroundLines iterates it unchecked.
        if (topBeanList == null) {
            this.topBeanList = new ArrayList<>();
        }
        else {
            this.topBeanList = topBeanList;
        }
        Rect r = new Rect();
        bottomTextDescent = 0;

        // Reset to the 40dp minimum, which measureWidth multiplies by the label count.
        barWidth = MINI_BAR_WIDTH;
        if (autoSetWidth && barWidth < r.width()) {
            barWidth = r.width();
        }

        if (bottomTextDescent < Math.abs(r.bottom)) {
            bottomTextDescent = Math.abs(r.bottom);
        }

        setMinimumWidth(2);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // bottomTextList starts as an empty list, so nothing is drawn before setBottomTextList,
        // which also makes topBeanList non-null. Null or empty labels skip drawing even when
        // markers are set.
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

    private final int BAR_SIDE_MARGIN; // 柱图两边的间距 0dp
    /**
     * 根据设置的宽度，计算view总宽度。
     * 期望宽度是 x方向文字个数 * (柱图宽度 + 间距)
     */
    private int measureWidth(int measureSpec) {
        int preferred = 0;
        if (bottomTextList != null) {
            // For example, 7 labels at 120px each prefer 840px.
            preferred = bottomTextList.size() * (barWidth + BAR_SIDE_MARGIN);
        }

        return getMeasurement(measureSpec, preferred);
    }

    private int getMeasurement(int measureSpec, int preferred) {
        int specSize = MeasureSpec.getSize(measureSpec);
        int measurement = 0;

        // EXACTLY takes the given size, AT_MOST takes the smaller of it and the preferred size,
        // and UNSPECIFIED takes the preferred size.
        switch(MeasureSpec.getMode(measureSpec)) {
            case MeasureSpec.EXACTLY:
                // This means the width of this view has been given.
                measurement = specSize;
                break;
            case MeasureSpec.AT_MOST:
                // Take the minimum of the preferred size and what
                // we were told to be.
                measurement = Math.min(preferred, specSize);
                break;
            default:
                measurement = preferred;
                break;
        }

        return measurement;
    }

    /**
     * Initialized before the constructor body runs, so textPaint receives this color.
     */
    private final int TEXT_COLOR = Color.parseColor("#666666");
    /**
     * 绘制顶部分段：奇数序号的分段画矩形背景，并在每个分段中间画提示文字。
     */
    private void drawBackgroundLines(Canvas canvas) {

        int tempIndex = 0;
        for (int i = 0; i < topBeanList.size(); i++) {
            BarTopBean barTopBean = topBeanList.get(i);
            int index = barTopBean.getIndex();
            // Spans from the previous marker's index to this one in pairs of bars; indexes 2 then
            // 5 with barWidth 120 give 0-480 and 480-1200.
            rect.set(barWidth * tempIndex * 2, 0, barWidth * 2 * index, getHeight());
            if (i % 2 != 0) {//奇数序号的背景设置颜色
                canvas.drawRect(rect, fgPaint);
            }

                //画最上面的文字

                String barShowText = barTopBean.getContent();

                // x is the segment's horizontal center, for example 840 for 480-1200. The baseline
                // sits half of dip2px(textSize) below the segment top.
                canvas.drawText(barShowText, rect.left + (rect.right - rect.left) / 2, rect.top + DensityUtils.dip2px(getContext(), textSize) / 2, textPaint);
        // The next segment starts where this one ended.
        tempIndex = index;

        }
    }


}
