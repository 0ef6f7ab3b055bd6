/*
 * Runs the app from its start and uses the tip-off tab like a user, through AppLauncher commands,
 * touch events sent to the refresh layout and checks on what is visible. A view counts only if it
 * and every ancestor are visible and part of it lies on screen, and texts are gathered in
 * view-tree order. Tests that change answers copy the backend data into a temporary folder and
 * rewrite or move its JSON files while the app runs, so later requests see the change. The 1000dp
 * height qualifier decides how many rows are on screen for texts() and teams().
 */
package com.by.ttjj.fragments.baoliao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.ttjj.R;
import com.by.ttjj.activitys.HomeActivity;
import com.by.ttjj.activitys.LoginActivity;
import com.by.ttjj.activitys.ZYBritishTraderDetailsActivity;
import com.by.ttjj.activitys.filter.ZyMatchFilterActivity;
import com.by.ttjj.utils.ZYBritishPreference;
import com.by.zyzq.start.AppLauncher;
import com.zenvavex.httpclient.utils.PrefUtils;
import com.zy.fbcenter.activitys.FbDataCenterActivity;
import com.zy.zybkdatacenter.activity.BkDataCenterActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The 爆料 tab from the app's start, against the backend stand-in's data (2026-12-13 is today). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1000dp")
public class BrokeNewsFragmentTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private final AppLauncher app = new AppLauncher();

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void tipsOfTheDayOpenTheNewsOfTheirMatchsDataCentre() throws Exception {
        app.home(new File("stubs/backend"));
        app.command("tap 爆料");
        assertShows("今天\n12-13", "皇家马德里 VS 巴塞罗那", "主队 · 状态", "两队近五次交锋曼城三胜", "查看更多");
        assertTrue(!texts().contains("主裁判本赛季场均出示四张黄牌")); // three tips until "查看更多"
        // Tapping a tip's text opens the football data centre on tab 3 for that tip's match.
        app.command("tap 皇马主场连续十场不败");
        Activity fb = app.top();
        assertTrue(fb instanceof FbDataCenterActivity);
        assertEquals(3, fb.getIntent().getIntExtra("index", -1));
        assertEquals("fb8102", fb.getIntent().getStringExtra("unionMatchId"));
        app.command("back");
        // Switching the sport swaps the list, and a basketball tip opens the basketball data
        // centre on its tip-off tab.
        app.command("tap 篮球");
        app.command("tap 勇士后卫背靠背出战成疑");
        Activity bk = app.top();
        assertTrue(bk instanceof BkDataCenterActivity);
        assertEquals(BkDataCenterActivity.Companion.getBK_TAB_BAO_LIAO(), bk.getIntent().getIntExtra("index", -1));
        assertEquals("9001", bk.getIntent().getStringExtra("unionMatchId"));
    }

    @Test
    public void theLeagueFilterKeepsTheChosenLeagues() throws Exception {
        File data = copyOfTheData();
        File calendar = new File(data, "qapi/600004.json");
        // Moving the calendar answer out of its folder makes the date request fail, so the filter
        // has no dates to offer.
        calendar.renameTo(new File(data, "600004.json"));
        app.home(data);
        app.command("tap 爆料");
        app.command("tap iv_filter"); // no dates: the calendar failed
        assertEquals("没有可筛选数据", toast());
        // Putting it back only helps once the football list is shown again and asks for its dates
        // anew.
        new File(data, "600004.json").renameTo(calendar);
        app.command("tap 篮球");
        app.command("tap 足球"); // shown again, the football list asks for its dates again
        app.command("tap iv_filter");
        assertTrue(app.top() instanceof ZyMatchFilterActivity);
        assertShows("爆料筛选", "英超", "西甲");
        app.command("tap 英超");
        app.command("tap 确定");
        assertTrue(app.top() instanceof HomeActivity);
        // Only the chosen league's match stays, and the filter icon is marked as selected.
        assertEquals(Arrays.asList("皇家马德里 VS 巴塞罗那"), teams());
        assertTrue(app.top().findViewById(R.id.iv_filter).isSelected());
    }

    @Test
    public void anArticleOpensFromTheListAndIsKeptAsRead() throws Exception {
        app.home(new File("stubs/backend"));
        app.command("tap 爆料");
        app.command("tap 独家");
        assertShows("曼城 VS 利物浦", "勇士 VS 湖人");
        app.command("tap 英超焦点战前瞻：曼城对利物浦");
        Activity article = app.top();
        assertTrue(article instanceof ZYBritishTraderDetailsActivity);
        assertShows("独家", "英超焦点战前瞻：曼城对利物浦");
        assertTrue(texts().toString().contains("积分榜前两名的直接对话。\n\n曼城主场战绩出色，利物浦近期客场三连胜。"));
        // Opening the article records its id in the read list that ZYBritishPreference keeps.
        assertEquals(Arrays.asList("a1001"), new ZYBritishPreference(article).getBritishList());
        app.command("back");
        assertTrue(app.top() instanceof HomeActivity);
    }

    @Test
    public void todayKeepsOnSaleMatchesFirstAndDropsOthersOtherDaysKeepTheServersOrder() throws Exception {
        app.home(new File("stubs/backend"));
        app.command("tap 爆料");
        // Today lists two matches; the earlier day lists three.
        assertEquals(Arrays.asList("皇家马德里 VS 巴塞罗那", "曼城 VS 利物浦"), teams());
        app.command("tap 12-12");
        assertEquals(Arrays.asList("曼城 VS 利物浦", "皇家马德里 VS 巴塞罗那", "拜仁慕尼黑 VS 多特蒙德"), teams());
    }

    @Test
    public void theAdOpensItsTargetOnlyWhenItsLoginRuleAllows() throws Exception {
        File data = copyOfTheData();
        app.home(data);
        app.command("tap 爆料");
        app.command("tap iv_ad"); // login 1, nobody logged in
        assertTrue(app.top() instanceof LoginActivity);
        app.command("back");
        // Setting only the open id is enough for login rule 1 to let the ad through.
        PrefUtils.setUserOpenID(app.top(), "standin-user");
        app.command("tap iv_ad");
        assertTrue(app.top() instanceof ZYBritishTraderDetailsActivity);
        assertEquals("a1001", app.top().getIntent().getStringExtra("articleId"));
        app.command("back");
        // The new ad answer has login rule 2 and a different article target.
        write(data, "mapi/300010", "{\"data\": {\"data\": [{\"templateType\": 0, \"login\": 2, \"targetTo\": \"/cms/daily/detail?articleId=a2\", \"picUrl\": \"\"}]}}");
        pull(1); // today's page asks for its ad again
        app.command("tap iv_ad"); // any other rule asks for a login, even from a logged-in user
        assertTrue(app.top() instanceof LoginActivity);
    }

    @Test
    public void theArticleListPagesFromZeroAndLoadMoreAsksForAFailedPageAgain() throws Exception {
        File data = copyOfTheData();
        // System.out is copied into seen, so the lines printed while the app runs, the list
        // requests among them, can be read afterwards. The finally block restores the console even
        // if a step fails.
        PrintStream console = System.out;
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        // Only println(String) is echoed to the console; everything printed through this stream
        // still lands in seen.
        System.setOut(new PrintStream(seen, true, "UTF-8") {
            @Override
            public void println(String line) {
                console.println(line);
                super.println(line);
            }
        });
        try {
            app.home(data);
            app.command("tap 爆料");
            app.command("tap 日报");
            RecyclerView rows = onScreen(app.top().getWindow().getDecorView(), R.id.recycler_view);
            // The first load-more asks for page 1.
            pull(-1);
            // The next page request gets an error answer: its message must appear as a toast, and
            // the following load-more asks for the same page again.
            write(data, "qapi/200020", "{\"code\": 500, \"message\": \"稍后再试\"}");
            pull(-1);
            assertEquals("稍后再试", toast());
            // Puts the original answer back over the error one.
            Files.copy(new File("stubs/backend/qapi/200020.json").toPath(), new File(data, "qapi/200020.json").toPath(), StandardCopyOption.REPLACE_EXISTING);
            pull(-1);
            assertEquals(7, rows.getAdapter().getItemCount()); // the banner and three pages of two
            // A refresh starts again at page 0 and leaves the banner and one page of two rows.
            pull(1);
            assertEquals(3, rows.getAdapter().getItemCount());
        } finally {
            System.setOut(console);
        }
        List<String> pages = new ArrayList<>();
        Matcher m = Pattern.compile("articleType=1&pageIndex=(\\d+)").matcher(seen.toString("UTF-8"));
        while (m.find()) pages.add(m.group(1));
        // Traced: the first load gives 0, load-more gives 1, the failed request 2, its retry 2,
        // and the refresh 0.
        assertEquals(Arrays.asList("0", "1", "2", "2", "0"), pages);
    }

    // ---- the screen

    private File copyOfTheData() throws Exception {
        // A fresh folder on each call keeps a test's edits apart from the shared backend
        // directory.
        return AppLauncher.copyOfTheData(temp.newFolder());
    }

    /**
     * Creates or overwrites file plus .json under the data folder in UTF-8; later requests for
     * that answer read the new content.
     */
    private static void write(File data, String file, String json) throws Exception {
        Files.write(new File(data, file + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** A drag on the list shown: up (-1) loads more, down (1) refreshes. */
    private void pull(int direction) {
        // Starts at the vertical middle of the refresh layout on screen and drags 150dp. For a
        // layout 1000 pixels high at density 1, direction 1 goes from 500 through 575 to 650, and
        // -1 goes from 500 up to 350. All four events share one timestamp.
        View layout = onScreen(app.top().getWindow().getDecorView(), R.id.smart_refresh_layout);
        float from = layout.getHeight() / 2f;
        float to = from + direction * 150 * layout.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        for (float[] step : new float[][] {{MotionEvent.ACTION_DOWN, from}, {MotionEvent.ACTION_MOVE, (from + to) / 2}, {MotionEvent.ACTION_MOVE, to}, {MotionEvent.ACTION_UP, to}}) {
            // x stays at 10 and only y changes; step[0] is cast back to the int action.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) step[0], 10, step[1], 0));
        }
        app.command("screen");
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T onScreen(View v, int id) {
        // A depth-first search that skips any subtree that is not visible or has no part on
        // screen. It returns the first match in child order, or null.
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect())) return null;
        if (v.getId() == id) return (T) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = onScreen(((ViewGroup) v).getChildAt(i), id);
            if (found != null) return (T) found;
        }
        return null;
    }

    /** The texts on the top activity's screen, in order. */
    private List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(app.top().getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        // Same pruning as onScreen; TextViews with no text are left out.
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect())) return;
        if (v instanceof TextView && ((TextView) v).length() > 0) texts.add(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
    }

    /** The text of the latest toast (utilcode's toasts show it in a view of their own). */
    private static String toast() {
        // When the shadow has no plain toast text, all texts in the toast's own view are joined
        // instead; if no toast was shown at all, this throws.
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : allTexts(ShadowToast.getLatestToast().getView());
    }

    private static String allTexts(View v) {
        // Depth-first, with a parent's text before its children's.
        StringBuilder all = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) all.append(allTexts(((ViewGroup) v).getChildAt(i)));
        return all.toString();
    }

    private void assertShows(String... shown) {
        // texts() is read twice, once for the failure message and once for the check.
        assertTrue(texts().toString(), texts().containsAll(Arrays.asList(shown)));
    }

    private List<String> teams() {
        List<String> teams = new ArrayList<>();
        // Match rows are picked out by the " VS " separator and kept in screen order.
        for (String text : texts()) if (text.contains(" VS ")) teams.add(text);
        return teams;
    }
}
