/*
 * Loads one match's odds data for the ids read from the host activity, turns the response into
 * JSON and shows it in five child list fragments, switched by four tab buttons, plus a bottom
 * panel of three rows of home, handicap and away values. onCreate reads the ids, then initView
 * finds or creates the children, adds them once and opens tab 0. Showing the fragment for the
 * first time, or calling refresh, runs loadData; its success callback fills the bottom panel and
 * calls parseData for the current tab. parseData builds the list off the main thread and hands it
 * to the child for that tab. The shared state is jsonObject, the last data, which every tab change
 * re-parses, and indexType, the selected tab.
 */
package com.zy.fbcenter.fragments.oupei;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zenvavex.httpclient.LotterHttpClient;
import com.zenvavex.httpclient.model.cpe.ZYCpeBean;
import com.zenvavex.httpclient.model.httpresponse.ZYCapCompanyBean;
import com.zenvavex.httpclient.model.httpresponse.ZYCapOddHistoryBean;
import com.zenvavex.httpclient.qapi.QapiNetworkServiceCallBack;
import com.zenvavex.httpclient.utils.JsonUtil;
import com.zy.fbcenter.R;
import com.zy.fbcenter.activitys.FbDataCenterActivity;
import com.zy.fbcenter.fragments.FbBaseFragment;
import com.zy.fbcenter.interfaces.OnZYDataCallBackListener;
import com.zy.fbcenter.interfaces.SwipeRefreshInterface;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * OnZYDataCallBackListener lets child fragments push JSON back through onDataCallBack to rebuild
 * the bottom panel, and SwipeRefreshInterface routes refresh to loadData.
 */
public class ZYCpeFragment extends FbBaseFragment implements OnZYDataCallBackListener, SwipeRefreshInterface {

    /**
     * Child fragment manager set in onCreate; all five child fragments live in it inside
     * R.id.llContainer.
     */
    private FragmentManager fragmentManager;

    /**
     * Always reset to 0 before a request and sent as the string "0", so only the first page is
     * ever asked for.
     */
    private int indexPage;
    /**
     * Chooses which child gets the parsed list and which stats array the bottom panel reads:
     * "initial" for 1, "current" for every other value.
     */
    private int indexType;//标识当前选中的类型  0 ：全部 1：初赔  2：概率   3：凯利  4：返还

    private TextView btChuPei, btGailv, btFanhuan, btKaili;

    /**
     * One child per indexType value from 0 to 4; each stores its value under the "index" argument
     * so it can be found again after recreation.
     */
    private ZYCpeChildFragment allFragment, chuPeiFragment, gailvFragment, kailiFragment, transrateFragment;

    /**
     * Last JSON data, null until the first load; parseData and initBottomPanKouViewWithData both
     * overwrite it, so a child callback also replaces it.
     */
    private JSONObject jsonObject;

    private Activity context;

    /**
     * Set from the host activity in onCreate; matchId and mUnionMatchId are also written to and
     * read back from saved state.
     */
    private String matchId, mUnionMatchId, mLotteryType;

