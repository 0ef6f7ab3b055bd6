/*
 * Checks which URL the home title strip's H5 entry loads, first logged out and then logged in, by
 * driving the app through AppLauncher against the stubs/backend data. Logging in is done by
 * writing tokens and an open id straight into PrefUtils, with no login screen. webView finds the
 * page among the home activity's fragments.
 */
package com.by.ttjj.fragments.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.by.ttjj.R;
import com.by.ttjj.activitys.HomeActivity;
import com.by.zyzq.start.AppLauncher;
import com.zenvavex.httpclient.config.Constant;
import com.zenvavex.httpclient.utils.PrefUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** The home title strip's H5 pages (600004 nav entries). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class H5WebHomeFragmentTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own launcher, and stop()
     * shuts it down afterwards.
     */
    private final AppLauncher app = new AppLauncher();

    @After
    public void stop() {
        app.stop();
    }

    /** Logged out the page opens its URL as it is; logged in with the user's id and the 100003 token. */
    @Test
    public void aNavEntryOpensItsPageWithTheLoginTokenWhenLoggedIn() throws Exception {
        app.home(new File("stubs/backend"));
        String url = System.getProperty(Constant.BACKEND_URL_PROPERTY) + "h5/bridge.html";
        // The tap below finds 娱乐场 by its text, so the test first waits until the title strip's
        // adapter holds both entries.
        app.waitFor(() -> ((RecyclerView) app.top().findViewById(R.id.rv_home_title)).getAdapter().getItemCount() == 2);
        app.command("wait 1");
        app.command("tap 娱乐场");
        // Logged out, the page loads the bare URL with no query string.
        assertEquals(url, shadowOf(webView()).getLastLoadedUrl());

        PrefUtils.setUserToken(app.top(), "ut");
        PrefUtils.setSessionToken(app.top(), "st");
        PrefUtils.setUserOpenID(app.top(), "u1");
        // Tapping another entry and then coming back makes the page load again, this time with the
        // login state written above.
        app.command("tap 实况竞猜");
        app.command("tap 娱乐场");
        // The query carries the open id set above (u1) and the token from the backend data, not
        // the "ut" or "st" written here.
        assertEquals(url + "?userOpenId=u1&token=standin-h5-token", shadowOf(webView()).getLastLoadedUrl());
    }

    private WebView webView() {
        // Only the first H5WebHomeFragment found counts; if there is none, the test fails with an
        // AssertionError.
        for (Fragment f : ((HomeActivity) app.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof H5WebHomeFragment) return f.getView().findViewById(R.id.wv_web_view);
        }
        throw new AssertionError("no H5 page");
    }
}
