/*
 * Four-stop slider for 10, 30, 60 or 300 seconds. onSizeChanged splits the track into three equal
 * steps and places the knob from status. onDraw draws the track line, four stop icons, the knob at
 * buttonX and labels, with the selected one in the larger dark paint. Dragging moves the knob
 * freely; releasing snaps it to the nearest stop, updates status and notifies the listener. When
 * measured as wrap_content, the view defaults to 300dp by 50dp.
 */
package com.by.ttjj.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.by.ttjj.R;

public class TimingView extends View {

    private Bitmap mBitmapUnSelect;
    private Bitmap mBitmapSelect;

    private Bitmap mBitmapStart;
    /**
     * mBitmMiddle decodes the same drawable as the stop icons; its size alone sets imageWidth and
     * imageHeight.
     */
    private Bitmap mBitmMiddle;
    private Bitmap mBitmapEnd;
    private int imageHeight;
    private int imageWidth;
    private int mSelectWidth;


    private Paint paint;
    private Paint textSelectPaint;
    private Paint textUnSelectPaint;

    /**
     * View width in pixels, set in onSizeChanged and 0 before the first layout.
     */
    private float width;

    /**
     * Left edge of the knob icon, kept between 0 and width - imageWidth.
     */
    private float buttonX;
    private int textMargin = dp2pxInt(12);

    private OnTimeListener mListener;

    /**
     * Index of the selected stop: 0 = 10s, 1 = 30s, 2 = 60s, 3 = 300s.
     */
    private int status = 0;

    /**
     * Converted with system display metrics when the class loads, so no view context is needed.
     */
    private static final int DEFAULT_WIDTH = dp2pxInt(300);
    private static final int DEFAULT_HEIGHT = dp2pxInt(50);

    /**
     * (width - imageWidth) / 3. For example, width 900 and imageWidth 60 give 280, with stops at x
     * = 0, 280, 560 and 840.
     */
    private float stepWidth;//步长

    public TimingView(Context context) {
        super(context);
        buttonX = 0;
        init();
    }