    /**
     * Container of the nine bottom text views, hidden whenever the chosen stats array does not
     * hold exactly three entries.
     */
    private View mLlLimitValues;
    private TextView tvZhuidaZhusheng, tvZhuidaPingju, tvZhuidakesheng, tvZhuixiaoZhusheng, tvZhuixiaoPingju, tvZhuixiaoKesheng, tvZhuiPingZhusheng, tvZhuiPingPingju, tvZhuiPingKesheng;
    /**
     * True until a load succeeds and set back to true on error, so the next time the fragment is
     * shown it tries again.
     */
    private boolean isFirst = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getChildFragmentManager();
        context = getActivity();
        // Ids are read only when the host is FbDataCenterActivity; otherwise they stay null and
        // loadData sends no request.
        if (context instanceof FbDataCenterActivity) {
            matchId = ((FbDataCenterActivity) context).getMatchId();
            mUnionMatchId = ((FbDataCenterActivity) context).getMUnionMatchId();
            mLotteryType = ((FbDataCenterActivity) context).getLotteryType();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onViewStateRestored.
        outState.putString("matchId", matchId);
        outState.putString("unionMatchId", mUnionMatchId);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // With no saved state the ids from onCreate are kept.
        if (savedInstanceState != null) {
            matchId = savedInstanceState.getString("matchId");
            mUnionMatchId = savedInstanceState.getString("unionMatchId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; initView wires the views and child fragments before the view
        // is returned.
        View view = inflater.inflate(R.layout.fb_zy_compensate, container, false);
        initView(view);
        return view;
    }

    /**
     * Every new child gets its index argument and this fragment as listener, so its callbacks
     * arrive in onDataCallBack.
     */
    protected ZYCpeChildFragment getCpeChildFragment(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        ZYCpeChildFragment fragment = new ZYCpeChildFragment();
        fragment.setListener(this);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * After recreation the child manager may already hold restored children, so one whose "index"
     * argument matches is reused; the default of -1 never matches 0 to 4. The listener is set
     * again on a reused child, and a new child is made only when none matches.
     */
    private ZYCpeChildFragment findCpeChildFragment(int index) {
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            for (Fragment f : fragments) {
                if (f instanceof ZYCpeChildFragment && f.getArguments() != null && f.getArguments().getInt("index", -1) == index) {
                    ((ZYCpeChildFragment) f).setListener(this);
                    return (ZYCpeChildFragment) f;
                }
            }
        }
        return getCpeChildFragment(index);
    }

    private void initView(View view) {
        mLlLimitValues = view.findViewById(R.id.ll_limit_values);
        allFragment = findCpeChildFragment(0);
        chuPeiFragment = findCpeChildFragment(1);
        gailvFragment = findCpeChildFragment(2);
        kailiFragment = findCpeChildFragment(3);
        transrateFragment = findCpeChildFragment(4);
        // Only allFragment is checked; if it is already added, the other four are taken to be
        // added too, and all five are otherwise added in one transaction.
        if (!allFragment.isAdded()) {
            fragmentManager.beginTransaction().add(R.id.llContainer, allFragment).add(R.id.llContainer, chuPeiFragment).add(R.id.llContainer, gailvFragment).add(R.id.llContainer, transrateFragment).add(R.id.llContainer, kailiFragment).commit();
        }

        // Three rows of home, handicap and away views, filled from stats entries 0, 1 and 2 in
        // initBottomPanKouViewWithData.
        tvZhuidaZhusheng = (TextView) view.findViewById(R.id.tvZhuidaZhusheng);
        tvZhuidaPingju = (TextView) view.findViewById(R.id.tvZhuidaPingju);
        tvZhuidakesheng = (TextView) view.findViewById(R.id.tvZhuidakesheng);
        tvZhuixiaoZhusheng = (TextView) view.findViewById(R.id.tvZhuixiaoZhusheng);
        tvZhuixiaoPingju = (TextView) view.findViewById(R.id.tvZhuixiaoPingju);
        tvZhuixiaoKesheng = (TextView) view.findViewById(R.id.tvZhuixiaoKesheng);
        tvZhuiPingZhusheng = (TextView) view.findViewById(R.id.tvZhuiPingZhusheng);
        tvZhuiPingPingju = (TextView) view.findViewById(R.id.tvZhuiPingPingju);
        tvZhuiPingKesheng = (TextView) view.findViewById(R.id.tvZhuiPingKesheng);

        btChuPei = (TextView) view.findViewById(R.id.btChuPei);
        // Each button passes its fixed index, 1 to 4; no button leads to tab 0, which is reached
        // by pressing the selected button again.
        btChuPei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeIndexTab(1);
            }
        });

