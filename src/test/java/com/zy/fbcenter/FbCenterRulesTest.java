/*
 * Pins down the football data centre's display rules by driving real activities and fragments,
 * then reading texts and text colours from their views. Most tests start a BackendStandIn through
 * FbCenter.backend, which serves the finished match's files from a temporary folder. They open
 * FbDataCenterActivity on a tab index, wait with FbCenter.waitFor until the loaded text shows, and
 * only then tap buttons. The W/D/L test needs no server and builds its bean by hand. The @After
 * hook stops any server a test started, and the tall screen qualifier gives lists room to lay out
 * the rows that tests read by child index.
 */
package com.zy.fbcenter;

import static com.by.ttjj.fragments.user.UserScreens.texts;
import static com.zy.fbcenter.FbCenter.open;
import static com.zy.fbcenter.FbCenter.fragment;
import static com.zy.fbcenter.FbCenter.text;
import static com.zy.fbcenter.FbCenter.waitFor;
import static com.zy.fbcenter.FbCenter.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenvavex.httpclient.model.fbdatacenter.ZyFbHistoryAndProcessBean;
import com.zenvavex.httpclient.model.fbdatacenter.ZyFbHistoryAndProcessInfo;
import com.zenvavex.httpclient.model.httpresponse.FbCenterBaseData;
import com.zy.fbcenter.activitys.FbDataCenterActivity;
import com.zy.fbcenter.activitys.ZYCpeDetailsActivity;
import com.zy.fbcenter.activitys.history.ZyFbHistoryResultActivity;
import com.zy.fbcenter.fragments.oupei.ZYCpeFragment;
import com.zy.fbcenter.fragments.yapei.ZYAhpFirstFragment;
import com.zy.fbcenter.fragments.yapei.ZYAhpFragment;
import com.zy.fbcenter.views.FbMatchHeader;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The rules the data centre's jobs rest on: Asian trend codes, European probability, Kelly marking
 * and the 返还 view, the odds chart axis, W/D/L counting and the header by match status.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class FbCenterRulesTest {

    /**
     * These are parsed once to ARGB ints so they compare directly with getCurrentTextColor(). In
     * the Asian rows, RED marks a rise and DARK no change in the home and handicap columns.
     */
    private static final int RED = Color.parseColor("#e92a20");
    private static final int DARK = Color.parseColor("#333333");
    private static final int GREY = Color.parseColor("#999999");

    /**
     * Each test gets its own empty folder, and FbCenter.backend copies the served files into it,
     * so tests never share served files.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    /**
     * This stays null in tests that start no server, which is why the teardown checks it before
     * stopping.
     */
    private FbCenter backend;

    @After
    public void stop() {
        if (backend != null) {
            backend.stop();
        }
    }

    /** 即时 compares each company's current entry with its live one: 3 up, 1 down, 2 flat. */
    @Test
    public void asianTrendCodes() throws Exception {
        // Tab index 5 must open the Asian odds fragment, because fragment() throws an
        // AssertionError if no ZYAhpFragment is attached.
        backend = FbCenter.backend(temp.getRoot(), false);
        FbDataCenterActivity activity = open(FbCenter.FINISHED, 5);
        Fragment ahp = fragment(activity.getSupportFragmentManager(), ZYAhpFragment.class);
        // the three sub-tabs each load the list; tap once all have it
        waitFor(() -> {
            // A child whose list has fewer than three rows keeps the wait going; three matches the
            // companies A, B and C read below.
            for (Fragment child : ahp.getChildFragmentManager().getFragments()) {
                if (((RecyclerView) child.getView().findViewById(R.id.xRecyclerview)).getAdapter().getItemCount() != 3) {
                    return false;
                }
            }
            return true;
        });
        // After this tap, the rows are read from ZYAhpFirstFragment's list.
        ahp.getView().findViewById(R.id.btPreData).performClick();
        View first = fragment(ahp.getChildFragmentManager(), ZYAhpFirstFragment.class).getView();
        // Waiting for the last company's name makes sure the third row is bound before
        // getChildAt(2) reads it.
        waitForText(first, "公司C");
        RecyclerView rows = first.findViewById(R.id.xRecyclerview);
        // 公司A: same handicap trend, home water 95 earlier over 92 now → up; away equal → flat
        View a = rows.getChildAt(0);
        // This marker shows A's rising home water, the same change that turns the home column RED.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ivZhuDuiTop).getVisibility());
        assertColors(a, RED, DARK, GREY);
        assertEquals("0.95", text(a, R.id.tvBelowZhuDui));
        // 公司B: handicap trends differ → the earlier one ("3") for the handicap, waters flat
        assertColors(rows.getChildAt(1), DARK, RED, GREY);
        // 公司C: no earlier handicap trend → all flat
        assertColors(rows.getChildAt(2), DARK, DARK, GREY);
        // tvZhuishenShuiwei sits in the parent fragment's view, not in a row, so it is read from
        // ahp.
        assertEquals("0.96", text(ahp.getView(), R.id.tvZhuishenShuiwei));

        ahp.getView().findViewById(R.id.btPreData).performClick();
        // A second tap on the same button changes the shown water to 0.98, so each tap switches
        // the value instead of leaving it as the first tap set it.
        assertEquals("0.98", text(ahp.getView(), R.id.tvZhuishenShuiwei));
    }

    /** 概率 in percent, 凯利 marked over the pay rate, 返还 on the first company's odds. */
    @Test
    public void europeanProbabilityKellyAndReturn() throws Exception {
        backend = FbCenter.backend(temp.getRoot(), false);
        // Tab index 4 must host a ZYCpeFragment for fragment() to find it.
        FbDataCenterActivity activity = open(FbCenter.FINISHED, 4);
        Fragment cpe = fragment(activity.getSupportFragmentManager(), ZYCpeFragment.class);
        waitForText(cpe.getView(), "公司A");

        cpe.getView().findViewById(R.id.btGailv).performClick();
        // The texts must contain 26.8% before the whole-number percentages are checked together.
        waitForText(cpe.getView(), "26.8%");
        assertTrue(texts(cpe.getView()).containsAll(Arrays.asList("45%", "21%", "50%", "25%")));

        cpe.getView().findViewById(R.id.btKaili).performClick();
        waitForText(cpe.getView(), "1.02");
        // Each view button keeps its own child fragment; only the one that is not hidden holds the
        // rows on screen.
        RecyclerView rows = shownRows(cpe);
        // #e82c2c is a different colour from RED (#e92a20), so the Kelly mark and the Asian rise
        // colour must not be swapped.
        int marked = Color.parseColor("#e82c2c");
        // 公司A: draw Kelly 1.02 is the largest and over the pay rate 0.97
        assertEquals(marked, ((TextView) rows.getChildAt(0).findViewById(R.id.tvBelowPingJu)).getCurrentTextColor());
        // A's home Kelly is not its largest value, so it stays GREY even though the same row has a
        // marked value.
        assertEquals(GREY, ((TextView) rows.getChildAt(0).findViewById(R.id.tvBelowZhuSheng)).getCurrentTextColor());
        // 公司B: its largest Kelly 0.92 is under its pay rate 0.95
        assertEquals(GREY, ((TextView) rows.getChildAt(1).findViewById(R.id.tvBelowPingJu)).getCurrentTextColor());

        cpe.getView().findViewById(R.id.btFanhuan).performClick();
        // Waiting for 1.79 makes sure the 返还 rows are bound before the second row is read.
        waitForText(cpe.getView(), "1.79");
        View b = shownRows(cpe).getChildAt(1);
        assertEquals("1.79", text(b, R.id.tvZhuSheng));
        assertEquals("1.80", text(b, R.id.tvBelowZhuSheng));
        assertEquals("4.40", text(b, R.id.tvBelowKeSheng));
        // the first company's pay rate over 公司B's returned one, whose "null" counts as 0
        assertEquals("97.00%\n0.00%", text(b, R.id.tvProgress));
    }

    /** Six steps of a quarter of the range, one step under the minimum, widened at the top. */
    @Test
    public void oddsChartAxisSteps() throws Exception {
        backend = FbCenter.backend(temp.getRoot(), false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZYCpeDetailsActivity.class);
        intent.putExtra("companyId", "281");
        intent.putExtra("unionMatchId", FbCenter.FINISHED);
        intent.putExtra("companyName", "公司A");
        ZYCpeDetailsActivity trend = Robolectric.buildActivity(ZYCpeDetailsActivity.class, intent).setup().get();
        // android.R.id.content holds the whole layout, so waitForText and axis search all of it.
        View root = trend.findViewById(android.R.id.content);
        // home 1.80 to 1.85: step 1 would end on 1.85 itself, so 1.78 up by 2
        waitForText(root, "1.78");
        // A quarter of the 0.05 range is 1.25 hundredths, which rounds to 1. Counting six steps up
        // from 1.79 reaches 1.85, exactly the maximum, so the step becomes 2 and the start becomes
        // 1.80 - 0.02 = 1.78.
        assertEquals(Arrays.asList("1.90", "1.88", "1.86", "1.84", "1.82", "1.80", "1.78"), axis(root));
        // draw 3.40 to 3.60: step 5 from 3.35
        trend.findViewById(R.id.btn_middle).performClick();
        // 0.20 / 4 gives exactly 5 hundredths. Since 3.35 + 6 × 0.05 = 3.65 is above the 3.60
        // maximum, the axis is not widened.
        assertEquals(Arrays.asList("3.65", "3.60", "3.55", "3.50", "3.45", "3.40", "3.35"), axis(root));
    }

    /** Results "3" win, "1" draw, "0" loss; others are not counted; no results give no bars. */
    @Test
    public void winDrawLossCounting() {
        // The bean reaches ZyFbHistoryResultActivity as an intent extra under DATA with TYPE 0, so
        // no server is involved.
        ZyFbHistoryAndProcessBean history = new ZyFbHistoryAndProcessBean();
        history.homeName = "海港联";
        history.awayName = "山城FC";
        history.home = new ArrayList<>();
        // The six results hold two "3", one "1" and one "0", which count as 2胜 1平 1负. The "2" and
        // the null are left out, and the null must not stop the screen from building.
        for (String result : new String[]{"3", "3", "1", "0", "2", null}) {
            ZyFbHistoryAndProcessInfo match = new ZyFbHistoryAndProcessInfo();
            match.homeName = "海港联";
            match.awayName = "河谷队";
            match.result = result;
            history.home.add(match);
        }
        // An empty away list must still give the text 0胜 0平 0负 rather than a blank.
        history.away = new ArrayList<>();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZyFbHistoryResultActivity.class);
        intent.putExtra(ZyFbHistoryResultActivity.TYPE, 0);
        intent.putExtra(ZyFbHistoryResultActivity.DATA, history);
        View root = Robolectric.buildActivity(ZyFbHistoryResultActivity.class, intent).setup().get().findViewById(android.R.id.content);
        assertEquals("2胜 1平 1负", text(root, R.id.tv_host_result));
        assertEquals("2场", text(root, R.id.tv_host_s_num));
        assertEquals("0胜 0平 0负", text(root, R.id.tv_guest_result));
    }

    /** The header's score and time by match status. */
    @Test
    public void headerByMatchStatus() throws Exception {
        backend = FbCenter.backend(temp.getRoot(), false);
        // The header first shows the served finished status; everything after the first checks is
        // driven by hand.
        FbDataCenterActivity activity = open(FbCenter.FINISHED, 0);
        FbMatchHeader header = activity.findViewById(R.id.fb_match_header);
        // finished: the score, the half-time score, no follow
        waitForText(header, "上半场 1 - 0");
        assertEquals("2", text(header, R.id.tv_host_score));
        assertEquals(View.GONE, header.findViewById(R.id.fl_favorite).getVisibility());

        // Each step below changes this one bean and calls fillData again, so earlier fields carry
        // over. For example, the status name 中断 is still set when statuses 8 and 6 are tried.
        FbCenterBaseData match = activity.getMBaseData();
        match.setMatchStatus("1");
        header.fillData(match);
        // Under status 1, VS replaces the score and the kick-off time uses a slash. Under status
        // 8, the same time is shown with a dash.
        assertEquals(Arrays.asList("VS", "12/13 20:00"), Arrays.asList(text(header, R.id.tv_score_divider), text(header, R.id.tv_match_current_time)));
        assertEquals(View.GONE, header.findViewById(R.id.tv_host_score).getVisibility());

        match.setMatchStatus("10");
        header.fillData(match);
        assertEquals("比赛延期", text(header, R.id.tv_match_delay));

        match.setMatchStatus("9");
        match.setMatchStatusName("中断");
        header.fillData(match);
        assertEquals("中断", text(header, R.id.tv_match_current_time));
        assertEquals(View.VISIBLE, header.findViewById(R.id.tv_host_score).getVisibility());

        match.setMatchStatus("8");
        header.fillData(match);
        assertEquals("比赛取消", text(header, R.id.tv_match_delay));
        assertEquals("12-13 20:00", text(header, R.id.tv_match_current_time));
        assertEquals(View.GONE, header.findViewById(R.id.fl_favorite).getVisibility());

        match.setMatchStatus("6");
        match.setHomeHalfGoals("-1");
        // With status 6 and home half goals of "-1", tv_match_current_time is expected to be
        // hidden.
        header.fillData(match);
        assertEquals(View.GONE, header.findViewById(R.id.tv_match_current_time).getVisibility());
    }

    /**
     * Checks the three trend columns in the order home water, handicap, away water.
     */
    private static void assertColors(View row, int home, int handicap, int away) {
        assertEquals(home, ((TextView) row.findViewById(R.id.tvZhuDui)).getCurrentTextColor());
        assertEquals(handicap, ((TextView) row.findViewById(R.id.tvPankou)).getCurrentTextColor());
        assertEquals(away, ((TextView) row.findViewById(R.id.tvKeDui)).getCurrentTextColor());
    }

    /**
     * Reads the seven labels from tvZyTop down to tvZyTop6, so the expected lists run from the
     * highest value to the lowest.
     */
    private static ArrayList<String> axis(View root) {
        ArrayList<String> labels = new ArrayList<>();
        for (int id : new int[]{R.id.tvZyTop, R.id.tvZyTop1, R.id.tvZyTop2, R.id.tvZyTop3, R.id.tvZyTop4, R.id.tvZyTop5, R.id.tvZyTop6}) {
            labels.add(text(root, id));
        }
        return labels;
    }

    /**
     * Returns the fb_mvp_contentView list of the first child fragment that is not hidden. An
     * AssertionError means every child is hidden.
     */
    private static RecyclerView shownRows(Fragment cpe) {
        for (Fragment child : cpe.getChildFragmentManager().getFragments()) {
            if (!child.isHidden()) {
                return child.getView().findViewById(R.id.fb_mvp_contentView);
            }
        }
        throw new AssertionError("no view shown");
    }

}
