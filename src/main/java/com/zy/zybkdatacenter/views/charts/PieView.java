/*
 * Draws a ring chart from a list of numbers. setPieData stores the values, turns each into a sweep
 * angle out of 360, then requests layout and a redraw. onMeasure sizes the view from its width
 * once data exists, and onLayout fits an outer square and a smaller inner square into that size.
 * onDraw fills the background, draws consecutive wedges, then covers the centre with the
 * background colour to leave a ring. Touches inside the outer square turn a down/up pair into
 * performClick, and the setPieBackGroudColor overloads change colours and the start angle used by
 * later draws.
 */
package com.zy.zybkdatacenter.views.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zy.zybkdatacenter.R;

import java.util.ArrayList;

/**
 * 饼状图
 */
public class PieView extends View {
    private Paint mPaint;
    private ArrayList<Float> mPidDatas;
    private ArrayList<Float> mPidDataPercents;//百分比
    private int padding;
    private RectF circleRect;
    private RectF smallCircleRect;
    private int backgroudColor;
    private int zhushengColor;
    private int pingjuColor;
    private int keshengColor;
    private float startSpfArc;
    private int backPadding;
    private int smallPadding;
    /**
     * Set by a down event inside circleRect and cleared by cancel or up; an up event only calls
     * performClick while this is true.
     */
    private boolean downInside;
    /**
     * True when exactly two values were given; drawArc then draws two wedges from 270 instead of
     * three wedges from startSpfArc.
     */
    private boolean isProgress = false;//是否是单一圆环

    public PieView(Context context) {
        super(context);
        init();
    }

