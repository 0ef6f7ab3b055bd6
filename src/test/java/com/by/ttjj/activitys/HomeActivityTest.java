package com.by.ttjj.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.by.ttjj.fragments.home.LiveGuessFragment;
import com.by.zyzq.start.AppLauncher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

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

    private static boolean visible(HomeActivity home, Class<?> type) {
        for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) return true;
            for (android.support.v4.app.Fragment c : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(c) && c.isVisible()) return true;
            }
        }
        return false;
    }
}
