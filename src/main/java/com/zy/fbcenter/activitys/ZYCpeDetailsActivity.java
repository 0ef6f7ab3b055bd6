/*
 * Shows one company's odds history for a match. On create it reads match, company and team extras,
 * binds the views, fills the header and requests trend data over HTTP. The response becomes a
 * JSONObject, is kept in the object field, and is drawn by initViewWithData. That method adds one
 * background cell and one time label per entry in the data array, plots one series through
 * randomSet, and fills the time, pay-rate and odds/Kelly lists. The three buttons choose which
 * series randomSet plots (0 home, 1 draw, 2 away) by reusing the stored object, so they only
 * redraw after a response has arrived.
 */
package com.zy.fbcenter.activitys;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvavex.httpclient.LotterHttpClient;
import com.zenvavex.httpclient.model.cpe.ZYCpeTrendCopyBean;
import com.zenvavex.httpclient.model.httpresponse.FbCenterBaseData;
import com.zenvavex.httpclient.qapi.QapiNetworkServiceCallBack;
import com.zenvavex.httpclient.utils.JsonUtil;
import com.belromex.commons.utils.statusbar.StatusBarUtils;
import com.zy.fbcenter.FbBaseActivity;
import com.zy.fbcenter.R;
import com.zy.fbcenter.adapters.oupei.ZYCpeProgressAdapter;
import com.zy.fbcenter.adapters.oupei.ZYCpeTimeAdapter;
import com.zy.fbcenter.adapters.oupei.ZYCpeTrendAdapter;
import com.zy.fbcenter.beans.ZYCpeProgressBean;
import com.zy.fbcenter.beans.ZYCpeTimeBean;
import com.zy.fbcenter.beans.ZYCpeTrendBean;
import com.zy.fbcenter.utils.GlideUtil;
import com.zy.fbcenter.views.HorizontalListView;
import com.zy.fbcenter.views.LineView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZYCpeDetailsActivity extends FbBaseActivity {

    /**
     * Read from the launching intent's extras in onCreate and passed to the trend request.
     */
    private String companyId;
    private String matchId;
    private String unionMatchId;
    private String companyName;

    private SwipeRefreshLayout swipeRefreshLayout;

    private ImageView ivLeftIcon;
    private ImageView ivRightIcon;
    private TextView tvLeftTitle;
    private TextView tvRightTitle;
    private TextView tvCpeTitle;
    private Button btn_left;
    private Button btn_middle;
    private Button btn_right;

    private TextView tvPingJuTip;
    private TextView tvKeShengTip;
    private TextView tvZhuShengTip;
    
    private TextView tvCpeDetailsTitle;
    
    /**
     * Last parsed response, set in getData; the tab buttons and initHorizontalListViewWithData
     * read it, so it stays null until the first successful reply.
     */
    private JSONObject object;
    
    private LineView lineView;
    private LinearLayout lineBgView;
    private HorizontalScrollView horizontalScrollView;

    /**
     * Two-decimal format used for every axis label and for the top-label comparison in randomSet.
     */
    private DecimalFormat decimalFormat;
    private HorizontalListView horizontalListViewTime;
    private HorizontalListView horizontalListViewProgress;
    private HorizontalListView horizontalListViewTrend;

    private LayoutInflater mInflater;

    /**
     * Parcelable header data; when null, initTitleData leaves the scores, league name and logos
     * untouched.
     */
    private FbCenterBaseData teamData;

    private TextView tvTop;
    private TextView tvTop1;
    private TextView tvTop2;
    private TextView tvTop3;
    private TextView tvTop4;
    private TextView tvTop5;
    private TextView tvTop6;
    /**
     * Created at the end of each data load; randomSet recolours the tips and refreshes it only
     * when it already exists.
     */
    private ZYCpeTrendAdapter trendAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, android.graphics.Color.parseColor("#202020"));
        decimalFormat = new DecimalFormat("0.00");
        // The layout must be set before initView, since every findViewById there looks up ids in
        // it.
        setContentView(R.layout.fb_zy_cpe_details);

        Bundle bundle = getIntent().getExtras();
        companyId = bundle.getString("companyId");
        matchId = bundle.getString("matchId");
        unionMatchId = bundle.getString("unionMatchId");
        companyName = bundle.getString("companyName");
        teamData = (FbCenterBaseData) bundle.getParcelable("teamdata");
        mInflater = LayoutInflater.from(this);
        // initView runs before getData so the refresh layout and views exist when the callback
        // touches them.
        initView();
        getData();
    }

    protected void getData() {
        LotterHttpClient.getInstance(this).getCpeTrendInfomation(unionMatchId, matchId, "1", companyId,
                new QapiNetworkServiceCallBack<ZYCpeTrendCopyBean>() {
                    @Override
                    public void onQapiServiceFinished(ZYCpeTrendCopyBean result) {
                        try {
                            // Refreshing is stopped first, so the spinner ends even if parsing or
                            // drawing below throws.
                            swipeRefreshLayout.setRefreshing(false);
                            // The bean is serialized to a JSON string and reparsed, so the rest of
                            // the class reads fields by key ("data", "stats") instead of through
                            // the bean.
                            JSONObject dataObject = new JSONObject(JsonUtil.getInstance().converData2String(result));
                            object = dataObject;
                            initViewWithData(dataObject);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onQapiServiceError(int errorCode, String msg) {
                        // Nothing is stored on error; object keeps whatever the last successful
                        // load put there.
                        swipeRefreshLayout.setRefreshing(false);
                        ToastUtils.showShort(msg);
                    }
                });
    }

    /**
     * Plots one odds series and writes the seven axis labels; left chooses home (0), draw (1) or,
     * for any other value, away. Any exception, including a null object before the first reply or
     * a missing key, is printed and drawing stops at that point.
     */
    protected void randomSet(LineView lineView, int left, JSONObject object) {

        try {

            // trendAdapter is null on the first load because initViewWithData calls this before
            // building the lists; later loads and tab clicks find it set, so the tip colours and
            // adapter highlight follow the tab.
            if(trendAdapter!=null) {
                if(left==0){
                    tvZhuShengTip.setTextColor(Color.parseColor("#e82c2b"));
                    tvPingJuTip.setTextColor(Color.parseColor("#333333"));
                    tvKeShengTip.setTextColor(Color.parseColor("#333333"));

                }else if(left==1){
                    tvZhuShengTip.setTextColor(Color.parseColor("#333333"));
                    tvPingJuTip.setTextColor(Color.parseColor("#268bdf"));
                    tvKeShengTip.setTextColor(Color.parseColor("#333333"));
                }else{
                    tvZhuShengTip.setTextColor(Color.parseColor("#333333"));
                    tvPingJuTip.setTextColor(Color.parseColor("#333333"));
                    tvKeShengTip.setTextColor(Color.parseColor("#00a565"));
                }
                trendAdapter.refreshData(left);
            }

            ArrayList<Integer> dataList = new ArrayList<>();
            JSONArray jsonArray = object.getJSONArray("data");
            JSONObject jsonObjectS =object.getJSONObject("stats");
            String maxString ;
            String minString ;
            if(left==0){
                maxString = jsonObjectS.getString("homeMax");
                minString = jsonObjectS.getString("homeMin");
            }else if(left==1){
                maxString = jsonObjectS.getString("drawMax");
                minString = jsonObjectS.getString("drawMin");
            }else{
                maxString = jsonObjectS.getString("awayMax");
                minString = jsonObjectS.getString("awayMin");
            }
            // Prices are scaled to integer hundredths; the cast truncates toward zero.
            int max = (int) (Float.parseFloat(maxString)*100);
            int min = (int) (Float.parseFloat(minString)*100);
            // Equal bounds would give a zero-width scale; widening it by 20 hundredths gives the
            // step below something to divide.
            if (max == min) {
                max = min + 20;
            }

            // The step is a quarter of the range, rounded half up, and at least 1. Example: max
            // 2.50 and min 1.50 give 250 and 150, so the step is 100/4 = 25 and min becomes 125.
            // The labels then run from 1.25 to 2.75 in 0.25 steps, and a home price of 2.00 is
            // plotted as 200 - 125 = 75 on a 150-high scale.
            BigDecimal per = new BigDecimal((float) (max - min) / 4);
            int item = per.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
            if (item == 0) {
                item = 1;
            }
            // Lowering min by one step leaves a step of space below the lowest price; clamping at
            // 0 keeps labels and plotted values non-negative.
            min = min - item;
            if (min < 0) {
                min = 0;
            }

            // Only when the top label's text is identical to the raw max string does this shift
            // apply: min drops by one hundredth and the step grows by one, so the top label moves
            // from min + 6*step to min + 6*step + 5 in the old terms.
            String top = decimalFormat.format((float) (6 * item + min) / 100);
            if (top.equals(maxString)) {
                min -= 1;
                item++;
            }
            // Each price is offset by the final min, so the chart gets heights above the bottom
            // label; an empty or literal "null" string plots as 0, on the bottom label.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if(left==0){

                    String home = jsonObject.getString("home");
                    if(!TextUtils.isEmpty(home)&&!home.equals("null")) {
                        dataList.add((int) (Float.parseFloat(home) * 100) - min);
                    }else{
                        dataList.add(0);
                    }

                }else if(left==1){

                    String draw = jsonObject.getString("draw");
                    if(!TextUtils.isEmpty(draw)&&!draw.equals("null")) {
                        dataList.add((int) (Float.parseFloat(draw) * 100) - min);
                    }else{
                        dataList.add(0);
                    }
                }else{

                    String away = jsonObject.getString("away");
                    if(!TextUtils.isEmpty(away)&&!away.equals("null")) {
                        dataList.add((int) (Float.parseFloat(away) * 100) - min);
                    }else{
                        dataList.add(0);
                    }
                }
            }
            ArrayList<ArrayList<Integer>> dataLists = new ArrayList<>();
            dataLists.add(dataList);
            // Only one series is passed, with 6*item as the span the seven labels cover and left
            // passed through unchanged.
            lineView.setDataList(dataLists, item * 6, left);

            // Labels run from the bottom (tvTop6) to the top (tvTop), one step apart, converted
            // back from hundredths.
            tvTop6.setText(decimalFormat.format((float) min / 100));
            tvTop5.setText(decimalFormat.format((float) (min + item) / 100));
            tvTop4.setText(decimalFormat.format((float) (min + 2 * item) / 100));
            tvTop3.setText(decimalFormat.format((float) (min + 3 * item) / 100));
            tvTop2.setText(decimalFormat.format((float) (min + 4 * item) / 100));
            tvTop1.setText(decimalFormat.format((float) (min + 5 * item) / 100));
            tvTop.setText(decimalFormat.format((float) (min + 6 * item) / 100));

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 初始化刷新组件
     */
    private void initRefreshLayout() {
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        // A refresh resets the buttons to the home tab before reloading, matching
        // initViewWithData, which always plots series 0.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initTab(0);
                getData();
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // The pull gesture is turned off, so onRefresh is not triggered by the user; getData still
        // calls setRefreshing(false) on this layout.
        swipeRefreshLayout.setEnabled(false);
    }


    private void initView() {
        // Runs first because getData's callbacks call swipeRefreshLayout.
        initRefreshLayout();

        findViewById(R.id.btAhpBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCpeTitle = (TextView) findViewById(R.id.tvAhpTitle);
        tvLeftTitle = (TextView) findViewById(R.id.tvLeftTitle);
        tvRightTitle = (TextView) findViewById(R.id.tvRightTitle);

        ivLeftIcon = (ImageView) findViewById(R.id.ivLeftIcon);
        ivRightIcon = (ImageView) findViewById(R.id.ivRightIcon);

        btn_right = (Button) findViewById(R.id.btn_right);
        btn_middle = (Button) findViewById(R.id.btn_middle);
        btn_left = (Button) findViewById(R.id.btn_left);

        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the already selected tab does nothing; otherwise the tab state is
                // updated and the stored response is re-plotted without a new request.
                if(!btn_left.isSelected()){
                    initTab(0);
                    randomSet(lineView,0,object);
                }
            }
        });
        btn_middle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!btn_middle.isSelected()){
                    initTab(1);
                    randomSet(lineView,1,object);
                }

            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!btn_right.isSelected()){
                    initTab(2);
                    randomSet(lineView,2,object);
                }

            }
        });

        tvKeShengTip = (TextView) findViewById(R.id.tvKeShengTip);
        tvZhuShengTip = (TextView) findViewById(R.id.tvZhuShengTip);
        tvPingJuTip = (TextView) findViewById(R.id.tvPingJuTip);

        tvCpeDetailsTitle = (TextView) findViewById(R.id.tvCpeDetailsTitle);
        
        lineView = (LineView) findViewById(R.id.line_view);
        lineBgView = (LinearLayout) findViewById(R.id.bar_view_bg);

        horizontalScrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
        
        horizontalListViewTime = (HorizontalListView) findViewById(R.id.horizontalListViewTime);
        horizontalListViewTrend = (HorizontalListView) findViewById(R.id.horizontalListViewTrend);
        horizontalListViewProgress = (HorizontalListView) findViewById(R.id.horizontalListViewProgress);

        tvTop = (TextView) findViewById(R.id.tvZyTop);
        tvTop1 = (TextView) findViewById(R.id.tvZyTop1);
        tvTop2 = (TextView) findViewById(R.id.tvZyTop2);
        tvTop3 = (TextView) findViewById(R.id.tvZyTop3);
        tvTop4 = (TextView) findViewById(R.id.tvZyTop4);
        tvTop5 = (TextView) findViewById(R.id.tvZyTop5);
        tvTop6 = (TextView) findViewById(R.id.tvZyTop6);

        // The header uses only intent data, so it is filled before any response; tab 0 matches the
        // series initViewWithData plots first.
        initTitleData();

        initTab(0);
    }

    /**
     * Fills the header from intent data: always the company name, and when teamData is present the
     * score, league name and both logos through GlideUtil. A "-1" goal value on either side hides
     * both score views.
     */
    protected void initTitleData() {
        tvCpeDetailsTitle.setText(companyName);
        if (teamData != null) {
            if(teamData.getHomeGoals().equals("-1")||teamData.getAwayGoals().equals("-1")){
                tvLeftTitle.setVisibility(View.GONE);
                tvRightTitle.setVisibility(View.GONE);

            }else{
                tvLeftTitle.setVisibility(View.VISIBLE);
                tvRightTitle.setVisibility(View.VISIBLE);
                tvLeftTitle.setText(teamData.getHomeGoals());
                tvRightTitle.setText(teamData.getAwayGoals());
            }
            tvCpeTitle.setText(teamData.getLeagueName());
            GlideUtil.loadWithDefaultFbConfig(this, teamData.getHomeLogo(), ivLeftIcon);
            GlideUtil.loadWithDefaultFbConfig(this, teamData.getAwayLogo(), ivRightIcon);
        }

    }

    /**
     * Rebuilds the chart from a response: one background item and one updateTime per data entry,
     * the times serving as both the chart's bottom text and the time list, then the home series,
     * then the lists. Parse errors propagate to getData's catch.
     */
    protected void initViewWithData(JSONObject object) throws Exception {
        ArrayList<String> test = new ArrayList<>();
        JSONArray jsonArray = object.getJSONArray("data");
        // Clearing first keeps repeated loads from stacking background cells.
        lineBgView.removeAllViews();
        for (int i = 0; i < jsonArray.length(); i++) {
            View view = mInflater.inflate(R.layout.fb_zy_cpe_bg_item, null);
            lineBgView.addView(view);
            test.add(jsonArray.getJSONObject(i).getString("updateTime"));
        }
        lineView.setBottomTextList(test);
        lineView.setDrawDotLine(true);

        randomSet(lineView,0,object);


        // Must run after randomSet; it creates trendAdapter, which randomSet checks, and reads the
        // object field rather than this method's parameter, so getData must have set that field
        // first.
        initHorizontalListViewWithData(test);
    }

    /**
     * Marks one of the three buttons selected with white text and the others unselected in dark
     * grey; any position other than 0 or 1 selects the right button. Only the buttons change;
     * plotting is done separately by randomSet.
     */
    private void initTab(int position) {
        if(position==0){
           
            btn_left.setSelected(true);
            btn_middle.setSelected(false);
            btn_right.setSelected(false);

            btn_left.setTextColor(Color.WHITE);
            btn_middle.setTextColor(  Color.parseColor("#333333"));
            btn_right.setTextColor(  Color.parseColor("#333333"));
        }else if(position==1){

            btn_left.setSelected(false);
            btn_middle.setSelected(true);
            btn_right.setSelected(false);

            btn_left.setTextColor(   Color.parseColor("#333333"));
            btn_middle.setTextColor(  Color.WHITE);
            btn_right.setTextColor(  Color.parseColor("#333333"));
        }else{

            btn_left.setSelected(false);
            btn_middle.setSelected(false);
            btn_right.setSelected(true);

            btn_left.setTextColor(   Color.parseColor("#333333"));
            btn_middle.setTextColor(  Color.parseColor("#333333"));
            btn_right.setTextColor(  Color.WHITE);
        }
    }

    /**
     * Builds the three horizontal lists from the same data entries, so each list has one item per
     * entry in the same order: update times, pay rates, and home/draw/away prices with their Kelly
     * values.
     */
    protected void initHorizontalListViewWithData(ArrayList<String> listString) {

        try {
            List<ZYCpeTimeBean> list = new ArrayList<>();
            for (int i = 0; i < listString.size(); i++) {
                ZYCpeTimeBean timeBean = new ZYCpeTimeBean();
                timeBean.setTime(listString.get(i));
                list.add(timeBean);
            }
            ZYCpeTimeAdapter adapter = new ZYCpeTimeAdapter(this, list);
            horizontalListViewTime.setAdapter(adapter);

            // Reads the object field, not a parameter, so it must already hold the response.
            JSONArray jsonArray = object.getJSONArray("data");

            List<ZYCpeProgressBean> listProgress = new ArrayList<>();
            List<ZYCpeTrendBean> listTrend = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                ZYCpeProgressBean timeBean = new ZYCpeProgressBean();
                String payRate = jsonObject.getString("payRate");
                // A missing pay rate, empty or the literal "null", is shown as "0".
                if(TextUtils.isEmpty(payRate)||payRate.equals("null")){
                    payRate="0";
                }
                timeBean.setProgress(payRate);
                listProgress.add(timeBean);

                // Prices go on the left (home top, draw middle, away bottom) and Kelly values on
                // the right in the same order; unlike pay rate, these strings are passed on
                // unchecked.
                ZYCpeTrendBean trendBean = new ZYCpeTrendBean();
                trendBean.setLeftBottomString(jsonObject.getString("away"));
                trendBean.setLeftTopString(jsonObject.getString("home"));
                trendBean.setLeftMiddleString(jsonObject.getString("draw"));

                trendBean.setRightBottomString(jsonObject.getString("awayKelly"));
                trendBean.setRightMiddleString(jsonObject.getString("drawKelly"));
                trendBean.setRightTopString(jsonObject.getString("homeKelly"));

                listTrend.add(trendBean);
            }

            ZYCpeProgressAdapter progressAdapter = new ZYCpeProgressAdapter(this, listProgress);
            horizontalListViewProgress.setAdapter(progressAdapter);


            // Kept in the field so later randomSet calls can highlight the chosen series in this
            // list.
            trendAdapter = new ZYCpeTrendAdapter(this, listTrend);
            horizontalListViewTrend.setAdapter(trendAdapter);

        } catch (Exception e) {
            // Failures are only printed; any list whose adapter was already set keeps it.
            e.printStackTrace();
        }

    }

}