    public PieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PieView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Events outside circleRect, and every event before onLayout has given the rect a size,
        // return false so the view does not consume them; every other action inside the rect is
        // consumed.
        boolean xret = false;
        if (!circleRect.isEmpty() && circleRect.contains(event.getX(),
                event.getY())) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downInside = true;
                    xret = true;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    downInside = false;
                    xret = true;
                    break;
                case MotionEvent.ACTION_UP:
                    if (downInside) {
                        downInside = false;
                        xret = performClick();
                    } else {
                        xret = true;
                    }
                    break;
                default:
                    xret = true;
                    break;
            }
        }
        return xret;
    }

    private void init() {
        circleRect = new RectF();
        smallCircleRect = new RectF();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPidDataPercents = new ArrayList<Float>(10);
        padding = (int) getResources().getDimension(R.dimen.pie_padding);

        backPadding = (int) getResources().getDimension(R.dimen.zy_linespace2);
        smallPadding = (int) getResources().getDimension(R.dimen.zy_linespace8);

        backgroudColor = Color.parseColor("#ffffffff");

        zhushengColor = Color.parseColor("#00D180");
        pingjuColor = Color.parseColor("#ff4747");
        keshengColor = Color.parseColor("#ff4747");
        // Canvas angles run clockwise from the positive x axis, so 270 starts the first wedge at
        // the top.
        startSpfArc = 270;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no data yet the view takes no space, so it stays 0x0 until setPieData asks for the
        // next layout pass.
        if (mPidDatas == null) {
            this.setMeasuredDimension(0, 0);
        } else {
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int mWidth;
            int mHeight;
            int size = widthSize;
            mWidth = widthSize;
            // Height is half of width plus padding: width 600 and padding 20 give (600+40)/2 =
            // 320, the same value onLayout uses as the circle's diameter.
            mHeight = (size + padding * 2) / 2;
            this.setMeasuredDimension(mWidth, (getPaddingTop() + mHeight + getPaddingBottom()));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(false, left, top, getMeasuredWidth(), getMeasuredHeight());
        // Continuing the example, diameter is 320 and left2 is (600-320)/2 = 140, which centres
        // the square horizontally. The outer rect is inset by backPadding and the inner rect by
        // smallPadding, so both share one centre.
        int diameter = (getMeasuredWidth() + padding * 2) / 2;
        int smallDiameter = diameter - smallPadding;
        int left2 = (getMeasuredWidth() - diameter) / 2;
        circleRect.set(backPadding + left2, (getPaddingTop() + backPadding), (left2 + diameter - backPadding),
                (getPaddingTop() + diameter - backPadding));
        smallCircleRect.set(smallPadding + left2, (smallPadding + getPaddingTop()), (left2 + smallDiameter),
                (getPaddingTop() + smallDiameter));
    }

    /**
     * 传入要展示的数据
     *
     * @param pidData
     */
    public void setPieData(ArrayList<Float> pidData) {
        if (pidData == null) {
            throw new NullPointerException("setPieData NullPointerException");
        } else if (pidData.size() < 2) {
            // A non-null list with fewer than two values is also rejected with
            // NullPointerException. With more than three values, every value counts toward the
            // total but only the first three angles are drawn.
            throw new NullPointerException("setPieData size must >=2 ");
        } else if (pidData.size() == 2) {
            isProgress = true;
        } else {
            isProgress = false;
        }
        mPidDatas = pidData;
        countPidDataPercent();
        // requestLayout is needed because onMeasure reports 0x0 until data exists; invalidate then
        // runs onDraw with the new angles.
        requestLayout();
        invalidate();
    }

    private void countPidDataPercent() {
        // Each value becomes 360*f/all degrees, so values 3 and 1 give 270 and 90. When the sum is
        // zero, each entry gets 36 degrees instead, to avoid dividing by zero.
        mPidDataPercents = new ArrayList<Float>();
        float all = countAllList(mPidDatas);
        for (Float f : mPidDatas) {
            if (all == 0) {
                mPidDataPercents.add(36f);
            } else {
                mPidDataPercents.add(360 * f / all);
            }
        }
    }

    private float countAllList(ArrayList<Float> list) {
        if (list == null) {
            throw new NullPointerException("setPieData NullPointerException");
        }
        float count = 0;
        for (Float f : list) {
            count = count + f;
        }
        return count;
    }

    private void drawBackGround(Canvas canvas) {
        mPaint.setColor(backgroudColor);
        // Fills the whole measured area, padding included, so the corners match the colour later
        // painted over the centre.
        canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), mPaint);

    }

    private void drawArc(Canvas canvas) {
        float second = 0.0f;
        // The two-value mode always starts at 270 and ignores startSpfArc.
        if (isProgress) {
            second = 270f;
            mPaint.setColor(zhushengColor);
            canvas.drawArc(circleRect, second, mPidDataPercents.get(0), true, mPaint);
            second = second + mPidDataPercents.get(0);
            mPaint.setColor(keshengColor);
            canvas.drawArc(circleRect, second, mPidDataPercents.get(1), true, mPaint);
            second = second + mPidDataPercents.get(1);
        } else {
            second = startSpfArc;
            mPaint.setColor(zhushengColor);
            canvas.drawArc(circleRect, second, mPidDataPercents.get(0), true, mPaint);
            second = second + mPidDataPercents.get(0);
            mPaint.setColor(pingjuColor);
            canvas.drawArc(circleRect, second, mPidDataPercents.get(1), true, mPaint);
            second = second + mPidDataPercents.get(1);
            mPaint.setColor(keshengColor);
            canvas.drawArc(circleRect, second, mPidDataPercents.get(2), true, mPaint);
            second = second + mPidDataPercents.get(2);
        }
        mPaint.setColor(backgroudColor);
        // Painting a full background-coloured circle over the wedges hollows the pie into a ring
        // whose thickness is smallPadding minus backPadding.
        canvas.drawArc(smallCircleRect, 0f, 360f, true, mPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Until setPieData has been called, nothing beyond the superclass drawing appears.
        if (mPidDatas != null) {
            drawBackGround(canvas);
            drawArc(canvas);
        }
    }

    /**
     * 设置背景颜色、扇区颜色及起始角度
     *
     * @param backgroudColor
     * @param zhushengColor
     * @param pingjuColor
     * @param keshengColor
     * @param startSpfArc
     */
    public void setPieBackGroudColor(int backgroudColor, int zhushengColor,
                                     int pingjuColor, int keshengColor, int startSpfArc) {
        this.backgroudColor = backgroudColor;
        // A wedge colour of -1 keeps the current colour. Since -1 as an int is 0xFFFFFFFF, that
        // colour value cannot be chosen for a wedge here. The background colour is always
        // replaced.
        if (zhushengColor != -1) {
            this.zhushengColor = zhushengColor;
        }
        if (pingjuColor != -1) {
            this.pingjuColor = pingjuColor;
        }
        if (keshengColor != -1) {
            this.keshengColor = keshengColor;
        }
        this.startSpfArc = startSpfArc;
    }

    /**
     * The three-argument form leaves pingjuColor and startSpfArc unchanged. Neither overload
     * invalidates, so changes show on the next redraw.
     */
    public void setPieBackGroudColor(int backgroudColor, int zhushengColor, int keshengColor) {
        this.backgroudColor = backgroudColor;
        if (zhushengColor != -1) {
            this.zhushengColor = zhushengColor;
        }
        if (keshengColor != -1) {
            this.keshengColor = keshengColor;
        }
    }
}
