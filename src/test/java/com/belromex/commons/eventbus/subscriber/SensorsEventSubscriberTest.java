package com.belromex.commons.eventbus.subscriber;

import static org.junit.Assert.assertEquals;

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

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Page events sent on RxBus by the base pages reach Sensors as sa10004 / sa10005, through the
 * subscriber the application starts.
 */
@RunWith(RobolectricTestRunner.class)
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

        RxBus.getDefault().send(new PageOnResumeSensorEvent("首页"));
        RxBus.getDefault().send(new PageOnPauseSensorEvent("首页"));
        for (int i = 0; i < 50 && tracked.size() < 2; i++) {
            Thread.sleep(100);
        }
        assertEquals("[sa10004 首页, sa10005 首页]", tracked.toString());
    }
}