        btGailv = (TextView) view.findViewById(R.id.btGailv);
        btGailv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeIndexTab(2);
            }
        });

        btKaili = (TextView) view.findViewById(R.id.btKaili);
        btKaili.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeIndexTab(3);
            }
        });

        btFanhuan = (TextView) view.findViewById(R.id.btFanhuan);
        btFanhuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeIndexTab(4);
            }
        });
        // Opens on tab 0; jsonObject is still null here, so the panel code throws, catches the
        // error and hides the panel until data arrives.
        changeIndexTab(0);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (isResumed()) {
                if (isFirst) {
                    loadData(true);
                }
            }
        }
    }

    private void loadData(boolean pullToRefresh) {
        // A request needs at least one non-empty id; with both empty nothing happens and nothing
        // is shown to the user.
        if (!TextUtils.isEmpty(matchId) || !TextUtils.isEmpty(mUnionMatchId)) {
            indexPage = 0;
            // The response bean is turned back into a JSON string and then into a JSONObject, so
            // parsing works on the raw keys.
            LotterHttpClient.getInstance(context).getCpeListInfomation(mUnionMatchId, matchId, mLotteryType, indexPage + "", new QapiNetworkServiceCallBack<ZYCpeBean>() {
                @Override
                public void onQapiServiceFinished(ZYCpeBean result) {
                    // Cleared before parsing, so a parse failure does not cause a reload the next
                    // time the fragment is shown.
                    isFirst = false;
                    try {
                        JSONObject jsonObject = new JSONObject(JsonUtil.getInstance().converData2String(result));
                        // The panel is filled first; parseData then fills only the child of the
                        // current tab, and the other children refill when their tab is chosen.
                        showBottomData(jsonObject);
                        parseData(jsonObject, indexType, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.iTag("CM TAG", "=====Exception====" + e.getLocalizedMessage());
                    }
                }

                @Override
                public void onQapiServiceError(int errorCode, String msg) {
                    // Shows the server message and sets isFirst again so the next showing retries.
                    ToastUtils.showShort(msg);
                    isFirst = true;
                }
            });


        }
    }

    /**
     * Stores the given JSON as the shared data, then reads stats.current, or stats.initial when
     * index is 1. For example, index 1 reads "initial" and 0, 2, 3 and 4 read "current". Any
     * missing key, null data or wrong type is caught and only hides the panel.
     */
    protected void initBottomPanKouViewWithData(JSONObject jsonObject, int index) {
        try {
            this.jsonObject = jsonObject;
            // "current" is read first even for index 1, so a missing "current" array hides the
            // panel on that tab too.
            JSONArray jsonArray = jsonObject.getJSONObject("stats").getJSONArray("current");

            if (index == 1) {
                jsonArray = jsonObject.getJSONObject("stats").getJSONArray("initial");
            }
            // Exactly three entries are needed; any other length hides the panel.
            if (jsonArray != null && jsonArray.length() == 3) {
                mLlLimitValues.setVisibility(View.VISIBLE);
                // Entries 0, 1 and 2 fill the first, second and third row of views.
                JSONObject beanZuiShen = jsonArray.getJSONObject(0);
                JSONObject beanZuiQian = jsonArray.getJSONObject(1);
                JSONObject beanZuiXin = jsonArray.getJSONObject(2);
                tvZhuidaZhusheng.setText(beanZuiShen.getString("home"));
                tvZhuidaPingju.setText(beanZuiShen.getString("handicap"));
                tvZhuidakesheng.setText(beanZuiShen.getString("away"));

                tvZhuixiaoZhusheng.setText(beanZuiQian.getString("home"));
                tvZhuixiaoPingju.setText(beanZuiQian.getString("handicap"));
                tvZhuixiaoKesheng.setText(beanZuiQian.getString("away"));

                tvZhuiPingZhusheng.setText(beanZuiXin.getString("home"));
                tvZhuiPingPingju.setText(beanZuiXin.getString("handicap"));
                tvZhuiPingKesheng.setText(beanZuiXin.getString("away"));
            } else {
                mLlLimitValues.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mLlLimitValues.setVisibility(View.GONE);
        }
    }

    /**
     * Pressing the selected tab again calls resetInitStatus and goes back to tab 0. Otherwise the
     * other three buttons are unselected, this one is selected, the stored JSON is parsed again
     * for this index, the panel is rebuilt and only the matching child is shown. For example, with
     * tab 2 open, pressing 3 fills kailiFragment; pressing 3 again shows allFragment with
     * indexType 0.
     */
    private void changeIndexTab(int index) {
        // Set before the branch so showBottomData and parseData read the new tab.
        indexType = index;
        if (index == 1) {
            if (btChuPei.isSelected()) {
                resetInitStatus();
            } else {
                btFanhuan.setSelected(false);
                btFanhuan.setTextColor(Color.parseColor("#666666"));

                btKaili.setSelected(false);
                btKaili.setTextColor(Color.parseColor("#666666"));
                btGailv.setSelected(false);
                btGailv.setTextColor(Color.parseColor("#666666"));

                btChuPei.setSelected(true);
                btChuPei.setTextColor(Color.parseColor("#e92a20"));

                // Before the first load jsonObject is null, so parseData does nothing and the
                // panel stays hidden.
                parseData(jsonObject, index, true);
                showBottomData(jsonObject);
                // Exactly one child is left visible per tab; the other four are hidden in the same
                // transaction.
                fragmentManager.beginTransaction().hide(allFragment).hide(gailvFragment).hide(transrateFragment).hide(kailiFragment).show(chuPeiFragment).commit();
            }
        } else if (index == 2) {
            if (btGailv.isSelected()) {
                resetInitStatus();
            } else {
                btFanhuan.setSelected(false);
                btFanhuan.setTextColor(Color.parseColor("#666666"));

                btKaili.setSelected(false);
                btKaili.setTextColor(Color.parseColor("#666666"));

                btChuPei.setSelected(false);
                btChuPei.setTextColor(Color.parseColor("#666666"));

                btGailv.setSelected(true);
                btGailv.setTextColor(Color.parseColor("#e92a20"));

                parseData(jsonObject, index, true);
                showBottomData(jsonObject);
                fragmentManager.beginTransaction().hide(allFragment).hide(chuPeiFragment).hide(transrateFragment).hide(kailiFragment).show(gailvFragment).commit();
            }
        } else if (index == 3) {
            if (btKaili.isSelected()) {
                resetInitStatus();
            } else {
                btFanhuan.setSelected(false);
                btFanhuan.setTextColor(Color.parseColor("#666666"));

                btKaili.setSelected(true);
                btKaili.setTextColor(Color.parseColor("#e92a20"));

                btChuPei.setSelected(false);
                btChuPei.setTextColor(Color.parseColor("#666666"));

                btGailv.setSelected(false);
                btGailv.setTextColor(Color.parseColor("#666666"));

                parseData(jsonObject, index, true);
                showBottomData(jsonObject);
                fragmentManager.beginTransaction().hide(allFragment).hide(chuPeiFragment).hide(gailvFragment).hide(transrateFragment).show(kailiFragment).commit();
            }
        } else if (index == 4) {
            if (btFanhuan.isSelected()) {
                resetInitStatus();
            } else {
                btFanhuan.setSelected(true);
                btFanhuan.setTextColor(Color.parseColor("#e92a20"));

                btKaili.setSelected(false);
                btKaili.setTextColor(Color.parseColor("#666666"));

                btChuPei.setSelected(false);
                btChuPei.setTextColor(Color.parseColor("#666666"));

                btGailv.setSelected(false);
                btGailv.setTextColor(Color.parseColor("#666666"));

                parseData(jsonObject, index, true);
                showBottomData(jsonObject);
                fragmentManager.beginTransaction().hide(chuPeiFragment).hide(gailvFragment).hide(kailiFragment).hide(allFragment).show(transrateFragment).commit();
            }
        } else {
            // Path for index 0: it only shows allFragment and rebuilds the panel, without parsing
            // or changing button states.
            showBottomData(jsonObject);
            fragmentManager.beginTransaction().hide(chuPeiFragment).hide(gailvFragment).hide(kailiFragment).hide(transrateFragment).show(allFragment).commit();

        }
    }

    /**
     * indexType is set back to 0, so the re-parse here targets the full list, which is the one
     * made visible.
     */
    protected void resetInitStatus() {
        indexType = 0;
        btKaili.setSelected(false);
        btKaili.setTextColor(Color.parseColor("#666666"));

        btGailv.setSelected(false);
        btGailv.setTextColor(Color.parseColor("#666666"));

        btChuPei.setSelected(false);
        btChuPei.setTextColor(Color.parseColor("#666666"));

        btFanhuan.setSelected(false);
        btFanhuan.setTextColor(Color.parseColor("#666666"));

        parseData(jsonObject, indexType, true);
        showBottomData(jsonObject);
        // Same visibility as tab 0: only allFragment is shown.
        fragmentManager.beginTransaction().hide(chuPeiFragment).hide(gailvFragment).hide(transrateFragment).hide(kailiFragment).show(allFragment).commit();

    }

    /**
     * Stores data as the shared JSON, then, if it is not null, builds a list of company beans from
     * its "data" array in an AsyncTask and gives it to the child for the given indexType on the
     * main thread. Each tab maps oddHistory entries into the bean's fields in its own way. An
     * exception part-way through is caught, and the beans built so far are still delivered.
     */
    public void parseData(final JSONObject data, final int indexType, boolean isShowLoading) {
        jsonObject = data;
        if (data != null) {
            new AsyncTask<Void, List<ZYCapCompanyBean>, List<ZYCapCompanyBean>>() {

                @Override
                protected void onPostExecute(List<ZYCapCompanyBean> zyCapCompanyBeen) {
                    super.onPostExecute(zyCapCompanyBeen);
                    // Uses the indexType parameter captured at call time, not the field, so a tab
                    // switch during parsing still sends the list to the child it was built for.
                    if (indexType == 0) {
                        allFragment.setData(zyCapCompanyBeen);
                    } else if (indexType == 1) {
                        chuPeiFragment.setData(zyCapCompanyBeen);
                    } else if (indexType == 2) {
                        gailvFragment.setData(zyCapCompanyBeen);
                    } else if (indexType == 3) {
                        kailiFragment.setData(zyCapCompanyBeen);
                    } else if (indexType == 4) {
                        transrateFragment.setData(zyCapCompanyBeen);
                    }
                }

                @Override
                protected List<ZYCapCompanyBean> doInBackground(Void... voids) {
                    List<ZYCapCompanyBean> list = new ArrayList<>();
                    try {
                        // Each element of "data" is one company with name, update time, id, type
                        // and an "oddHistory" array whose entries carry a "historyType".
                        JSONArray jsonArray = data.getJSONArray("data");
                        // 返还: the first company's values are kept for all following companies
                        String homeFanHuan = null, drawFanHuan = null, awayFanHuan = null, payRateStringFanhuan = null;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            ZYCapCompanyBean bean = new ZYCapCompanyBean();
                            bean.setCompanyName(jsonObject.getString("companyName"));
                            bean.setLatestUpdateTime(jsonObject.getString("latestUpdateTime"));
                            bean.setCompanyId(jsonObject.getString("companyId"));
                            bean.setCompanyType(jsonObject.getString("companyType"));
                            JSONArray jsonArray1 = jsonObject.getJSONArray("oddHistory");
                            // Tab 0 keeps only historyType 3 entries: a company is added once for
                            // each such entry and not at all if it has none.
                            if (indexType == 0) {
                                for (int j = 0; j < jsonArray1.length(); j++) {
                                    JSONObject jsonObject1 = jsonArray1.getJSONObject(j);
                                    int historyType = jsonObject1.getInt("historyType");
                                    if (historyType == 3) {
                                        ZYCapOddHistoryBean oddHistoryBean = new ZYCapOddHistoryBean();
                                        oddHistoryBean.setHome(jsonObject1.getString("home"));
                                        oddHistoryBean.setDraw(jsonObject1.getString("draw"));
                                        oddHistoryBean.setAway(jsonObject1.getString("away"));
                                        String payRateString = jsonObject1.getString("payRate");
                                        // org.json getString gives the text "null" for a JSON
                                        // null, so both that and an empty string become "0.00".
                                        if (StringUtils.isEmpty(payRateString) || payRateString.equals("null")) {
                                            payRateString = "0.00";
                                        }
                                        oddHistoryBean.setPayRate(payRateString);
                                        bean.setOddHistory(oddHistoryBean);
                                        list.add(bean);
                                    }
                                }
                            } else if (indexType == 1) {//初赔
                                ZYCapOddHistoryBean oddHistoryBean = new ZYCapOddHistoryBean();
                                for (int j = 0; j < jsonArray1.length(); j++) {
                                    JSONObject jsonObject1 = jsonArray1.getJSONObject(j);
                                    int historyType = jsonObject1.getInt("historyType");
                                    if (historyType == 1) {
                                        oddHistoryBean.setHomePr(jsonObject1.getString("home"));
                                        oddHistoryBean.setDrawPr(jsonObject1.getString("draw"));
                                        oddHistoryBean.setAwayPr(jsonObject1.getString("away"));

                                        oddHistoryBean.setHomePrTrend(jsonObject1.getString("homeTrend"));
                                        oddHistoryBean.setDrawPrTrend(jsonObject1.getString("drawTrend"));
                                        oddHistoryBean.setAwayPrTrend(jsonObject1.getString("awayTrend"));

                                    } else {
                                        oddHistoryBean.setHome(jsonObject1.getString("home"));
                                        oddHistoryBean.setDraw(jsonObject1.getString("draw"));
                                        oddHistoryBean.setAway(jsonObject1.getString("away"));
                                        String payRateString = jsonObject1.getString("payRate");
                                        if (StringUtils.isEmpty(payRateString) || payRateString.equals("null")) {
                                            payRateString = "0.00";
                                        }
                                        oddHistoryBean.setPayRate(payRateString);
                                        oddHistoryBean.setDrawKelly("0");
                                    }
                                    bean.setOddHistory(oddHistoryBean);
                                }
                            // The company is added even with an empty oddHistory, in which case no
                            // odd history is set on it.
                            list.add(bean);
                        } else if (indexType == 2) {
                            //概率
                            DecimalFormat decimalFormat = new DecimalFormat("0.0");
                            ZYCapOddHistoryBean oddHistoryBean = new ZYCapOddHistoryBean();
                            for (int j = 0; j < jsonArray1.length(); j++) {
                                JSONObject jsonObject1 = jsonArray1.getJSONObject(j);
                                int historyType = jsonObject1.getInt("historyType");
                                if (historyType != 1) {
                                    String home = decimalFormat.format(Float.parseFloat(jsonObject1.getString("homePr")) * 100);
                                    // Only a trailing zero digit is removed, together with the
                                    // separator before it. For example, 0.5 becomes "50.0", then
                                    // "50", then "50%", while 0.405 gives "40.5%".
                                    if (home.substring(home.length() - 1).equals("0")) {
                                        home = home.substring(0, home.length() - 2);
                                    }
                                    oddHistoryBean.setHomePr(home + "%");
                                    String draw = decimalFormat.format(Float.parseFloat(jsonObject1.getString("drawPr")) * 100);
                                    if (draw.substring(draw.length() - 1).equals("0")) {
                                        draw = draw.substring(0, draw.length() - 2);
                                    }
                                    oddHistoryBean.setDrawPr(draw + "%");

                                    String away = decimalFormat.format(Float.parseFloat(jsonObject1.getString("awayPr")) * 100);
                                    if (away.substring(away.length() - 1).equals("0")) {
                                        away = away.substring(0, away.length() - 2);
                                    }
                                    oddHistoryBean.setAwayPr(away + "%");

                                    // Trend fields are fixed at "2" on this tab.
                                    oddHistoryBean.setHomePrTrend("2");
                                    oddHistoryBean.setDrawPrTrend("2");
                                    oddHistoryBean.setAwayPrTrend("2");
                                    oddHistoryBean.setHome(jsonObject1.getString("home"));
                                    oddHistoryBean.setDraw(jsonObject1.getString("draw"));
                                    oddHistoryBean.setAway(jsonObject1.getString("away"));
                                    String payRateString = jsonObject1.getString("payRate");
                                    if (StringUtils.isEmpty(payRateString) || payRateString.equals("null")) {
                                        payRateString = "0.00";
                                    }
                                    oddHistoryBean.setPayRate(payRateString);
                                    oddHistoryBean.setDrawKelly("0");
                                }
                                bean.setOddHistory(oddHistoryBean);
                            }
                            list.add(bean);
                        } else if (indexType == 3) {
                            // Tab 3: the Kelly values go into the Pr fields, and getMaxData flags
                            // which of home, draw and away is highest and also above payRate.
                            ZYCapOddHistoryBean oddHistoryBean = new ZYCapOddHistoryBean();
                            for (int j = 0; j < jsonArray1.length(); j++) {
                                JSONObject jsonObject1 = jsonArray1.getJSONObject(j);
                                int historyType = jsonObject1.getInt("historyType");
                                if (historyType != 1) {
                                    oddHistoryBean.setHome(jsonObject1.getString("home"));
                                    oddHistoryBean.setDraw(jsonObject1.getString("draw"));
                                    oddHistoryBean.setAway(jsonObject1.getString("away"));
                                    oddHistoryBean.setHomePr(jsonObject1.getString("homeKelly"));
                                    oddHistoryBean.setDrawPr(jsonObject1.getString("drawKelly"));
                                    oddHistoryBean.setAwayPr(jsonObject1.getString("awayKelly"));
                                    oddHistoryBean.setHomePrTrend("2");
                                    oddHistoryBean.setDrawPrTrend("2");
                                    oddHistoryBean.setAwayPrTrend("2");
                                    String payRateString = jsonObject1.getString("payRate");
                                    if (StringUtils.isEmpty(payRateString) || payRateString.equals("null")) {
                                        payRateString = "0.00";
                                    }
                                    oddHistoryBean.setPayRate(payRateString);
                                    // A Kelly value that is not numeric makes parseFloat throw,
                                    // which ends the whole parse with the beans built so far.
                                    float home = Float.parseFloat(oddHistoryBean.getHomePr());
                                    float draw = Float.parseFloat(oddHistoryBean.getDrawPr());
                                    float away = Float.parseFloat(oddHistoryBean.getAwayPr());
                                    float payRate = Float.parseFloat(payRateString);
                                    List<Float> listFloat = new ArrayList<>();
                                    listFloat.add(home);
                                    listFloat.add(draw);
                                    listFloat.add(away);
                                    listFloat.add(payRate);
                                    // Example: Kelly 0.95, 1.02 and 0.90 with payRate 0.98 gives
                                    // position 1, so only draw is flagged; with payRate 1.05 the
                                    // result is -1 and no flag is set.
                                    int maxDataPosition = getMaxData(listFloat);
                                    if (maxDataPosition == -1) {
                                        oddHistoryBean.setHomeBiaoZhuKelly(0);
                                    } else {
                                        // The Float is unboxed and compared by value, so if home
                                        // and draw tie for the highest, both get flag 1.
                                        if (listFloat.get(maxDataPosition) == home) {
                                            oddHistoryBean.setHomeBiaoZhuKelly(1);
                                        } else {
                                            oddHistoryBean.setHomeBiaoZhuKelly(0);
                                        }
                                    }

                                    if (maxDataPosition == -1) {
                                        oddHistoryBean.setDrawBiaoZhuKelly(0);
                                    } else {
                                        if (listFloat.get(maxDataPosition) == draw) {
                                            oddHistoryBean.setDrawBiaoZhuKelly(1);
                                        } else {
                                            oddHistoryBean.setDrawBiaoZhuKelly(0);
                                        }
                                    }

                                    if (maxDataPosition == -1) {
                                        oddHistoryBean.setAwayBiaoZhuKelly(0);
                                    } else {
                                        if (listFloat.get(maxDataPosition) == away) {
                                            oddHistoryBean.setAwayBiaoZhuKelly(1);
                                        } else {
                                            oddHistoryBean.setAwayBiaoZhuKelly(0);
                                        }
                                    }

                                    // drawKelly is "1" here, "0" on tabs 1 and 2, "2" on tab 4,
                                    // and left unset on tab 0.
                                    oddHistoryBean.setDrawKelly("1");
                                }
                                bean.setOddHistory(oddHistoryBean);
                            }
                            list.add(bean);
                        } else if (indexType == 4) {
                            ZYCapOddHistoryBean oddHistoryBean = new ZYCapOddHistoryBean();
                            for (int j = 0; j < jsonArray1.length(); j++) {
                                JSONObject jsonObject1 = jsonArray1.getJSONObject(j);
                                int historyType = jsonObject1.getInt("historyType");
                                // Only the first company (i is 0) sets the shared values; later
                                // companies reuse them.
                                if (i == 0) {
                                    if (historyType == 3) {
                                        homeFanHuan = jsonObject1.getString("home");
                                        drawFanHuan = jsonObject1.getString("draw");
                                        awayFanHuan = jsonObject1.getString("away");
                                        payRateStringFanhuan = jsonObject1.getString("payRate");
                                        if (StringUtils.isEmpty(payRateStringFanhuan)) {
                                            payRateStringFanhuan = "0.00";
                                        }
                                    }
                                }

                                oddHistoryBean.setHomePr(homeFanHuan);
                                oddHistoryBean.setDrawPr(drawFanHuan);
                                oddHistoryBean.setAwayPr(awayFanHuan);
                                oddHistoryBean.setPayRate(payRateStringFanhuan);
                                oddHistoryBean.setDrawKelly("2");

                                // "transform" belongs to the company, not to the entry, so every
                                // pass of the j loop writes the same values; a company with an
                                // empty oddHistory gets no odd history.
                                JSONObject transform = jsonObject.getJSONObject("transform");
                                oddHistoryBean.setHome(transform.getString("home"));
                                oddHistoryBean.setDraw(transform.getString("draw"));
                                oddHistoryBean.setAway(transform.getString("away"));
                                oddHistoryBean.setHomePrTrend(transform.getString("homeTransTrend"));
                                oddHistoryBean.setDrawPrTrend(transform.getString("drawTransTrend"));
                                oddHistoryBean.setAwayPrTrend(transform.getString("awayTransTrend"));
                                String payRateStringF = transform.getString("payRate");
                                if (StringUtils.isEmpty(payRateStringF) || payRateStringF.equals("null")) {
                                    payRateStringF = "0.00";
                                }
                                oddHistoryBean.setPayRateFanHuan(payRateStringF);
                                bean.setOddHistory(oddHistoryBean);

                            }
                            list.add(bean);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return list;
            }
        }.

                execute();

    }
}

    /**
     * The last element is payRate and the others are candidates. The loop keeps the first largest
     * candidate, because a later equal value does not beat it, and its index is returned only if
     * it is strictly above payRate, otherwise -1. For [0.95, 1.02, 0.90, 0.98], 1.02 at index 1
     * beats 0.98, so the result is 1.
     */
    protected int getMaxData(List<Float> list) {
        float maxData = list.get(0);
        float payRateData = list.get(list.size() - 1);
        int position = 0;
        for (int i = 1; i < list.size() - 1; i++) {
            float temp = list.get(i);
            if (temp > maxData) {
                maxData = temp;
                position = i;
            }
        }

        if (list.get(position) > payRateData) {
            return position;
        } else {
            return -1;
        }

    }

    /**
     * Reads the current indexType field, so it must run after indexType has been updated.
     */
    public void showBottomData(JSONObject data) {
        initBottomPanKouViewWithData(data, indexType);
    }

    @Override
    public void onDataCallBack(JSONObject object, int index) {
        initBottomPanKouViewWithData(object, index);
    }

    @Override
    public void onViewHiddenStatusChange(boolean isShowEmpty) {

    }

    @Override
    public void refresh() {
        loadData(true);
    }
}
