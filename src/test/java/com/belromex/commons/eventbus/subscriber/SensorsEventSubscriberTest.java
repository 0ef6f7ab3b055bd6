package com.belromex.commons.eventbus.subscriber;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.belromex.commons.eventbus.sensorEvents.PageOnPauseSensorEvent;
import com.belromex.commons.eventbus.sensorEvents.PageOnResumeSensorEvent;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Page events sent on RxBus by the base pages reach Sensors as sa10004 / sa10005. A plain
 * Application: the test subscribes as TtjjApplication does, once, for its own context.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SensorsEventSubscriberTest {

    @Test
    public void pageEventsOnTheBusAreTrackedWithTheirPageName() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SensorsDataAPI.startWithConfigOptions(context, new SAConfigOptions("http://127.0.0.1:9/sa"));
        final List<String> tracked = new CopyOnWriteArrayList<>();
        SensorsDataAPI.sharedInstance(context).addEventListener(new SAEventListener() {
            @Override
            public void trackEvent(JSONObject event) {
                tracked.add(event.optString("event") + " " + event.optJSONObject("properties").optString("access_page"));
            }

            @Override public void login() { }
            @Override public void logout() { }
            @Override public void identify() { }
            @Override public void resetAnonymousId() { }
        });
        SensorsEventSubscriber.init(context, "test");

        RxBus.getDefault().send(new PageOnResumeSensorEvent("首页"));
        RxBus.getDefault().send(new PageOnPauseSensorEvent("首页"));
        for (int i = 0; i < 50 && new LinkedHashSet<>(tracked).size() < 2; i++) {
            Thread.sleep(100);
        }
        // subscribers of earlier tests in this JVM (the bus is static) may track the events again
        assertEquals("[sa10004 首页, sa10005 首页]", new LinkedHashSet<>(tracked).toString());
    }
}
