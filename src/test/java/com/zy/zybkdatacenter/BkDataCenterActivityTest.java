/*
 * Drives BkDataCenterActivity for match 9001 through its tabs, and the trend activities its rows
 * open, against a BackendStandIn. The server serves a per-test copy of stubs/backend/qapi in which
 * chosen command files can be replaced. Each test builds the activity through open(), which starts
 * the server on the unchanged files unless serve() already ran with overrides. It then polls with
 * await() until the expected texts are shown; await() idles the paused main looper and sleeps so
 * replies from other threads can land. shownTexts() reads the screen, and tearDown stops the
 * server after each test that started one.
 */
package com.zy.zybkdatacenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.by.zyzq.start.AppLauncher;
import com.zenvavex.httpclient.model.bkdatacenter.BkBasicInfoResponseBean;
import com.zy.zybkdatacenter.activity.BkDataCenterActivity;
import com.zy.zybkdatacenter.activity.charts.FenShuActivity;
import com.zy.zybkdatacenter.activity.charts.ShengfuActivity;
import com.zy.zybkdatacenter.adapter.MatchSegmentAdapter;
import com.zy.zybkdatacenter.dialogs.BkNewsDialog;
import com.zy.zybkdatacenter.views.BkMatchHeader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URI;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendStandIn;

/**
 * 比赛详情页-篮球 opened as the match lists, home cards and broke news open it (extras unionMatchId
 * and index), against the backend stand-in's data for match 9001.
 */
@RunWith(RobolectricTestRunner.class)
public class BkDataCenterActivityTest {

    /**
     * This is the activity's Kotlin companion; tab indexes are read through its getters rather
     * than written as numbers here.
     */
    private static final BkDataCenterActivity.Companion TABS = BkDataCenterActivity.Companion;

    /**
     * serve() sets this field, and open() starts the default server only while it is null, so a
     * test that calls serve() first keeps its overrides.
     */
    private BackendStandIn standIn;

    @Before
    public void setUp() throws Exception {
        // Utils is given the Robolectric application, and AppLauncher.freshProcess() runs before
        // any activity is built.
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        AppLauncher.freshProcess();
    }

    @After
    public void tearDown() {
        // Both calls are skipped when no server was started; quiet() runs before the server stops.
        if (standIn != null) {
            AppLauncher.quiet();
            standIn.stop();
        }
    }

    /** A postponed match (status "10") with a game: the game's status image keeps its small size. */
    @Test
    public void headerShowsTheMatchAndItsQuarterScores() throws Exception {
        // The rewritten match file carries status "10" and hasGame "1", which the header is
        // expected to show as 比赛延期 with a game status image.
        servePostponed();
        BkDataCenterActivity activity = open(TABS.getBK_TAB_GAI_KUAN());
        // getMBaseData stays null until the basic-info reply is parsed, so the header is read only
        // after that.
        await(() -> activity.getMBaseData() != null);
        assertTrue(shownTexts(activity.findViewById(R.id.bk_match_header)).containsAll(Arrays.asList(
                "NBA", "东城飞龙", "西港猛虎", "第3名", "第7名", "周日301", "比赛延期", "12/13 19:30")));
        // shownTexts keeps layout order, so this exact list also checks that each quarter name
        // comes before its score.
        assertEquals(Arrays.asList("第一节", "25-28", "第二节", "27-24", "第三节", "14-19", "第四节", "-"),
                shownTexts(activity.findViewById(R.id.rv_match_segments)));
        ImageView status = activity.findViewById(R.id.iv_scroll_status);
        // The image loads later and asks for layout again, so width and height are read only once
        // the drawable is set and no layout is pending.
        await(() -> status.getDrawable() != null && !status.isLayoutRequested());
        // This converts 24dp to pixels, for example 48 at density 2.0, and rounds to match the
        // integer view sizes.
        int size = Math.round(24 * activity.getResources().getDisplayMetrics().density);
        assertEquals(Arrays.asList(size, size), Arrays.asList(status.getWidth(), status.getHeight()));
    }

