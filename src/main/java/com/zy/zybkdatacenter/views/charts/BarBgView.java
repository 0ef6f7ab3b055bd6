/*
 * Renders the static backdrop of a bar chart into an off-screen bitmap, and onDraw then copies
 * that bitmap to the screen. setBottomTextList stores the x labels and segment markers and resets
 * barWidth. setDataList then sizes percentList to the bar count and recreates the bitmap at
 * barWidth times that count by the view height. On that bitmap it paints dashed grid lines and
 * alternating segment shading. Call setBottomTextList first, because drawing reads topBeanList,
 * and call setDataList after layout so getHeight() is nonzero.
 */
package com.zy.zybkdatacenter.views.charts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.belromex.commons.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义的背景view
 *
 */
public class BarBgView extends View{
    private boolean autoSetWidth = true;

    private List<String> bottomTextList = new ArrayList<>();
    // x方向坐标显示文字

    private Rect rect;
    private Paint fgPaint;

    /**
     * Pixel width of one bar. Measuring, bitmap sizing and all drawing positions multiply by it,
     * and setBottomTextList resets it to MINI_BAR_WIDTH.
     */
    private int barWidth; // 柱图宽度 45dp
    private final int MINI_BAR_WIDTH; // 40dp
    private final int TEXT_TOP_MARGIN; // 5dp

    private Paint paint;
    private Paint paintRect;//画矩形效果的paint画笔
    //背景线
    private ArrayList<Float> percentList;
    // 所有柱状条的已显示高度百分比 0-1之间
    private ArrayList<Float> targetPercentList;
    // 所有柱状条要显示高度百分比 0-1之间

    private Bitmap bmDest;

    private Canvas mycanvas;

    private List<BarTopBean> topBeanList;
    // x 轴文字上面的图标
    private int bottomTextDescent;

    /**
     * Frees the cached bitmap's pixels. onDraw checks isRecycled, so the view draws nothing
     * afterwards.
     */
    public void recycleView(){
        if (bmDest != null && !bmDest.isRecycled()) {
            bmDest.recycle();
            System.gc();
        }
    }

    public BarBgView(Context context) {
        this(context, null);
    }
    public BarBgView(Context context, AttributeSet attrs) {
        super(context, attrs);

        fgPaint = new Paint();
        fgPaint.setAntiAlias(true);
        fgPaint.setColor(Color.parseColor("#ffffff"));
        fgPaint.setAlpha(255);

        rect = new Rect();

        barWidth = DensityUtils.dip2px(context, 45);
        MINI_BAR_WIDTH = DensityUtils.dip2px(context, 40);

        BAR_SIDE_MARGIN = DensityUtils.dip2px(context, 0);
        TEXT_TOP_MARGIN = DensityUtils.dip2px(context, 5);

        percentList = new ArrayList<>();

        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        //这里设置虚线的宽度会有影响虚线的效果
        paint.setStrokeWidth(DensityUtils.dip2px(getContext(), 1));
        // BACKGROUND_COLOR is declared further down, but instance field initializers run before
        // this constructor body, so it already holds the parsed color here.
        paint.setColor(BACKGROUND_COLOR);
        // Dash pattern of 10px drawn and 5px gap, starting 1px into the pattern.
        PathEffect effects = new DashPathEffect(new float[] { 10, 5 }, 1);
        paint.setPathEffect(effects);

        paintRect = new Paint();
        paintRect.setStyle(Paint.Style.FILL);
        paintRect.setStrokeWidth(DensityUtils.dip2px(getContext(), 1));
        paintRect.setColor(Color.parseColor("#66ffefef"));
    }

