/*
 * Hosts the football and basketball score fragments in one frame, shows one at a time by tab, and
 * drives their periodic refresh. A Timer posts a message at an interval picked from mils by
 * mTimeStaus, and the handler calls refreshData on whichever child mIndex selects. The timer
 * starts when this fragment becomes visible and stops when it is hidden or its view is destroyed.
 * The settings popup changes the interval and toggles match notification. Filter state is kept per
 * sport and page in two arrays and reflected in the filter button.
 */
package com.by.ttjj.fragments.match;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.by.ttjj.R;
import com.by.ttjj.dialogs.match.ScoreSettingPopupWindow;
import com.by.ttjj.fragments.BaseFragment;
import com.by.ttjj.fragments.match.bk.ZyBkMatchScoreFragment;
import com.by.ttjj.fragments.match.fb.ZyFbMatchScoreFragment;
import com.by.ttjj.interfaces.ZyMatchFilterCallBackListener;
import com.by.ttjj.utils.UserProtocolErrorUtils;
import com.by.ttjj.views.SwitchButton;
import com.zenvavex.httpclient.mapi.MapiNetworkService;
import com.zenvavex.httpclient.mapi.MapiNetworkServiceCallBack;
import com.zenvavex.httpclient.model.ConfigKey;
import com.zenvavex.httpclient.model.httpresponse.ResponseDataWrapper;
import com.zenvavex.httpclient.utils.TtjjConfigUtil;
import com.belromex.commons.utils.ZyRxViewUtils;
import com.belromex.commons.utils.statusbar.StatusBarUtils;

import java.util.Timer;
import java.util.TimerTask;

public class ZyMatchScoreFragment extends BaseFragment implements View.OnClickListener, ScoreSettingPopupWindow.OnSettingListener , ZyMatchFilterCallBackListener {
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(com.by.zyzq.R.id.tv_fb)
    TextView tvFb;
    @BindView(com.by.zyzq.R.id.tv_bk)
    TextView tvBk;
    @BindView(R.id.ib_filter)
    ImageButton ibFilter;
    @BindView(R.id.ib_setting)
    ImageButton ibSetting;
    Unbinder unbinder;
    private FragmentManager mFm;
    private ZyFbMatchScoreFragment mZyFbMatchScoreFragment;
    private ZyBkMatchScoreFragment mZyBkMatchScoreFragment;