    @Test
    public void overtimeJoinsTheQuarterStripOnlyWhenScored() throws Exception {
        servePostponed();
        BkDataCenterActivity activity = open(TABS.getBK_TAB_GAI_KUAN());
        await(() -> activity.getMBaseData() != null);
        BkBasicInfoResponseBean data = activity.getMBaseData();
        BkMatchHeader header = activity.findViewById(R.id.bk_match_header);
        data.setExtraAwayGoals("9");
        data.setExtraHomeGoals("7");
        MatchSegmentAdapter strip = (MatchSegmentAdapter) ((RecyclerView) activity.findViewById(R.id.rv_match_segments)).getAdapter();
        // The header is refilled by hand after changing the overtime goals, so no new reply is
        // needed.
        header.fillData(data);
        assertEquals(5, strip.getData().size());
        assertEquals("加时赛", strip.getData().get(4).getSegmentName());
        // Away goals come first in the score: away 9 and home 7 read "9-7".
        assertEquals("9-7", strip.getData().get(4).getScoreVs());
        data.setExtraAwayGoals("-1");
        data.setExtraHomeGoals("-1");
        // Refilling with "-1" on both sides brings the strip back to four entries, so the strip is
        // rebuilt from the data each time rather than appended to.
        header.fillData(data);
        assertEquals(4, strip.getData().size());
    }

    @Test
    public void overviewListsItsSectionsAndATipOpensTheBrokeNews() throws Exception {
        BkDataCenterActivity activity = open(TABS.getBK_TAB_GAI_KUAN());
        RecyclerView sections = activity.findViewById(R.id.rv_zhanji);
        await(() -> sections.getAdapter() != null && sections.getChildCount() > 0);
        // With the unchanged files, all five sections have data.
        assertEquals(5, sections.getAdapter().getItemCount());
        assertTrue(shownTexts(sections).containsAll(Arrays.asList("东城体育馆", "王力")));

        // findViewById on the list returns the first iv_left_news it meets, the tip that opens
        // BkNewsDialog.
        sections.findViewById(R.id.iv_left_news).performClick();
        // The dialog fragment is added before its Dialog exists, so the wait covers both.
        await(() -> dialog(activity) != null && dialog(activity).getDialog() != null);
        View item = dialog(activity).getDialog().findViewById(R.id.parent);
        assertTrue(shownTexts(item).contains("主场草皮刚换新"));
        item.performClick();
        // The main looper runs the work the item's click posted before the tab selection is
        // checked; a news item leads to tab 1.
        idle();
        assertTrue(activity.findViewById(R.id.tv_bk_tab_1).isSelected());
    }

    /** Sections 1 (venue/referee), 2 (prediction), 3 (recent), 4 (head-to-head), 5 (injuries). */
    @Test
    public void overviewShowsASectionOnlyWithItsData() throws Exception {
        // Three command files are replaced with data that is empty or has one side missing, after
        // which only one of the five sections is expected to be listed.
        serve("200201", "{\"data\":{\"arenaName\":\"\",\"referee\":\"\",\"homePrediction\":\"0.6\",\"awayPrediction\":\"\"}}",
                "200206", "{\"data\":{\"home\":[],\"away\":[]}}",
                "200208", "{\"data\":{\"home\":[],\"away\":[{\"playerName\":\"张伟\"}]}}");
        BkDataCenterActivity activity = open(TABS.getBK_TAB_GAI_KUAN());
        RecyclerView sections = activity.findViewById(R.id.rv_zhanji);
        await(() -> sections.getAdapter() != null);
        assertEquals(1, sections.getAdapter().getItemCount());
    }

    @Test
    public void brokeNewsShowsKeywordTagsAndItems() throws Exception {
        BkDataCenterActivity activity = open(TABS.getBK_TAB_BAO_LIAO());
        RecyclerView news = activity.findViewById(R.id.rv_news);
        // The default file has two news items, and the keyword tags sit beside the list in the
        // same tab container.
        await(() -> news.getChildCount() == 2);
        List<String> texts = shownTexts(activity.findViewById(R.id.fl_bk_tab_container));
        assertTrue(texts.containsAll(Arrays.asList("主队主力复出", "客队背靠背", "李强伤愈复出", "西港背靠背作战")));
    }

