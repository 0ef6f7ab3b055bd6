/*
 * Draws a dashed grid with two polylines of percentage values, an away series and a home series.
 * updateLastData stores the values and the x and y label arrays in fields and requests a redraw,
 * and onDraw reads them back. The y labels only set how many horizontal rows the grid has. The x
 * labels are drawn under the grid, one per column, and value i of each series is plotted on column
 * i + 1.
 */
package com.zy.zybkdatacenter.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.zy.zybkdatacenter.R;

public class HistoryLineView extends View {
    /**
     * Home series, plotted with linePaint and the host marker; 0 maps to the bottom grid line and
     * 100 to the top.
     */
    private float[] mData;
    /**
     * Away series, drawn before the home series so the home line paints over it.
     */
    private float[] mAwayData;
    private String[] yTitleStr;

    private String[] xTitleStr;
    private Paint xyLinePaint;//x-y轴线画笔
    private Paint textPaint;//字母画笔
    private Paint linePaint;//线段画笔

    private Paint linePaintAway;
    private int vSpacing;
    private int hSpacing;

    public HistoryLineView(Context context) {
        super(context);
        init(context, null);
    }

    public HistoryLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        vSpacing = (int) getResources().getDimension(R.dimen.vSpacing);
        hSpacing = (int) getResources().getDimension(R.dimen.hSpacing);
        xyLinePaint = new Paint();
        xyLinePaint.setAntiAlias(true);
        xyLinePaint.setStrokeWidth(1);
        xyLinePaint.setColor(getResources().getColor(R.color.bk_dc_99));
        /*虚线*/
        PathEffect effects = new DashPathEffect(new float[]{4, 4}, 1);
        xyLinePaint.setPathEffect(effects);
        xyLinePaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStrokeWidth(1);
        textPaint.setColor(getResources().getColor(R.color.bk_dc_99));
        textPaint.setTextSize(18);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(4);
        linePaint.setColor(Color.RED);

        linePaintAway = new Paint();
        linePaintAway.setAntiAlias(true);
        linePaintAway.setStrokeWidth(4);
        linePaintAway.setColor(getResources().getColor(R.color.dc_away_red));
    }

    public void updateLastData(float[] data,float[] awayData, String[] xTitile, String[] yTitle) {
        this.mData = data;
        this.mAwayData = awayData;
        this.yTitleStr = yTitle;
        this.xTitleStr = xTitile;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int viewW = getWidth();

        // Both label arrays are needed to size the grid, so data alone draws nothing.
        if (yTitleStr == null || xTitleStr == null) {
            return;
        }
        // With 5 y labels and vSpacing 60 there are 4 gaps, so h = 240; the grid is shifted down
        // 20 px and spans 20 to h + 20.
        int h = vSpacing * (yTitleStr.length - 1);
        //点图片
        Bitmap bt = ((BitmapDrawable) getResources().getDrawable(R.drawable.dc_away_point)).getBitmap();
        // Both drawables must be bitmap resources or these casts throw ClassCastException.
        Bitmap bth = ((BitmapDrawable) getResources().getDrawable(R.drawable.dc_host_point)).getBitmap();
        /* 绘制横向虚线 */
        Path pathX = new Path();
        for (int i = 0; i < yTitleStr.length; i++) {
            pathX.moveTo(0, vSpacing * i + 20);
            pathX.lineTo(viewW, vSpacing * i + 20);
            canvas.drawPath(pathX, xyLinePaint);
        }

        /* 绘制纵向虚线 */
        Path pathY = new Path();
        for (int i = 0; i <= xTitleStr.length; i++) {
            pathY.moveTo(hSpacing * (i ), 20);
            pathY.lineTo(hSpacing * (i ), h + 20);
            canvas.drawPath(pathY, xyLinePaint);
        }

        /* 绘制横轴对应文本 */
        for (int i = 0; i < xTitleStr.length; i++) {
            float f = textPaint.measureText(xTitleStr[i]);
            // Subtracting half the measured text width centers each label on its column line.
            canvas.drawText(xTitleStr[i], hSpacing * (i + 1) - f / 2, vSpacing + h - 5, textPaint);
        }
        //away
        if (mAwayData != null && mAwayData.length > 0) {
            int thisCount = mAwayData.length;
            for (int i = 0; i < thisCount - 1; i++) {
                float value = mAwayData[i];
                float value1 = mAwayData[i + 1];
                float num = 100 / value;
                float num1 = 100 / value1;
                float startX = (hSpacing * (i + 1));
                // h / (100 / value) equals h * value / 100, so with h = 240 and value 25, y = 240
                // - 60 + 20 = 200. A value of 0 makes num infinite and h / num zero, which places
                // the point on the bottom line.
                float startY = h - (h / num) + 20;
                float stopX = hSpacing * ((i + 1) + 1);
                float stopY = h - (h / num1) + 20;
                canvas.drawLine(startX, startY, stopX, stopY, linePaintAway);
            }
            // Markers are drawn after every segment so they cover the joints, each offset by half
            // the bitmap width to center it.
            for (int i = 0; i < thisCount; i++) {
                float value = mAwayData[i];
                float num = 100 / value;
                float startX = (hSpacing * (i + 1));
                float startY = h - (h / num) + 20;
                canvas.drawBitmap(bt, startX - bt.getWidth() / 2, startY - bt.getWidth() / 2, null);
            }
        }
        //home
        if (mData != null && mData.length > 0) {
            int thisCount = mData.length;
            for (int i = 0; i < thisCount - 1; i++) {
                float value = mData[i];
                float value1 = mData[i + 1];
                float num = 100 / value;
                float num1 = 100 / value1;
                float startX = (hSpacing * (i + 1));
                float startY = h - (h / num) + 20;
                float stopX = hSpacing * ((i + 1) + 1);
                float stopY = h - (h / num1) + 20;
                canvas.drawLine(startX, startY, stopX, stopY, linePaint);
            }
            for (int i = 0; i < thisCount; i++) {
                float value = mData[i];
                float num = 100 / value;
                float startX = (hSpacing * (i + 1));
                float startY = h - (h / num) + 20;
                canvas.drawBitmap(bth, startX - bth.getWidth() / 2, startY - bth.getWidth() / 2, null);
            }
        }
    }
}
