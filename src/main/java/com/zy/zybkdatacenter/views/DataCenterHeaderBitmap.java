/*
 * Basketball match header view: it inflates a fixed layout into itself, binds the children to
 * public fields, and fills them from a BkBasicInfoResponseBean. setDataWithHeaderBitmap drives the
 * fill: league, prediction percentages, start time, logos, names, ranks, and per-quarter scores
 * through setCommonData. It then maps the raw match status code to a display state. That state
 * either shows a fixed label through setMatchStatus or a running clock and ring through
 * setMatchTimeAndScore, and both use setProgress. Any exception during filling is printed and
 * leaves the header partly filled.
 */
package com.zy.zybkdatacenter.views;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvavex.httpclient.model.bkdatacenter.BkBasicInfoResponseBean;
import com.zy.zybkdatacenter.R;
import com.zy.zybkdatacenter.utils.CoreMathUtils;
import com.zy.zybkdatacenter.utils.GlideUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 详情头部的控件
 */

public class DataCenterHeaderBitmap extends RelativeLayout {

    /**
     * Public so callers can read or restyle the children. Each is assigned in initView, which
     * every constructor calls.
     */
    public TextView title;
    public TextView num;
    public TextView awayIndex;
    public TextView hostIndex;
    public TextView beginTime;
    public ImageView hostIcon;
    public TextView hostName;
    public TextView hostRank;

    public ImageView guestIcon;
    public TextView guestName;
    public TextView guestRank;

    public RelativeLayout timeRL;
    public MagicProgressCircle progress;
    public TextView time;
    public TextView timeRLTop;

    public TextView hostScore;
    public TextView guestScore;
    public TextView halfScore;

    public TextView tvFirst;
    public TextView tvSecond;
    public TextView tvThree;
    public TextView tvFour;
    public TextView tvPlus;

    public DataCenterHeaderBitmap(Context context) {
        super(context);
        initView();
    }

