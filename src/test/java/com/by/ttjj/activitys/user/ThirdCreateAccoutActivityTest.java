package com.by.ttjj.activitys.user;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.by.ttjj.activitys.HomeActivity;
import com.by.ttjj.beans.response.UserThirdLoginResponse;
import com.by.zyzq.start.AppLauncher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * A third-party login that found no account (105000 answers a verify token) creates one (105007).
 * No screen of the first commit starts a third-party login, so the test hands the answer in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThirdCreateAccoutActivityTest {

    private final AppLauncher app = new AppLauncher();

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void creatingTheAccountLogsIn() throws Exception {
        app.home(new File("stubs/backend"));
        // Built by hand with only a type and a verify token; the create request sends these.
        UserThirdLoginResponse thirdLogin = new UserThirdLoginResponse();
        thirdLogin.setThirdPartyType("1");
        thirdLogin.setVerifyToken("verify-1");
        // Started from the home screen, so the activity that finishes the creation is found on
        // top.
        app.top().startActivity(new Intent(app.top(), ThirdCreateAccoutActivity.class).putExtra(ThirdCreateAccoutActivity.KEY_THIRD_LOGIN, thirdLogin));
        // "wait 0" lets the new activity start and lay out before the tap.
        app.command("wait 0");
        app.command("tap tv_create");
        assertTrue(app.top() instanceof HomeActivity);
        // After creating the account, the home screen reports a logged-in user.
        assertTrue(((HomeActivity) app.top()).isLogin());
    }
}
