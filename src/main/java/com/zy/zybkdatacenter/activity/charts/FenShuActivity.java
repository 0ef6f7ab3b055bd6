/*
 * Shows one bookmaker's trend for a basketball match. onCreate reads the extras, initView fills
 * the header from the passed match data, and getData asks for the 让分 trend when index is 0 and the
 * 大小分 trend otherwise. Both replies end in showTrend as a list of ZYCpeTrendCopyDataBean; each 大小分
 * odd is first copied into that shape. showTrend turns the lines into ranked bar heights for
 * BKLineView and rebuilds the row of update times under it.
 */
package com.zy.zybkdatacenter.activity.charts;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belromex.commons.utils.DensityUtils;
import com.belromex.commons.utils.statusbar.StatusBarUtils;
import com.zenvavex.httpclient.LotterHttpClient;
import com.zenvavex.httpclient.model.bk.daxiao.ZYBKDaxiaoOddBean;
import com.zenvavex.httpclient.model.bk.daxiao.ZYBKDaxiaoTrendResponseBean;
import com.zenvavex.httpclient.model.bk.shengfu.ZYBKShengfuTrendBean;
import com.zenvavex.httpclient.model.bkdatacenter.BkBasicInfoResponseBean;
import com.zenvavex.httpclient.model.cpe.ZYCpeTrendCopyDataBean;
import com.zenvavex.httpclient.qapi.QapiNetworkServiceCallBack;
import com.zy.zybkdatacenter.R;
import com.zy.zybkdatacenter.activity.BkBaseActivity;
import com.zy.zybkdatacenter.utils.GlideUtil;
import com.zy.zybkdatacenter.views.charts.BKLineView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * One company's 让分 (index 0, Qapi 200213) or 大小分 (index 1, Qapi 200214) trend: a bar per
 * update, as high as its handicap (or total points line) ranks among the match's, with that line
 * on it and the away / home (over / under) odds with their trend marks, the update time below.
 *
 * Extras: companyId, teamdata (the match's BkBasicInfoResponseBean), companyName, unionMatchId,
 * index.
 */
public class FenShuActivity extends BkBaseActivity {
    private String companyId;
    private String unionMatchId;
    private String companyName;
    private int index;
    private BkBasicInfoResponseBean teamData;
    private BKLineView lineView;
    private LinearLayout timeRow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#202020"));
        setContentView(R.layout.bk_fen_shu_details);
        Bundle bundle = getIntent().getExtras();
        companyId = bundle.getString("companyId");
        unionMatchId = bundle.getString("unionMatchId");
        companyName = bundle.getString("companyName");
        // A missing index reads as 0, the 让分 trend.
        index = bundle.getInt("index");
        // May be null; the header's texts and logos are then left as the layout has them.
        teamData = bundle.getParcelable("teamdata");
        initView();
        getData();
    }

    private void initView() {
        findViewById(R.id.btFenShuBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lineView = findViewById(R.id.fen_shu_line_view);
        timeRow = findViewById(R.id.llFenShuTimes);
        ((TextView) findViewById(R.id.tvFenShuCompany)).setText(companyName);
        ((TextView) findViewById(R.id.tvFenShuLegend)).setText(index == 0 ? "让分走势：盘口，客队 / 主队赔率" : "大小分走势：总分，大分 / 小分赔率");
        if (teamData != null) {
            ((TextView) findViewById(R.id.tvFenShuTitle)).setText(teamData.getLeagueName());
            ((TextView) findViewById(R.id.tvFenShuAway)).setText(teamData.getAwayName());
            ((TextView) findViewById(R.id.tvFenShuHome)).setText(teamData.getHomeName());
            GlideUtil.loadWithDefaultBkTeamConfig(this, teamData.getAwayLogo(), (ImageView) findViewById(R.id.ivFenShuAway));
            GlideUtil.loadWithDefaultBkTeamConfig(this, teamData.getHomeLogo(), (ImageView) findViewById(R.id.ivFenShuHome));
        }
    }

    private void getData() {
        if (index == 0) {
            // An error only shows the server message; the chart stays as it was.
            LotterHttpClient.getInstance(this).getBKRangfenTrendInfomation(unionMatchId, companyId, new QapiNetworkServiceCallBack<ZYBKShengfuTrendBean>() {
                @Override
                public void onQapiServiceFinished(ZYBKShengfuTrendBean data) {
                    // The 让分 reply already has the point type that showTrend reads, so its list is
                    // passed straight through.
                    showTrend(data.getDataList());
                }

                @Override
                public void onQapiServiceError(int errorCode, String msg) {
                    Toast.makeText(FenShuActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Any index other than 0 takes this 大小分 branch.
            LotterHttpClient.getInstance(this).getBKDaxiaofenTrendInfomation(unionMatchId, companyId, new QapiNetworkServiceCallBack<ZYBKDaxiaoTrendResponseBean>() {
                @Override
                public void onQapiServiceFinished(ZYBKDaxiaoTrendResponseBean data) {
                    List<ZYCpeTrendCopyDataBean> points = new ArrayList<>();
                    // The loop variable is final so the anonymous point below can read it. Each
                    // point answers getHandicap from its own odd on every call.
                    for (final ZYBKDaxiaoOddBean odd : data.getDataList()) {
                        // The total points line stands where the chart reads the handicap, over
                        // and under where it reads away and home.
                        ZYCpeTrendCopyDataBean point = new ZYCpeTrendCopyDataBean() {
                            @Override
                            public String getHandicap() {
                                return odd.getHandicap();
                            }
                        };
                        point.setAway(odd.getOver());
                        point.setHome(odd.getUnder());
                        point.setAwayTrend(odd.getOverTrend());
                        point.setHomeTrend(odd.getUnderTrend());
                        point.setUpdateTime(odd.getUpdateTime());
                        points.add(point);
                    }
                    showTrend(points);
                }

                @Override
                public void onQapiServiceError(int errorCode, String msg) {
                    Toast.makeText(FenShuActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Bar heights rank the distinct lines: the lowest is 1 and the highest one below the top, so
     * every bar keeps room for its text. Each time sits under the middle of its bar (bars are 96dp
     * wide, 24dp apart).
     */
    private void showTrend(List<ZYCpeTrendCopyDataBean> points) {
        // A TreeSet keeps one entry per distinct value, in ascending order, so lines written
        // differently but equal as floats, such as 3.5 and 3.50, share one level. Each handicap
        // must parse as a float.
        TreeSet<Float> lines = new TreeSet<>();
        for (ZYCpeTrendCopyDataBean point : points) {
            lines.add(Float.parseFloat(point.getHandicap()));
        }
        List<Float> levels = new ArrayList<>(lines);
        ArrayList<Integer> heights = new ArrayList<>();
        ArrayList<String> times = new ArrayList<>();
        // Cleared first, so a later reply replaces the time labels instead of adding to them.
        timeRow.removeAllViews();
        for (ZYCpeTrendCopyDataBean point : points) {
            // Example: lines -5, -4.5 and -3.5 give levels [-5, -4.5, -3.5]. A point at -4.5 has
            // index 1 and height 2, and the maximum passed below is 4, so the highest bar, 3,
            // stops one step short of the top.
            heights.add(levels.indexOf(Float.parseFloat(point.getHandicap())) + 1);
            times.add(point.getUpdateTime());
            TextView time = new TextView(this);
            time.setText(point.getUpdateTime());
            time.setGravity(Gravity.CENTER);
            time.setTextColor(Color.parseColor("#999999"));
            time.setTextSize(11);
            // Each label takes 96dp plus a 24dp right margin, a 120dp step that puts it under one
            // bar.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dip2px(this, 96), LinearLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = DensityUtils.dip2px(this, 24);
            timeRow.addView(time, params);
        }
        ArrayList<ArrayList<Integer>> dataLists = new ArrayList<>();
        // The chart takes a list of series; this screen draws a single one.
        dataLists.add(heights);
        lineView.setBottomTextList(times);
        // levels.size() + 1 is the top of the scale, and the raw points go along with the heights.
        lineView.setDataList(dataLists, levels.size() + 1, points);
    }
}
