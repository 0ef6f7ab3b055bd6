/*
 * Exercises the matches tab end to end: each test opens the home screen on a folder of JSON
 * replies, taps into 比分, then drives taps, logins and reply edits through AppLauncher before
 * reading views and fragments. The fragment tree is nested, so fragment() searches the top
 * activity's fragments depth first through child managers, and shown() adds that the one found is
 * visible; hidden siblings are checked with isHidden. Tests that edit replies first call copy(),
 * which sets the data field that edit() writes into, so within a test edit() must come after
 * copy(). Texts are found by the recursive find(View, String), and row() climbs from such a text
 * to the list item holding it.
 */
package com.by.ttjj.fragments.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.by.ttjj.R;
import com.by.ttjj.activitys.LoginActivity;
import com.by.ttjj.activitys.filter.ZyMatchFilterActivity;
import com.by.ttjj.fragments.match.bk.ZyBkMatchResultFragment;
import com.by.ttjj.fragments.match.bk.ZyBkMatchScoreFragment;
import com.by.ttjj.fragments.match.bk.ZyBkMatchTodayFragment;
import com.by.ttjj.fragments.match.fb.ZyFbMatchFollowFragment;
import com.by.ttjj.fragments.match.fb.ZyFbMatchProcessFragment;
import com.by.ttjj.fragments.match.fb.ZyFbMatchResultFragment;
import com.by.ttjj.fragments.match.fb.ZyFbMatchScoreFragment;
import com.by.ttjj.fragments.match.fb.ZyFbMatchTodayFragment;
import com.by.ttjj.utils.TtjjUrlParseUtil;
import com.by.ttjj.views.DatePageIndicator;
import com.by.ttjj.views.SwitchButton;
import com.by.ttjj.views.TimingView;
import com.by.zyzq.device.Device;
import com.by.zyzq.start.AppLauncher;
import com.zenvavex.httpclient.model.ConfigKey;
import com.zenvavex.httpclient.model.score.ZyScoreMatchList;
import com.zenvavex.httpclient.utils.TtjjConfigUtil;
import com.zy.fbcenter.activitys.FbDataCenterActivity;
import com.zy.zybkdatacenter.activity.BkDataCenterActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The matches tab (比分), from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZyMatchScoreFragmentTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private final AppLauncher app = new AppLauncher();
    /**
     * Set only by copy(); it stays null in tests that start on stubs/backend directly, where
     * edit() has nowhere to write.
     */
    private File data;

    @After
    public void stop() {
        app.stop();
    }

    /** Football today is the default; the other board and its sub-tabs are shown one at a time. */
    @Test
    public void switchesBoardsAndSubTabs() throws Exception {
        start(new File("stubs/backend"));
        // Index 0 of the window roots is the main window where the board labels sit; the board in
        // use is told by its larger text size.
        TextView fb = (TextView) Device.roots().get(0).findViewById(com.by.zyzq.R.id.tv_fb);
        TextView bk = (TextView) Device.roots().get(0).findViewById(com.by.zyzq.R.id.tv_bk);
        assertTrue(shown(ZyFbMatchTodayFragment.class));
        assertTrue(fb.getTextSize() > bk.getTextSize());
        app.command("tap 篮球");
        assertTrue(bk.getTextSize() > fb.getTextSize());
        assertTrue(shown(ZyBkMatchTodayFragment.class));
        // Switching boards hides the football fragment rather than removing it, so it is still
        // found and reports isHidden.
        assertTrue(fragment(ZyFbMatchScoreFragment.class).isHidden());
        app.command("tap 赛果");
        assertTrue(shown(ZyBkMatchResultFragment.class));
        assertTrue(fragment(ZyBkMatchTodayFragment.class).isHidden());
    }

    /** A route to a sub-tab (/game/football/result) opens it, also when its board is the one already shown. */
    @Test
    public void aRouteOpensTheSubTabOfTheShownBoard() throws Exception {
        start(new File("stubs/backend"));
        app.command("tap 首页");
        // Called while the home tab is on screen; screen lets the switch run before the checks.
        TtjjUrlParseUtil.Companion.goToMatchList(0, 0);
        app.command("screen");
        assertTrue(shown(ZyFbMatchResultFragment.class));
        assertTrue(fragment(ZyFbMatchTodayFragment.class).isHidden());
    }

    /** Groups ongoing, delay, future, history; the tab counts ongoing / all; the floating header follows the first row. */
    @Test
    public void todayGroupsMatchesAndCountsThemOnTheTab() throws Exception {
        start(new File("stubs/backend"));
        // The label reads ongoing over total: one ongoing match among six.
        assertEquals("即时1/6", text(com.by.zyzq.R.id.tv_today));
        ZyFbMatchTodayFragment today = fragment(ZyFbMatchTodayFragment.class);
        ExpandableListView list = today.getView().findViewById(com.by.zyzq.R.id.xExpandableListView);
        List<Integer> timeTypes = new ArrayList<>();
        // Groups are read in adapter order, and each must come already expanded.
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            timeTypes.add(((ZyScoreMatchList) list.getExpandableListAdapter().getGroup(i)).timeType);
            assertTrue(list.isGroupExpanded(i));
        }
        // The order follows the adapter's grouping rather than the timeType values, which are not
        // ascending.
        assertEquals("[0, 3, 1, 2]", timeTypes.toString());
        list.setSelection(4); // pull header, group 0, its match, group 1 (delay), its match on top
        // The wait lets the list's scroll handling update the floating header, which then shows
        // the delay group's count.
        app.command("wait 1");
        View header = today.getView().findViewById(R.id.rl_title);
        assertEquals(View.VISIBLE, header.getVisibility());
        assertEquals("1场延期", ((TextView) header.findViewById(R.id.tv_group_count)).getText().toString());
    }

    /** Basketball today has no delay group here; a row opens the basketball data centre on its overview. */
    @Test
    public void basketballTodayOpensTheBasketballDataCentre() throws Exception {
        start(new File("stubs/backend"));
        app.command("tap 篮球");
        // The basketball score fragment has its own tv_today, so it is read from that fragment's
        // view rather than the top activity.
        assertEquals("即时1/3", ((TextView) fragment(ZyBkMatchScoreFragment.class).getView().findViewById(com.by.zyzq.R.id.tv_today)).getText().toString());
        app.command("tap 勇士");
        Activity top = app.top();
        assertTrue(top instanceof BkDataCenterActivity);
        // The -1 default makes a missing index extra fail the check.
        assertEquals(BkDataCenterActivity.Companion.getBK_TAB_GAI_KUAN(), top.getIntent().getIntExtra("index", -1));
    }

    /** A football row opens the football data centre of that match. */
    @Test
    public void aRowOpensTheFootballDataCentre() throws Exception {
        start(new File("stubs/backend"));
        app.command("tap 阿森纳");
        Activity top = app.top();
        assertTrue(top instanceof FbDataCenterActivity);
        // unionMatchId is only checked to be present, since its value comes from the reply data.
        assertEquals("1", top.getIntent().getStringExtra("lotteryType"));
        assertNotNull(top.getIntent().getStringExtra("unionMatchId"));
    }

    /** The date strip runs from start to end date, empty dates are disabled, the display date is shown first. */
    @Test
    public void resultsShowTheDateStripOfTheCalendar() throws Exception {
        start(new File("stubs/backend"));
        app.command("tap 赛果");
        View page = fragment(ZyFbMatchResultFragment.class).getView();
        // The indicator's first child holds one tab view per date.
        ViewGroup tabs = (ViewGroup) ((DatePageIndicator) page.findViewById(R.id.date_indicator)).getChildAt(0);
        // Seven consecutive dates from 12-10 to 12-16; the second, 12-11, has no matches and is
        // disabled.
        assertEquals(7, tabs.getChildCount());
        assertEquals("周四\n12-10", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("周三\n12-16", ((TextView) tabs.getChildAt(6)).getText().toString());
        assertFalse(tabs.getChildAt(1).isEnabled());
        // Index 3 is the display date 12-13: it is selected and the pager opens on the same index,
        // so tab and page positions line up.
        assertEquals("今天\n12-13", ((TextView) tabs.getChildAt(3)).getText().toString());
        assertTrue(tabs.getChildAt(3).isSelected());
        assertEquals(3, ((ViewPager) page.findViewById(R.id.view_pager)).getCurrentItem());
        // find ignores visibility, so this confirms the date header exists on the current page's
        // views, not that it is on screen.
        assertNotNull(find(page, "2026-12-13 共3场比赛"));
    }

    /** In results an unfollowed match has no star and unfollowing a finished one hides it; the schedule always shows it. */
    @Test
    public void followStarsOnResultsAndSchedule() throws Exception {
        start(new File("stubs/backend"));
        login();
        app.command("tap 赛果");
        View results = fragment(ZyFbMatchResultFragment.class).getView();
        // An unfollowed result row keeps its flag area INVISIBLE, while unfollowing below sets
        // GONE, so the two cases differ in value.
        assertEquals(View.INVISIBLE, row(results, "马德里竞技").findViewById(R.id.rl_right_flag).getVisibility());
        View followed = row(results, "热刺").findViewById(R.id.rl_right_flag);
        assertTrue(followed.findViewById(R.id.ib_follow).isSelected());
        followed.performClick();
        app.command("screen");
        assertEquals(View.GONE, followed.getVisibility());
        app.command("tap 赛程");
        View schedule = fragment(ZyFbMatchProcessFragment.class).getView();
        // The same unfollowed match in the schedule still shows its flag area, so the star can be
        // set there.
        assertEquals(View.VISIBLE, row(schedule, "马德里竞技").findViewById(R.id.rl_right_flag).getVisibility());
    }

    /** In today's list the star follows a match and the clock sets its kick-off reminder. */
    @Test
    public void followsAMatchAndSetsItsReminder() throws Exception {
        start(new File("stubs/backend"));
        login();
        View row = row(fragment(ZyFbMatchTodayFragment.class).getView(), "山东泰山");
        // Both clicks go to the containers; the selected state of ib_follow and ib_clock inside
        // them is what changes.
        row.findViewById(R.id.rl_follow).performClick();
        row.findViewById(R.id.rl_clock).performClick();
        app.command("screen");
        assertTrue(row.findViewById(R.id.ib_follow).isSelected());
        assertTrue(row.findViewById(R.id.ib_clock).isSelected());
    }

    /** The follow tab asks to log in, then lists the follows; the delete icon clears the finished ones. */
    @Test
    public void followTabLogsInAndClearsFinishedFollows() throws Exception {
        // A copy, because this test edits the 200052 reply later.
        start(copy());
        app.command("tap 关注");
        app.command("tap tv_login");
        assertTrue(app.top() instanceof LoginActivity);
        app.command("type et_phone 13800000000");
        app.command("type et_password abc12345");
        app.command("tap tv_login");
        // After login the follow tab counts one ongoing match among three followed.
        assertEquals("关注1/3", text(com.by.zyzq.R.id.tv_focus));
        // The 200052 reply loses its history key before the delete is tapped, so any reload that
        // follows no longer brings back finished matches.
        edit("200052", "\"history\"", "\"gone\"");
        ExpandableListView list = fragment(ZyFbMatchFollowFragment.class).getView().findViewById(com.by.zyzq.R.id.xExpandableListView);
        // Scrolling near the end brings the finished group and its delete icon onto the screen,
        // where the tap by id can reach it.
        list.setSelection(list.getCount() - 2);
        app.command("wait 1");
        app.command("tap iv_delete");
        assertNull(find(fragment(ZyFbMatchFollowFragment.class).getView(), "已结束"));
    }

    /** The 10-second timer reloads only the sub-tab on screen. */
    @Test
    public void theTimerRefreshesOnlyTheVisibleSubTab() throws Exception {
        start(copy());
        app.command("tap 赛果");
        app.command("tap 即时");
        // Each reply gets a new team name, so a reload of either sub-tab would show; only the
        // today list, shown after 即时, should pick its change up.
        edit("200052", "阿森纳", "阿森纳B");
        edit("200051", "热刺", "热刺B");
        // Real time passes here: 10.5 s lets one tick of the 10-second timer fire before screen
        // runs the pending work.
        Thread.sleep(10500);
        app.command("screen");
        assertNotNull(find(fragment(ZyFbMatchTodayFragment.class).getView(), "阿森纳B"));
        assertNull(find(fragment(ZyFbMatchResultFragment.class).getView(), "热刺B"));
    }

    /** The interval chosen on the timing slider (300 s) applies when the popup closes. */
    @Test
    public void theChosenIntervalAppliesWhenThePopupCloses() throws Exception {
        start(copy());
        app.command("tap ib_setting");
        // The last window root is the settings popup, which holds the timing slider.
        TimingView timing = (TimingView) Device.roots().get(Device.roots().size() - 1).findViewById(R.id.timeview);
        // Pressing and releasing one pixel from the right edge picks the slider's last step, 300 s
        // by the test's own comment.
        float x = timing.getWidth() - 1;
        timing.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
        timing.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1, 0));
        // Closing the popup is when the chosen interval takes effect.
        app.command("tap v");
        app.command("wait 1");
        edit("200052", "阿森纳", "阿森纳B");
        // With 300 s chosen, 10.5 s passes without a reload, so the old name remains.
        Thread.sleep(10500);
        app.command("screen");
        assertNull(find(fragment(ZyFbMatchTodayFragment.class).getView(), "阿森纳B"));
    }

    /** The kick-off reminder switch needs a login, then turns the reminder on and stores it. */
    @Test
    public void theReminderSwitchNeedsALoginThenFlips() throws Exception {
        start(new File("stubs/backend"));
        app.command("tap ib_setting");
        app.command("tap sbtn");
        assertTrue(app.top() instanceof LoginActivity);
        app.command("type et_phone 13800000000");
        app.command("type et_password abc12345");
        app.command("tap tv_login");
        app.command("tap ib_setting"); // the popup closed when the login screen came up: this tap drops it
        app.command("tap ib_setting");
        SwitchButton sbtn = (SwitchButton) Device.roots().get(Device.roots().size() - 1).findViewById(R.id.sbtn);
        // The starting state is read rather than assumed; afterwards the stored
        // MATCH_NOTIFY_STATUS is expected as 1 when switched on and 0 when switched off.
        boolean was = sbtn.isChecked();
        app.command("tap sbtn");
        assertEquals(!was, sbtn.isChecked());
        assertEquals(was ? "0" : "1", TtjjConfigUtil.getValue(ConfigKey.MATCH_NOTIFY_STATUS));
    }

    /** The filter's "有竞猜" type keeps only matches with a game; emptied groups go. */
    @Test
    public void theLeagueFilterKeepsMatchesWithAGame() throws Exception {
        start(new File("stubs/backend"));
        app.command("tap ib_filter");
        assertTrue(app.top() instanceof ZyMatchFilterActivity);
        app.command("tap tv_type_game");
        app.command("tap tv_confirm");
        View today = fragment(ZyFbMatchTodayFragment.class).getView();
        // The filter keeps the match with a game, drops the one without, and the delay group
        // emptied by it goes too.
        assertNotNull(find(today, "阿森纳"));
        assertNull(find(today, "山东泰山"));
        assertNull(find(today, "1场延期"));
        // The filter button sits in the main window, index 0 of the roots, and is marked selected
        // while a filter is on.
        ImageButton filter = Device.roots().get(0).findViewById(R.id.ib_filter);
        assertTrue(filter.isSelected());
        // drawn in the 爆料 tab's selected colour, not its plain one
        assertEquals(app.top().getResources().getColor(R.color.color_ff4b1a),
                filter.getImageTintList().getColorForState(filter.getDrawableState(), 0));
    }

    private void start(File dataDir) throws Exception {
        app.home(dataDir);
        app.command("tap 比分");
    }

    /**
     * Logs in through the follow tab's button, then returns to the today sub-tab so later row
     * lookups search it.
     */
    private void login() {
        app.command("tap 关注");
        app.command("tap tv_login");
        app.command("type et_phone 13800000000");
        app.command("type et_password abc12345");
        app.command("tap tv_login");
        app.command("tap 即时");
    }

    private File copy() throws Exception {
        // newFolder gives a fresh folder named backend; its path is kept in data for edit().
        data = AppLauncher.copyOfTheData(tmp.newFolder("backend"));
        return data;
    }

    private void edit(String qapi, String from, String to) throws Exception {
        // Relative path of the reply inside the copied data, for example qapi/200052.json.
        AppLauncher.edit(data, "qapi/" + qapi + ".json", from, to);
    }

    private String text(int id) {
        return ((TextView) app.top().findViewById(id)).getText().toString();
    }

    /**
     * Null-safe: a fragment not yet created counts as not shown.
     */
    private boolean shown(Class<? extends Fragment> type) {
        Fragment f = fragment(type);
        return f != null && f.isVisible();
    }

    private <T extends Fragment> T fragment(Class<T> type) {
        return find(((FragmentActivity) app.top()).getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return type.cast(f);
            // Only added fragments are searched through their child manager; the search is depth
            // first and returns the first match in list order.
            T child = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    /** The text view showing exactly this text, shown or not. */
    private static View find(View v, String text) {
        // Parent is checked before its children, depth first; visibility is never checked.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The list row holding this text. */
    private static View row(View page, String text) {
        View v = find(page, text);
        // Climbs until the parent is a list of either kind, so the view returned is the item
        // itself; a text not found makes v null and this loop throws.
        while (!(v.getParent() instanceof AdapterView) && !(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
