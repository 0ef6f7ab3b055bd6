/*
 * Drives the app through the user tab with AppLauncher and the UserScreens helpers. Each test
 * starts home on the stubs/backend data, then issues device commands (tap, type, back) by view id
 * or visible text. It then asserts on the activity on top, the texts shown, the last toast or the
 * intents started. The one AppLauncher field carries a test's steps and is torn down in stop(),
 * and every test calls home() itself, so none depends on another's screens.
 */
package com.by.ttjj.fragments.user;

import static com.by.ttjj.fragments.user.UserScreens.tabs;
import static com.by.ttjj.fragments.user.UserScreens.codeNeedsAWellFormedPhone;
import static com.by.ttjj.fragments.user.UserScreens.logIn;
import static com.by.ttjj.fragments.user.UserScreens.shown;
import static com.by.ttjj.fragments.user.UserScreens.text;
import static com.by.ttjj.fragments.user.UserScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.by.ttjj.activitys.FeedbackActivity;
import com.by.ttjj.activitys.HomeActivity;
import com.by.ttjj.activitys.LoginActivity;
import com.by.ttjj.activitys.user.MyFocusActivity;
import com.by.zyzq.R;
import com.by.zyzq.start.AppLauncher;
import com.zenvavex.httpclient.utils.PrefUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;

