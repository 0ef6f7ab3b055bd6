/*
 * Hosts four child fragments in one frame and switches among them with four tab buttons. initData
 * either finds the children by tag after a restore, or creates them and adds them all hidden, and
 * then hands each one the filter listener. changeIndexAction later shows one child and restyles
 * the tabs. The current tab is kept in mIndex, which refreshData and gotoFilter use to forward
 * calls to the chosen child. Each switch is also reported to the enclosing ZyMatchScoreFragment.
 */
package com.by.ttjj.fragments.match.bk;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.by.ttjj.R;
import com.by.ttjj.fragments.BaseFragment;
import com.by.ttjj.fragments.match.ZyMatchScoreFragment;
import com.by.ttjj.interfaces.ZyMatchFilterCallBackListener;
import com.belromex.commons.utils.DensityUtils;
import com.belromex.commons.utils.ZyStringUtils;

public class ZyBkMatchScoreFragment extends BaseFragment implements View.OnClickListener{
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_list)
    TextView tvList;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.rl_result)
    RelativeLayout rlResult;
    @BindView(R.id.rl_today)
    RelativeLayout rlToday;
    @BindView(R.id.rl_list)
    RelativeLayout rlList;
    @BindView(R.id.rl_focus)
    RelativeLayout rlFocus;
    Unbinder unbinder;
    /**
     * Selected tab: 0 is result, 1 today, 2 list and 3 follow. onHiddenChanged restores this
     * value, so it starts on today. Values outside 0 to 3 match no case in the switches below.
     */
    private int mIndex = 1;

    private ZyBkMatchResultFragment mResultFragment;
    private ZyBkMatchTodayFragment mTodayFragment;
    private ZyBkMatchProcessFragment mListFragment;
    private ZyBkMatchFollowFragment mFollowFragment;
    /**
     * Stays null unless the parent is a ZyMatchScoreFragment. changeIndexAction calls it without a
     * check, so this fragment has to be nested in one.
     */
    ZyMatchScoreFragment parentFragment;
    /**
     * The children get this listener only inside initData, so it has to be set before onCreateView
     * runs for them to receive it.
     */
    private ZyMatchFilterCallBackListener mFilterCallBackListener;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instanceof guard means any other parent type leaves the field null instead of
        // causing a ClassCastException.
        if(getParentFragment() instanceof ZyMatchScoreFragment){
            parentFragment = (ZyMatchScoreFragment) getParentFragment();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fb_match_score, container, false);
        // Binding has to happen before initViews, which sets click listeners on the bound layouts.
        // The unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        initData();
        return view;
    }

    @Override
    public void initViews() {
        super.initViews();
        rlResult.setOnClickListener(this);
        rlToday.setOnClickListener(this);
        rlList.setOnClickListener(this);
        rlFocus.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // A child tagged "result" exists when the child manager was restored from saved state. In
        // that case all four children are looked up by tag, because adding them again would stack
        // duplicates in the frame.
        mResultFragment = (ZyBkMatchResultFragment) getChildFragmentManager().findFragmentByTag("result");
        if (mResultFragment != null) {
            mTodayFragment = (ZyBkMatchTodayFragment) getChildFragmentManager().findFragmentByTag("today");
            mListFragment = (ZyBkMatchProcessFragment) getChildFragmentManager().findFragmentByTag("list");
            mFollowFragment = (ZyBkMatchFollowFragment) getChildFragmentManager().findFragmentByTag("follow");
        } else {
            mResultFragment = new ZyBkMatchResultFragment();
            mTodayFragment = new ZyBkMatchTodayFragment();
            mListFragment = new ZyBkMatchProcessFragment();
            mFollowFragment = new ZyBkMatchFollowFragment();
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            // All four children go into the same container and are hidden in one transaction, so
            // none is visible until changeIndexAction shows one. commitAllowingStateLoss lets this
            // commit even after state was saved.
            fragmentTransaction.add(R.id.frame_layout, mResultFragment, "result")
                               .add(R.id.frame_layout, mTodayFragment, "today")
                               .add(R.id.frame_layout, mListFragment, "list")
                               .add(R.id.frame_layout, mFollowFragment, "follow")
                               .hide(mResultFragment)
                               .hide(mTodayFragment)
                               .hide(mListFragment)
                               .hide(mFollowFragment)
                               .commitAllowingStateLoss();
        }
        //设置回调监听
        mResultFragment.setFilterCallBackListener(mFilterCallBackListener);
        mTodayFragment.setFilterCallBackListener(mFilterCallBackListener);
        mListFragment.setFilterCallBackListener(mFilterCallBackListener);
        mFollowFragment.setFilterCallBackListener(mFilterCallBackListener);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, it reapplies the stored tab. This re-shows that
        // child and notifies the parent again.
        if(!hidden){
            changeIndexAction(mIndex);
        }
    }

    public void setIndex(int index) {
        this.mIndex = index;
    }


    public void refreshData() {
        // Refreshing is skipped while the fragment is hidden or not resumed. The null checks cover
        // calls made before initData has created the children.
        if (isHidden() || !isResumed()) {
            return;
        }

        switch (mIndex) {
            case 0:
                if (mResultFragment != null) {
                    mResultFragment.refreshData();
                }
                break;
            case 1:
                if (mTodayFragment != null) {
                    mTodayFragment.refreshData();
                }
                break;
            case 2:
                if (mListFragment != null) {
                    mListFragment.refreshData();
                }
                break;
            case 3:
                if (mFollowFragment != null) {
                    mFollowFragment.refreshData();
                }
                break;
        }


    }

    public void setTodayTabStatus(int count , int sumCount){
        // Example: count 3 and sumCount 10 give the label 即时3/10 and the part 3/10. Both are
        // passed, with 10sp converted to pixels, to build the styled text.
        String tvcount ="即时"+count+"/"+sumCount;
        String orgCount = count + "/" +sumCount;
        CharSequence showTvNum  = ZyStringUtils.setFixedTextSize(tvcount,orgCount, DensityUtils.sp2px(getContext(),10));
        tvToday.setText(showTvNum);
    }

    public void setFollowTabStatus(int count,int sumCount){
        // Builds the follow tab label the same way as the today tab, e.g. 3 and 10 give 关注3/10
        // with 3/10 as the sized part.
        String tvcount ="关注"+count+"/"+sumCount;
        String orgCount = count + "/" +sumCount;
        CharSequence showTvNum  = ZyStringUtils.setFixedTextSize(tvcount,orgCount, DensityUtils.sp2px(getContext(),10));
        tvFocus.setText(showTvNum);

    }

    public void gotoFilter() {
        // Unlike refreshData, this has no null or visibility check, so initData must have run
        // first.
        switch (mIndex) {
            case 0:
                mResultFragment.gotoFilter();
                break;
            case 1:
                mTodayFragment.gotoFilter();
                break;
            case 2:
                mListFragment.gotoFilter();
                break;
            case 3:
                mFollowFragment.gotoFilter();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so the tab label setters must not be called after the view
        // is destroyed.
        unbinder.unbind();
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.rl_result: {
                // Tapping the tab that is already selected does nothing, which avoids a repeated
                // transaction and parent notification.
                if (mIndex != 0) {
                    changeIndexAction(0);
                }
                break;
            }
            case R.id.rl_today: {
                if (mIndex != 1) {
                    changeIndexAction(1);
                }
                break;
            }
            case R.id.rl_list:
                if (mIndex != 2) {
                    changeIndexAction(2);
                }
                break;
            case R.id.rl_focus:
                if (mIndex != 3) {
                    changeIndexAction(3);
                }
                break;
        }
    }

    private void changeIndexAction(int index) {
        // mIndex is updated and the parent is told before the switch runs. An index outside 0 to 3
        // still changes this state and notifies the parent, but it leaves the tabs and children as
        // they were.
        mIndex = index;
        parentFragment.changeFilterStatus(1,index);
        switch (mIndex) {
            case 0:
                tvResult.setSelected(true);
                tvToday.setSelected(false);
                tvList.setSelected(false);
                tvFocus.setSelected(false);
                // The selected tab gets color_262626 and the others get color_828080. The other
                // cases repeat this pattern for their own tab.
                tvResult.setTextColor(getResources().getColor(R.color.color_262626));
                tvToday.setTextColor(getResources().getColor(R.color.color_828080));
                tvList.setTextColor(getResources().getColor(R.color.color_828080));
                tvFocus.setTextColor(getResources().getColor(R.color.color_828080));
                // Hiding all four and then showing one, in a single transaction, leaves exactly
                // one child visible whatever was shown before. The later show overrides the
                // earlier hide of the same fragment.
                getChildFragmentManager().beginTransaction()
                                         .hide(mResultFragment)
                                         .hide(mTodayFragment)
                                         .hide(mListFragment)
                                         .hide(mFollowFragment)
                                         .show(mResultFragment)
                                         .commitAllowingStateLoss();

                break;
            case 1:
                tvResult.setSelected(false);
                tvToday.setSelected(true);
                tvList.setSelected(false);
                tvFocus.setSelected(false);
                tvToday.setTextColor(getResources().getColor(R.color.color_262626));
                tvResult.setTextColor(getResources().getColor(R.color.color_828080));
                tvList.setTextColor(getResources().getColor(R.color.color_828080));
                tvFocus.setTextColor(getResources().getColor(R.color.color_828080));
                getChildFragmentManager().beginTransaction()
                                         .hide(mTodayFragment)
                                         .hide(mResultFragment)
                                         .hide(mListFragment)
                                         .hide(mFollowFragment)
                                         .show(mTodayFragment)
                                         .commitAllowingStateLoss();
                break;
            case 2:
                tvResult.setSelected(false);
                tvToday.setSelected(false);
                tvList.setSelected(true);
                tvFocus.setSelected(false);
                tvList.setTextColor(getResources().getColor(R.color.color_262626));
                tvFocus.setTextColor(getResources().getColor(R.color.color_828080));
                tvResult.setTextColor(getResources().getColor(R.color.color_828080));
                tvToday.setTextColor(getResources().getColor(R.color.color_828080));
                getChildFragmentManager().beginTransaction().hide(mListFragment)
                                         .hide(mResultFragment)
                                         .hide(mTodayFragment)
                                         .hide(mFollowFragment)
                                         .show(mListFragment)
                                         .commitAllowingStateLoss();
                break;
            case 3:
                tvResult.setSelected(false);
                tvToday.setSelected(false);
                tvList.setSelected(false);
                tvFocus.setSelected(true);
                tvFocus.setTextColor(getResources().getColor(R.color.color_262626));
                tvResult.setTextColor(getResources().getColor(R.color.color_828080));
                tvToday.setTextColor(getResources().getColor(R.color.color_828080));
                tvList.setTextColor(getResources().getColor(R.color.color_828080));
                getChildFragmentManager().beginTransaction()
                                         .hide(mFollowFragment)
                                         .hide(mResultFragment)
                                         .hide(mTodayFragment)
                                         .hide(mListFragment)
                                         .show(mFollowFragment)
                                         .commitAllowingStateLoss();
                break;
        }
    }

    /**
     * Only stores the listener. It reaches the children at the next initData.
     */
    public void setFilterCallBackListener(ZyMatchFilterCallBackListener filterCallBackListener) {
        mFilterCallBackListener = filterCallBackListener;
    }
}
