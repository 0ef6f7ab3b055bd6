/*
 * Tests for the URL router and the protocol-error handler, run either through the whole app under
 * AppLauncher or on a bare FragmentActivity whose started intents are read back from Robolectric's
 * application shadow. Class setup makes two data directories before any Application of the class
 * exists. Each is a copy of stubs/backend with one mapi answer file overwritten. Every test ends
 * with stop() in @After, so no activity, backend or network singleton outlives it.
 */
package com.by.ttjj.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.by.ttjj.activitys.AboutUsActivity;
import com.by.ttjj.activitys.FeedbackActivity;
import com.by.ttjj.activitys.HomeActivity;
import com.by.ttjj.activitys.LoginActivity;
import com.by.ttjj.activitys.RegisterActivity;
import com.by.ttjj.dialogs.AuthNameBindingPhoneDialog;
import com.by.ttjj.dialogs.ConfirmCancelDialog;
import com.by.ttjj.dialogs.RealNameAuthDialog;
import com.by.ttjj.dialogs.TestUrlDialog;
import com.by.ttjj.fragments.common.H5WebCommonFragmentTest;
import com.by.zyzq.start.AppLauncher;
import com.zenvavex.httpclient.exceptions.ApiResponseException;
import com.zy.fbcenter.activitys.FbDataCenterActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The unified-URL router, server redirects and protocol errors. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TtjjUrlParseUtilTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own launcher
     * with an empty activity stack.
     */
    private final AppLauncher app = new AppLauncher();

    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();
    /**
     * Copy whose mapi/600004.json carries messageLevel 1 with a redirect route.
     */
    private static File redirectData;
    /**
     * Copy whose mapi/100003.json answers with a 401 error of code 401000006.
     */
    private static File otherDeviceData;

    /** Copies of the stand-in's data, made before the app of the first test is: each with one Mapi answer replaced. */
    @BeforeClass
    public static void copies() throws Exception {
        // Runs before any Application of this class is built, so no network singleton left by an
        // earlier class keeps an old context.
        AppLauncher.freshProcess();
        redirectData = data("600004", "{\"messageLevel\": 1, \"redirect\": \"/user/about_us\", \"data\": {\"navEntryList\": []}}");
        otherDeviceData = data("100003", "{\"error\": {\"status\": 401, \"code\": \"401000006\", \"message\": \"登录失效\"}}");
    }

    @After
    public void stop() {
        // Also runs after tests that never call home(): then the stack is empty and no backend is
        // set, so only the quiet period and the singleton reset take effect.
        app.stop();
    }

    private static File data(String command, String json) throws Exception {
        // newFolder returns a new empty directory on each call, so the two copies cannot overwrite
        // each other's replaced answer.
        File dir = AppLauncher.copyOfTheData(folder.newFolder());
        // Files.write with no options truncates the file, so the shipped answer for that command
        // is fully replaced.
        Files.write(dir.toPath().resolve("mapi/" + command + ".json"), json.getBytes(StandardCharsets.UTF_8));
        return dir;
    }

    private static Intent started() {
        // Posted starts must run before the shadow can hold them; getNextStartedActivity then
        // removes and returns one intent, or null when none is left.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A login-gated route (意见反馈 from 关于我们) logs in first, then opens its page. */
    @Test
    public void aLoginGatedRouteLogsInFirstThenOpensItsPage() throws Exception {
        H5WebCommonFragmentTest.openAboutUs(app);
        app.command("tap tv_feedback");
        // Logged out, tapping feedback shows the login screen instead of the feedback page.
        assertTrue(app.top() instanceof LoginActivity);
        H5WebCommonFragmentTest.logIn(app);
        assertTrue(app.top() instanceof FeedbackActivity);
    }

    /** A row of the route tester opens its route. */
    @Test
    public void theRouteTesterOpensTheTappedRoute() throws Exception {
        app.home(new File("stubs/backend"));
        // The dialog is shown on HomeActivity's fragment manager; the following "screen" command
        // draws it, so its row can be tapped by its text.
        new TestUrlDialog().show(((HomeActivity) app.top()).getSupportFragmentManager(), "test");
        app.command("screen");
        app.command("tap /user/register");
        assertTrue(app.top() instanceof RegisterActivity);
    }

    /** A Mapi answer with messageLevel 1 redirects to its route. */
    @Test
    public void aServerRedirectOpensItsRoute() throws Exception {
        app.home(redirectData);
        // No tap is made: the home screen's own 600004 request gets the redirect answer, and that
        // alone brings AboutUsActivity to the top.
        assertTrue(app.top() instanceof AboutUsActivity);
    }

    /** A login used on another device (401000006) sends the user back to the login screen. */
    @Test
    public void aLoginFromAnotherDeviceAsksToLogInAgain() throws Exception {
        H5WebCommonFragmentTest.openTheRecordPage(app, otherDeviceData);
        assertTrue(app.top() instanceof LoginActivity);
        assertEquals("您的账户在其他设备登录", AppLauncher.lastToast());
    }

    /** Only the path counts, the query becomes extras; football data needs unionMatchId; unknown paths are refused. */
    @Test
    public void routesReadThePathAndTheQuery() {
        // Intents from this bare activity never reach an AppLauncher stack; they stay in the
        // application shadow, where started() reads them.
        Activity a = Robolectric.setupActivity(FragmentActivity.class);
        // Scheme and host are ignored; the query parameter phone becomes a string extra.
        TtjjUrlParseUtil.Companion.parseUrl(a, "zyzq://any.host/user/register?phone=13800000000", null);
        Intent register = started();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("13800000000", register.getStringExtra("phone"));
        // A path with no leading slash resolves to the same route as one with a slash.
        TtjjUrlParseUtil.Companion.parseUrl(a, "user/about_us", null);
        assertEquals(AboutUsActivity.class.getName(), started().getComponent().getClassName());
        TtjjUrlParseUtil.Companion.parseUrl(a, "/data_center/football/live?unionMatchId=9&lotteryType=2", null);
        Intent fb = started();
        // Joins four values so that one assertion checks them all: the class name, unionMatchId
        // "9", lotteryType "2", and the int extra index, which must be 1 (a missing extra would
        // give -1).
        assertEquals(FbDataCenterActivity.class.getName() + " 9 2 1", fb.getComponent().getClassName() + " "
                + fb.getStringExtra("unionMatchId") + " " + fb.getStringExtra("lotteryType") + " " + fb.getIntExtra("index", -1));
        TtjjUrlParseUtil.Companion.parseUrl(a, "/data_center/football/live", null);
        assertNull(started());
        assertEquals("unionMatchId不能为空", AppLauncher.lastToast());
        // Neither this call nor the next may start anything: the single started() below would
        // return the first intent either one had started.
        TtjjUrlParseUtil.Companion.parseUrl(a, "/data_center/basketball/record", null);
        TtjjUrlParseUtil.Companion.parseUrl(a, "/no/such/page", null);
        assertNull(started());
        assertEquals("页面不支持", AppLauncher.lastToast());
    }

    /**
     * A new bare activity on each call, so the fragment checks see only the dialog shown for this
     * one code; idling lets the dialog's transaction commit.
     */
    private static FragmentActivity error(int type, String code, String detail) {
        FragmentActivity a = Robolectric.setupActivity(FragmentActivity.class);
        UserProtocolErrorUtils.Companion.ProtocolError(a, type, new ApiResponseException(code, "服务器的话", detail));
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** 实名认证 (500000002) answered after its page went to the background still closes the dialog. */
    @Test
    public void aRealNameAnswerAfterThePageIsStoppedClosesTheDialog() throws Exception {
        // The app and its backend run on the shipped data, while the real-name dialog itself is
        // shown on a separate bare activity.
        H5WebCommonFragmentTest.openTheRecordPage(app, new File("stubs/backend"));
        // Kept as a controller so the test can later pause and stop the activity that owns the
        // dialog.
        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class).setup();
        UserProtocolErrorUtils.Companion.ProtocolError(page.get(), 16, new ApiResponseException("500000002", "请先实名认证", null));
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is the activity's only fragment, so it sits at index 0.
        View dialog = page.get().getSupportFragmentManager().getFragments().get(0).getView();
        ((EditText) dialog.findViewById(com.by.ttjj.R.id.et_name)).setText("张三");
        ((EditText) dialog.findViewById(com.by.ttjj.R.id.et_id)).setText("110101199003071234");
        dialog.findViewById(com.by.ttjj.R.id.tv_submit).performClick();
        // The activity is stopped after submit, before the answer arrives; waitFor then settles up
        // to 50 rounds until the dialog is gone.
        page.pause().stop();
        app.waitFor(() -> page.get().getSupportFragmentManager().getFragments().isEmpty());
    }

    /** Each protocol error code gets its own answer. */
    @Test
    public void protocolErrorsDispatchByCode() {
        // Error type 2 with a login code only shows the network retry toast; the code-specific
        // answers below all come with type 16.
        error(2, "401000001", null);
        assertEquals(RuntimeEnvironment.getApplication().getString(com.by.ttjj.R.string.com_taobao_tae_sdk_network_retry_message), AppLauncher.lastToast());
        error(16, "401000001", null);
        // Type 16 with 401000001 starts the login screen and toasts the server message given to
        // error().
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("服务器的话", AppLauncher.lastToast());
        assertTrue(error(16, "500000002", null).getSupportFragmentManager().getFragments().get(0) instanceof RealNameAuthDialog);
        assertTrue(error(16, "500000003", null).getSupportFragmentManager().getFragments().get(0) instanceof ConfirmCancelDialog);
        assertTrue(error(16, "500000004", null).getSupportFragmentManager().getFragments().get(0) instanceof AuthNameBindingPhoneDialog);
        // Code 500000001 adds no fragment at all.
        assertTrue(error(16, "500000001", null).getSupportFragmentManager().getFragments().isEmpty());
        // The part of the detail after "&&&&&" is a response JSON whose messageLevel 1 and
        // redirect lead to AboutUsActivity.
        error(16, "500000009", "x&&&&&{\"code\":1,\"messageLevel\":1,\"redirect\":\"/user/about_us\"}");
        assertEquals(AboutUsActivity.class.getName(), started().getComponent().getClassName());
    }
}
