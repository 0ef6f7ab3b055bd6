/*
 * Shows how one company's away and home values for a match changed over a series of updates. It
 * draws them as a line chart with seven axis labels, plus three horizontal strips for update
 * times, per-update values and pay rates. onCreate reads the ids, company name and team header
 * data from the intent extras, builds the views, then getData fetches the trend bean
 * asynchronously. The success callback stores the bean in result and calls initViewWithData, which
 * builds the strips and draws the away series. The two tab buttons redraw the chart from that same
 * stored result for the away (left) or home (right) series.
 */
package com.zy.zybkdatacenter.activity.charts;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvavex.httpclient.LotterHttpClient;
import com.zenvavex.httpclient.model.bk.shengfu.ZYBKShengfuTrendBean;
import com.zenvavex.httpclient.model.bkdatacenter.BkBasicInfoResponseBean;
import com.zenvavex.httpclient.model.cpe.ZYCpeStatsCopyBean;
import com.zenvavex.httpclient.model.cpe.ZYCpeTrendCopyDataBean;
import com.zenvavex.httpclient.qapi.QapiNetworkServiceCallBack;
import com.belromex.commons.utils.statusbar.StatusBarUtils;
import com.zy.zybkdatacenter.R;
import com.zy.zybkdatacenter.activity.BkBaseActivity;
import com.zy.zybkdatacenter.adapter.ZYCpeTrendAdapter;
import com.zy.zybkdatacenter.adapter.ZYCpeTrendBean;
import com.zy.zybkdatacenter.adapter.cpeadapter.ZYCpeProgressAdapter;
import com.zy.zybkdatacenter.adapter.cpeadapter.ZYCpeProgressBean;
import com.zy.zybkdatacenter.adapter.cpeadapter.ZYCpeTimeAdapter;
import com.zy.zybkdatacenter.adapter.cpeadapter.ZYCpeTimeBean;
import com.zy.zybkdatacenter.utils.GlideUtil;
import com.zy.zybkdatacenter.views.charts.HorizontalListView;
import com.zy.zybkdatacenter.views.charts.LineView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ShengfuActivity extends BkBaseActivity {
    private ImageView ivLeftIcon;
    private ImageView ivRightIcon;
    private TextView tvCpeTitle;
    private TextView tvLeftTitle;
    private TextView tvRightTitle;
    private String unionMatchId;

    private LineView lineView;
    private LinearLayout lineBgView;
    private HorizontalListView horizontalListViewTime;
    private HorizontalListView horizontalListViewTrend;
    private HorizontalListView horizontalListViewProgress;

    private TextView tvTop;
    private TextView tvTop1;
    private TextView tvTop2;
    private TextView tvTop3;
    private TextView tvTop4;
    private TextView tvTop5;
    private TextView tvTop6;
    private Button btn_right;
    private Button btn_left;
    private TextView tvKeShengTip;
    private TextView tvZhuShengTip;
    private TextView tvCpeDetailsTitle;
    private String companyId;
    private BkBasicInfoResponseBean teamData;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ZYCpeTrendAdapter trendAdapter;
    private LayoutInflater mInflater;
    /**
     * Last bean delivered by getData; the tab buttons read it, and it stays null until the first
     * successful response.
     */
    private ZYBKShengfuTrendBean result;
    private String companyName;
    /**
     * Always two decimals; used for the axis labels and also compared as text with the stats max
     * strings in randomSet.
     */
    private DecimalFormat decimalFormat;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#202020"));
        setContentView(R.layout.shengfu_details);
        decimalFormat = new DecimalFormat("0.00");
        Bundle bundle = getIntent().getExtras();
        companyId = bundle.getString("companyId");
        unionMatchId = bundle.getString("unionMatchId");
        companyName = bundle.getString("companyName");
        // May be absent; initTitleData skips the header when it is null.
        teamData = bundle.getParcelable("teamdata");
        mInflater = LayoutInflater.from(this);
        // Views must exist before getData, because its callbacks touch swipeRefreshLayout and the
        // chart.
        initView();
        getData();
    }

    protected void getData(){
          LotterHttpClient.getInstance(this).getBKShengfuTrendInfomation(unionMatchId,companyId, new QapiNetworkServiceCallBack<ZYBKShengfuTrendBean>() {
            @Override
            public void onQapiServiceFinished(ZYBKShengfuTrendBean data) {
                try {
                    // result must be assigned before initViewWithData, because
                    // initHorizontalListViewWithData reads the field rather than its argument.
                    result = data;
                    swipeRefreshLayout.setRefreshing(false);
                    initViewWithData(result);
                }catch (Exception e){
                    // A failure while building views is only printed, so whatever was already
                    // drawn stays on screen.
                    e.printStackTrace();
                }

            }

            @Override
            public void onQapiServiceError(int errorCode, String msg) {
                // The error path also stops the spinner and shows the server message; result keeps
                // its previous value.
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(ShengfuActivity.this,msg,Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Draws one series: type 0 uses away values and bounds, type 1 home. Values are scaled by 100
     * to ints, and a seven-label axis six steps tall is fitted around the min and max from the
     * stats. Chart points are stored relative to the bottom label.
     */
    protected void randomSet(LineView lineChart2,int type,ZYBKShengfuTrendBean result) {
        try {
            //初始化趋势
            if(trendAdapter!=null){
                // trendAdapter exists only after data has loaded. Type 0 colours tvZhuShengTip red
                // and greys tvKeShengTip; type 1 does the reverse with green.
                if(type==0){
                    tvZhuShengTip.setTextColor(Color.parseColor("#e82c2b"));
                    tvKeShengTip.setTextColor(Color.parseColor("#333333"));
                }else{
                    tvZhuShengTip.setTextColor(Color.parseColor("#333333"));
                    tvKeShengTip.setTextColor(Color.parseColor("#00a565"));
                }
                trendAdapter.refreshData(type);
            }
            ArrayList<Integer> dataList = new ArrayList<>();
            String away;
            String home;
            int maxInt;
            int minInt;
            ZYCpeStatsCopyBean statsCopyBean = result.getStats();
            // Bounds are truncated to ints after scaling, so max "1.95" and min "1.75" become 195
            // and 175.
            if(type==0){
                 maxInt = (int) (Float.parseFloat(statsCopyBean.getAwayMax()) * 100);
                 minInt = (int) (Float.parseFloat(statsCopyBean.getAwayMin()) * 100);
            }else{
                 maxInt = (int) (Float.parseFloat(statsCopyBean.getHomeMax()) * 100);
                 minInt = (int) (Float.parseFloat(statsCopyBean.getHomeMin()) * 100);
            }
            // Equal bounds would give a zero step; widening the range by 20 gives a step of 5.
            if(maxInt == minInt){
                maxInt = minInt + 20;
            }
            // The step is a quarter of the range, rounded half up: a range of 20 gives 5 and a
            // range of 10 gives 2.5, which becomes 3. It is never less than 1.
            BigDecimal b = new BigDecimal((maxInt - minInt) / 4f);
            float lineScaleFloat = b.setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
            int lineScale = (int) (lineScaleFloat);
            if(lineScale == 0){
                lineScale = 1;
            }
            // Adds one step of padding below the minimum, clamped at 0. In the example, 175
            // becomes 170.
            minInt = minInt - lineScale;
            if(minInt < 0){
                minInt = 0;
            }
            // The top label is min plus six steps (170 + 30 gives "2.00"). If that text equals the
            // max exactly, the step grows by one and the bottom drops by one. The top then clears
            // the max: for a max of "2.00" that gives step 6, bottom 169 and top 2.05.
            String maxTemp = decimalFormat.format(((float)(minInt + lineScale * 6))/100);
            if(maxTemp.equals(type == 0 ? statsCopyBean.getAwayMax() : statsCopyBean.getHomeMax())){
                lineScale++;
                minInt = minInt - 1;
            }
            List<ZYCpeTrendCopyDataBean> dataBeanList = result.getDataList();
            // Each point is its scaled value minus the bottom, so a value of 1.80 with bottom 170
            // plots at 10. Empty or "null" entries plot at 0, on the bottom line.
            for (int i = 0; i < dataBeanList.size(); i++) {
                ZYCpeTrendCopyDataBean bean = dataBeanList.get(i);
                if(type==1){
                    away = bean.getHome();
                    if(StringUtils.isEmpty(away)||away.equals("null")){
                        dataList.add(0);
                    }else{
                        dataList.add((int) (Float.parseFloat(away) * 100)-minInt);
                    }
                }else{
                    home = bean.getAway();
                    if(StringUtils.isEmpty(home)||home.equals("null")){
                        dataList.add(0);
                    }else{
                        dataList.add((int) (Float.parseFloat(home) * 100)-minInt);
                    }
                }
            }
            //显示主胜还是客胜
            type = type == 0 ? type : type + 1;
            // type is remapped (0 stays 0, 1 becomes 2) before it reaches LineView. The chart
            // height lineScale*6 matches the span of the seven labels.
            ArrayList<ArrayList<Integer>> dataLists = new ArrayList<>();
            dataLists.add(dataList);
            lineChart2.setDataList(dataLists,lineScale*6,type);
            // Labels run from tvTop6 at the bottom to tvTop at the top, one step apart: 1.70,
            // 1.75, up to 2.00 in the example.
            tvTop6.setText(decimalFormat.format(((float)(minInt))/100));
            tvTop5.setText(decimalFormat.format(((float)(minInt + lineScale))/100));
            tvTop4.setText(decimalFormat.format(((float)(minInt + lineScale * 2))/100));
            tvTop3.setText(decimalFormat.format(((float)(minInt + lineScale * 3))/100));
            tvTop2.setText(decimalFormat.format(((float)(minInt + lineScale * 4))/100));
            tvTop1.setText(decimalFormat.format(((float)(minInt + lineScale * 5))/100));
            tvTop.setText(decimalFormat.format(((float)(minInt+lineScale * 6))/100));
        } catch (Exception e) {
            // A parse failure, or a null result or stats, is only printed, so earlier steps such
            // as the tip colours remain applied.
            e.printStackTrace();
        }
    }

    /**
     * Pull-to-refresh gestures are disabled right after setup, but the listener still resets to
     * the away tab and refetches if a refresh fires.
     */
    private void initRefreshLayout() {
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the tab first keeps the buttons in step with the away series that
                // initViewWithData draws after reloading.
                initTab(0);
                getData();
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setEnabled(false);
    }

    /**
     * Finds all views and wires the buttons. initRefreshLayout runs first, and btn_left and
     * btn_right are assigned before initTab(0) runs at the end.
     */
    private void initView(){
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
        btn_left = (Button) findViewById(R.id.btn_left);
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the tab already selected is ignored; otherwise the tab switches and
                // the chart is redrawn from the stored result.
                if(!btn_left.isSelected()){
                    initTab(0);
                    randomSet(lineView,0,result);
                }

            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!btn_right.isSelected()){
                    initTab(1);
                    // Same as the left tab but for the home series; if no data has arrived yet,
                    // randomSet's catch absorbs the null result.
                    randomSet(lineView,1,result);
                }
            }
        });
        tvKeShengTip = (TextView) findViewById(R.id.tvKeShengTip);
        tvZhuShengTip = (TextView) findViewById(R.id.tvZhuShengTip);
        tvCpeDetailsTitle = (TextView) findViewById(R.id.tvCpeDetailsTitle);
        lineView = (LineView) findViewById(R.id.line_view);
        lineBgView = (LinearLayout) findViewById(R.id.bar_view_bg);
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
        initTitleData();
        initTab(0);
    }

    protected void initTitleData(){
        // companyName comes straight from the extras and may be null if the caller omitted it.
        tvCpeDetailsTitle.setText(companyName);

        // The team header is filled only when team data was passed in.
        if(null!=teamData) {
            // A goal value of "-1" on either side hides both scores. Otherwise left shows away
            // goals and right home goals, matching the logo sides below.
            if (!teamData.getCurrentHomeGoals().equals("-1") && !teamData.getCurrentAwayGoals().equals("-1")) {
                tvLeftTitle.setVisibility(View.VISIBLE);
                tvRightTitle.setVisibility(View.VISIBLE);
                tvLeftTitle.setText(teamData.getCurrentAwayGoals());
                tvRightTitle.setText(teamData.getCurrentHomeGoals());
            } else {
                tvLeftTitle.setVisibility(View.GONE);
                tvRightTitle.setVisibility(View.GONE);
            }

            tvCpeTitle.setText(teamData.getLeagueName());
            GlideUtil.loadWithDefaultBkTeamConfig(this,
                    teamData.getAwayLogo(), ivLeftIcon);
            GlideUtil.loadWithDefaultBkTeamConfig(this,
                    teamData.getHomeLogo(), ivRightIcon);
        }
    }

    /**
     * Rebuilds everything that depends on the data list: the background rows, the x-axis labels,
     * the three strips and the away series.
     */
    protected void initViewWithData(ZYBKShengfuTrendBean result){
        ArrayList<String> test = new ArrayList<>();
        List<ZYCpeTrendCopyDataBean> dataList = result.getDataList();
        // Old background rows are cleared so repeated loads don't stack; one row is inflated per
        // data point.
        lineBgView.removeAllViews();
        for (int i = 0; i < dataList.size(); i++) {
            View view = mInflater.inflate(R.layout.zy_cpe_bg_item,null);
            lineBgView.addView(view);
            ZYCpeTrendCopyDataBean dataBean = dataList.get(i);
            test.add(dataBean.getUpdateTime());
        }
        // Update times serve as the chart's bottom labels and also feed the time strip.
        lineView.setBottomTextList(test);
        lineView.setDrawDotLine(true);
        initHorizontalListViewWithData(test);
        // Runs after the strips are built, so trendAdapter exists and the tip colours and
        // highlight apply; a reload always starts on the away series.
        randomSet(lineView,0,result);
    }

    /**
     * The selected button gets white text and the other #333333.
     */
    private void initTab(int type){
        if(type == 0){
            btn_left.setSelected(true);
            btn_right.setSelected(false);
            btn_left.setTextColor(Color.WHITE);
            btn_right.setTextColor(Color.parseColor("#333333"));
        }else{
            btn_left.setSelected(false);
            btn_right.setSelected(true);
            btn_left.setTextColor(Color.parseColor("#333333"));
            btn_right.setTextColor(Color.WHITE);
        }
    }

    /**
     * Builds the time, trend and progress strips, one cell per data point. All three share the
     * data list's order, so column i lines up across strips.
     */
    protected void initHorizontalListViewWithData(ArrayList<String> listString){
        try {
            List<ZYCpeTimeBean> list = new ArrayList<>();
            for (int i = 0; i < listString.size(); i++) {
                ZYCpeTimeBean timeBean = new ZYCpeTimeBean();
                timeBean.setTime(listString.get(i));
                list.add(timeBean);
            }
            ZYCpeTimeAdapter adapter = new ZYCpeTimeAdapter(this,list);
            horizontalListViewTime.setAdapter(adapter);
            // Reads the result field rather than the argument; from initViewWithData both come
            // from the same bean.
            List<ZYCpeTrendCopyDataBean> dataBeanList = result.getDataList();
            List<ZYCpeProgressBean> listProgress = new ArrayList<>();
            List<ZYCpeTrendBean> listTrend = new ArrayList<>();
            for (int i = 0; i < dataBeanList.size(); i++) {
                ZYCpeTrendCopyDataBean bean = dataBeanList.get(i);
                ZYCpeProgressBean timeBean = new ZYCpeProgressBean();
                String payRate = bean.getPayRate();
                // An empty or "null" pay rate is shown as "0".
                if(StringUtils.isEmpty(payRate)||payRate.equals("null")){
                    payRate = "0";
                }
                timeBean.setProgress(payRate);
                listProgress.add(timeBean);

                // Each trend cell holds away and home values on the left and the two Kelly values
                // on the right, top and bottom.
                ZYCpeTrendBean trendBean = new ZYCpeTrendBean();
                trendBean.setLeftTopString(bean.getAway());
                trendBean.setLeftBottomString(bean.getHome());
                trendBean.setRightTopString(bean.getAwayKelly());
                trendBean.setRightBottomString(bean.getHomeKelly());
                listTrend.add(trendBean);

            }
            // Replaces any earlier adapter; randomSet later calls refreshData(type) on this
            // instance.
            trendAdapter = new ZYCpeTrendAdapter(this,listTrend);
            horizontalListViewTrend.setAdapter(trendAdapter);
            ZYCpeProgressAdapter progressAdapter = new ZYCpeProgressAdapter(this,listProgress);
            horizontalListViewProgress.setAdapter(progressAdapter);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
