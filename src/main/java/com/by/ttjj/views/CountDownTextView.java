/*
 * Text view that doubles as a countdown button. start launches a timer, makes the view unclickable
 * and selected, and each tick writes the remaining whole seconds through mFormat. On finish it
 * shows mDefault[1] and becomes clickable and unselected again. The timer is cancelled when the
 * view leaves the window, so no ticks reach a detached view.
 */
package com.by.ttjj.views;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

public class CountDownTextView extends AppCompatTextView{


    /**
     * 默认状态值
     */
    private String[] mDefault = new String[]{"点击获取", "重新获取"};

    /**
     * 倒计时 显示文本
     */
    private String mFormat;

    /**
     * 倒计时器
     */
    private CountDownTimer mTimer;

    public CountDownTextView(Context context) {
        super(context);
        mFormat = "重新获取(%d)s";
    }

    public CountDownTextView(Context context, AttributeSet attrs ) {
        super(context, attrs);
        mFormat = "重新获取(%d)s";
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mFormat = "重新获取(%d)s";
    }

    /**
     * 开始计时
     */
    public void start(long duration,long countdownInterval){
        mTimer = new SmsCountDownTimer(duration, countdownInterval);
        mTimer.start();
        // Unclickable until onFinish, so the countdown cannot be restarted by tapping it.
        setClickable(false);
        setSelected(true);
    }

    /**
     * 设置默认状态值
     * @param aDefault
     */
    public void setDefault(String[] aDefault) {
        mDefault = aDefault;
    }

    /**
     * 设置显示的格式
     * @param format
     */
    public void setFormat(String format) {
        // Rejects null, empty or %d-less formats, because onTick fills exactly one integer into
        // the format.
        if (TextUtils.isEmpty(format) || ! format.contains("%d")) {
            throw new IllegalArgumentException("格式不正确， 必须含有%d");
        }
        mFormat = format;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Null when start was never called.
        if(mTimer != null){
            mTimer.cancel();
        }
    }

    /**
     * 计时器
     */
    class SmsCountDownTimer extends CountDownTimer{

        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            setSelected(true);
            // Integer division truncates: 59400 ms left gives 59, shown as "重新获取(59)s" with the
            // default format.
            setText(String.format(mFormat,(int)(millisUntilFinished/1000)));
        }

        @Override
        public void onFinish() {
            setText(mDefault[1]);
            setClickable(true);
            setSelected(false);
        }
    }
}