    @Test
    public void nbaStandingsShowEastAndWest() throws Exception {
        BkDataCenterActivity activity = open(TABS.getBK_TAB_RANK());
        RecyclerView west = activity.findViewById(R.id.rv_rank_west);
        await(() -> west.getChildCount() == 2);
        List<String> texts = shownTexts(activity.findViewById(R.id.fl_bk_tab_container));
        // The default match has NBA standings, so both conference tables appear. A record of 16/8
        // shows as 16 / 24 = 66.7%.
        assertTrue(texts.containsAll(Arrays.asList("东部", "西部", "北岭雄鹰", "16/8", "66.7%", "南湾骑士", "54.2%")));
    }

    @Test
    public void otherLeaguesShowOneTableAskedByMatchId() throws Exception {
        // Setting nbaFlag to "0" switches to a single table in rv_rank_east, with no 东部 heading.
        serve("200201", "{\"data\":{\"nbaFlag\":\"0\",\"matchId\":\"71001\"}}");
        BkDataCenterActivity activity = open(TABS.getBK_TAB_RANK());
        RecyclerView table = activity.findViewById(R.id.rv_rank_east);
        await(() -> table.getChildCount() == 2);
        List<String> texts = shownTexts(activity.findViewById(R.id.fl_bk_tab_container));
        // A record of 12/3 shows as 12 / 15 = 80.0%.
        assertTrue(texts.containsAll(Arrays.asList("12/3", "80.0%", "11/4")));
        assertFalse(texts.contains("东部"));
    }

    /** Views 0 全部, 1 初赔, 2 概率, 3 凯利, 4 返还率; tapping the selected one goes back to 全部. */
    @Test
    public void winLoseOddsInFiveViews() throws Exception {
        BkDataCenterActivity activity = open(TABS.getBK_TAB_SHENG_FU());
        View content = activity.findViewById(R.id.fl_sheng_fu_content);
        View panKou = activity.findViewById(R.id.bk_odds_pan_kou);
        // The default 全部 view is awaited with both companies' odds before the handicap strip is
        // read.
        await(() -> shownTexts(content).containsAll(Arrays.asList("甲公司", "2.45", "1.52", "93.91%", "乙公司", "2.40")));
        assertTrue(shownTexts(panKou).containsAll(Arrays.asList("1.55", "2.45", "1.52", "2.40", "1.54", "2.43")));

        // After 初赔, both the list and the handicap strip show the opening odds, such as 2.30 and
        // 1.60.
        tap(activity, R.id.tv_chu_pei, content, "2.30", "1.60");
        assertTrue(shownTexts(panKou).containsAll(Arrays.asList("1.60", "2.35", "1.58", "2.30")));
        tap(activity, R.id.tv_gai_lv, content, "38.3%", "61.7%", "40%", "60%");
        tap(activity, R.id.tv_kai_li, content, "0.97", "0.95", "0.96");
        List<String> fanHuan = tap(activity, R.id.tv_return_rate, content, "2.35", "1.58");
        // In 返还率 the current odds 2.45 and 1.52 each appear twice, beside the opening 2.35 and
        // 1.58.
        assertEquals(2, count(fanHuan, "2.45"));
        assertEquals(2, count(fanHuan, "1.52"));
        // Tapping the selected 返还率 again returns to 全部, where the opening 2.35 is no longer shown.
        assertFalse(tap(activity, R.id.tv_return_rate, content, "甲公司", "2.40").contains("2.35"));
    }

    @Test
    public void aCompanysWinLoseTrend() throws Exception {
        BkDataCenterActivity activity = open(TABS.getBK_TAB_SHENG_FU());
        View content = activity.findViewById(R.id.fl_sheng_fu_content);
        await(() -> shownTexts(content).contains("甲公司"));
        ShengfuActivity trend = follow(activity, ((RecyclerView) content.findViewById(R.id.rv_sheng_fu_child)).getChildAt(0), ShengfuActivity.class);
        // Three time labels mean all three trend points from the default file are bound.
        await(() -> shownTexts(trend.findViewById(R.id.horizontalListViewTime)).size() == 3);
        assertEquals("甲公司", ((TextView) trend.findViewById(R.id.tvCpeDetailsTitle)).getText().toString());
        assertEquals(Arrays.asList("2.50", "2.46", "2.42", "2.38", "2.34", "2.30", "2.26"), axis(trend));
        trend.findViewById(R.id.btn_right).performClick();
        // btn_right switches the axis to the home odds; the next test shows this with its own home
        // maximum and minimum.
        assertEquals(Arrays.asList("1.62", "1.60", "1.58", "1.56", "1.54", "1.52", "1.50"), axis(trend));
    }

