/*
 * Drives the whole app through AppLauncher's text commands against the backend data directory. The
 * first test logs in from the user tab and buys an item; the second starts already logged in and
 * opens the shop directly. Payment dialogs are looked up by fragment tag in the shop's fragment
 * manager, and the order status is read from the progress dialog's text.
 */
package com.by.ttjj.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.by.zyzq.R;
import com.by.zyzq.start.AppLauncher;
import com.zenvavex.httpclient.utils.PrefUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** The props shop: an item bought (600303), paid through a chosen channel (100422), the order's status (600305). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GetFishBallActivityTest {

    private final AppLauncher app = new AppLauncher();

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void fromTheUserTabAnItemIsPaidOnlyThroughAChosenChannelAndAnUnpaidOrderIsBeingConfirmed() throws Exception {
        app.home(new File("stubs/backend"));
        // The commands run in order: the user tab, the header, the credentials and login, then the
        // shop's get button, an item and pay. Tapping pay with no channel chosen is expected to
        // open the channel picker instead of paying.
        for (String line : new String[] {"tap 我的", "tap cl_header", "type et_phone 13800000000", "type et_password abc12345",
                "tap tv_login", "tap tv_get", "tap 鱼丸小包", "tap tv_pay"}) {
            app.command(line);
        }
        GetFishBallActivity shop = (GetFishBallActivity) app.top();
        assertTrue(dialog(shop, "payChannels").getDialog().isShowing());
        // Once a channel is picked, pay leads to the recharge details screen. Its own pay button
        // returns to the shop, where an order not yet reported paid shows as being confirmed.
        app.command("tap 支付宝");
        app.command("tap tv_pay");
        assertTrue(app.top() instanceof RechargeDetails);
        app.command("tap tv_pay");
        assertEquals(shop, app.top());
        assertEquals("支付确认中", status(shop));
    }

    @Test
    public void anOrderTheBillingServiceReportsPaidShowsSuccess() throws Exception {
        // The tokens go into preferences before the app starts, so it opens logged in.
        loggedIn();
        app.home(new File("stubs/backend"));
        Activity home = app.top();
        home.startActivity(new Intent(home, GetFishBallActivity.class));
        for (String line : new String[] {"screen", "tap 鱼丸大包", "tap 微信支付", "tap tv_pay"}) {
            app.command(line);
        }
        // The backend marks the order paid before pay is tapped again, so the next status query
        // answers paid.
        app.backend().setPaid("order-20261213-1");
        app.command("tap tv_pay");
        assertEquals("支付成功", status((GetFishBallActivity) app.top()));
    }

    /** A user who logged in before: the tokens a login (100001) stores. */
    public static void loggedIn() {
        // Writes the open id, user token and session token straight into preferences, with no
        // login request.
        Context app = RuntimeEnvironment.getApplication();
        PrefUtils.setUserOpenID(app, "standin-user");
        PrefUtils.setUserToken(app, "standin-user-token");
        PrefUtils.setSessionToken(app, "standin-session");
    }

    /**
     * Returns null when no fragment has the tag; the callers then fail on a NullPointerException
     * instead of an assertion.
     */
    private static DialogFragment dialog(GetFishBallActivity shop, String tag) {
        return (DialogFragment) shop.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static String status(GetFishBallActivity shop) {
        return ((TextView) dialog(shop, "payProgress").getDialog().findViewById(R.id.tv_status_description)).getText().toString();
    }
}