    private ScoreSettingPopupWindow mPopupWindow;
    /**
     * Refresh intervals in milliseconds: 10 s, 30 s, 60 s and 5 min. mTimeStaus indexes this
     * array, so it must stay within 0..3.
     */
    private int[] mils = new int[]{10000, 30000, 60000, 5 * 60 * 1000};
    private Timer timer = null;
    private TimerTask task = null;
    /**
     * Index into mils, set from the settings popup. The default of 0 refreshes every 10 s.
     */
    private int mTimeStaus = 0;
    /**
     * 0 selects football. Any other value selects basketball.
     */
    private int mIndex = 0;
    /**
     * One flag per page index 0..3 for each sport. onFilterFinish writes them and
     * changeFilterStatus reads them back into the filter button.
     */
    public boolean fbFilterStatus[] = {false, false, false, false};
    public boolean bkFilterStatus[] = {false, false, false, false};

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The child manager makes the two sport fragments belong to this fragment.
        mFm = getChildFragmentManager();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        initData();
        return view;
    }

    @Override
    public void initViews() {
        super.initViews();
        tvFb.setOnClickListener(this);
        tvBk.setOnClickListener(this);
        ibSetting.setOnClickListener(this);
        // Filter clicks go to the currently selected sport fragment through goTofilter.
        ZyRxViewUtils.click(ibFilter, new ZyRxViewUtils.OnClickCallBack() {
            @Override
            public void onCall() {
                goTofilter();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        mZyFbMatchScoreFragment = new ZyFbMatchScoreFragment();
        mZyBkMatchScoreFragment = new ZyBkMatchScoreFragment();
        mZyFbMatchScoreFragment.setFilterCallBackListener(this);
        mZyBkMatchScoreFragment.setFilterCallBackListener(this);
        // Both children are added and hidden, so nothing is visible until changeIndexAction runs
        // from onHiddenChanged(false) or setSportType.
        mFm.beginTransaction().add(R.id.frame_layout, mZyFbMatchScoreFragment)
                .add(R.id.frame_layout, mZyBkMatchScoreFragment)
                .hide(mZyFbMatchScoreFragment)
                .hide(mZyBkMatchScoreFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible restarts the timer, which fires at once, and re-shows the current tab.
        // Being hidden stops all refreshes.
        if (!hidden) {
            StatusBarUtils.setStatusBarLightMode(getActivity(), Color.parseColor("#ffffff"), true);
            startTimer();
            changeIndexAction(mIndex);
        } else {
            stopTimer();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopTimer();
        // Nulling the handler makes a timer task that is already running skip sending its message.
        handler=null;
        mPopupWindow=null;
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.by.zyzq.R.id.tv_fb:
                if (mIndex != 0) {
                    changeIndexAction(0);
                }
                break;
            case com.by.zyzq.R.id.tv_bk:
                if (mIndex != 1) {
                    changeIndexAction(1);

                }
                break;
            case R.id.ib_setting:
                // An existing popup that is not showing is dismissed and dropped. Otherwise a new
                // popup is built with the current interval and notify state.
                if (mPopupWindow != null && !mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                } else {
                    // Notification shows as on only when the stored config value is "1" and the
                    // user is logged in.
                    boolean notify_status = TtjjConfigUtil.getValue(ConfigKey.MATCH_NOTIFY_STATUS).
                            equals("1") && isLogin() ? true : false;
                    mPopupWindow = new ScoreSettingPopupWindow(getContext(), this, mTimeStaus, notify_status);
                    mPopupWindow.showDown(clTitle);
                }
                break;
        }
    }

    private void changeIndexAction(int index) {
        if (index == 0) {
            mIndex = 0;
            tvFb.setTextColor(getResources().getColor(R.color.color_262626));
            tvBk.setTextColor(getResources().getColor(R.color.color_828080));
            tvFb.setTextSize(22);
            tvBk.setTextSize(19);
            // Both children are hidden and then the chosen one is shown, so exactly one is visible
            // whatever the previous state was.
            mFm.beginTransaction().hide(mZyBkMatchScoreFragment)
                    .hide(mZyFbMatchScoreFragment)
                    .show(mZyFbMatchScoreFragment)
                    .commitAllowingStateLoss();
        } else {
            mIndex=1;
            tvBk.setTextColor(getResources().getColor(R.color.color_262626));
            tvFb.setTextColor(getResources().getColor(R.color.color_828080));
            tvBk.setTextSize(22);
            tvFb.setTextSize(19);
            mFm.beginTransaction().hide(mZyFbMatchScoreFragment)
                    .hide(mZyBkMatchScoreFragment)
                    .show(mZyBkMatchScoreFragment)
                    .commitAllowingStateLoss();
        }

    }

    /**
     * Timer and task are created lazily. While a task exists no new schedule is made, so repeated
     * calls do not stack refreshes.
     */
    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    Message message = Message.obtain();
                    message.what = 1;
                    if (handler != null) {
                        handler.sendMessage(message);
                    }
                }
            };
            // The first run is immediate, then repeats every mils[mTimeStaus]. For example,
            // mTimeStaus 1 refreshes every 30000 ms.
            timer.schedule(task, 0, mils[mTimeStaus]);
        }

    }

    /**
     * A cancelled Timer cannot be rescheduled, so both are nulled and startTimer builds fresh
     * ones.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    /**
     * sportType picks the tab. index is forwarded to that sport's fragment before switching to it.
     */
    public void setSportType(int sportType, int index) {
        mIndex = sportType;
        if (mIndex == 0) {
            mZyFbMatchScoreFragment.setIndex(index);
        } else {
            mZyBkMatchScoreFragment.setIndex(index);
        }
        changeIndexAction(mIndex);
    }

    private void goTofilter() {
        if (mIndex == 0) {
            mZyFbMatchScoreFragment.gotoFilter();
        } else {
            mZyBkMatchScoreFragment.gotoFilter();
        }
    }

    @SuppressLint("HandlerLeak")
    private android.os.Handler handler = new android.os.Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mIndex == 0) {
                if (mZyFbMatchScoreFragment != null) {
                    mZyFbMatchScoreFragment.refreshData();
                }
            } else {
                if (mZyBkMatchScoreFragment != null) {
                    mZyBkMatchScoreFragment.refreshData();
                }
            }
        }
    };


    @Override
    public void onSettingTimeStateChange(int status) {
        // Restarting applies the new interval and also triggers an immediate refresh.
        mTimeStaus = status;
        stopTimer();
        startTimer();
    }

    @Override
    public void onChangeFollowOperationClick(SwitchButton sbtn, boolean isCheck) {

        startFollowOperationRequest(sbtn, isCheck);
    }

    /**
     * type 0 reads the football flags and any other type reads the basketball flags. index must be
     * 0..3.
     */
    public void changeFilterStatus(int type, int index) {
        if (type == 0) {
            ibFilter.setSelected(fbFilterStatus[index]);
        } else {
            ibFilter.setSelected(bkFilterStatus[index]);
        }
    }

    @Override
    public void onFilterFinish(boolean isFilter, int type, int index) {
        if (type == 0) {
            fbFilterStatus[index] = isFilter;
        } else {
            bkFilterStatus[index] = isFilter;
        }
        ibFilter.setSelected(isFilter);
    }

    /**
     * 开场提醒
     */
    public void startFollowOperationRequest(SwitchButton sbtn, boolean isCheck) {

        // isCheck is the switch's current state, so "0" turns notification off and "1" turns it
        // on. On success the switch flips and the same value is stored under MATCH_NOTIFY_STATUS,
        // which the settings click reads next time.
        MapiNetworkService.getInstance(getContext()).startFollowOperationRequest(isCheck ? "0" : "1", null,
                new MapiNetworkServiceCallBack() {
                    @Override
                    public void onMapiServiceFinished(ResponseDataWrapper dataWarpper) {
                        if (dataWarpper.getCode() == 0) {
                            sbtn.setChecked(!isCheck);
                            TtjjConfigUtil.put(ConfigKey.MATCH_NOTIFY_STATUS,
                                    isCheck ? "0" : "1");
                        }
                        UserProtocolErrorUtils.Companion.ProtocolFinishUnifiedFunc(getActivity(), dataWarpper);
                    }

                    @Override
                    public void onMapiServiceError(int errorCode, Object msg) {

                        UserProtocolErrorUtils.Companion.ProtocolError(ZyMatchScoreFragment.this,errorCode,msg);
                    }
                });
    }

    @Override
    public void onStop() {
        super.onStop();
        // The popup is dismissed but its reference is kept. The next settings click finds it
        // non-null and not showing, drops it, and opens nothing on that click.
        if(mPopupWindow!=null){
            mPopupWindow.dismiss();
        }
    }

}
