package com.belromex.commons.eventbus.subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belromex.commons.eventbus.sensorEvents.AppInstallSensorEvent;
import com.by.zyzq.start.AppLauncher;
import com.sensorsdata.analytics.android.sdk.data.DbAdapter;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Subscription;

/**
 * The app's start starts the Sensors SDK; the pages the user sees reach the SDK's own event queue
 * through the bus (sa10004 resume, sa10005 pause), and the first run sends AppInstall once.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SensorsEventSubscriberTest {

    /**
     * A fresh launcher for each test; stop() ends it after each one.
     */
    private final AppLauncher app = new AppLauncher();

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void theFirstRunAndTheHomePagesViewsReachTheSdksQueue() throws Exception {
        // The bus may deliver on a thread other than the test's, so the list must accept adds
        // while it is read.
        List<Object> sent = new CopyOnWriteArrayList<>();
        // Subscribed before home(), so the AppInstall event of the first run is caught.
        Subscription bus = RxBus.getDefault().toObservable().subscribe(sent::add);
        DbAdapter.getInstance().deleteAllEvents(); // the SDK, like the bus, lives as long as this JVM
        app.home(new File("stubs/backend"));
        app.command("tap 比分");
        bus.unsubscribe();
        assertEquals(1, sent.stream().filter(e -> e instanceof AppInstallSensorEvent).count());
        // The list page's event reaches the queue later than the tap; waiting keeps the order
        // check from racing it.
        app.waitFor(() -> queued().contains("sa10004 比赛列表-足球-即时"));
        List<String> queued = queued();
        // indexOf gives -1 for a missing event, which the 0 <= shown check rejects.
        int shown = queued.indexOf("sa10004 首页-实况竞猜"), left = queued.indexOf("sa10005 首页-实况竞猜");
        // lastIndexOf is used because the list page may have been shown more than once; only its
        // last showing must come after the home page was left.
        assertTrue(queued.toString(), 0 <= shown && shown < left && left < queued.lastIndexOf("sa10004 比赛列表-足球-即时"));
    }

    /** The tracked events waiting in the SDK's queue, as "event access_page". */
    private static List<String> queued() {
        List<String> events = new ArrayList<>();
        // Reads at most 500 queued events. The second element holds their JSON array; null means
        // an empty queue, read as "[]".
        String[] data = DbAdapter.getInstance().generateDataString("events", 500);
        try {
            JSONArray array = new JSONArray(data == null ? "[]" : data[1]);
            for (int i = 0; i < array.length(); i++) {
                events.add(array.getJSONObject(i).optString("event") + " "
                        + array.getJSONObject(i).getJSONObject("properties").optString("access_page"));
            }
        } catch (Exception e) { // JSONException: a class of the sandbox only
            // Turns any parse failure into a test failure, so the method needs no throws clause.
            throw new AssertionError(e);
        }
        return events;
    }
}
