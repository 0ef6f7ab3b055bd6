package com.zy.fbcenter.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;

/**
 * Odds line chart: one point per bottom label, each in an 80dp column. A value of 0 sits on the
 * bottom axis label and the given maximum on the top one (seven labels beside the chart, so the
 * two outer ones are half a label in from the edges).
 */
public class LineView extends View {

    private static final int[] LINE_COLORS = {
            Color.parseColor("#e82c2b"), Color.parseColor("#268bdf"), Color.parseColor("#00a565")};

    /**
     * Point i sits at the centre of column i: with 80dp columns, x is 40dp, 120dp, 200dp and so
     * on.
     */
    private final int columnWidth = ConvertUtils.dp2px(80);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ArrayList<String> bottomTextList = new ArrayList<>();
    /**
     * Each inner list is one series. All series share the single line colour.
     */
    private ArrayList<ArrayList<Integer>> dataLists = new ArrayList<>();
    private int maxValue = 1;
    private boolean drawDotLine;

    public LineView(Context context) {
        this(context, null);
    }

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStrokeWidth(ConvertUtils.dp2px(2));
        dotLinePaint.setStyle(Paint.Style.STROKE);
        dotLinePaint.setStrokeWidth(ConvertUtils.dp2px(1));
        dotLinePaint.setColor(Color.parseColor("#cccccc"));
        dotLinePaint.setPathEffect(new DashPathEffect(new float[]{ConvertUtils.dp2px(3), ConvertUtils.dp2px(3)}, 0));
    }

    /**
     * The labels give the number of columns, and so the chart's width.
     */
    public void setBottomTextList(ArrayList<String> bottomTextList) {
        this.bottomTextList = bottomTextList;
        requestLayout();
        invalidate();
    }

    /**
     * Draws a dashed vertical line through each point.
     */
    public void setDrawDotLine(boolean drawDotLine) {
        this.drawDotLine = drawDotLine;
        invalidate();
    }

    /**
     * colorIndex 0 draws in the home colour, 1 in the draw colour and 2 in the away colour.
     */
    public void setDataList(ArrayList<ArrayList<Integer>> dataLists, int maxValue, int colorIndex) {
        this.dataLists = dataLists;
        this.maxValue = maxValue;
        // colorIndex must be 0, 1 or 2; any other value is outside LINE_COLORS and throws.
        linePaint.setColor(LINE_COLORS[colorIndex]);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is labels times 80dp, so 5 labels ask for 400dp; the height comes from the parent.
        setMeasuredDimension(resolveSize(bottomTextList.size() * columnWidth, widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For a height of 700px, bottom is 650 and range is 600. The maximum then lands at 50,
        // which is the centre of the top label's seventh.
        float bottom = getHeight() * 13f / 14;
        float range = getHeight() * 6f / 7;
        for (ArrayList<Integer> dataList : dataLists) {
            // Reset for each series, so one series' last point never joins the next series' first.
            float lastX = 0;
            float lastY = 0;
            for (int i = 0; i < dataList.size(); i++) {
                float x = columnWidth * (i + 0.5f);
                // The division is in float, so values between levels keep their place. With range
                // 600 and maxValue 4, a value of 1 sits 150px above bottom.
                float y = bottom - range * dataList.get(i) / maxValue;
                if (drawDotLine) {
                    Path path = new Path();
                    path.moveTo(x, y);
                    path.lineTo(x, bottom);
                    canvas.drawPath(path, dotLinePaint);
                }
                // The first point of a series has nothing before it, so only its dot is drawn.
                if (i > 0) {
                    canvas.drawLine(lastX, lastY, x, y, linePaint);
                }
                canvas.drawCircle(x, y, ConvertUtils.dp2px(3), linePaint);
                lastX = x;
                lastY = y;
            }
        }
    }
}
