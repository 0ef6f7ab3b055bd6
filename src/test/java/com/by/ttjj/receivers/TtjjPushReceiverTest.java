/*
 * Calls TtjjPushReceiver's callbacks directly, with the Robolectric Application as the context,
 * and checks what each one produces. These are notifications posted to the NotificationManager, a
 * dialog or toast for an in-app message, and the activity started when a notification is opened,
 * which depends on its open mode. The network singletons are reset before the class runs and the
 * app is stopped after each test, so the receiver never works with an earlier test's Application.
 */
package com.by.ttjj.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.belromex.commons.dialogs.NoIconDialog;
import com.by.ttjj.activitys.AboutUsActivity;
import com.by.ttjj.activitys.HomeActivity;
import com.by.ttjj.beans.PushNoticeInfo;
import com.by.zyzq.start.AppLauncher;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Push notifications open their target; in-app messages show a dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TtjjPushReceiverTest {

    private final AppLauncher app = new AppLauncher();
    /**
     * The receiver is handed this same Application, the one the launched activities run in.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void fresh() {
        // Runs before the class's first Application exists, so singletons left by an earlier test
        // class are not reused.
        AppLauncher.freshProcess();
    }

    @After
    public void stop() {
        app.stop();
    }

    /** A tapped notification (open mode 1) brings up home, which opens the notice's page; a later one does not replace it. */
    @Test
    public void aTappedNotificationOpensItsPage() throws Exception {
        app.home(new File("stubs/backend"));
        Map<String, String> extras = new HashMap<>();
        // Open mode 1 with an in-app route as the URL; the same map is reused for the second
        // notification.
        extras.put("zylOpenMode", "1");
        extras.put("zylOpenUrl", "/user/about_us");
        new TtjjPushReceiver().onNotification(context, "赛事提醒", "海港联 开赛了", extras);
        extras.put("zylOpenUrl", "/user/login");
        // Only the URL and the text differ from the first call.
        new TtjjPushReceiver().onNotification(context, "赛事提醒", "申城队 开赛了", extras);
        List<Notification> shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(2, shown.size()); // the second does not replace the first
        // Picks the first notification by its text and fires its content intent, as a tap on it
        // would.
        shown.stream().filter(n -> "海港联 开赛了".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT))))
                .findFirst().get().contentIntent.send();
        // The settle behind the screen command starts the activities that follow the intent, up to
        // the notice's page.
        app.command("screen");
        assertTrue(app.top() instanceof AboutUsActivity);
    }

    /** An in-app message shows its title and content in a dialog over the screen on top (a toast with no screen). */
    @Test
    public void anInAppMessageShowsADialog() throws Exception {
        // No activity is up yet, so the message falls back to a toast of the title and content
        // joined with &.
        new TtjjPushReceiver().onMessage(context, new CPushMessage("m0", "系统消息", "今晚有重要比赛"));
        assertEquals("系统消息&今晚有重要比赛", AppLauncher.lastToast());
        app.home(new File("stubs/backend"));
        new TtjjPushReceiver().onMessage(context, new CPushMessage("m1", "系统消息", "今晚有重要比赛"));
        app.command("screen");
        // The dialog is looked for among the home activity's fragments.
        assertTrue(((HomeActivity) app.top()).getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof NoIconDialog));
    }

    private Intent opened(String mode) {
        // Passes the extras as a JSON string with the mode and a URL; the started intent is read
        // from the Application's shadow and is null when nothing was started.
        new TtjjPushReceiver().onNotificationOpened(context, "t", "s", "{\"zylOpenMode\":\"" + mode + "\",\"zylOpenUrl\":\"http://127.0.0.1/n\"}");
        return shadowOf(context).getNextStartedActivity();
    }

    /** Open modes 1, 3, 5, 6 open home with the notice, 2 the browser, 4 nothing. */
    @Test
    public void theOpenModeChoosesWhatOpens() {
        for (String mode : new String[]{"1", "3", "5", "6"}) {
            Intent home = opened(mode);
            assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
            assertEquals("push " + mode, home.getStringExtra("push") + " " + ((PushNoticeInfo) home.getParcelableExtra("noticeInfo")).getZylOpenMode());
        }
        Intent browser = opened("2");
        assertEquals(Intent.ACTION_VIEW + " http://127.0.0.1/n", browser.getAction() + " " + browser.getDataString());
        // Mode 4 starts no activity at all.
        assertNull(opened("4"));
    }
}
