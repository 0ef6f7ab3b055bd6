package com.by.zyzq.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.zyzq.device.Device;
import com.zenvavex.httpclient.LotterHttpClient;
import com.zenvavex.httpclient.config.Constant;
import com.zenvavex.httpclient.mapi.MapiNetworkService;
import com.zenvavex.httpclient.qapi.QapiNetworkService;

import backend.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

/**
 * Starts the app as a launcher tap does (Application, then the MAIN/LAUNCHER activity of the
 * manifest) and hands the screen to the device stand-in, which reads commands from standard input.
 * Activities the app starts are started here in turn, finished ones give their results back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher implements Device.Host {

    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final int requestCode;
        /** Shown and resumed: the top of the stack, until another activity starts above it. */
        boolean resumed = true;

        Entry(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    /** The network singletons (class, field): each keeps the Application of the test that made it. */
    private static final Object[][] SINGLETONS = {{MapiNetworkService.class, "instance"},
            {QapiNetworkService.class, "instance"}, {LotterHttpClient.class, "client"}};

    private final List<Entry> stack = new ArrayList<>();
    private int toastsSeen;
    private Device device;
    private BackendStandIn backend;

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        if (launchers.isEmpty()) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        main.setClassName(app.getPackageName(), launchers.get(0).activityInfo.name);
        System.out.println("[start] " + app.getClass().getName() + ", launcher " + launchers.get(0).activityInfo.name);
        push(main, -1);

        Device device = new Device(this, System.out, new File(System.getProperty("start.screens", "target/start")));
        device.screen();
        if (Boolean.getBoolean("start.interactive")) {
            device.run(new BufferedReader(new InputStreamReader(System.in, "UTF-8")));
        }
    }

    /**
     * For the tests: the backend stand-in on the tests' address (zyzq.backend.url) serving
     * dataDir, the launcher started as in launch(), the first run's welcome pages passed with its
     * start button, so HomeActivity is on top. Call stop() after the test.
     */
    public void home(File dataDir) throws Exception {
        // the singletons this test's Application made (or an earlier test left) serve this run's
        // Application; kept rather than forgotten, so the app's first requests ask no second
        // access token
        for (Object[] singleton : SINGLETONS) {
            Object instance = ReflectionHelpers.getStaticField((Class<?>) singleton[0], (String) singleton[1]);
            if (instance != null) ReflectionHelpers.setField(instance, "context", RuntimeEnvironment.getApplication());
        }
        backend = new BackendStandIn(URI.create(System.getProperty(Constant.BACKEND_URL_PROPERTY)).getPort(), dataDir);
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        main.setClassName(app.getPackageName(), app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name);
        push(main, -1);
        device = new Device(this, System.out, new File("target/test-screens"));
        device.screen();
        command("swipe left");
        command("swipe left");
        command("tap btn_start");
    }

    /**
     * A typed command of the device (tap, type, swipe, back, wait), then the screen as the device
     * shows it after each command: drawing it runs the pagers' scrolling.
     */
    public void command(String line) {
        device.command(line);
        device.screen();
    }

    /** Lets the app's answers arrive (the network's pace varies) until the condition holds. */
    public void waitFor(BooleanSupplier condition) {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i == 50) throw new AssertionError("the app did not come to the expected state");
            settle();
        }
    }

    /** A copy of the stand-in's shipped data (stubs/backend) in dir, for a test to change. */
    public static File copyOfTheData(File dir) throws IOException {
        Path from = Paths.get("stubs/backend");
        try (Stream<Path> files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path to = dir.toPath().resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(to); else Files.copy(p, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        return dir;
    }

    /** Replaces text in one file of such a copy, e.g. "qapi/200009.json". */
    public static void edit(File data, String file, String from, String to) throws IOException {
        Path p = new File(data, file).toPath();
        Files.write(p, new String(Files.readAllBytes(p), StandardCharsets.UTF_8).replace(from, to).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Ends the app as its process ends: its activities are destroyed (so their timers ask nothing
     * in a later test), the backend stand-in of home() stops, the next test's app starts afresh.
     */
    public void stop() {
        quiet(); // the answers on their way still land on a live screen
        while (!stack.isEmpty()) remove(stack.size() - 1, false);
        if (backend != null) backend.stop();
        freshProcess();
    }

    /**
     * Forgets the network singletons, as a new process would: they keep the Application of the
     * test that made them, so a later test's logins and settings would go to that one's storage.
     * Tests call it in @BeforeClass (before the first Application of their class is made) too.
     */
    public static void freshProcess() {
        for (Object[] singleton : SINGLETONS) {
            ReflectionHelpers.setStaticField((Class<?>) singleton[0], (String) singleton[1], null);
        }
    }

    /**
     * Runs the main thread until nothing comes to it for a quarter of a second: the network's
     * answers on their way have landed, and none lands in a later test, before its Application.
     */
    public static void quiet() {
        for (int quiet = 0, round = 0; quiet < 5 && round < 200; round++) {
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The text of the latest toast the app showed, seen or not. */
    public static String lastToast() {
        if (ShadowToast.shownToastCount() == 0) return null;
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : texts(ShadowToast.getLatestToast().getView());
    }

    /** The backend stand-in of home(), for a test's own calls (setPaid). */
    public BackendStandIn backend() {
        return backend;
    }

    /** The activity on top of the stack. */
    public Activity top() {
        return stack.get(stack.size() - 1).controller.get();
    }

    @Override
    public void settle() {
        for (int quiet = 0; quiet < 4; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (startStarted() | dropFinished()) {
                quiet = 0;
                continue;
            }
            quiet++;
            try {
                Thread.sleep(50); // the app's background threads (network) post their answers
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public void advance(long millis) {
        for (long left = millis; left > 0; left -= 1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(left, 1000)));
            settle();
        }
    }

    @Override
    public String toast() {
        if (ShadowToast.shownToastCount() == toastsSeen) return null;
        toastsSeen = ShadowToast.shownToastCount();
        return lastToast();
    }

    /** The texts of a toast's own view. */
    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder all = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            all.append(all.length() > 0 ? " " : "").append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return all.toString();
    }

    /** Starts, in the order the app asked, every activity started since the last look. */
    private boolean startStarted() {
        if (stack.isEmpty()) return false;
        ShadowActivity top = shadowOf(stack.get(stack.size() - 1).controller.get());
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        for (ShadowActivity.IntentForResult next; (next = top.getNextStartedActivityForResult()) != null; ) {
            started.add(0, next); // the shadow hands out the latest first
        }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        for (ShadowActivity.IntentForResult next : started) start(next);
        return !started.isEmpty();
    }

    private void start(ShadowActivity.IntentForResult next) {
        if (next.intent.getComponent() == null) {
            System.out.println("[start] handed to another app: " + next.intent);
            return;
        }
        String name = next.intent.getComponent().getClassName();
        for (int i = 0; i < stack.size(); i++) {
            Entry e = stack.get(i);
            boolean single = (next.intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || launchMode(name) != ActivityInfo.LAUNCH_MULTIPLE;
            if (single && e.controller.get().getClass().getName().equals(name)) {
                while (stack.size() > i + 1) remove(stack.size() - 1, false);
                if (!e.resumed) e.controller.restart().start();
                e.controller.newIntent(next.intent);
                if (!e.resumed) paused(e.controller.resume().get(), false);
                e.resumed = true;
                return;
            }
        }
        push(next.intent, next.requestCode);
    }

    @SuppressWarnings("unchecked")
    private void push(Intent intent, int requestCode) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) {
                Entry top = stack.get(stack.size() - 1);
                if (top.resumed) paused(top.controller.pause().stop().get(), true);
                top.resumed = false;
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            stack.add(new Entry(controller, requestCode));
            controller.setup();
            System.out.println("[start] activity " + cls.getSimpleName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean dropFinished() {
        boolean changed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).controller.get().isFinishing()) {
                remove(i, true);
                changed = true;
            }
        }
        return changed;
    }

    /** Destroys the activity at i; when it was the one shown, the one below gets its result and resumes. */
    private void remove(int i, boolean resumeBelow) {
        Entry gone = stack.remove(i);
        Activity done = gone.controller.get();
        if (gone.resumed) gone.controller.pause().stop();
        gone.controller.destroy();
        if (!gone.resumed || !resumeBelow || stack.isEmpty()) return;
        Entry below = stack.get(stack.size() - 1);
        if (gone.requestCode >= 0) {
            shadowOf(below.controller.get()).callOnActivityResult(gone.requestCode, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        }
        paused(below.controller.restart().start().resume().get(), false);
        below.resumed = true;
    }

    /** The paused flag of the activity's record in ActivityThread, kept as a device keeps it (BaseUtils.getActivity reads it). */
    private static void paused(Activity activity, boolean paused) {
        Map<?, ?> records = ReflectionHelpers.getField(RuntimeEnvironment.getActivityThread(), "mActivities");
        Object record = records.get(ReflectionHelpers.getField(activity, "mToken"));
        if (record != null) ReflectionHelpers.setField(record, "paused", paused);
    }

    private static int launchMode(String activity) {
        Application app = RuntimeEnvironment.getApplication();
        try {
            return app.getPackageManager().getActivityInfo(new android.content.ComponentName(app, activity), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            return ActivityInfo.LAUNCH_MULTIPLE;
        }
    }
}