    public TimingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        buttonX = 0;
        init();
    }

    public TimingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buttonX = 0;
        init();
    }

    public interface OnTimeListener {
        void onTimeStateChange(int status);
    }

    public void setListener(OnTimeListener listener) {
        mListener = listener;
    }


    /**
     * Only stores the index. onDraw reads it for the highlighted label, while the knob position
     * follows it only when onSizeChanged runs.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    private void init() {

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(5);
        paint.setColor(getResources().getColor(R.color.color_e8e8e8));

        textUnSelectPaint = new Paint();
        textUnSelectPaint.setAntiAlias(true);
        // Paint text sizes are raw pixels, not scaled for density; the selected label is 2 px
        // larger.
        textUnSelectPaint.setTextSize(22);
        textUnSelectPaint.setStrokeWidth(1);
        textUnSelectPaint.setColor(getResources().getColor(R.color.color_828080));

        textSelectPaint = new Paint();
        textSelectPaint.setAntiAlias(true);
        textSelectPaint.setTextSize(24);
        textSelectPaint.setStrokeWidth(1);
        textSelectPaint.setColor(getResources().getColor(R.color.color_262626));

        mBitmapUnSelect = BitmapFactory.decodeResource(getResources(), R.drawable.time_unselect_icon);

        mBitmapStart = BitmapFactory.decodeResource(getResources(), R.drawable.time_unselect_icon);
        mBitmMiddle = BitmapFactory.decodeResource(getResources(), R.drawable.time_unselect_icon);
        mBitmapEnd = BitmapFactory.decodeResource(getResources(), R.drawable.time_unselect_icon);


        // 滑动的块
        mBitmapSelect = BitmapFactory.decodeResource(getResources(), R.drawable.time_select_icon);


        imageHeight = mBitmMiddle.getHeight();
        imageWidth = mBitmMiddle.getWidth();
        mSelectWidth = mBitmapSelect.getWidth();
    }


    @Override
    public final void setPadding(int left, int top, int right, int bottom) {
        // Padding passed here is replaced with zero, matching onDraw, which positions everything
        // from the view's origin.
        super.setPadding(0, 0, 0, 0);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // AT_MOST or UNSPECIFIED becomes an exact default size; an EXACTLY spec passes through
        // unchanged.
        widthMeasureSpec = widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.makeMeasureSpec(DEFAULT_WIDTH, MeasureSpec.EXACTLY) : widthMeasureSpec;
        heightMeasureSpec = heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.makeMeasureSpec(DEFAULT_HEIGHT, MeasureSpec.EXACTLY) : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The line joins the centres of the first and last stop icons, at half the icon height.
        canvas.drawLine(imageWidth / 2, imageHeight / 2, width - imageWidth / 2, imageHeight / 2, paint);

        // The last icon sits at 3 * stepWidth, which equals width - imageWidth, so it ends flush
        // with the right edge.
        canvas.drawBitmap(mBitmapUnSelect, 0, 0, null);
        canvas.drawBitmap(mBitmapUnSelect, stepWidth, 0, null);
        canvas.drawBitmap(mBitmapUnSelect, stepWidth * 2, 0, null);
        canvas.drawBitmap(mBitmapUnSelect, stepWidth * 3, 0, null);

        // Drawn after the stop icons so the knob covers the stop it rests on.
        canvas.drawBitmap(mBitmapSelect, buttonX, 0, null);

        // A status outside 0–3 draws no labels.
        switch (status) {
            case 0:
                drawText(canvas, textSelectPaint, "10秒", 0 + imageWidth / 2, 0);
                drawText(canvas, textUnSelectPaint, "30秒", stepWidth + imageWidth / 2, 1);
                drawText(canvas, textUnSelectPaint, "60秒", stepWidth * 2 + imageWidth / 2, 2);
                // width - imageWidth / 2 is the centre of the last icon, the same as stepWidth * 3
                // + imageWidth / 2.
                drawText(canvas, textUnSelectPaint, "300秒", width - imageWidth / 2, 3);
                break;
            case 1:
                drawText(canvas, textUnSelectPaint, "10秒", 0 + imageWidth / 2, 0);
                drawText(canvas, textSelectPaint, "30秒", stepWidth + imageWidth / 2, 1);
                drawText(canvas, textUnSelectPaint, "60秒", stepWidth * 2 + imageWidth / 2, 2);
                drawText(canvas, textUnSelectPaint, "300秒", width - imageWidth / 2, 3);
                break;
            case 2:
                drawText(canvas, textUnSelectPaint, "10秒", 0 + imageWidth / 2, 0);
                drawText(canvas, textUnSelectPaint, "30秒", stepWidth + imageWidth / 2, 1);
                drawText(canvas, textSelectPaint, "60秒", stepWidth * 2 + imageWidth / 2, 2);
                drawText(canvas, textUnSelectPaint, "300秒", width - imageWidth / 2, 3);
                break;
            case 3:
                drawText(canvas, textUnSelectPaint, "10秒", 0 + imageWidth / 2, 0);
                drawText(canvas, textUnSelectPaint, "30秒", stepWidth + imageWidth / 2, 1);
                drawText(canvas, textUnSelectPaint, "60秒", stepWidth * 2 + imageWidth / 2, 2);
                drawText(canvas, textSelectPaint, "300秒", width - imageWidth / 2, 3);
                break;
        }
    }

    /**
     * @param canvas
     * @param paint
     * @param str
     * @param x
     * @param index  用来标示首位和最后 中间
     */
    private void drawText(Canvas canvas, Paint paint, String str, float x, int index) {
        // Measures the text, then centres it on x. The first label is shifted right and the last
        // shifted left by a third of its width, keeping both inside the view. For example, a 60 px
        // label at index 0 starts at x - 30 + 20.
        Rect rect = new Rect();
        paint.getTextBounds(str, 0, str.length(), rect);
        switch (index) {
            case 0:
                // The baseline y uses imageWidth plus the margin, placing the text below the icon
                // row on the assumption that the icons are square.
                canvas.drawText(str, x - rect.width() / 2 + rect.width() / 3, imageWidth + textMargin, paint);
                break;
            case 1:
                canvas.drawText(str, x - rect.width() / 2 , imageWidth + textMargin, paint);
                break;
            case 2:
                canvas.drawText(str, x - +rect.width() / 2, imageWidth + textMargin, paint);
                break;
            case 3:
                canvas.drawText(str, x - +rect.width() / 2 - rect.width() / 3, imageWidth + textMargin, paint);
                break;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = event.getActionMasked();
        switch (index) {
            case MotionEvent.ACTION_DOWN:
                float y = event.getY();
                // A press below the icon row returns false on DOWN, so the rest of that gesture is
                // not delivered to this view.
                if (y > imageWidth) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                // Clamps the finger x so the knob's left edge stays within 0 and width -
                // imageWidth.
                if (x > (width - imageWidth)) {
                    buttonX = width - imageWidth;
                } else if (x < 0) {
                    buttonX = 0;
                } else {
                    buttonX = x;
                }
                postInvalidate();
                break;
            case MotionEvent.ACTION_UP:
                float evx = event.getX();
                // Snaps on the release x at midpoints between stops. With stepWidth 280, x < 140 →
                // 0, < 420 → 1, < 700 → 2, otherwise 3. A release at 500 gives status 2 and
                // buttonX 560.
                if (evx < stepWidth / 2) {
                    buttonX = 0;
                    status = 0;
                } else if (evx >= stepWidth / 2 && evx < stepWidth + stepWidth / 2) {
                    buttonX = stepWidth;
                    status = 1;
                } else if (evx >= stepWidth + stepWidth / 2 && evx < stepWidth * 2 + stepWidth / 2) {
                    buttonX = stepWidth * 2;
                    status = 2;
                } else {
                    buttonX = stepWidth * 3;
                    status = 3;
                }
                // Fires on every release, even when the stop did not change.
                if (mListener != null) {
                    mListener.onTimeStateChange(status);
                }
                postInvalidate();
                break;
        }
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;

        float lineWidtth = width - imageWidth;

        stepWidth = lineWidtth / 3;

        // Re-derives the knob position from status, since stepWidth changes with the width. For
        // example, status 3 with step 280 puts the knob at 840.
        switch (status) {
            case 0:
                buttonX = 0;
                break;
            case 1:
                buttonX = stepWidth;
                break;
            case 2:
                buttonX = stepWidth * 2;
                break;
            case 3:
                buttonX = stepWidth*3;
                break;
        }
        postInvalidate();
    }

    /**
     * Truncates to int, so 12.6 px becomes 12.
     */
    private static int dp2pxInt(float dp) {
        return (int) dp2px(dp);
    }

    private static float dp2px(float dp) {
        // Uses system display metrics rather than a context, which lets the static size constants
        // be computed without a view.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
}
