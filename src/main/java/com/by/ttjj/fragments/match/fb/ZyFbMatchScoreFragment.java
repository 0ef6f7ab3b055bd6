/*
 * Hosts four child list fragments in one frame layout and switches between them from four tabs,
 * with mIndex (0 result, 1 today, 2 list, 3 follow) as the shared record of the selected tab.
 * onCreateView passes through an analytics aspect, which runs createView to inflate, bind views,
 * register tab clicks and add all four children hidden. The children stay hidden until
 * changeIndexAction shows one, either from a tab click or when this fragment is unhidden.
 * refreshData, gotoFilter and the tab-status setters let the parent screen act on the current tab.
 * The filter listener reaches the children only if it is set before the view is created.
 */
package com.by.ttjj.fragments.match.fb;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.belromex.commons.utils.DensityUtils;
import com.belromex.commons.utils.ZyStringUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ZyFbMatchScoreFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Built once in initJoinPoints. Each join point made in the matching method refers to one of
     * these, so the aspects can tell which method ran.
     */
    private static JoinPoint.StaticPart onCreateViewPart;
    private static JoinPoint.StaticPart onHiddenChangedPart;
    private static JoinPoint.StaticPart onClickPart;

    /**
     * Set in createView by ButterKnife.bind and released in onDestroyView. The bound views below
     * are null outside that window.
     */
    Unbinder unbinder;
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

    /**
     * Stays null unless the parent is a ZyMatchScoreFragment. changeIndexAction calls it, so
     * switching tabs requires this fragment to sit inside one.
     */
    ZyMatchScoreFragment parentFragment;
    private ZyFbMatchResultFragment mResultFragment;
    private ZyFbMatchTodayFragment mTodayFragment;
    private ZyFbMatchFollowFragment mFollowFragment;
    private ZyFbMatchProcessFragment mListFragment;

    /**
     * Selected tab: 0 result, 1 today, 2 list, 3 follow. It starts at 1, so the today tab is the
     * one shown on the first unhide. Other values match no case in the switches below.
     */
    private int mIndex = 1;
    /**
     * Copied into each child only inside initData, so it must be set before the view is created to
     * reach them.
     */
    private ZyMatchFilterCallBackListener mFilterCallBackListener;

    static {
        initJoinPoints();
    }

    // Static join point descriptors used by the analytics aspects
    private static void initJoinPoints() {
        Factory factory = new Factory("ZyFbMatchScoreFragment.java", ZyFbMatchScoreFragment.class);
        // Signature strings follow the AspectJ encoding: modifier flags ("1" is public), declaring
        // type, colon-separated parameter types and names, declared exceptions (none) and return
        // type.
        onCreateViewPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "com.by.ttjj.fragments.match.fb.ZyFbMatchScoreFragment",
                        "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                        "inflater:container:savedInstanceState", "", "android.view.View"), 68);
        onHiddenChangedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onHiddenChanged", "com.by.ttjj.fragments.match.fb.ZyFbMatchScoreFragment",
                        "boolean", "hidden", "", "void"), 103);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.by.ttjj.fragments.match.fb.ZyFbMatchScoreFragment",
                        "android.view.View", "v", "", "void"), 182);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getParentFragment is null for a fragment attached straight to an activity. instanceof is
        // false for null, so parentFragment stays null in that case.
        if (getParentFragment() instanceof ZyMatchScoreFragment) {
            parentFragment = (ZyMatchScoreFragment) getParentFragment();
        }

    }

    /**
     * Runs when the aspect proceeds through OnCreateViewClosure. Binding must come before
     * initViews, which sets listeners on the bound layouts. initData adds children into
     * R.id.frame_layout of this view. attachToRoot is false because the fragment manager attaches
     * the returned view itself.
     */
    static final View createView(ZyFbMatchScoreFragment fragment, LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState, JoinPoint point) {
        View view = inflater.inflate(R.layout.fragment_fb_match_score, container, false);
        fragment.unbinder = ButterKnife.bind(fragment, view);
        fragment.initViews();
        fragment.initData();
        return view;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // The join point records this fragment and the three arguments. The state array order
            // must match the casts in OnCreateViewClosure.run.
            JoinPoint point = Factory.makeJP(onCreateViewPart, this, this,
                    new Object[]{inflater, container, savedInstanceState});
            Object[] state = {this, inflater, container, savedInstanceState, point};
            // The aspect decides when to proceed into the closure, which runs createView. Whatever
            // it returns is the view handed back to the framework.
            return (View) FragmentAspectj.aspectOf().fragmentOnCreateViewMethod(
                    new OnCreateViewClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached. It only lets the method
            // end without a return value while rethrowing checked throwables unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // Every tab container routes to onClick, which tells the tabs apart by view id.
        rlResult.setOnClickListener(this);
        rlToday.setOnClickListener(this);
        rlList.setOnClickListener(this);
        rlFocus.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Fresh child instances are made on every view creation. Any old ones the child manager
        // still holds under the same tags are removed in the same transaction, so a recreated view
        // does not end up with two children per tag.
        mResultFragment = new ZyFbMatchResultFragment();
        mTodayFragment = new ZyFbMatchTodayFragment();
        mListFragment = new ZyFbMatchProcessFragment();
        mFollowFragment = new ZyFbMatchFollowFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        removeOldChild(transaction, "fb_result");
        removeOldChild(transaction, "fb_today");
        removeOldChild(transaction, "fb_list");
        removeOldChild(transaction, "fb_follow");
        // All four children are added and then hidden. commitAllowingStateLoss is applied
        // asynchronously and is permitted even after state has been saved.
        transaction
                .add(R.id.frame_layout, mResultFragment, "fb_result")
                .add(R.id.frame_layout, mTodayFragment, "fb_today")
                .add(R.id.frame_layout, mListFragment, "fb_list")
                .add(R.id.frame_layout, mFollowFragment, "fb_follow")
                .hide(mResultFragment)
                .hide(mTodayFragment)
                .hide(mListFragment)
                .hide(mFollowFragment)
                .commitAllowingStateLoss();
        // Children get whatever listener is set at this moment, possibly null. A later
        // setFilterCallBackListener call does not reach these instances.
        mResultFragment.setFilterCallBackListener(mFilterCallBackListener);
        mTodayFragment.setFilterCallBackListener(mFilterCallBackListener);
        mListFragment.setFilterCallBackListener(mFilterCallBackListener);
        mFollowFragment.setFilterCallBackListener(mFilterCallBackListener);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        try {
            // The join point is built before the body and handed to the aspect in finally, so the
            // aspect runs even when the body throws.
            JoinPoint point = Factory.makeJP(onHiddenChangedPart, this, this, Conversions.booleanObject(hidden));
            try {
                super.onHiddenChanged(hidden);
                // On becoming visible, the remembered tab is reapplied, so its child is shown and
                // the parent's filter status is updated.
                if (!hidden) {
                    changeIndexAction(mIndex);
                }
            } finally {
                FragmentAspectj.aspectOf().onHiddenChangedMethod(point);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only stores the index. The tab UI and the visible child change the next time
     * changeIndexAction(mIndex) runs, for example when the fragment is unhidden.
     */
    public void setIndex(int index) {
        this.mIndex = index;
    }

    public void refreshData(){
        // Skipped while hidden or not resumed. Otherwise only the child for mIndex refreshes. The
        // children are null before the first view creation, hence the null checks.
        if (!isHidden() && isResumed()){
            switch (mIndex){
                case 0:
                    if (mResultFragment != null){
                        mResultFragment.refreshData();
                    }
                    break;
                case 1:
                    if (mTodayFragment != null){
                        mTodayFragment.refreshData();
                    }
                    break;
                case 2:
                    if (mListFragment != null){
                        mListFragment.refreshData();
                    }
                    break;
                case 3:
                    if (mFollowFragment != null){
                        mFollowFragment.refreshData();
                    }
                    break;
            }
        }
    }

    /**
     * 设置在进行中tab上面统计状态
     *
     * @param process
     * @param all
     */
    public void setTodayTabStatus(int process, int all) {
        // text1 is the full label and text2 the count part: process 3 and all 10 give "即时3/10" and
        // "3/10". The helper also receives 10sp converted to pixels. tvToday is null while the
        // view is unbound, so call this only between onCreateView and onDestroyView.
        String text1 = "即时" + process + "/" + all;
        String text2 = process + "/" + all;
        tvToday.setText(ZyStringUtils.setFixedTextSize(text1, text2, DensityUtils.sp2px(getContext(), 10)));
    }

    /**
     * 设置在关注tab上面统计状态
     *
     * @param attention
     * @param all
     */
    public void setFollowTabStatus(int attention, int all) {
        // Same scheme as the today tab. Attention 2 of 8 gives "关注2/8" and "2/8", and tvFocus must
        // be bound.
        String text1 = "关注" + attention + "/" + all;
        String text2 = attention + "/" + all;
        tvFocus.setText(ZyStringUtils.setFixedTextSize(text1, text2, DensityUtils.sp2px(getContext(), 10)));
    }

    /**
     * Forwards to the current tab's child without null checks, so initData must have run first.
     */
    public void gotoFilter() {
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
        // Nulls every bound tab view. The binding's unbind throws IllegalStateException if it is
        // called a second time.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        try {
            // The click join point goes to the click aspect in finally, so the click is reported
            // even for ids that match no tab or when switching throws.
            JoinPoint point = Factory.makeJP(onClickPart, this, this, v);
            try {
                switch (v.getId()) {
                    case R.id.rl_result:
                        // Tapping the already selected tab does nothing. For example, a tap on
                        // rl_today while mIndex is 1 starts no transaction.
                        if (mIndex != 0) {
                            changeIndexAction(0);
                        }
                        break;
                    case R.id.rl_today:
                        if (mIndex != 1) {
                            changeIndexAction(1);
                        }
                        break;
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
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void changeIndexAction(int index) {
        // The tab index is stored first, then the parent gets changeFilterStatus(0, index). Each
        // case marks one tab selected with color_262626 and the other three with color_828080.
        this.mIndex = index;
        parentFragment.changeFilterStatus(0, index);
        switch (mIndex) {
            case 0:
                tvResult.setSelected(true);
                tvToday.setSelected(false);
                tvList.setSelected(false);
                tvFocus.setSelected(false);
                tvResult.setTextColor(getResources().getColor(R.color.color_262626));
                tvToday.setTextColor(getResources().getColor(R.color.color_828080));
                tvList.setTextColor(getResources().getColor(R.color.color_828080));
                tvFocus.setTextColor(getResources().getColor(R.color.color_828080));
                // Each case hides all four children and then shows the chosen one in a single
                // transaction. Because show comes last, exactly that child is visible once the
                // transaction commits.
                getChildFragmentManager().beginTransaction().hide(mResultFragment).hide(mTodayFragment).hide(mListFragment).hide(mFollowFragment).show(mResultFragment).commitAllowingStateLoss();
                break;
            case 1:
                tvResult.setSelected(false);
                tvToday.setSelected(true);
                tvList.setSelected(false);
                tvFocus.setSelected(false);
                tvToday.setTextColor(getResources().getColor(R.color.color_262626));
                tvList.setTextColor(getResources().getColor(R.color.color_828080));
                tvFocus.setTextColor(getResources().getColor(R.color.color_828080));
                tvResult.setTextColor(getResources().getColor(R.color.color_828080));
                getChildFragmentManager().beginTransaction().hide(mTodayFragment).hide(mResultFragment).hide(mListFragment).hide(mFollowFragment).show(mTodayFragment).commitAllowingStateLoss();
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
                getChildFragmentManager().beginTransaction().hide(mListFragment).hide(mResultFragment).hide(mTodayFragment).hide(mFollowFragment).show(mListFragment).commitAllowingStateLoss();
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
                getChildFragmentManager().beginTransaction().hide(mFollowFragment).hide(mResultFragment).hide(mTodayFragment).hide(mListFragment).show(mFollowFragment).commitAllowingStateLoss();
                break;
        }
    }

    /**
     * Must be called before the view is created, because initData copies the value into each child
     * once.
     */
    public void setFilterCallBackListener(ZyMatchFilterCallBackListener mFilterCallBackListener) {
        this.mFilterCallBackListener = mFilterCallBackListener;
    }

    // Removes a child left in the child manager from an earlier view, if any
    private void removeOldChild(FragmentTransaction transaction, String tag) {
        // Removal is queued in the caller's transaction rather than committed here, so it is
        // applied together with the new adds.
        Fragment old = getChildFragmentManager().findFragmentByTag(tag);
        if (old != null) {
            transaction.remove(old);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the throwable is thrown as is,
        // checked or not. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

}
