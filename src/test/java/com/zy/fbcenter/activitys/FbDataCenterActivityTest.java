/*
 * Robolectric tests that open FbDataCenterActivity through FbCenter.open with a match kind and a
 * tab index, wait for the backend's answers to render, then check the texts shown in the header or
 * in one tab's fragment. Each test first starts its own backend over a fresh temporary folder, and
 * the After hook stops it. Some tests rewrite a served JSON file with AppLauncher.edit and then
 * call pull, so the reload reads the changed answer. The pull helper triggers the page's refresh
 * listener by reflection, and shown finds dialogs and tab fragments among the fragment managers.
 */
package com.zy.fbcenter.activitys;

import static com.by.ttjj.fragments.user.UserScreens.texts;
import static com.zy.fbcenter.FbCenter.click;
import static com.zy.fbcenter.FbCenter.open;
import static com.zy.fbcenter.FbCenter.fragment;
import static com.zy.fbcenter.FbCenter.text;
import static com.zy.fbcenter.FbCenter.waitFor;
import static com.zy.fbcenter.FbCenter.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belromex.commons.shareutil.ZYShareDialog;
import com.by.zyzq.start.AppLauncher;
import com.zy.fbcenter.FbCenter;
import com.zy.fbcenter.R;
import com.zy.fbcenter.activitys.history.ZyFbHistoryResultActivity;
import com.zy.fbcenter.dialogs.ZyFbNewsDialog;
import com.zy.fbcenter.fragments.ActualMomentFragment;
import com.zy.fbcenter.fragments.daxiao.ZyFbBigSmallFragment;
import com.zy.fbcenter.fragments.gaikuang.ZyFbOverviewFragment;
import com.zy.fbcenter.fragments.news.ZyFbNewsFragment;
import com.zy.fbcenter.fragments.oupei.ZYCpeFragment;
import com.zy.fbcenter.fragments.rank.ZyFbRankFragment;
import com.zy.fbcenter.fragments.yapei.ZYAhpAllFragment;
import com.zy.fbcenter.fragments.yapei.ZYAhpFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The jobs of the football data centre, each opened with the extras its callers put,
 * against the backend stand-in's finished or live match.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class FbDataCenterActivityTest {

    /**
     * A fresh root for each test's backend files; JUnit deletes it after the test, so edits made
     * by one test never reach another.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    /**
     * Set by the first line of every test; stop() reads it, so a test that left it null would fail
     * in the After hook with a NullPointerException.
     */
    private FbCenter backend;

    @After
    public void stop() {
        // Stopping after each test lets the next one start its own backend over its own folder.
        backend.stop();
    }

    /** A home card opens a match in play; the header shows it, follows and shares. */
    @Test
    public void headerOfAMatchInPlayFollowsAndShares() throws Exception {
        // The flag is true in the two tests that open FbCenter.LIVE and false in the ones that
        // open FbCenter.FINISHED.
        backend = FbCenter.backend(temp.getRoot(), true);
        // Registers a package under this name with Robolectric's package manager, so a lookup of
        // it succeeds when the share button is pressed below.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        // Tab -1 passes no tab choice; the check on tv_tab_1 below depends on it.
        FbDataCenterActivity activity = open(FbCenter.LIVE, -1);
        View header = activity.findViewById(R.id.fb_match_header);
        // The equality checks below run only after the header has drawn the match clock, so they
        // don't read fields that are still empty.
        waitForText(header, "下半场 67'");
        assertEquals("甲级联赛 第15轮", text(header, R.id.tv_title));
        assertEquals("1", text(header, R.id.tv_host_score));
        assertEquals("1", text(header, R.id.tv_guest_score));
        assertEquals("+1周日003 截止21:55", text(header, R.id.tv_match_info));
        assertTrue(texts(header).contains("排名：6名"));
        // a match in play opens on 实况 when the caller leaves the tab to the data centre
        assertTrue(activity.findViewById(R.id.tv_tab_1).isSelected());

        // Signs in before the star is read; the match is expected to be followed already, so the
        // click below unfollows it.
        FbCenter.signIn();
        View star = activity.findViewById(R.id.iv_favorite);
        assertTrue(star.isSelected());
        // The click goes to the frame fl_favorite, not the star; waitFor polls because the change
        // lands after the request returns.
        activity.findViewById(R.id.fl_favorite).performClick();
        waitFor(() -> !star.isSelected());

        activity.findViewById(R.id.fl_share).performClick();
        // Sharing shows a ZYShareDialog fragment, found through shown because it may sit in a
        // child manager.
        waitFor(() -> shown(activity, ZYShareDialog.class) != null);
    }

    /** The overview's sections, and a "料" tip whose news item leads to 资讯. */
    @Test
    public void overviewSectionsAndTipsLeadToTheNews() throws Exception {
        backend = FbCenter.backend(temp.getRoot(), false);
        // Tab index 0 opens the overview, the fragment looked up on the next line.
        FbDataCenterActivity activity = open(FbCenter.FINISHED, 0);
        View overview = fragment(activity.getSupportFragmentManager(), ZyFbOverviewFragment.class).getView();
        waitForText(overview, "海港体育场");
        waitForText(overview, "主胜: 52%");
        List<String> shown = texts(overview);
        assertTrue(shown.contains("王大力"));
        assertTrue(shown.contains("主胜1场"));
        assertTrue(shown.contains("平局1场"));

        // The tip icon opens a ZyFbNewsDialog whose items link into the news tab.
        overview.findViewById(R.id.iv_ground_liao).performClick();
        waitFor(() -> shown(activity, ZyFbNewsDialog.class) != null);
        View dialog = shown(activity, ZyFbNewsDialog.class).getView();
        assertTrue(texts(dialog).contains("主场草皮刚换新"));
        // Tapping the item selects tab 3, the same index newsTagsAndItems opens to get
        // ZyFbNewsFragment.
        dialog.findViewById(R.id.parent).performClick();
        waitFor(() -> activity.findViewById(R.id.tv_tab_3).isSelected());
    }

    /** Leaving before the overview's answers arrive drops them, and nothing fails. */
    @Test
    public void leavingBeforeTheOverviewArrivesDropsItsAnswers() throws Exception {
        backend = FbCenter.backend(temp.getRoot(), false);
        // setup() creates, starts and resumes the page; it is torn down at once, before any answer
        // can come back.
        ActivityController<FbDataCenterActivity> page = Robolectric.buildActivity(FbDataCenterActivity.class, FbCenter.intent(FbCenter.FINISHED, 0)).setup();
        page.pause().stop().destroy();
        // The sleep lets the backend answer on its own threads; idling the main looper then runs
        // whatever callbacks were posted to the destroyed page. The test has no assertions: it
        // passes when none of them throws.
        Thread.sleep(2000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The recent-results title opens both teams' details with their W/D/L. */
    @Test
    public void recentResultsDetails() throws Exception {
        backend = FbCenter.backend(temp.getRoot(), false);
        FbDataCenterActivity activity = open(FbCenter.FINISHED, 0);
        View overview = fragment(activity.getSupportFragmentManager(), ZyFbOverviewFragment.class).getView();
        // The arrow is part of the title's text, and click finds the view by that exact text.
        waitForText(overview, "近期战绩 ›");
        click(overview, "近期战绩 ›");
        // FbCenter.next hands back the activity that the click started, typed as the class asked
        // for.
        ZyFbHistoryResultActivity details = FbCenter.next(activity, ZyFbHistoryResultActivity.class);
        View root = details.findViewById(android.R.id.content);
        assertEquals("近期战绩", text(root, R.id.tv_history_title));
        assertEquals("3胜 1平 0负", text(root, R.id.tv_host_result));
        assertEquals("1胜 1平 1负", text(root, R.id.tv_guest_result));
        // tv_host_s_num is checked apart from the W/D/L line above.
        assertEquals("3场", text(root, R.id.tv_host_s_num));
        waitForText(root, "河谷队");
    }

    /** 实况 of a match in play: the in-play guess, the events newest first, the statistics. */
    @Test
    public void liveEventsAndStatistics() throws Exception {
        backend = FbCenter.backend(temp.getRoot(), true);
        // Tab index 1 opens 实况, the ActualMomentFragment.
        FbDataCenterActivity activity = open(FbCenter.LIVE, 1);
        View live = fragment(activity.getSupportFragmentManager(), ActualMomentFragment.class).getView();
        waitForText(live, "下半场 1-1");
        List<String> shown = texts(live);
        assertTrue(shown.contains("大于 2.5"));
        assertTrue(shown.contains("1.95"));
        assertTrue(shown.contains("上半场 0-1"));
        // texts lists the strings in view order, so a smaller index means shown higher up the
        // list.
        assertTrue(shown.indexOf("河谷中场") < shown.indexOf("河谷后卫"));
        assertTrue(shown.contains("射门"));
        // A hidden empty view means the event list got content.
        assertEquals(View.GONE, live.findViewById(R.id.fl_default_empty).getVisibility());
    }

    /** 榜单: the points table, then the scorers. */
    @Test
    public void standingsAndScorers() throws Exception {
        backend = FbCenter.backend(temp.getRoot(), false);
        // Tab index 2 opens 榜单.
        FbDataCenterActivity activity = open(FbCenter.FINISHED, 2);
        View rank = fragment(activity.getSupportFragmentManager(), ZyFbRankFragment.class).getView();
        waitForText(rank, "北岭城");
        assertTrue(texts(rank).contains("36"));
        // tv_goal_tab switches the same fragment from the points table to the scorers.
        rank.findViewById(R.id.tv_goal_tab).performClick();
        waitForText(rank, "前锋一");
        assertTrue(texts(rank).contains("14"));
    }

    /** 资讯 as broke news opens it: keyword tags and news items. */
    @Test
    public void newsTagsAndItems() throws Exception {
        backend = FbCenter.backend(temp.getRoot(), false);
        // Tab index 3 opens 资讯.
        FbDataCenterActivity activity = open(FbCenter.FINISHED, 3);
        View news = fragment(activity.getSupportFragmentManager(), ZyFbNewsFragment.class).getView();
        waitForText(news, "海港联锋线状态火热");
        List<String> shown = texts(news);
        assertTrue(shown.contains("主队 主场强势"));
        assertTrue(shown.contains("爆料员：阿山"));
    }

    /** 欧赔: every company's current odds, and a company's trend. */
    @Test
    public void europeanOddsAndACompanysTrend() throws Exception {
        backend = FbCenter.backend(temp.getRoot(), false);
        // Tab index 4 opens 欧赔.
        FbDataCenterActivity activity = open(FbCenter.FINISHED, 4);
        View odds = fragment(activity.getSupportFragmentManager(), ZYCpeFragment.class).getView();
        waitForText(odds, "公司A");
        List<String> shown = texts(odds);
        assertTrue(shown.containsAll(java.util.Arrays.asList("1.80", "3.50", "4.40", "97.00%", "4.20")));
        assertEquals("1.83", text(odds, R.id.tvZhuidaZhusheng));

        // Tapping a company name opens its trend page, ZYCpeDetailsActivity.
        click(odds, "公司A");
        ZYCpeDetailsActivity trend = FbCenter.next(activity, ZYCpeDetailsActivity.class);
        View root = trend.findViewById(android.R.id.content);
        waitForText(root, "12-12 09:30");
        assertEquals("公司A", text(root, R.id.tvCpeDetailsTitle));
        assertEquals("2", text(root, R.id.tvLeftTitle));
        assertTrue(texts(root).containsAll(java.util.Arrays.asList("92.00%", "1.02", "0.00%")));
    }

    /** 亚盘: every company's current handicap, and a company's handicap trend. */
    @Test
    public void asianHandicapAndACompanysTrend() throws Exception {
        backend = FbCenter.backend(temp.getRoot(), false);
        // Tab index 5 opens 亚盘.
        FbDataCenterActivity activity = open(FbCenter.FINISHED, 5);
        View odds = fragment(activity.getSupportFragmentManager(), ZYAhpFragment.class).getView();
        waitForText(odds, "公司C");
        assertTrue(texts(odds).containsAll(java.util.Arrays.asList("0.92", "半球", "0.98")));

        // The trend opened is company A's, even though the wait above was on company C.
        click(odds, "公司A");
        ZYAhpDetailsActivity trend = FbCenter.next(activity, ZYAhpDetailsActivity.class);
        View root = trend.findViewById(android.R.id.content);
        waitForText(root, "赛前3天");
        assertEquals("公司A", text(root, R.id.tvAhpDetailsTitle));
        assertEquals("水位", text(root, R.id.tvZyTop6));
        assertTrue(texts(root).contains("12-13 19:58"));
    }

    /** 大小: per company the initial and live over / line / under; a pull reloads it. */
    @Test
    public void overUnderOddsAndPullToRefresh() throws Exception {
        backend = FbCenter.backend(temp.getRoot(), false);
        // Tab index 6 opens 大小.
        FbDataCenterActivity activity = open(FbCenter.FINISHED, 6);
        View bigSmall = fragment(activity.getSupportFragmentManager(), ZyFbBigSmallFragment.class).getView();
        waitForText(bigSmall, "公司B");
        List<String> shown = texts(bigSmall);
        assertTrue(shown.containsAll(java.util.Arrays.asList("2.5/3", "0.85", "0.97", "0.94")));

        // the live line moves; pulling the page reloads the tab shown
        AppLauncher.edit(temp.getRoot(), "qapi/200063.json", "2.5/3", "3/3.5");
        SwipeRefreshLayout pull = pull(activity);
        waitForText(bigSmall, "3/3.5");
        // Waiting for the spinner to stop makes sure the refresh finished its cycle, not just that
        // the new text appeared.
        waitFor(() -> !pull.isRefreshing());
    }

    /** 亚盘: a pull whose answer has no current handicaps takes the earlier rows away. */
    @Test
    public void asianHandicapPulledWithoutCurrentEntriesEmpties() throws Exception {
        backend = FbCenter.backend(temp.getRoot(), false);
        FbDataCenterActivity activity = open(FbCenter.FINISHED, 5);
        // The rows sit in ZYAhpAllFragment, a child of ZYAhpFragment, so the lookup goes through
        // its child manager.
        RecyclerView rows = fragment(fragment(activity.getSupportFragmentManager(), ZYAhpFragment.class).getChildFragmentManager(),
                ZYAhpAllFragment.class).getView().findViewById(R.id.xRecyclerview);
        // Three rows come from the first answer.
        waitFor(() -> rows.getChildCount() == 3);
        // After this edit, per the test's comment, the answer has no current entries; the pull
        // must then empty the list rather than keep the earlier three rows.
        AppLauncher.edit(temp.getRoot(), "qapi/200009.json", "\"historyType\": \"3\"", "\"historyType\": \"4\"");
        pull(activity);
        waitFor(() -> rows.getChildCount() == 0);
    }

    /** Pulls the page down, as the user does to reload the tab shown. */
    private static SwipeRefreshLayout pull(FbDataCenterActivity activity) throws Exception {
        // The page's SwipeRefreshLayout, whose listener reloads the tab shown.
        SwipeRefreshLayout pull = activity.findViewById(R.id.swipe_refresh);
        // setRefreshing(true) only shows the spinner and does not notify the listener, so the
        // private mListener field is read by reflection and onRefresh is called directly. If the
        // support library renamed the field, this would throw NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        pull.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        // Returned so callers can wait for isRefreshing() to turn false.
        return pull;
    }

    /**
     * Searches the activity's fragments and then each one's direct children, returning the first
     * instance of the type; grandchildren are not searched. It returns null when nothing matches,
     * which the waitFor lambdas treat as not shown yet.
     */
    private static Fragment shown(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) {
                    return child;
                }
            }
        }
        return null;
    }
}
