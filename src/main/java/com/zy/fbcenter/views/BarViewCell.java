package com.zy.fbcenter.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.zy.fbcenter.beans.ZYAhpDetailsItem;

/**
 * One column of the Asian handicap trend: the home bar on the left and the away bar on the right,
 * each with its odds above it. Heights are on the same scale as the seven axis labels beside the
 * chart: 0 on the bottom label ("水位") and maxShowInteger on the top one.
 */
public class BarViewCell extends View {

    private final Paint homePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint awayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ZYAhpDetailsItem item;
    /**
     * drawBar divides by this, so it must stay above 0.
     */
    private int maxShowInteger = 1;

    public BarViewCell(Context context) {
        this(context, null);
    }

    public BarViewCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        homePaint.setColor(Color.parseColor("#e82c2b"));
        awayPaint.setColor(Color.parseColor("#268bdf"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(ConvertUtils.sp2px(10));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(ZYAhpDetailsItem item, int maxShowInteger) {
        this.item = item;
        this.maxShowInteger = maxShowInteger;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        // setData must come before the first draw, since item is read here. At 100 px wide, the
        // home bar spans 20–45 and the away bar 55–80, leaving a gap in the middle.
        drawBar(canvas, width * 0.2f, width * 0.45f, item.getLeftShowInteger(), item.getLeftShowTip(), homePaint);
        drawBar(canvas, width * 0.55f, width * 0.8f, item.getRightShowInteger(), item.getRightShowTip(), awayPaint);
    }

    private void drawBar(Canvas canvas, float left, float right, int value, String tip, Paint paint) {
        // The 0 line sits 1/14 of the height above the bottom, and a full bar is 6/7 of the
        // height. That puts 0 and maxShowInteger at the centres of the bottom and top of seven
        // equal label rows. At 140 px, the bottom is at 130 and a full bar's top at 10.
        float bottom = getHeight() * 13f / 14;
        float top = bottom - getHeight() * 6f / 7 * value / maxShowInteger;
        canvas.drawRect(left, top, right, bottom, paint);
        if (tip != null) {
            // drawText's y is the baseline, so the tip sits 2 dp above the bar.
            canvas.drawText(tip, (left + right) / 2, top - ConvertUtils.dp2px(2), textPaint);
        }
    }
}
