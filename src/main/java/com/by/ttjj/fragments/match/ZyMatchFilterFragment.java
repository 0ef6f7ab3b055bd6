/*
 * Shows today's matches grouped by league in an alphabetically sectioned list, lets the user pick
 * which leagues to filter on, and returns that choice to the hosting activity as a result Intent.
 * newInstance packs the matches and the previous selection into arguments, and onCreate unpacks
 * them. View creation binds the views before initViews and initData build the league groups, the
 * letter index and the adapter. selectLeagues is the shared selection state: changeLeagues, the
 * all and shortcut buttons, and reset all rewrite it. allLeagues, filled while grouping, is the
 * yardstick for whether everything is selected. Lifecycle callbacks and clicks are wrapped so that
 * analytics aspects see each call.
 */
package com.by.ttjj.fragments.match;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.by.ttjj.R;
import com.by.ttjj.activitys.filter.ZyMatchFilterActivity;
import com.by.ttjj.adapters.match.ZyMatchFilterAdapter;
import com.by.ttjj.beans.FilterBean;
import com.by.ttjj.beans.ZyMatchFilterBean;
import com.by.ttjj.fragments.BaseFragment;
import com.by.ttjj.views.ZySideLetterBar;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.belromex.commons.eventbus.util.SensorTrackClickUtil;
import com.belromex.commons.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ZyMatchFilterFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Argument bundle keys shared by newInstance and onCreate.
     */
    public static final String IS_ALL_SELECT = "is_all_select";
    public static final String IS_LEAGUES_SELECT = "is_leagues_select";
    private static final String TODAY_DATA = "today_data";


    public static final String SELECT_TYPE = "select_type";
    public static final String TYPE = "type";
    public static final String INDEX = "index";
    private static final String DATA = "data";
    public static final String LEAGUES_DATA = "leagues_data";

    // Join point descriptors for the analytics aspects
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Filled once in ajc$preClinit and passed to Factory.makeJP on each onCreateView,
     * onHiddenChanged or onClick call.
     */
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;

    @BindView(R.id.lv_league)
    ListView lvLeague;

    @BindView(R.id.sb_letter)
    ZySideLetterBar sbLetter;

    @BindView(R.id.cb_all_select)
    TextView cbAllSelect;

    @BindView(R.id.tv_leagues)
    TextView tvLeagues;

    @BindView(com.by.zyzq.R.id.tv_confirm)
    TextView tvConfirm;

    Unbinder unbinder;

    private ZyMatchFilterAdapter mAdapter;

    /**
     * Today's matches from the arguments; every league name, group and letter is derived from this
     * list, so it must be non-null by the time initData runs.
     */
    private ArrayList<FilterBean> todayMatchs;
    /**
     * mType is the filter type this page stands for, and mFilterType the type the previous
     * selection was made under; when they differ, initData discards the passed selection. mIndex
     * picks which shortcut set and labels are used (0 versus any other value).
     */
    private int mType, mFilterType, mIndex;

    /**
     * Sorted, distinct first letters of the league groups; initData rebuilds it, and it is pushed
     * to the side letter bar whenever the fragment is shown again.
     */
    private ArrayList<String> pinYinSet = new ArrayList<>();

    /**
     * Every league name seen in todayMatchs, kept sorted and without duplicates.
     */
    private TreeSet<String> allLeagues = new TreeSet<>();
    /**
     * Current selection, mutated in place by the click handler, changeLeagues and reset, and
     * handed out live by getSelectLeagues.
     */
    private ArrayList<String> selectLeagues = new ArrayList<>();

    private boolean isAllSelect = true;
    private boolean isLeaguesSelect = false;

    private String[] fiveLeague = new String[]{"意甲", "英超", "西甲", "德甲", "法甲"};
    /**
     * Names the shortcut button selects; initData fills it from fiveLeague for index 0, or with
     * the single "NBA" entry otherwise.
     */
    private ArrayList<String> fiveLeaguesList = new ArrayList<>();

    static {
        // Runs at class load, so the join point descriptors exist before any instance builds a
        // join point from them.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ZyMatchFilterFragment.java", ZyMatchFilterFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "com.by.ttjj.fragments.match.ZyMatchFilterFragment",
                        "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                        "inflater:container:savedInstanceState", "", "android.view.View"), 106);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onHiddenChanged", "com.by.ttjj.fragments.match.ZyMatchFilterFragment",
                        "boolean", "hidden", "", "void"), 115);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.by.ttjj.fragments.match.ZyMatchFilterFragment",
                        "android.view.View", "v", "", "void"), 277);
    }

    /**
     * Packs the matches, the previous selection and its flags into the fragment's arguments so
     * they survive recreation and are read back in onCreate; filterType is stored under
     * SELECT_TYPE and compared with type later.
     */
    public static ZyMatchFilterFragment newInstance(ArrayList<FilterBean> todayMatch, int type, ArrayList<String> filterData
            , int filterType, int index, boolean isAllSelect, boolean isLeaguesSelect) {
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList(TODAY_DATA, todayMatch);
        arguments.putInt(TYPE, type);
        arguments.putInt(SELECT_TYPE, filterType);
        arguments.putInt(INDEX, index);
        arguments.putBoolean(IS_ALL_SELECT, isAllSelect);
        arguments.putBoolean(IS_LEAGUES_SELECT, isLeaguesSelect);
        arguments.putStringArrayList(LEAGUES_DATA, filterData);

        ZyMatchFilterFragment fragment = new ZyMatchFilterFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        todayMatchs = bundle.getParcelableArrayList(TODAY_DATA);
        mType = bundle.getInt(TYPE);
        mIndex = bundle.getInt(INDEX);
        mFilterType = bundle.getInt(SELECT_TYPE);
        isAllSelect = bundle.getBoolean(IS_ALL_SELECT);
        isLeaguesSelect = bundle.getBoolean(IS_LEAGUES_SELECT);
        // The bundle must hold a non-null list under LEAGUES_DATA, since addAll is called on it
        // directly; the previous selection seeds selectLeagues here, before initData may replace
        // it.
        selectLeagues.addAll(bundle.getStringArrayList(LEAGUES_DATA));
    }

    /**
     * Real body of onCreateView, run by the around advice through the closure. It inflates without
     * attaching to container, then binds views before initViews and initData, because both read
     * the bound fields.
     */
    static final View onCreateView_aroundBody0(ZyMatchFilterFragment fragment, LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState, JoinPoint point) {
        View view = inflater.inflate(R.layout.fragment_match_filter, container, false);
        fragment.unbinder = ButterKnife.bind(fragment, view);

        fragment.initViews();
        fragment.initData();

        return view;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // Builds the join point for this call and packs the receiver and arguments into the
            // closure state, so the aspect decides when the body runs; the View returned is
            // whatever the aspect's call yields. Any throwable passes on unchanged through
            // rethrow$.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this,
                    new Object[]{inflater, container, savedInstanceState});
            FragmentAspectj aspectj = FragmentAspectj.aspectOf();
            Object[] state = {this, inflater, container, savedInstanceState, point};
            return (View) aspectj.fragmentOnCreateViewMethod(new ZyMatchFilterFragment$AjcClosure1(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, Conversions.booleanObject(hidden));
            try {
                super.onHiddenChanged(hidden);
                // When the fragment becomes visible again, the letter bar is refilled from
                // pinYinSet as initData last built it.
                if (!hidden) {
                    sbLetter.setA_Z(pinYinSet);
                }
            } finally {
                // In finally so the aspect is notified even if the superclass call or the letter
                // bar update throws.
                FragmentAspectj.aspectOf().onHiddenChangedMethod(point);
            }
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        tvLeagues.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        cbAllSelect.setOnClickListener(this);

        // Index 0 shows the multi-league shortcut label; any other index labels the shortcut NBA,
        // matching what initData puts into fiveLeaguesList.
        if (mIndex == 0) {
            tvLeagues.setText("五大联赛");
        } else {
            tvLeagues.setText("NBA");
        }
    }

    @Override
    public void initData() {
        super.initData();


        // Both groupings walk todayMatchs; getFilterMactchMap also fills allLeagues, which the
        // reset block below depends on.
        ArrayList<ZyMatchFilterBean> mPinYinBens = getLeaguesPinYin();

        TreeMap<String, ArrayList<FilterBean>> filterMactchMap = getFilterMactchMap();

        fiveLeaguesList.clear();
        if (mIndex == 0) {
            for (String league : fiveLeague) {
                fiveLeaguesList.add(league);
            }
        } else {
            fiveLeaguesList.add("NBA");
        }

        // A selection made under another filter type does not apply here, so the page starts fully
        // selected. For example, mType 1 with mFilterType 0 clears the passed list and copies in
        // every league from allLeagues.
        if (mType != mFilterType) {
            isAllSelect = true;
            isLeaguesSelect = false;
            selectLeagues.clear();
            selectLeagues.addAll(allLeagues);
        }

        mAdapter = new ZyMatchFilterAdapter(this, mPinYinBens, filterMactchMap);
        lvLeague.setAdapter(mAdapter);

        // The TreeSet sorts and deduplicates the letters, fixing the order shown on the bar.
        TreeSet<String> fPinyins = new TreeSet<>();
        for (ZyMatchFilterBean bean : mPinYinBens) {
            fPinyins.add(bean.getFirstPinYin());
        }

        pinYinSet.clear();
        for (String pinyin : fPinyins) {
            pinYinSet.add(pinyin);
        }

        sbLetter.setOnTouchingLetterChangedListener(new ZySideLetterBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                // Maps the touched letter to the adapter row where that letter's section starts;
                // -1 means the letter has no section, and the list then stays where it is.
                int position = mAdapter.getPositionForSelection(letter.charAt(0));
                if (position != -1) {
                    lvLeague.setSelection(position);
                }
            }
        });

        // Button states are applied last so they reflect any reset done above.
        cbAllSelect.setSelected(isAllSelect);
        tvLeagues.setSelected(isLeaguesSelect);
    }

    /**
     * Groups today's matches by league name in a sorted map, keeping each league's matches in
     * input order, and records every name in allLeagues as it goes. For example, matches in
     * leagues B, A, B give {A:[A1], B:[B1, B2]} and allLeagues {A, B}.
     */
    private TreeMap<String, ArrayList<FilterBean>> getFilterMactchMap() {
        TreeMap<String, ArrayList<FilterBean>> leaguesMatch = new TreeMap<String, ArrayList<FilterBean>>();

        for (FilterBean todayInfo : todayMatchs) {
            if (leaguesMatch.containsKey(todayInfo.leagueName)) {
                ArrayList<FilterBean> matchs = leaguesMatch.get(todayInfo.leagueName);
                matchs.add(todayInfo);
            } else {
                ArrayList<FilterBean> matchs = new ArrayList<>();
                matchs.add(todayInfo);
                leaguesMatch.put(todayInfo.leagueName, matchs);
            }
            allLeagues.add(todayInfo.leagueName);
        }

        return leaguesMatch;
    }


    /**
     * Builds one bean per first letter, holding that letter's distinct league names in sorted
     * order. A name whose pinyin does not start with a letter A to Z goes under "#", and because
     * '#' sorts before 'A' in the TreeMap, that section comes first.
     */
    private ArrayList<ZyMatchFilterBean> getLeaguesPinYin() {
        ArrayList<ZyMatchFilterBean> datas = new ArrayList<>();

        TreeMap<String, TreeSet<String>> maps = new TreeMap<>();

        for (FilterBean info : todayMatchs) {
            String pinyin = PinyinUtils.ccs2Pinyin(info.leagueName);
            // Requires ccs2Pinyin to return at least one character, since substring(0, 1) needs
            // it; the letter is upper-cased so lower-case pinyin still matches [A-Z].
            String Fpinyin = pinyin.substring(0, 1).toUpperCase();

            ZyMatchFilterBean person = new ZyMatchFilterBean();


            if (Fpinyin.matches("[A-Z]")) {
                person.setFirstPinYin(Fpinyin);
            } else {
                person.setFirstPinYin("#");
            }

            if (maps.containsKey(person.getFirstPinYin())) {
                TreeSet<String> personBeens = maps.get(person.getFirstPinYin());//获取出来
                personBeens.add(info.leagueName);
            } else {
                TreeSet<String> beans = new TreeSet<>();
                beans.add(info.leagueName);
                maps.put(person.getFirstPinYin(), beans);
            }
        }

        Set<String> set = maps.keySet();

        for (String key : set) {
            ZyMatchFilterBean bean = new ZyMatchFilterBean();
            bean.setFirstPinYin(key);
            TreeSet<String> treeSet = maps.get(key);
            ArrayList<String> arrayList = new ArrayList<>();
            for (String s : treeSet) {
                arrayList.add(s);
            }
            bean.setLeagues(arrayList);
            datas.add(bean);
        }

        return datas;
    }

    /**
     * 改变
     *
     * @param leagues
     */
    public void changeLeagues(String leagues, boolean isSelect) {
        // Applies one league toggle from the list. The shortcut button is turned off, the
        // selection is trimmed to leagues present today, the toggled name is added or removed, and
        // all is marked when the sizes match. For example, with allLeagues {A, B, C} and selection
        // {A, B, X}, selecting C trims to {A, B}, adds C to give {A, B, C}, and since 3 equals 3,
        // all is marked.
        tvLeagues.setSelected(false);

        ArrayList<String> tempSelectLeagues = new ArrayList<>();
        for (String selectLeague : selectLeagues) {
            if (allLeagues.contains(selectLeague)) {
                tempSelectLeagues.add(selectLeague);
            }
        }

        selectLeagues.clear();
        selectLeagues.addAll(tempSelectLeagues);

        // The contains checks keep the list free of duplicates, which the size comparison below
        // relies on.
        if (isSelect) {
            if (!selectLeagues.contains(leagues)) {
                selectLeagues.add(leagues);
            }
        } else {
            if (selectLeagues.contains(leagues)) {
                selectLeagues.remove(leagues);
            }
        }

        isAllSelect = selectLeagues.size() == allLeagues.size();
        cbAllSelect.setSelected(isAllSelect);
    }

    /**
     * Returns the live list, not a copy, so callers see every later change this fragment makes.
     */
    public ArrayList<String> getSelectLeagues() {
        return selectLeagues;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, view);
            try {
                // Each case rewrites selectLeagues and then notifies the adapter so rows redraw
                // against the new selection.
                switch (view.getId()) {
                    case R.id.cb_all_select:
                        // Toggling all off leaves an empty selection, and toggling it on selects
                        // every league; either way the shortcut button is cleared.
                        cbAllSelect.setSelected(!cbAllSelect.isSelected());
                        selectLeagues.clear();
                        tvLeagues.setSelected(false);
                        if (cbAllSelect.isSelected()) {
                            selectLeagues.addAll(allLeagues);
                        }
                        mAdapter.notifyDataSetChanged();
                        trackFilterBtn(0);
                        break;
                    case R.id.tv_leagues:
                        // The shortcut replaces the selection with the fiveLeaguesList names,
                        // including ones with no match today, or empties it when toggled off.
                        tvLeagues.setSelected(!tvLeagues.isSelected());
                        selectLeagues.clear();
                        if (tvLeagues.isSelected()) {
                            for (String league : fiveLeaguesList) {
                                selectLeagues.add(league);
                            }
                        }

                        boolean isContains = true;

                        // All is marked only when the shortcut selection equals allLeagues: same
                        // size and each name present. For example, a five-name shortcut against
                        // two leagues today gives 5 against 2, so all stays off.
                        if (selectLeagues.size() == allLeagues.size()) {
                            for (String selectLeague : selectLeagues) {
                                if (!allLeagues.contains(selectLeague)) {
                                    isContains = false;
                                }
                            }
                        } else {
                            isContains = false;
                        }
                        cbAllSelect.setSelected(isContains);
                        mAdapter.notifyDataSetChanged();
                        trackFilterBtn(1);
                        break;
                    case com.by.zyzq.R.id.tv_confirm:
                        // Refuses to close with nothing chosen; the return still passes through
                        // the finally block, so the click is tracked.
                        if (selectLeagues.size() == 0 && !tvLeagues.isSelected()) {
                            ToastUtils.showShort("至少选择1个联赛");
                            return;
                        }

                        Intent data = new Intent();
                        data.putExtra(ZyMatchFilterActivity.Companion.getIS_LEAGUES_SELECT(), tvLeagues.isSelected());
                        data.putExtra(ZyMatchFilterActivity.Companion.getIS_ALL_SELECT(), cbAllSelect.isSelected());

                        // A full selection on type 0 with the shortcut off is sent as type -1 with
                        // an empty list instead of every name; all other cases send mType and the
                        // explicit list.
                        if (cbAllSelect.isSelected() && mType == 0 && !tvLeagues.isSelected()) {
                            selectLeagues.clear();
                            data.putExtra(ZyMatchFilterActivity.Companion.getTYPE(), -1);
                        } else {
                            data.putExtra(ZyMatchFilterActivity.Companion.getTYPE(), mType);
                        }

                        data.putStringArrayListExtra(ZyMatchFilterActivity.Companion.getLEAGUES_DATA(), selectLeagues);
                        // The result goes to the hosting activity, which is then finished, so this
                        // fragment is expected to live inside an activity started for a result.
                        getActivity().setResult(ZyMatchFilterActivity.Companion.getFILTER_CALLBACK_RESULT_CODE(), data);
                        getActivity().finish();

                        break;
                    default:
                        break;
                }
            } finally {
                // In finally so the click aspect runs for every branch, including the early return
                // and any exception.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
            }
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * type 0 is the all button and 1 the shortcut button; the event name also depends on mIndex,
     * giving four possible names.
     */
    private void trackFilterBtn(int type) {
        String buttonName;
        if (mIndex == 0) {
            if (type == 0) {
                buttonName = "比赛列表-筛选-足球二级全部";
            } else {
                buttonName = "比赛列表-筛选-足球二级五大联赛";
            }
        } else {
            if (type == 0) {
                buttonName = "比赛列表-筛选-篮球二级全部";
            } else {
                buttonName = "比赛列表-筛选-篮球二级NBA";
            }
        }
        SensorTrackClickUtil.trackClickEvent(buttonName);
    }

    /**
     * Restores the default of every league selected, all marked and the shortcut off; it reads
     * allLeagues and mAdapter, so it only works after initData.
     */
    public void reset() {
        selectLeagues.clear();
        tvLeagues.setSelected(false);
        cbAllSelect.setSelected(true);
        selectLeagues.addAll(allLeagues);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view references; the binding throws if unbind is called a second time.
        unbinder.unbind();
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to the type variable is unchecked, so any throwable, checked or not, leaves as
        // itself. The RuntimeException return type lets call sites be written as throw
        // rethrow$(t), so each path visibly ends the method.
        throw (T) thrown;
    }

}