/** The "我的" tab: logging in and out, the summary, the records, and the pages its rows open. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserFragmentTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own launcher and
     * an empty activity stack.
     */
    private final AppLauncher app = new AppLauncher();

    /**
     * Destroys the activities, stops the backend that home() started and resets the network
     * singletons, so no answer meant for this test lands in the next one.
     */
    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void aPasswordLoginFillsTheSummaryAndLoggingOutEmptiesIt() throws Exception {
        app.home(new File("stubs/backend"));
        app.command("tap 我的");
        assertEquals("未登录", text(R.id.tv_name));
        // shown() keeps only views whose isShown() is true, so an empty list means the coupon row
        // is hidden while logged out.
        assertTrue("the coupons are the account's", shown(R.id.cl_coupon).isEmpty());
        app.command("tap cl_header");
        app.command("type et_phone 13800138000");
        // Checked between the two typing steps: a phone number alone leaves the login button
        // disabled.
        assertFalse("login waits for the password", app.top().findViewById(R.id.tv_login).isEnabled());
        app.command("type et_password secret");
        app.command("tap tv_login");

        // After a successful login the login screen is gone and HomeActivity is back on top with
        // the tab refreshed.
        assertTrue(app.top() instanceof HomeActivity);
        assertEquals("球迷小王", text(R.id.tv_name));
        assertEquals("请完善账户安全信息", text(R.id.tv_set_user_info));
        // The amounts come from the stubs/backend data and are shown with thousands separators and
        // two decimals, e.g. 1,234.56.
        assertEquals(Arrays.asList("1,500.00", "1,234.56", "8.80"), Arrays.asList(text(R.id.tv_yu_wan_num), text(R.id.tv_balance), text(R.id.tv_red_packet_num)));
        assertEquals(Arrays.asList("新增1张", "3", "1/3"), Arrays.asList(text(R.id.tv_new_coupon_num), text(R.id.tv_coupon_num), text(R.id.tv_focus_num)));

        // While logged in, the header leads to the screen holding tv_logout instead of the login
        // form.
        app.command("tap cl_header");
        app.command("tap tv_logout");
        assertTrue(app.top() instanceof HomeActivity);
        // After logout the open id may be null or empty; mapping null to an empty string accepts
        // either.
        assertEquals("", PrefUtils.getUserOpenID(app.top()) == null ? "" : PrefUtils.getUserOpenID(app.top()));
        assertEquals(Arrays.asList("未登录", "登录/注册"), Arrays.asList(text(R.id.tv_name), text(R.id.tv_set_user_info)));
        assertTrue(shown(R.id.tv_balance).isEmpty() && shown(R.id.cl_coupon).isEmpty());
    }

    @Test
    public void followsAskForACodeLoginFirstThenOpen() throws Exception {
        app.home(new File("stubs/backend"));
        app.command("tap 我的");
        app.command("tap cl_attention");
        // The follow row needs a login, so it brings up LoginActivity first.
        assertTrue(app.top() instanceof LoginActivity);
        app.command("tap tv_code_login");
        // Checks the empty-phone and short-phone toasts before a valid number is typed.
        codeNeedsAWellFormedPhone(app);
        app.command("type et_phone 13800138000");
        app.command("tap ctv_get_code");
        // Once a code is requested the button shows a countdown; the message argument prints the
        // actual text if the check fails.
        assertTrue(text(R.id.ctv_get_code), text(R.id.ctv_get_code).startsWith("重新获取("));
        app.command("type et_verification_code 123456");
        app.command("tap tv_login");

        // After the code login, the follow page that was asked for opens instead of the home
        // screen.
        assertTrue(app.top().toString(), app.top() instanceof MyFocusActivity);
        // The football tab shows the same 1/3 count as tv_focus_num on the summary.
        assertTrue(tabs(app).toString(), tabs(app).contains("足球(1/3)"));
    }

    @Test
    public void feedbackAskedLoggedOutOpensOnceRegistered() throws Exception {
        app.home(new File("stubs/backend"));
        app.command("tap 我的");
        app.command("tap cl_about_us");
        app.command("tap tv_feedback");
        // Feedback sits behind the about-us row and also asks for a login first.
        assertTrue(app.top() instanceof LoginActivity);
        app.command("tap tv_register");
        app.command("type et_phone 13800138000");
        app.command("type et_verification_code 123456");
        app.command("type et_password secret1");
        app.command("type et_again_password secret2");
        app.command("tap tv_register");
        // Mismatched passwords only raise a toast, so the same register screen takes the corrected
        // password below.
        assertEquals("两次密码不一致", AppLauncher.lastToast());
        app.command("type et_again_password secret1");
        app.command("tap tv_register");

        Activity feedback = app.top();
        assertTrue(feedback.toString(), feedback instanceof FeedbackActivity);
        // Submit stays disabled until some content is typed.
        assertFalse(feedback.findViewById(R.id.tv_submit).isEnabled());
        app.command("type et_content 比分刷新慢");
        app.command("tap tv_submit");
        // Submitting finishes the screen, and the settle after the command destroys finished
        // activities, so isDestroyed() is true.
        assertTrue(feedback.isDestroyed());
    }

    @Test
    public void recordsShowSignedAmountsInYuan() throws Exception {
        app.home(new File("stubs/backend"));
        logIn(app);
        app.command("tap tv_balance");
        // Balance records carry a sign and two decimals; the 充值, 提现 and 退款 tabs each narrow the
        // list to one record.
        assertEquals(Arrays.asList("+12.34", "-5.00"), texts(R.id.tv_amount));
        assertEquals("余额: ￥1,234.56", text(R.id.tv_balance));
        app.command("tap 充值");
        assertEquals(Arrays.asList("+100.00"), texts(R.id.tv_amount));
        app.command("tap 提现");
        assertEquals(Arrays.asList("-50.00"), texts(R.id.tv_amount));
        app.command("tap 退款");
        assertEquals(Arrays.asList("-8.00"), texts(R.id.tv_amount));
        app.command("back");

        app.command("tap tv_yu_wan_num");
        assertEquals(Arrays.asList("+1,000.00", "-200.00"), texts(R.id.tv_amount));
        assertEquals("鱼丸:1,500.00", text(R.id.tv_balance));
        app.command("back");

        app.command("tap tv_red_packet_num");
        // Here tv_balance matches several views: the header total plus the red packet rows, whose
        // amounts have their own format (￥8.8, ￥0).
        assertEquals(Arrays.asList("红包余额: ￥8.80", "￥8.8", "￥0"), texts(R.id.tv_balance));
    }

    @Test
    public void theServiceRowOffersToDialTheNumber() throws Exception {
        app.home(new File("stubs/backend"));
        app.command("tap 我的");
        app.command("tap cl_call_service");
        assertEquals("确定拨打客服电话？", text(R.id.tv_content));
        // Clicked directly on the dialog's right button, found among the shown views of the top
        // window.
        shown(R.id.tv_right).get(0).performClick();
        // Read straight from the top activity's shadow, before any command's settle could take the
        // started intent off it.
        Intent dial = shadowOf(app.top()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-0000-000", dial.getDataString());
    }
}
