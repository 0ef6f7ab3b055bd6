package com.by.ttjj.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;

import com.by.ttjj.R;
import com.by.ttjj.fragments.home.LiveGuessFragment;
import com.by.ttjj.fragments.match.bk.ZyBkMatchScoreFragment;
import com.by.zyzq.start.AppLauncher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The app's start, from the launcher to the home screen's tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeActivityTest {

    private final AppLauncher app = new AppLauncher();

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void theLauncherLeadsThroughTheWelcomePagesToTheFirstTab() throws Exception {
        app.home(new File("stubs/backend"));
        HomeActivity home = (HomeActivity) app.top();
        assertTrue(home.getSupportFragmentManager().getFragments().toString(), visible(home, LiveGuessFragment.class));
    }

    /** The ongoing section's "更多" (/game/basketball/process) posts HomeTabChangeEvent(1, basketball, 赛程). */
    @Test
    public void aTabChangeEventOpensTheMatchesTabOnItsSportAndList() throws Exception {
        app.home(new File("stubs/backend"));
        app.command("tap rl_title_ongoing");
        HomeActivity home = (HomeActivity) app.top();
        assertTrue(home.findViewById(R.id.tv_tab_match).isSelected());
        assertTrue(visible(home, ZyBkMatchScoreFragment.class));
        for (Fragment f : home.getSupportFragmentManager().findFragmentByTag("tab1").getChildFragmentManager().getFragments()) {
            if (f instanceof ZyBkMatchScoreFragment) assertTrue(f.getView().findViewById(R.id.tv_list).isSelected());
        }
    }

    /** A later run: no welcome pages, the splash ad (300003) for its 3 s, then the home screen. */
    @Test
    public void aLaterRunShowsTheSplashAdForItsDurationThenHome() throws Exception {
        app.home(new File("stubs/backend"));
        leaveAndStartAgain();
        assertTrue(app.top() instanceof SplashActivity);
        assertEquals(View.VISIBLE, app.top().findViewById(R.id.iv_ad).getVisibility());
        app.command("wait 2");
        assertTrue(app.top() instanceof SplashActivity);
        app.command("wait 1");
        HomeActivity home = (HomeActivity) app.top();
        assertTrue(home.findViewById(R.id.tv_tab_home).isSelected());
    }

    /** A tap on the ad opens its unified URL /user: the home screen on 我的 (tab 3). */
    @Test
    public void theAdsUnifiedUrlUserOpensTab3() throws Exception {
        app.home(new File("stubs/backend"));
        leaveAndStartAgain();
        app.command("tap iv_ad");
        HomeActivity home = (HomeActivity) app.top();
        assertTrue(home.findViewById(R.id.tv_tab_user).isSelected());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("tab3").isVisible());
    }

    /** Back twice within 2 s leaves the app; the launcher starts it again. */
    private void leaveAndStartAgain() throws Exception {
        HomeActivity first = (HomeActivity) app.top();
        app.command("back");
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(first.isFinishing());
        app.command("back");
        assertTrue(first.isFinishing());
        app.launch();
    }

    private static boolean visible(HomeActivity home, Class<?> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) return true;
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(c) && c.isVisible()) return true;
            }
        }
        return false;
    }
}