    /** Six steps of round((max - min) / 4) from one step under min, widened when the top tick is max. */
    @Test
    public void trendAxisIsWidenedWhenItsTopTickEqualsTheMaximum() throws Exception {
        // Home odds run from 1.52 to 1.57, and 0.05 / 4 rounds to 1 hundredth. Six steps up from
        // 1.51 end on 1.57, the maximum, so the step widens to 2 from 1.52 - 0.02 = 1.50, giving
        // labels from 1.50 to 1.62.
        serve("200212", "{\"data\":{\"stats\":{\"homeMax\":\"1.57\",\"homeMin\":\"1.52\",\"awayMax\":\"2.45\",\"awayMin\":\"2.30\"},"
                + "\"dataList\":[{\"updateTime\":\"12-13 18:50\",\"home\":\"1.57\",\"away\":\"2.30\",\"payRate\":\"0.94\"}]}}");
        // The intent has no component; buildActivity supplies the class.
        Intent intent = new Intent().putExtra("companyId", "11").putExtra("unionMatchId", "9001").putExtra("companyName", "甲公司");
        ShengfuActivity trend = Robolectric.buildActivity(ShengfuActivity.class, intent).setup().get();
        // One data point gives one time label, which shows the reply has been bound.
        await(() -> shownTexts(trend.findViewById(R.id.horizontalListViewTime)).size() == 1);
        trend.findViewById(R.id.btn_right).performClick();
        assertEquals(Arrays.asList("1.62", "1.60", "1.58", "1.56", "1.54", "1.52", "1.50"), axis(trend));
    }

    @Test
    public void handicapOddsAndACompanysHandicapTrend() throws Exception {
        BkDataCenterActivity activity = open(TABS.getBK_TAB_RANG_FEN());
        View content = activity.findViewById(R.id.fl_rang_fen_content);
        await(() -> shownTexts(content).contains("甲公司"));
        assertTrue(shownTexts(content).contains("-5.5"));
        // Both the handicap and the total points rows open FenShuActivity.
        FenShuActivity trend = follow(activity, ((RecyclerView) content.findViewById(R.id.rv_rang_fen_child)).getChildAt(0), FenShuActivity.class);
        await(() -> shownTexts(trend.findViewById(R.id.llFenShuTimes)).size() == 3);
        // The three update times are expected in order, oldest first.
        assertEquals(Arrays.asList("12-12 10:00", "12-13 09:00", "12-13 18:50"), shownTexts(trend.findViewById(R.id.llFenShuTimes)));
        assertTrue(shownTexts(trend.getWindow().getDecorView()).containsAll(Arrays.asList("甲公司", "西港猛虎", "东城飞龙")));
    }

    @Test
    public void totalPointsOddsAndACompanysTrend() throws Exception {
        BkDataCenterActivity activity = open(TABS.getBK_TAB_DA_XIAO());
        View content = activity.findViewById(R.id.fl_da_xiao_content);
        await(() -> shownTexts(content).contains("甲公司"));
        assertTrue(shownTexts(content).containsAll(Arrays.asList("1.88", "1.92", "215.5")));
        FenShuActivity trend = follow(activity, ((RecyclerView) content.findViewById(R.id.rv_da_xiao)).getChildAt(0), FenShuActivity.class);
        await(() -> shownTexts(trend.findViewById(R.id.llFenShuTimes)).size() == 2);
        assertTrue(shownTexts(trend.getWindow().getDecorView()).contains("大小分走势：总分，大分 / 小分赔率"));
    }