    public DataCenterHeaderBitmap(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DataCenterHeaderBitmap(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    //初始化控件
    private void initView() {
        // Passing this as the root attaches the layout under this RelativeLayout, so findViewById
        // on the result searches these children. Away-side ids are named awayX while their fields
        // are named guestX.
        View view = View.inflate(getContext(), R.layout.datacenter_bk_detail_header_bitmap, this);

        title = view.findViewById(R.id.title);
        num = view.findViewById(R.id.num);
        awayIndex = view.findViewById(R.id.awayIndex);
        hostIndex = view.findViewById(R.id.hostIndex);
        beginTime = view.findViewById(R.id.beginTime);
        hostIcon = view.findViewById(R.id.hostIcon);
        hostName = view.findViewById(R.id.hostName);
        hostRank = view.findViewById(R.id.hostRank);

        guestIcon = view.findViewById(R.id.awayIcon);
        guestName = view.findViewById(R.id.awayName);
        guestRank = view.findViewById(R.id.awayRank);

        timeRL = view.findViewById(R.id.timeRL);
        progress = view.findViewById(R.id.progress);
        time = view.findViewById(R.id.time);
        timeRLTop = view.findViewById(R.id.timeRLTop);

        hostScore = view.findViewById(R.id.hostScore);
        guestScore = view.findViewById(R.id.awayScore);
        halfScore = view.findViewById(R.id.halfScore);

        tvFirst = view.findViewById(R.id.tvFirst);
        tvSecond = view.findViewById(R.id.tvSecond);
        tvThree = view.findViewById(R.id.tvThree);
        tvFour = view.findViewById(R.id.tvFour);
        tvPlus = view.findViewById(R.id.tvPlus);
    }

    /**
     * 设置各个节的数据
     *
     * @param index
     * @param awayGoals 客队进球
     * @param homeGoals 主队进球
     */
    public void setCommonData(int index, String awayGoals, String homeGoals) {
        // Index 0–3 name the four quarters and 4 names overtime. Any other index keeps an empty
        // title and still writes to tvPlus below.
        String tvTitle = "";
        switch (index) {
            case 0:
                tvTitle = "第一节";
                break;
            case 1:
                tvTitle = "第二节";
                break;
            case 2:
                tvTitle = "第三节";
                break;
            case 3:
                tvTitle = "第四节";
                break;
            case 4:
                tvTitle = "加时赛";
                break;
        }

        // The dash placeholder stays unless both scores are non-empty and neither is the "-1"
        // sentinel; for example, ("25", "-1") still shows " - : - ". The away score comes first.
        String data = " - : - ";
        if (!TextUtils.isEmpty(awayGoals) && !TextUtils.isEmpty(homeGoals) && !awayGoals.equals("-1") && !homeGoals.equals("-1")) {
            data = awayGoals + " : " + homeGoals;
        }

        String conentStr = tvTitle + "\n" + data;

        SpannableString spana = new SpannableString(conentStr);
        // Only the title range gets the grey colour and the 10 dip size; the score line keeps the
        // TextView's own style.
        spana.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, tvTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spana.setSpan(new AbsoluteSizeSpan(10, true), 0, tvTitle.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (index == 0) {
            tvFirst.setText(spana);
        } else if (index == 1) {
            tvSecond.setText(spana);
        } else if (index == 2) {
            tvThree.setText(spana);
        } else if (index == 3) {
            tvFour.setText(spana);
        } else {
            tvPlus.setText(spana);
        }
    }

    public void setDataWithHeaderBitmap(BkBasicInfoResponseBean result) {
        try {
            title.setText(result.getLeagueName());
            int guestLikePercent = 0;
            int hostLikePercent = 0;
            // Both predictions are parsed in one try. If the away value fails to parse, the host
            // value is never parsed and both stay 0; if only the host fails, the away percentage
            // is kept. Each value is made positive, scaled by 100, rounded, then cast to int,
            // which drops any remaining fraction.
            try {
                guestLikePercent = (int) CoreMathUtils.roundHalfUp(Math.abs(Double.parseDouble(result.getAwayPrediction())) * 100, 2);
                hostLikePercent = (int) CoreMathUtils.roundHalfUp(Math.abs(Double.parseDouble(result.getHomePrediction())) * 100, 2);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            awayIndex.setText("客队: " + guestLikePercent + "%");
            hostIndex.setText("主队: " + hostLikePercent + "%");

            num.setText(result.getMatchNo());
            // Keeps the first 16 characters of the begin time. A shorter or null string throws,
            // the outer catch swallows it, and every later field in this method stays unset.
            beginTime.setText(result.getMatchBeginTime().substring(0, 16));

            //设置头像
            GlideUtil.loadWithDefaultBkTeamConfig(getContext(), result.getAwayLogo(), guestIcon);
            GlideUtil.loadWithDefaultBkTeamConfig(getContext(), result.getHomeLogo(), hostIcon);
            halfScore.setText(result.getMatchStatusName());

            guestName.setText(result.getAwayName());
            hostName.setText(result.getHomeName());
            // A "-1" rank hides the label with INVISIBLE, so it keeps its space and the name does
            // not shift.
            if (!result.getAwayRank().equals("-1")) {
                guestRank.setText(result.getAwayRank() + "名");
            } else {
                guestRank.setVisibility(View.INVISIBLE);
            }
            if (!result.getHomeRank().equals("-1")) {
                hostRank.setText(result.getHomeRank() + "名");
            } else {
                hostRank.setVisibility(View.INVISIBLE);
            }

            setCommonData(0, result.getFirstAwayGoals(), result.getFirstHomeGoals());
            setCommonData(1, result.getSecondAwayGoals(), result.getSecondHomeGoals());
            setCommonData(2, result.getThirdAwayGoals(), result.getThirdHomeGoals());
            setCommonData(3, result.getFourthAwayGoals(), result.getFourthHomeGoals());

            // Overtime shows only when both extra scores are present and neither is "-1". GONE
            // removes tvPlus from the layout instead of leaving a gap.
            if (TextUtils.isEmpty(result.getExtraAwayGoals()) || TextUtils.isEmpty(result.getExtraHomeGoals())
                    || result.getExtraAwayGoals().equals("-1") || result.getExtraHomeGoals().equals("-1")) {
                tvPlus.setVisibility(View.GONE);
            } else {
                tvPlus.setVisibility(View.VISIBLE);
                setCommonData(4, result.getExtraAwayGoals(), result.getExtraHomeGoals());
            }

            // The raw code first maps to a local state 0–9, and that state then chooses the
            // display. A code not listed keeps −1 and shows the server's status name with the
            // not-started layout. A null code throws in the string switch and is caught below.
            String matchStatus = result.getMatchStatus();
            int status = -1;
            switch (matchStatus) {
                case "1":   //未开赛
                    status = 0;
                    break;
                case "6":  //完场
                    status = 1;
                    break;
                case "3":  //半场  暂停
                    status = 2;
                    break;
                case "14": //第一节
                    status = 3;
                    break;
                case "15": //第二节
                    status = 4;
                    break;
                case "16": //第三节
                    status = 5;
                    break;
                case "17": //第四节
                    status = 6;
                    break;
                case "5": //加时赛
                    status = 7;
                    break;
                case "8": //取消
                    status = 8;
                    break;
                case "10": //延迟
                    status = 9;
                    break;
            }
            switch (status) {
                case -1:
                    setMatchStatus(result, 0, result.getMatchStatusName());
                    break;
                case 0:  //未开赛
                    setMatchStatus(result, 0, "VS");
                    break;
                case 1: //完场
                    setMatchStatus(result, 2, "完场");

                    break;
                case 2: //半场
                    // Half time shows a fixed "12:00" with the ring emptied and the current scores
                    // filled in.
                    setMatchStatus(result, 1, "12:00");
                    break;
                case 3: //第一节
                case 4: //第二节
                case 5: //第三节
                case 6: //第四节
                    // Quarters are measured against 720 seconds and overtime against 300.
                    setMatchTimeAndScore(result, 720);
                    break;
                case 7: //加时赛
                    setMatchTimeAndScore(result, 300);
                    break;
                case 8:
                    setMatchStatus(result, 3, "竞彩已取消");

                    break;
                case 9://延迟
                    setMatchStatus(result, 4, "比赛延期");

                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * durationTime is in seconds; times 1000 it becomes a Date whose minute and second fields form
     * the clock, so "300" shows 05:00. The ring gets the share still to play: (720 − 300) / 720 ≈
     * 0.58 in a quarter. A non-numeric duration throws up to the caller's catch.
     */
    private void setMatchTimeAndScore(BkBasicInfoResponseBean result, float matchtime) {
        guestScore.setText(result.getCurrentAwayGoals());
        hostScore.setText(result.getCurrentHomeGoals());
        long endTime = Long.parseLong(result.getDurationTime());
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        Date d1 = new Date(endTime * 1000);
        String t1 = formatter.format(d1);
        time.setText(t1);
        progress.setVisibility(VISIBLE);
        halfScore.setVisibility(VISIBLE);
        long remainTime = (long) (matchtime - endTime);
        setProgress(remainTime / matchtime);
    }

    /**
     * status here is a layout code, not the match code: 0 not started, 1 half time, 3 cancelled, 4
     * delayed, and anything else (2 for finished) takes the last branch. The label goes to time
     * and timeRLTop is hidden first, so only codes 3 and 4 move the label up and blank the clock.
     */
    private void setMatchStatus(BkBasicInfoResponseBean result, int status, String title) {
        time.setText(title);
        timeRLTop.setVisibility(GONE);
        if (status == 0) {  //未开场
            progress.setVisibility(INVISIBLE);
            halfScore.setVisibility(VISIBLE);   //未开赛
        } else if (status == 1) { //半场
            setProgress(0);
            progress.setVisibility(VISIBLE);
            halfScore.setVisibility(VISIBLE);
            guestScore.setText(result.getCurrentAwayGoals());
            hostScore.setText(result.getCurrentHomeGoals());
        } else if (status == 3 || status == 4) { //取消或延期
            progress.setVisibility(INVISIBLE);
            halfScore.setVisibility(INVISIBLE);
            time.setText("");
            timeRLTop.setVisibility(VISIBLE);
            timeRLTop.setText(title);
        } else {
            // A finished game fills the ring, hides halfScore and shows the final scores.
            setProgress(1);
            progress.setVisibility(VISIBLE);
            halfScore.setVisibility(INVISIBLE);
            guestScore.setText(result.getCurrentAwayGoals());
            hostScore.setText(result.getCurrentHomeGoals());
        }
    }

    /**
     * Callers pass 0 for empty, 1 for full, or a fraction between them; the value goes straight to
     * progress.setSmoothPercent.
     */
    public void setProgress(float pro) {
        progress.setSmoothPercent(pro);
    }
}
