/*
 * Drives the home tab's live and guess page through AppLauncher, from a fresh home screen backed
 * by a folder of JSON replies, and checks what the page shows as those replies change. Tests that
 * change replies first copy the data into a temporary folder, and AppLauncher.edit then swaps one
 * piece of text in a reply file so the next request gets a different answer. The page() helper
 * waits for the ongoing section to become visible before it searches the home activity's
 * fragments, so every check starts after the first lists have arrived. One test replaces RxJava's
 * computation scheduler with a TestScheduler so the 30-second poll fires only when advanced by
 * hand, and stop() resets that hook after each test.
 */
package com.by.ttjj.fragments.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.by.ttjj.R;
import com.by.ttjj.adapters.home.HomeOnGoingAdapter;
import com.by.ttjj.activitys.HomeActivity;
import com.by.zyzq.start.AppLauncher;
import com.zenvavex.httpclient.model.ConfigKey;
import com.zenvavex.httpclient.model.ttjj.HomeBannerGameResponse;
import com.zenvavex.httpclient.model.ttjj.HomeHotTips;
import com.zenvavex.httpclient.model.ttjj.HomeInfo;
import com.zenvavex.httpclient.model.ttjj.HomeMatchListResponse;
import com.zenvavex.httpclient.model.ttjj.HomeOngoingMatch;
import com.by.ttjj.adapters.home.HomeOnGoingAdapter;
import com.zenvavex.httpclient.utils.PrefUtils;
import com.zenvavex.httpclient.utils.TtjjConfigUtil;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** The home tab's live & guess page (实况竞猜), from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class LiveGuessFragmentTest {

    /**
     * Each test gets its own empty folder, which JUnit deletes afterwards; copyOfStubs copies the
     * reply data into it.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private final AppLauncher app = new AppLauncher();

    @After
    public void stop() {
        app.stop();
        // Undoes the scheduler handler set in the polling test; without it the TestScheduler would
        // keep replacing the computation scheduler in later tests, whose timers would then only
        // move when advanced by hand.
        RxJavaPlugins.reset();
    }

    /** Ongoing (football home first, basketball away first), recommended and hot tips; 今日看点 更多 opens 爆料. */
    @Test
    public void showsTheMatchesAndTipsAndTheTipsMoreOpensBrokeNews() throws Exception {
        app.home(new File("stubs/backend"));
        View page = page().getView();
        assertEquals("2场", text(page, R.id.tv_ongoing_count));
        RecyclerView ongoing = page.findViewById(R.id.rv_ongoing);
        // getChildAt indexes only attached rows; the 1400dp-tall screen set in @Config keeps every
        // row attached, so index 0 and 1 are the first two matches.
        View live = ongoing.getChildAt(0);
        assertEquals("曼城", text(live, R.id.tv_left_team_name));
        assertEquals("2 - 1", text(live, R.id.tv_result));
        assertEquals("下半场 67'", text(live, R.id.tv_status));
        View soon = ongoing.getChildAt(1);
        assertEquals("勇士", text(soon, R.id.tv_left_team_name));
        // A match not yet started shows VS and a countdown where the score and minute would be.
        assertEquals("VS", text(soon, R.id.tv_result));
        assertEquals("30分钟后开赛", text(soon, R.id.tv_status));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_recommendation).getVisibility());
        // Index 1 is the second tip: the left text joins league, teams and time, the author line
        // joins author and time.
        View tip = ((RecyclerView) page.findViewById(R.id.rv_news)).getChildAt(1);
        assertEquals("NBA 勇士 21:30 湖人", text(tip, R.id.tv_left));
        assertEquals("爆料人: 阿杰 08:00", text(tip, R.id.tv_author));

        // Success shows as the news tab button being selected on whatever activity is on top.
        app.command("tap tv_news_more");
        assertTrue(app.top().findViewById(R.id.tv_tab_news).isSelected());
    }

    /** Each section only with a non-empty list; game entries also need SHOW_GAME_ENTRY open. */
    @Test
    public void eachSectionShowsOnlyWithItsListNonEmpty() throws Exception {
        app.home(new File("stubs/backend"));
        LiveGuessFragment fragment = page();
        View page = fragment.getView();
        // The ongoing part has no list set, the recommended list is empty and the hot tips are
        // bare, so each section meets a different kind of empty.
        HomeMatchListResponse empty = new HomeMatchListResponse();
        empty.ongoingMatch = new HomeOngoingMatch();
        empty.recommendationMatch = new HomeOngoingMatch();
        empty.recommendationMatch.matchList = new ArrayList<>();
        empty.hotTips = new HomeHotTips();
        // Fed straight into the fragment rather than through a request, so the result depends only
        // on this object.
        fragment.processMatchListData(0, empty);
        assertEquals(View.GONE, page.findViewById(R.id.ll_ongoing).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_recommendation).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.cl_news).getVisibility());

        // One blank entry makes the list non-empty, yet the section stays hidden until
        // SHOW_GAME_ENTRY is set.
        HomeBannerGameResponse games = new HomeBannerGameResponse();
        games.gameEntryList.add(new HomeInfo());
        fragment.processBannerGuessData(games);
        assertEquals(View.GONE, page.findViewById(R.id.ll_jc).getVisibility());
        TtjjConfigUtil.put(ConfigKey.SHOW_GAME_ENTRY, "true");
        fragment.processBannerGuessData(games);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_jc).getVisibility());
        // An empty reply hides the section again with the flag still set, so both conditions are
        // needed.
        fragment.processBannerGuessData(new HomeBannerGameResponse());
        assertEquals(View.GONE, page.findViewById(R.id.ll_jc).getVisibility());
    }

    /** The star on a card sends 100425; it flips (and the row's followed flag) only on code 0. */
    @Test
    public void theFollowStarFlipsOnlyOnCodeZero() throws Exception {
        File data = copyOfStubs();
        app.home(data);
        // The follow request below is sent with these tokens and open id already in prefs, without
        // going through the login screen.
        PrefUtils.setUserToken(app.top(), "ut");
        PrefUtils.setSessionToken(app.top(), "st");
        PrefUtils.setUserOpenID(app.top(), "u1");
        RecyclerView ongoing = page().getView().findViewById(R.id.rv_ongoing);
        View star = ongoing.getChildAt(0).findViewById(R.id.ib_follow);
        assertFalse(star.isSelected());
        // The click goes to rl_follow, the star's container; the visible result is ib_follow's
        // selected state.
        ongoing.getChildAt(0).findViewById(R.id.rl_follow).performClick();
        app.waitFor(star::isSelected);
        // The adapter's row also moves to followed 1, so a rebind keeps the star lit.
        assertEquals(1, ((HomeOnGoingAdapter) ongoing.getAdapter()).getData().get(0).followed);

        // Puts code 1 before data in the 100425 reply; the second click then gets a non-zero code
        // and the star stays selected.
        AppLauncher.edit(data, "mapi/100425.json", "\"data\"", "\"code\": 1, \"data\"");
        ongoing.getChildAt(0).findViewById(R.id.rl_follow).performClick();
        // screen lets pending work run; since nothing should change, waitFor on a new state could
        // not be used here.
        app.command("screen");
        assertTrue(star.isSelected());
    }

    /**
     * The refresh button renews only the recommended part; the ongoing part is asked again every
     * 30 s while the page is shown, not while another tab is.
     */
    @Test
    public void theRefreshesRenewTheirOwnPartAndTheOngoingOneOnlyWhileThePageIsVisible() throws Exception {
        // Set before home() so the page's poll timer is created on this clock and fires exactly at
        // each advanceTimeBy.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        File data = copyOfStubs();
        app.home(data);
        View page = page().getView();
        // Both edits change the 600001 reply: the count feeds the ongoing header and the round
        // name the recommended rows, so each refresh can be told apart.
        AppLauncher.edit(data, "qapi/600001.json", "\"matchCount\": 2", "\"matchCount\": 5");
        AppLauncher.edit(data, "qapi/600001.json", "第17轮", "第18轮");
        app.command("tap iv_recommendation");
        View recommended = ((RecyclerView) page.findViewById(R.id.rv_recommendation)).getChildAt(0);
        // The tapped refresh brings in 第18轮 while the ongoing count still reads 2, so the button
        // renewed only its own part.
        app.waitFor(() -> text(recommended, R.id.tv_time).equals("第18轮 12-13 22:30"));
        assertEquals("2场", text(page, R.id.tv_ongoing_count));

        // Thirty seconds fire the poll once and the count becomes 5.
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        app.waitFor(() -> text(page, R.id.tv_ongoing_count).equals("5场"));

        // With the matches tab shown the page is hidden; a further 30 s must leave it at 5 though
        // the reply now says 7.
        app.command("tap 比分");
        AppLauncher.edit(data, "qapi/600001.json", "\"matchCount\": 5", "\"matchCount\": 7");
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        app.command("screen");
        assertEquals("5场", text(page, R.id.tv_ongoing_count));
    }

    /** The page, once its first lists have arrived. */
    private LiveGuessFragment page() {
        // Searches only the home activity's top-level fragments, not their children.
        app.waitFor(() -> app.top().findViewById(R.id.ll_ongoing).getVisibility() == View.VISIBLE);
        for (Fragment f : ((HomeActivity) app.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof LiveGuessFragment) return (LiveGuessFragment) f;
        }
        throw new AssertionError("no live & guess page");
    }

    /**
     * Casts without checking, so a wrong id ends in a ClassCastException or NullPointerException.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Edits made by the test go to this copy, which is removed with the temporary folder.
     */
    private File copyOfStubs() throws IOException {
        return AppLauncher.copyOfTheData(temp.getRoot());
    }
}