    /** Starts the stand-in on this match's data, files named in pairs (command, JSON) replaced. */
    private void serve(String... commandAndJson) throws Exception {
        // Each call makes a fresh temporary directory, so overrides never reach another test. Its
        // qapi folder first gets a copy of every default file.
        File dir = Files.createTempDirectory("bk").toFile();
        File qapi = new File(dir, "qapi");
        qapi.mkdirs();
        for (File file : new File("stubs/backend/qapi").listFiles()) {
            Files.copy(file.toPath(), new File(qapi, file.getName()).toPath());
        }
        // The arguments are read as (command, JSON) pairs, and each JSON overwrites the copied
        // <command>.json. An odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < commandAndJson.length; i += 2) {
            Files.write(new File(qapi, commandAndJson[i] + ".json").toPath(), commandAndJson[i + 1].getBytes(StandardCharsets.UTF_8));
        }
        // Only the port of the zyzq.backend.url system property is used.
        standIn = new BackendStandIn(URI.create(System.getProperty("zyzq.backend.url")).getPort(), dir);
    }

    private void servePostponed() throws Exception {
        // String.replace changes every quoted "5" in the file into "10". The hasGame swap matches
        // only the exact spacing "hasGame": "0", so if the stub file's formatting changes, that
        // swap silently does nothing.
        String live = new String(Files.readAllBytes(new File("stubs/backend/qapi/200201.json").toPath()), StandardCharsets.UTF_8);
        serve("200201", live.replace("\"5\"", "\"10\"").replace("第三节", "比赛延期").replace("\"hasGame\": \"0\"", "\"hasGame\": \"1\""));
    }

    private BkDataCenterActivity open(int index) throws Exception {
        // The default server starts only when the test has not already called serve().
        if (standIn == null) {
            serve();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BkDataCenterActivity.class)
                .putExtra("unionMatchId", "9001").putExtra("index", index);
        return Robolectric.buildActivity(BkDataCenterActivity.class, intent).setup().get();
    }

    /** Taps an odds view's button and returns what the odds list shows once it has the texts. */
    private static List<String> tap(Activity activity, int buttonId, View content, String... expected) throws Exception {
        activity.findViewById(buttonId).performClick();
        await(() -> shownTexts(content).containsAll(Arrays.asList(expected)));
        // The texts are read again after the wait, so callers can check what else is shown or
        // missing in that view.
        return shownTexts(content);
    }

    /** Taps a row and starts the activity it asks for. */
    private static <T extends Activity> T follow(Activity from, View row, Class<T> type) {
        row.performClick();
        // Robolectric records the started intent instead of running it; checking its class first
        // gives a clear failure when the row opens something else.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static List<String> axis(Activity trend) {
        List<String> labels = new ArrayList<>();
        for (int id : new int[]{R.id.tvZyTop, R.id.tvZyTop1, R.id.tvZyTop2, R.id.tvZyTop3, R.id.tvZyTop4, R.id.tvZyTop5, R.id.tvZyTop6}) {
            labels.add(((TextView) trend.findViewById(id)).getText().toString());
        }
        return labels;
    }

    /**
     * Returns null until a BkNewsDialog fragment has been added.
     */
    private static BkNewsDialog dialog(BkDataCenterActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BkNewsDialog) {
                return (BkNewsDialog) fragment;
            }
        }
        return null;
    }

    /**
     * Counts exact matches only, so "2.45" does not match "2.450".
     */
    private static int count(List<String> texts, String text) {
        int n = 0;
        for (String t : texts) {
            n += t.equals(text) ? 1 : 0;
        }
        return n;
    }

    /** The non-empty texts of the shown TextViews under a view, in layout order. */
    private static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown is true only when the view and all its ancestors are visible and attached. Empty
        // texts are skipped, and children are visited depth-first in child order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static void idle() {
        // Advances the paused main looper's clock by 20 ms, running every task due within that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static void await(Callable<Boolean> done) throws Exception {
        // The wait allows 10 seconds. The condition is checked first, then the deadline, and after
        // the deadline the wait fails with "timed out".
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            // The sleep gives replies handled on other threads time to arrive before the next
            // check.
            Thread.sleep(10);
        }
    }
}
