/*
 * Shows a trend chart for one match and one company. Ids and a parcelable team record come from
 * the intent extras; the header is filled at once and the trend data is requested. The response is
 * parsed into the JSONObject `object`. initViewWithData then builds the time labels and the
 * handicap segment markers, and randomSet, rerun whenever one of the three tabs is picked, derives
 * a six-step vertical scale from "stats" and fills bar items from "data". Swipe-to-refresh stays
 * disabled until the horizontal scroll view sees an ACTION_UP; a refresh resets to the first tab
 * and requests the data again.
 */
package com.zy.fbcenter.activitys;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvavex.httpclient.LotterHttpClient;
import com.zenvavex.httpclient.model.ahp.ZYAhpTrendBean;
import com.zenvavex.httpclient.model.httpresponse.FbCenterBaseData;
import com.zenvavex.httpclient.qapi.QapiNetworkServiceCallBack;
import com.zenvavex.httpclient.utils.JsonUtil;
import com.belromex.commons.utils.statusbar.StatusBarUtils;
import com.zy.fbcenter.FbBaseActivity;
import com.zy.fbcenter.R;
import com.zy.fbcenter.adapters.yapei.HorizontalAdapter;
import com.zy.fbcenter.adapters.yapei.ZYAhpDetailsItemAdapter;
import com.zy.fbcenter.beans.BarTopBean;
import com.zy.fbcenter.beans.ZYAhpDetailsItem;
import com.zy.fbcenter.utils.GlideUtil;
import com.zy.fbcenter.views.BarTopView;
import com.zy.fbcenter.views.HorizontalListView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZYAhpDetailsActivity extends FbBaseActivity implements View.OnClickListener {

    private Button btn_right;
    private Button btn_middle;
    private Button btn_left;
    private HorizontalListView horizontalListView;
    private HorizontalListView horizontalListViewTime;
    private ZYAhpDetailsItemAdapter zyAhpDetailsItemAdapter;
    private BarTopView bar_topView;
    private HorizontalListView hoistView;
    /**
     * Cleared and refilled in place by randomSet and never reassigned; this same list object is
     * passed to the adapter when it is created.
     */
    private ArrayList<ZYAhpDetailsItem> barDataList = new ArrayList<>();
    /**
     * Segment markers: each holds a handicapName and the row index where that run of rows ends
     * (exclusive). It is rebuilt on every response and shared with both bar_topView and the item
     * adapter.
     */
    private List<BarTopBean> beanList = new ArrayList<>();
    /**
     * The last parsed response, read by randomSet. It is null until the first response arrives, so
     * a tab click before then ends in randomSet's catch and only logs.
     */
    private JSONObject object;
    /**
     * Formats every axis label with exactly two decimals, and also the top value that is compared
     * with maxString.
     */
    private DecimalFormat decimalFormat;
    private TextView tvTop;
    private TextView tvTop1;
    private TextView tvTop2;
    private TextView tvTop3;
    private TextView tvTop4;
    private TextView tvTop5;
    private TextView tvTop6;
    private TextView tvAhpTitle;
    private TextView tvLeftTitle;
    private TextView tvRightTitle;
    private ImageView ivLeftIcon;
    private ImageView ivRightIcon;
    private TextView tvAhpDetailsTitle;
    private FbCenterBaseData teamData;
    private String companyId;
    private String matchId;
    private String unionMatchId;
    private String companyName;
    private HorizontalScrollView horizontalScrollView;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#202020"));
        decimalFormat = new DecimalFormat("0.00");
        // When there are no extras, the ids stay null and are sent as null in the request.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            companyId = bundle.getString("companyId");
            teamData = bundle.getParcelable("teamdata");
            matchId = bundle.getString("matchId");
            unionMatchId = bundle.getString("unionMatchId");
            companyName = (String) bundle.getString("companyName");
        }
        // Must come before initView, which looks up every view in this layout.
        setContentView(R.layout.fb_zy_ahp_details);
        initView();
        getData();
    }

    @Override
    public void onClick(View v) {
        // A click on the tab that is already selected is ignored. Left (0) plots home and away,
        // middle (1) plots home only and right (2) plots away only.
        if (v.getId() == R.id.btAhpBack) {
            finish();
        } else if (v.getId() == R.id.btn_right) {
            if (!btn_right.isSelected()) {
                initTab(2);
                randomSet(2);
            }
        } else if (v.getId() == R.id.btn_middle) {
            if (!btn_middle.isSelected()) {
                initTab(1);
                randomSet(1);
            }
        } else if (v.getId() == R.id.btn_left) {
            if (!btn_left.isSelected()) {
                initTab(0);
                randomSet(0);
            }
        }
    }

    protected void getData() {
        LotterHttpClient.getInstance(this).getAhpTrendInfomation(unionMatchId, matchId, "1", companyId, new QapiNetworkServiceCallBack<ZYAhpTrendBean>() {
            @Override
            public void onQapiServiceFinished(ZYAhpTrendBean result) {

                try {
                    // Stopped first, so the spinner ends even if parsing below throws.
                    swipeRefreshLayout.setRefreshing(false);
                    // The bean is serialized back to JSON and parsed again so its fields can be
                    // read by key name.
                    JSONObject data = new JSONObject(JsonUtil.getInstance().converData2String(result));
                    // Must be assigned before initViewWithData, because that method calls
                    // randomSet, which reads this field.
                    object = data;
                    initViewWithData(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onQapiServiceError(int errorCode, String msg) {
                swipeRefreshLayout.setRefreshing(false);
                ToastUtils.showShort(msg);
            }
        });
    }

    private void initRefreshLayout() {
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The chart is redrawn for tab 0 once the data returns, so the tab highlight is
                // reset to match it.
                initTab(0);
                getData();
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Starts disabled; only an ACTION_UP on horizontalScrollView turns it on.
        swipeRefreshLayout.setEnabled(false);
    }

    private void initHorizontalScrollView(){
        horizontalScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        swipeRefreshLayout.setEnabled(false);
                        break;
                    case MotionEvent.ACTION_UP:
                        swipeRefreshLayout.setEnabled(true);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        break;
                }
                return false;
            }
        });
    }

    private void initView() {
        // Runs first: the touch listener and the request callbacks both use swipeRefreshLayout.
        initRefreshLayout();
        findViewById(R.id.btAhpBack).setOnClickListener(this);
        tvAhpTitle = (TextView) findViewById(R.id.tvAhpTitle);
        tvLeftTitle = (TextView) findViewById(R.id.tvLeftTitle);
        tvRightTitle = (TextView) findViewById(R.id.tvRightTitle);
        ivLeftIcon = (ImageView) findViewById(R.id.ivLeftIcon);
        ivRightIcon = (ImageView) findViewById(R.id.ivRightIcon);
        btn_right = (Button) findViewById(R.id.btn_right);
        btn_middle = (Button) findViewById(R.id.btn_middle);
        btn_left = (Button) findViewById(R.id.btn_left);
        btn_left.setOnClickListener(this);
        btn_middle.setOnClickListener(this);
        btn_right.setOnClickListener(this);
        tvAhpDetailsTitle = (TextView) findViewById(R.id.tvAhpDetailsTitle);
        bar_topView = (BarTopView) findViewById(R.id.fb_bar_topView);
        hoistView = (HorizontalListView) findViewById(R.id.hoistView);
        horizontalScrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
        initHorizontalScrollView();
        horizontalListView = (HorizontalListView) findViewById(R.id.horizontalListView);
        horizontalListViewTime = (HorizontalListView) findViewById(R.id.horizontalListViewTime);
        tvTop = (TextView) findViewById(R.id.tvZyTop);
        tvTop1 = (TextView) findViewById(R.id.tvZyTop1);
        tvTop2 = (TextView) findViewById(R.id.tvZyTop2);
        tvTop3 = (TextView) findViewById(R.id.tvZyTop3);
        tvTop4 = (TextView) findViewById(R.id.tvZyTop4);
        tvTop5 = (TextView) findViewById(R.id.tvZyTop5);
        tvTop6 = (TextView) findViewById(R.id.tvZyTop6);
        initTitleData();
        // Marks the left tab before any data exists, which matches randomSet(0) drawn on the first
        // response.
        initTab(0);
    }

    protected void initTitleData() {
        tvAhpDetailsTitle.setText(companyName);
        if (teamData != null) {
            tvAhpTitle.setText(teamData.getLeagueName());
            // For the listed status codes, or when either goal value is "-1", both score views are
            // hidden; otherwise they show the home and away goals.
            if (teamData.getMatchStatus().equals("1") || teamData.getMatchStatus().equals("8") || teamData.getMatchStatus().equals("9") || teamData.getMatchStatus().equals("10")) {
                tvLeftTitle.setVisibility(View.GONE);
                tvRightTitle.setVisibility(View.GONE);
            } else if (teamData.getHomeGoals().equals("-1") || teamData.getAwayGoals().equals("-1")) {
                tvLeftTitle.setVisibility(View.GONE);
                tvRightTitle.setVisibility(View.GONE);
            } else {
                tvLeftTitle.setVisibility(View.VISIBLE);
                tvRightTitle.setVisibility(View.VISIBLE);
                tvLeftTitle.setText(teamData.getHomeGoals());
                tvRightTitle.setText(teamData.getAwayGoals());
            }
            GlideUtil.loadWithDefaultFbTeamConfig(this, teamData.getHomeLogo(), ivLeftIcon);
            GlideUtil.loadWithDefaultFbTeamConfig(this, teamData.getAwayLogo(), ivRightIcon);
        }
    }

    /**
     * Reads the "data" rows in order. `list` gets each updateTime once for horizontalListView,
     * `list1` gets it twice per row for bar_topView, and `listTime` collects intervalTime. A JSON
     * error propagates to getData's catch.
     */
    private void initViewWithData(JSONObject object) throws Exception {
        List<String> list = new ArrayList<>();
        List<String> list1 = new ArrayList<>();
        JSONArray jsonArray = object.getJSONArray("data");
        List<String> listTime = new ArrayList<>();
        beanList.clear();
        String tempHandicapName = null;
        int size = jsonArray.length();
        for (int i = 0; i < size; i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            String time = jsonObject.getString("intervalTime");
            listTime.add(time);
            list.add(jsonObject.getString("updateTime"));
            list1.add(jsonObject.getString("updateTime"));
            list1.add(jsonObject.getString("updateTime"));
            String handicapName = jsonObject.getString("handicapName");
            // tempHandicapName is the name of the current run. When a row's name differs, a marker
            // for the previous run is added with index i. Example: A,A,B,B,B adds (A,2) at i=2. An
            // empty name is replaced by the next row's name without adding a marker.
            if (TextUtils.isEmpty(tempHandicapName)) {
                tempHandicapName = handicapName;
            } else if (!handicapName.equals(tempHandicapName)) {
                BarTopBean bean = new BarTopBean();
                bean.setContent(tempHandicapName);
                bean.setIndex(i);
                beanList.add(bean);
                tempHandicapName = handicapName;
            }
        }
        // No change was seen, so one marker covers every row. With an empty array it holds a null
        // name and index 0.
        if (beanList.size() == 0) {
            BarTopBean bean = new BarTopBean();
            bean.setContent(tempHandicapName);
            bean.setIndex(jsonArray.length());
            beanList.add(bean);
        } else {
            // The final run still has no marker. In the A,A,B,B,B example the last marker is A and
            // the last row is B, so (B,5) is added.
            BarTopBean bean = beanList.get(beanList.size() - 1);

            String contentName = bean.getContent();
            String lastContentName = jsonArray.getJSONObject(size - 1).getString("handicapName");
            if (!lastContentName.equals(contentName)) {
                BarTopBean beanLast = new BarTopBean();
                beanLast.setContent(lastContentName);
                beanLast.setIndex(size);
                beanList.add(beanLast);
            }
        }

        bar_topView.setBottomTextList(list1, beanList);
        HorizontalAdapter adapter = new HorizontalAdapter(this, list, false);
        horizontalListView.setAdapter(adapter);
        // The initial chart shows both series. The time adapter is set afterwards and does not
        // depend on the scale.
        randomSet(0);
        HorizontalAdapter adapterTime = new HorizontalAdapter(this, listTime, true);
        horizontalListViewTime.setAdapter(adapterTime);
    }

    /**
     * Rebuilds the scale and bar items for a tab index (0 both, 1 home, 2 away) from `object`. It
     * creates the adapter on the first call and only refreshes it after that.
     */
    private void randomSet(int index) {
        try {
            JSONArray jsonArray = object.getJSONArray("data");
            JSONObject jsonObjectS = object.getJSONObject("stats");
            String maxString;
            String minString;
            if (index == 0) {
                maxString = jsonObjectS.getString("homeMax");
                minString = jsonObjectS.getString("homeMin");
                String maxStringAway = jsonObjectS.getString("awayMax");
                String minStringAway = jsonObjectS.getString("awayMin");
                // For both series the scale uses the larger max and the smaller min, so both sets
                // of bars fit.
                maxString = getCalString(maxString, maxStringAway, true);
                minString = getCalString(minString, minStringAway, false);
            } else if (index == 1) {
                maxString = jsonObjectS.getString("homeMax");
                minString = jsonObjectS.getString("homeMin");
            } else {
                maxString = jsonObjectS.getString("awayMax");
                minString = jsonObjectS.getString("awayMin");
            }

            //按最大、最小值计算纵轴的六级刻度
            int top = (int) (Float.parseFloat(maxString) * 100);
            // Values are scaled to hundredths and truncated. Example: max 1.5, min 0.5 gives top
            // 150 and bottom 50; the step is 100/4 = 25, and bottom drops one step to 25. Labels
            // run from 0.50 to 1.75, so the data spans steps 1 to 5 of 6.
            int bottom = (int) (Float.parseFloat(minString) * 100);
            if (top == bottom) {
                // Equal bounds would give a zero range, so a span of 0.20 is forced, which makes a
                // step of 5.
                top = bottom + 20;
            }
            BigDecimal bigDecimal = new BigDecimal((top - bottom) / 4f);
            int averageItem = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
            // A range under 2 hundredths rounds to a zero step, which would collapse every label
            // onto one value.
            if (averageItem == 0) {
                averageItem = 1;
            }

            bottom = bottom - averageItem;
            // Keeps the axis base from going below zero after the one-step drop.
            if (bottom < 0) {
                bottom = 0;
            }
            String maxTemp = decimalFormat.format((bottom + averageItem * 6) / 100f);
            // If the formatted top label equals maxString exactly (e.g. both "1.75"), the step
            // grows by 1 and the base drops by 1, which raises the top label by 0.05.
            if (maxTemp.equals(maxString)) {
                averageItem++;
                bottom--;
            }

            barDataList.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                ZYAhpDetailsItem detailsItem = new ZYAhpDetailsItem();
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // A bar height is value×100 minus bottom, in hundredths above the axis base. With
                // bottom 25, "1.00" gives 75. An empty or "null" value gives height 0 and the tip
                // "0".
                if (index == 0) {
                    String home = jsonObject.getString("home");
                    if (TextUtils.isEmpty(home) || home.equals("null")) {
                        detailsItem.setLeftShowInteger(0);
                        detailsItem.setLeftShowTip("0");
                    } else {
                        detailsItem.setLeftShowTip(home);
                        detailsItem.setLeftShowInteger((int) (Float.parseFloat(home) * 100) - bottom);
                    }

                    String away = jsonObject.getString("away");
                    if (TextUtils.isEmpty(away) || away.equals("null")) {
                        detailsItem.setRightShowInteger(0);
                        detailsItem.setRightShowTip("0");
                    } else {
                        detailsItem.setRightShowTip(away);
                        detailsItem.setRightShowInteger((int) (Float.parseFloat(away) * 100) - bottom);
                    }
                } else if (index == 1) {
                    String home = jsonObject.getString("home");
                    if (TextUtils.isEmpty(home) || home.equals("null")) {
                        detailsItem.setLeftShowInteger(0);
                        detailsItem.setLeftShowTip("0");
                    } else {
                        detailsItem.setLeftShowTip(home);
                        detailsItem.setLeftShowInteger((int) (Float.parseFloat(home) * 100) - bottom);
                    }

                    String away = jsonObject.getString("away");
                    // On the home-only tab the away bar has zero height, but its tip still carries
                    // the raw away text.
                    detailsItem.setRightShowInteger(0);
                    detailsItem.setRightShowTip(away);
                } else {
                    // On the away-only tab the left bar is flat and its tip shows the raw "home"
                    // text, while the right bar is drawn from "away".
                    detailsItem.setLeftShowInteger(0);
                    String away = jsonObject.getString("home");
                    detailsItem.setLeftShowTip(away);
                    String draw = jsonObject.getString("away");
                    if (TextUtils.isEmpty(draw) || draw.equals("null")) {
                        detailsItem.setRightShowInteger(0);
                        detailsItem.setRightShowTip("0");
                    } else {
                        detailsItem.setRightShowInteger((int) (Float.parseFloat(draw) * 100) - bottom);
                        detailsItem.setRightShowTip(draw);
                    }
                }
                barDataList.add(detailsItem);
            }

            if (zyAhpDetailsItemAdapter == null) {
                // averageItem*6 is the full vertical span in hundredths, from the base to the top
                // label.
                zyAhpDetailsItemAdapter = new ZYAhpDetailsItemAdapter(this, barDataList, averageItem * 6, beanList);
                hoistView.setAdapter(zyAhpDetailsItemAdapter);
            } else {
                // barDataList has already been refilled in place, so only the new span is passed.
                zyAhpDetailsItemAdapter.refreshData(averageItem * 6);
            }

            // tvTop6 holds a fixed caption. tvTop5 up to tvTop label steps 1 to 6 above the base;
            // the base itself has no label.
            tvTop6.setText("水位");
            tvTop5.setText(decimalFormat.format((bottom + averageItem * 1) / 100f));
            tvTop4.setText(decimalFormat.format((bottom + averageItem * 2) / 100f));
            tvTop3.setText(decimalFormat.format((bottom + averageItem * 3) / 100f));
            tvTop2.setText(decimalFormat.format((bottom + averageItem * 4) / 100f));
            tvTop1.setText(decimalFormat.format((bottom + averageItem * 5) / 100f));
            tvTop.setText(decimalFormat.format( (bottom + averageItem * 6) / 100f));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Compares the two values in truncated hundredths and returns the larger one when isMax is
     * true, otherwise the smaller; a tie returns afterString. Example: "0.90" and "0.95" give
     * "0.95" as max and "0.90" as min.
     */
    protected String getCalString(String beforString, String afterString, boolean isMax) {
        int before = (int) (Float.parseFloat(beforString) * 100);
        int after = (int) (Float.parseFloat(afterString) * 100);
        if (isMax) {
            if (before <= after) {
                beforString = afterString;
            }
        } else {
            if (before >= after) {
                beforString = afterString;
            }
        }
        return beforString;
    }

    /**
     * Changes only the selected state and text colors; callers pair it with randomSet (or a
     * refetch) to redraw the chart.
     */
    private void initTab(int index) {
        if (index == 0) {
            btn_left.setSelected(true);
            btn_middle.setSelected(false);
            btn_right.setSelected(false);
            btn_left.setTextColor(Color.parseColor("#ffffff"));
            btn_middle.setTextColor(Color.parseColor("#333333"));
            btn_right.setTextColor(Color.parseColor("#333333"));
        } else if (index == 1) {
            btn_left.setSelected(false);
            btn_middle.setSelected(true);
            btn_right.setSelected(false);
            btn_left.setTextColor(Color.parseColor("#333333"));
            btn_middle.setTextColor(Color.parseColor("#ffffff"));
            btn_right.setTextColor(Color.parseColor("#333333"));
        } else {
            btn_left.setSelected(false);
            btn_middle.setSelected(false);
            btn_right.setSelected(true);
            btn_left.setTextColor(Color.parseColor("#333333"));
            btn_middle.setTextColor(Color.parseColor("#333333"));
            btn_right.setTextColor(Color.parseColor("#ffffff"));
        }
    }
}