    /**
     * 设置x方向显示文字
     * @param bottomStringList x对应的显示文字
     */
    public void setBottomTextList(List<String> bottomStringList, List<BarTopBean> topBeanList) {
        // topBeanList is never left null, because drawBackgroundLines iterates it without a check.
        bottomTextList = bottomStringList;
        if (topBeanList == null) {
            this.topBeanList = new ArrayList<>();
        }
        else {
            this.topBeanList = topBeanList;
        }
        Rect r = new Rect();
        bottomTextDescent = 0;

        // The width goes back to the 40dp minimum on every call and is widened only when the
        // bounds in r are wider.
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

    /**
     * 先设置List，再设置数据列表，并把背景绘制到缓存位图上
     * @param targetDataList 各柱状条的数值
     * @param maxY 最大值，为0时按1处理
     */
    public void setDataList(ArrayList<Integer> targetDataList, int maxY) {
        targetPercentList = new ArrayList<>();
        // A zero maximum is treated as 1 so the division below never divides by zero.
        if (maxY == 0) {
            maxY = 1;
        }
        for(Integer item : targetDataList) {
            // Each value becomes the empty fraction above its bar, 1 - value/maxY; for example, 30
            // out of 120 gives 0.75 and 0 gives 1.
            targetPercentList.add(1 - (float)item / maxY);
        }
        // percentList is padded with 1f or trimmed from the end until its size equals the bar
        // count. For example, 3 existing entries and 5 targets adds two. That size sets the bitmap
        // width and the number of vertical lines.
        if (percentList.isEmpty() || percentList.size() < targetPercentList.size()) {
            int temp = targetPercentList.size() - percentList.size();//差几条默认补几条
            for(int i = 0; i < temp; i++) {
                percentList.add(1f);
            }
        }
        else if (percentList.size() > targetPercentList.size()){
            int temp = percentList.size() - targetPercentList.size();//多几条去掉几条
            for(int i = 0; i < temp; i++) {
                percentList.remove(percentList.size() - 1);
            }
        }
        // The bitmap is created again whenever the needed size changes. getHeight() is 0
        // before layout, and createBitmap rejects a zero size, so call this after layout.
        if (bmDest == null || bmDest.getWidth() != barWidth * (percentList.size()) || bmDest.getHeight() != getHeight()) {
            bmDest = Bitmap.createBitmap(barWidth * (percentList.size()), getHeight(), Bitmap.Config.ARGB_8888);
        }
        // The bitmap is cleared before drawing.
        bmDest.eraseColor(Color.TRANSPARENT);
        mycanvas = new Canvas(bmDest);
        mycanvas.setBitmap(bmDest);
        drawBackgroundLines(mycanvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 绘制缓存的背景位图
        if (bmDest != null && !bmDest.isRecycled()) {
            // Draws at the top-left, at the bitmap's own pixel size, with an opaque white paint.
            // Nothing is drawn before the first setDataList.
            canvas.drawBitmap(bmDest, 0, 0, fgPaint);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mViewWidth = measureWidth(widthMeasureSpec);
        int mViewHeight = measureHeight(heightMeasureSpec);
        setMeasuredDimension(mViewWidth, mViewHeight);
    }

    private final int BAR_SIDE_MARGIN; // 柱图两边的间距 0dp
    /**
     * 根据设置的宽度，计算view总宽度。
     * 期望宽度是 x方向文字个数 * (柱图宽度 + 间距)
     */
    private int measureWidth(int measureSpec) {
        int preferred = 0;
        if (bottomTextList != null) {
            // For example, 7 labels with barWidth 120px and zero margin prefer 840px.
            preferred = bottomTextList.size() * (barWidth + BAR_SIDE_MARGIN);
        }

        return getMeasurement(measureSpec, preferred);
    }

    /**
     * 计算view的高度，期望高度固定为222
     */
    private int measureHeight(int measureSpec) {
        // Raw pixels, not converted from dp.
        int preferred = 222;

        return getMeasurement(measureSpec, preferred);
    }

    /**
     * EXACTLY returns the given size. AT_MOST caps the preferred size by it, so 840 with a limit
     * of 720 gives 720. UNSPECIFIED returns the preferred size unchanged.
     */
    private int getMeasurement(int measureSpec, int preferred) {
        int specSize = MeasureSpec.getSize(measureSpec);
        int measurement = 0;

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

    // 柱图背景颜色
    private final int BACKGROUND_COLOR = Color.parseColor("#E8E8E8");
    /**
     * 绘制背景。每隔一个柱图画一条竖直虚线，再画水平虚线，并给奇数位置的分段画矩形背景。
     */
    private void drawBackgroundLines(Canvas canvas) {
        Path dottedPathVerture = new Path();

        // Odd i mark the left edge of each pair of bars: with zero margin, i=1 draws at x=0 and
        // i=3 at x=2*barWidth. Each line stops 10px above the bottom. The path is not reset, so
        // each drawPath strokes every segment added so far.
        for(int i = 1;i <= percentList.size();i++){


            if (i % 2 == 0) {//偶数序号不画竖线
                continue;
            }

            dottedPathVerture.moveTo(BAR_SIDE_MARGIN * i + barWidth * (i - 1), 0);
            dottedPathVerture.lineTo(BAR_SIDE_MARGIN * i + barWidth * (i - 1), getHeight() - 10);
            canvas.drawPath(dottedPathVerture, paint);
        }
        Path dottedPath = new Path();


        //把高度分成6份，画6条水平线
        int width = getWidth();
        // Before layout getWidth() is 0, so the lines span the bitmap width instead.
        if (width == 0) {
            width = barWidth * percentList.size();
        }

        // Integer division places lines at height*i/6; for a 222px height that is y=0, 37, 74,
        // 111, 148 and 185, with none at the bottom edge.
        for (int i = 0; i < 6; i++) {
            dottedPath.moveTo(0, getHeight() * i / 6);
            dottedPath.lineTo(width, getHeight() * i / 6);
            canvas.drawPath(dottedPath, paint);
        }

        // One more line, TEXT_TOP_MARGIN above the bottom edge.
        dottedPath.moveTo(0, getHeight() - TEXT_TOP_MARGIN);
        dottedPath.lineTo(width, getHeight() - TEXT_TOP_MARGIN);
        canvas.drawPath(dottedPath, paint);

        int tempIndex = 0;
        // Each marker's index closes a segment measured in pairs of bars, and the next segment
        // starts where this one ended; only odd positions are filled. For example, barWidth 120
        // with indexes 2 then 5 gives 0-480 left clear and 480-1200 shaded.
        for (int i = 0; i < topBeanList.size(); i++) {
            BarTopBean barTopBean = topBeanList.get(i);
            int index = barTopBean.getIndex();
            rect.set(barWidth * tempIndex * 2, 0, barWidth * 2 * index, getHeight());
            if (i % 2 != 0) {//奇数序号的背景设置颜色
                canvas.drawRect(rect, paintRect);
            }
            tempIndex = index;

        }
    }


}
