package com.zy.zybkdatacenter.views.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.belromex.commons.utils.DensityUtils;

import java.util.ArrayList;

/**
 * Odds trend line: one point per bottom text, each in a 64dp column (the width of the grid cells
 * behind it). 0 sits level with the lowest of the seven axis labels beside the chart and the given
 * maximum level with the highest, which are half a label in from the edges.
 */
public class LineView extends View {

    /** Colour index 0 is the away line (red), 2 the home line (green). */
    private static final int[] LINE_COLORS = {Color.parseColor("#e82c2b"), Color.parseColor("#268bdf"), Color.parseColor("#00a565")};

    private final int columnWidth;
    private final float dotRadius;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ArrayList<String> bottomTextList = new ArrayList<>();
    private ArrayList<ArrayList<Integer>> dataLists = new ArrayList<>();
    private int maxValue = 1;
    private boolean drawDotLine;

    public LineView(Context context) {
        this(context, null);
    }

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        columnWidth = DensityUtils.dip2px(context, 64);
        dotRadius = DensityUtils.dip2px(context, 3);
        linePaint.setStrokeWidth(DensityUtils.dip2px(context, 2));
        dotLinePaint.setStyle(Paint.Style.STROKE);
        dotLinePaint.setStrokeWidth(DensityUtils.dip2px(context, 1));
        dotLinePaint.setColor(Color.parseColor("#cccccc"));
        dotLinePaint.setPathEffect(new DashPathEffect(new float[]{dotRadius, dotRadius}, 0));
    }

    /**
     * One text per column; their number sets the chart's width.
     */
    public void setBottomTextList(ArrayList<String> bottomTextList) {
        this.bottomTextList = bottomTextList;
        requestLayout();
        invalidate();
    }

    /**
     * With it on, a dashed line drops from each point to the bottom.
     */
    public void setDrawDotLine(boolean drawDotLine) {
        this.drawDotLine = drawDotLine;
        invalidate();
    }

    public void setDataList(ArrayList<ArrayList<Integer>> dataLists, int maxValue, int colorIndex) {
        this.dataLists = dataLists;
        this.maxValue = maxValue;
        linePaint.setColor(LINE_COLORS[colorIndex]);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(bottomTextList.size() * columnWidth, widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float bottom = getHeight() * 13f / 14;
        float range = getHeight() * 6f / 7;
        for (ArrayList<Integer> dataList : dataLists) {
            for (int i = 0; i < dataList.size(); i++) {
                float x = columnWidth * (i + 0.5f);
                float y = bottom - range * dataList.get(i) / maxValue;
                if (drawDotLine) {
                    canvas.drawLine(x, y, x, bottom, dotLinePaint);
                }
                if (i > 0) {
                    canvas.drawLine(x - columnWidth, bottom - range * dataList.get(i - 1) / maxValue, x, y, linePaint);
                }
                canvas.drawCircle(x, y, dotRadius, linePaint);
            }
        }
    }
}
