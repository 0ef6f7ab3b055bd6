/*
 * Shows a full-screen popup with a follow switch and a timing view, opened below an anchor view
 * through showDown. Timing-state changes from the view are held in mStatus and handed to the
 * listener once the popup is dismissed, while switch clicks go to the listener at once. Showing
 * sends a page-resume sensor event and dismissing sends the matching page-pause event, both keyed
 * by the same page name.
 */
package com.by.ttjj.dialogs.match;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.by.ttjj.R;
import com.by.ttjj.utils.SensorPageNameUtil;
import com.by.ttjj.views.SwitchButton;
import com.by.ttjj.views.TimingView;
import com.belromex.commons.eventbus.sensorEvents.PageOnPauseSensorEvent;
import com.belromex.commons.eventbus.sensorEvents.PageOnResumeSensorEvent;
import com.belromex.commons.eventbus.subscriber.RxBus;
import com.belromex.commons.eventbus.util.SensorTrackClickUtil;

public class ScoreSettingPopupWindow extends PopupWindow {
    private SwitchButton sbtn;
    private TimingView timeview;
    /**
     * Starts as the constructor's timingStatus and is overwritten by each TimingView state change,
     * so a dismiss with no change reports the initial value.
     */
    private int mStatus;
    private OnSettingListener mSettingListener;
    private View dismissView;
    private Context mContext;

    public ScoreSettingPopupWindow(Context context, final OnSettingListener onSettingListener, int timingStatus, boolean isCheck) {
        super(context);
        mStatus = timingStatus;
        mSettingListener = onSettingListener;
        mContext = context;
        View v = LayoutInflater.from(context).inflate(R.layout.popupwindow_score_setting, null);
        sbtn = (SwitchButton) v.findViewById(R.id.sbtn);
        timeview = (TimingView) v.findViewById(R.id.timeview);
        dismissView = v.findViewById(R.id.v);
        setBackgroundDrawable(new BitmapDrawable());// 设置背景
        setOutsideTouchable(true); // 设置点击外部关闭窗口
        setTouchable(true);// 设置触摸
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置宽
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);// 设置高
        dismissView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(v);
        timeview.setListener(new TimingView.OnTimeListener() {
            @Override
            public void onTimeStateChange(int statusCode) {
                // Only stored here; the listener sees the latest code when the popup is dismissed.
                mStatus = statusCode;
            }
        });
        // mStatus already equals timingStatus, so this only sets what the timing view displays.
        timeview.setStatus(timingStatus);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // The listener may be null, in which case the status is dropped but the pause
                // event is still sent.
                if (mSettingListener != null) {
                    mSettingListener.onSettingTimeStateChange(mStatus);
                }
                // Uses the runtime class name, matching showDown, so the pause event pairs with
                // its resume event.
                String pageName = SensorPageNameUtil.getPageName(ScoreSettingPopupWindow.this.getClass().getName());
                RxBus.getDefault().send(new PageOnPauseSensorEvent(pageName));
            }
        });
        sbtn.setChecked(isCheck);
        sbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is tracked when isChecked() reads false at click time; the listener
                // then gets the switch and its current state.
                if (!sbtn.isChecked()) {
                    SensorTrackClickUtil.trackClickEvent("比赛列表-关注-开启提醒按钮");
                }
                if (mSettingListener != null) {
                    mSettingListener.onChangeFollowOperationClick(sbtn, sbtn.isChecked());
                }
            }
        });
    }

    public interface OnSettingListener {
        void onSettingTimeStateChange(int status);

        void onChangeFollowOperationClick(SwitchButton sButton, boolean state);
    }

    /**
     * Shows with zero offsets, then reports the page as resumed.
     */
    public void showDown(View view) {
        showAsDropDown(this,view,0,0);
        String pageName = SensorPageNameUtil.getPageName(getClass().getName());
        RxBus.getDefault().send(new PageOnResumeSensorEvent(pageName));
    }

    /**
     * On API 24 and above the height becomes screen height minus the anchor's bottom edge in
     * screen coordinates, e.g. 1920 minus 300 gives 1620 pixels; older versions keep the height
     * already set.
     */
    public static void showAsDropDown(PopupWindow mPopWindow, View view, int xOffset, int yOffset) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame =new Rect();
            view.getGlobalVisibleRect(visibleFrame);
            int height =view.getResources().getDisplayMetrics().heightPixels  - visibleFrame.bottom;
            mPopWindow.setHeight(height);
            mPopWindow.showAsDropDown(view, xOffset, yOffset);
        } else {
            mPopWindow.showAsDropDown(view, xOffset, yOffset);
        }
    }
}
