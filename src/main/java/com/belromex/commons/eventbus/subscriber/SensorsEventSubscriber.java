/*
 * Reports app analytics by listening on the shared RxBus stream and turning each recognised event
 * object into a SensorsDataAPI track call. init must run first, because it stores the context,
 * environment and a one-time-filled RequestClientInfoWrapper in static fields that every later
 * event reads. For each event, the subscriber picks a branch by runtime type, starts from
 * createGlobalProperties (user and client fields), adds the event's own fields through
 * nullSafeSetProperty, and tracks the result under an event code. Page, banner, button, dialog and
 * share events each map to their own codes, while several click types share one code and differ
 * only in their properties.
 */
package com.belromex.commons.eventbus.subscriber;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.zenvavex.httpclient.model.httprequest.RequestClientInfoWrapper;
import com.zenvavex.httpclient.utils.JsonUtil;
import com.zenvavex.httpclient.utils.PrefUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.belromex.commons.eventbus.sensorEvents.AppInstallSensorEvent;
import com.belromex.commons.eventbus.sensorEvents.AppStartSensorEvent;
import com.belromex.commons.eventbus.sensorEvents.BannerOnClickSensorEvent;
import com.belromex.commons.eventbus.sensorEvents.BannerShowSensorEvent;
import com.belromex.commons.eventbus.sensorEvents.BaoliaoOnClickSensorEvent;
import com.belromex.commons.eventbus.sensorEvents.ButtonClickSensorEvent;
import com.belromex.commons.eventbus.sensorEvents.DialogSensorEvent;
import com.belromex.commons.eventbus.sensorEvents.FishBallOnClickSensorEvent;
import com.belromex.commons.eventbus.sensorEvents.PageOnPauseSensorEvent;
import com.belromex.commons.eventbus.sensorEvents.PageOnResumeSensorEvent;
import com.belromex.commons.eventbus.sensorEvents.PageTransferSensorEvent;
import com.belromex.commons.eventbus.sensorEvents.ShareSensorEvent;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class SensorsEventSubscriber {

    /**
     * Set by init and used both for SensorsDataAPI.sharedInstance and for PrefUtils lookups, so it
     * is null until init runs.
     */
    private static Context context;

    /**
     * Passed to init and added as the "environment" property on every event, but only while
     * clientInfoWrapper is non-null and the value is not blank.
     */
    private static String environment;

    /**
     * Filled once in init and read on every event, so client fields such as channel or version
     * stay as they were at init time.
     */
    private static RequestClientInfoWrapper clientInfoWrapper;

    private static final String TAG = "SensorsData";

    /**
     * Call once, before any event is posted. Each call adds another subscription, so every later
     * event would be tracked once per call.
     */
    public static void init(Context context, String environment) {
        SensorsEventSubscriber.context = context;
        SensorsEventSubscriber.environment = environment;
        SensorsEventSubscriber.clientInfoWrapper = new RequestClientInfoWrapper();
        // The wrapper is filled before subscribing so that the first event already carries the
        // client fields.
        RequestClientInfoWrapper.fillInfo(SensorsEventSubscriber.context, SensorsEventSubscriber.clientInfoWrapper);

        // 订阅事件总线，按事件类型上报神策
        RxBus.getDefault().toObservable().subscribe(new Action1<Object>() {

            // Exceptions from building properties or tracking are caught inside this method. Under
            // RxJava 1 rules, an exception escaping an Action1-only subscribe ends the
            // subscription, and no later events would be reported.
            @Override
            public void call(Object event) {
                //判断是哪个事件
                try {
                    // Branches are tested in order and the first matching type wins. An object
                    // that matches none of them is ignored without any tracking.
                    if (event instanceof PageOnResumeSensorEvent) {
                        PageOnResumeSensorEvent eventMessage = (PageOnResumeSensorEvent) event;
                        JSONObject properties = createGlobalProperties();
                        nullSafeSetProperty(properties, "access_page", eventMessage.getPageName());
                        // Resume and pause send the same access_page property and differ only in
                        // event code, sa10004 versus sa10005.
                        SensorsDataAPI.sharedInstance(SensorsEventSubscriber.context).track("sa10004", properties);
                    } else if (event instanceof PageOnPauseSensorEvent) {
                        PageOnPauseSensorEvent eventMessage = (PageOnPauseSensorEvent) event;
                        JSONObject properties = createGlobalProperties();
                        nullSafeSetProperty(properties, "access_page", eventMessage.getPageName());
                        SensorsDataAPI.sharedInstance(SensorsEventSubscriber.context).track("sa10005", properties);
                    } else if (event instanceof FishBallOnClickSensorEvent) {
                        FishBallOnClickSensorEvent message = (FishBallOnClickSensorEvent) event;
                        JSONObject properties = createGlobalProperties();
                        // sa10002 is shared by fish-ball, banner and button clicks, so the
                        // receiving side can tell them apart only by itemId, banner_id/banner_url
                        // or button_name.
                        nullSafeSetProperty(properties, "itemId", message.getItemId());
                        nullSafeSetProperty(properties, "button_name", message.getButtonName());
                        SensorsDataAPI.sharedInstance(SensorsEventSubscriber.context).track("sa10002", properties);
                    } else if (event instanceof BaoliaoOnClickSensorEvent) {
                        BaoliaoOnClickSensorEvent eventMessage = (BaoliaoOnClickSensorEvent) event;
                        JSONObject properties = createGlobalProperties();
                        nullSafeSetProperty(properties, "match_id", eventMessage.getMatchId());
                        nullSafeSetProperty(properties, "referrer", eventMessage.getReferrer());

                        SensorsDataAPI.sharedInstance(SensorsEventSubscriber.context).track("sa10003", properties);
                    } else if (event instanceof AppStartSensorEvent) {
                        JSONObject properties = createGlobalProperties();
                        SensorsDataAPI.sharedInstance(SensorsEventSubscriber.context).track("AppStart", properties);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            }
                        }, 3000);
                    } else if (event instanceof AppInstallSensorEvent) {
                        JSONObject properties = createGlobalProperties();
                        // The channel is sent as $utm_source, and a blank channel leaves the
                        // property out.
                        nullSafeSetProperty(properties, "$utm_source", clientInfoWrapper.getChannel());
                        // 用于灌安装的时候计算归因关系，确定是哪个渠道
                        try {
                            // Installation tracking has its own try block, so a failure here is
                            // logged under the "way" tag and does not reach the outer handler.
                            // flush asks the SDK to send its queued data now rather than on its
                            // usual schedule.
                            SensorsDataAPI.sharedInstance(SensorsEventSubscriber.context).trackInstallation("AppInstall", properties);
                            SensorsDataAPI.sharedInstance(SensorsEventSubscriber.context).flush();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.d("way", e.getMessage());
                        }
                    } else if (event instanceof BannerOnClickSensorEvent) {
                        BannerOnClickSensorEvent eventMessage = (BannerOnClickSensorEvent) event;
                        JSONObject properties = createGlobalProperties();
                        nullSafeSetProperty(properties, "button_name", eventMessage.getButtonName());
                        nullSafeSetProperty(properties, "banner_id", eventMessage.getBannerId());
                        nullSafeSetProperty(properties, "banner_url", eventMessage.getBannerUrl());
                        SensorsDataAPI.sharedInstance(SensorsEventSubscriber.context).track("sa10002", properties);
                    } else if (event instanceof PageTransferSensorEvent) {
                        PageTransferSensorEvent eventMessage = (PageTransferSensorEvent) event;
                        JSONObject properties = createGlobalProperties();
                        // common_params is serialised with JsonUtil and then parsed back into a
                        // JSONArray, so it is sent as a nested array rather than as a quoted
                        // string. A list from SensorUtils.getPageTransMessage becomes three
                        // name/value objects. Output that is not a JSON array throws
                        // JSONException, and the outer catch then drops the event.
                        String data = JsonUtil.getInstance().converData2String(eventMessage.getCommon_params());
                        properties.put("common_params", new JSONArray(data));
                        SensorsDataAPI.sharedInstance(SensorsEventSubscriber.context).track("sa10006", properties);
                    } else if (event instanceof ButtonClickSensorEvent) {
                        ButtonClickSensorEvent message = (ButtonClickSensorEvent) event;
                        JSONObject properties = createGlobalProperties();
                        nullSafeSetProperty(properties, "button_name", message.getButtonName());
                        SensorsDataAPI.sharedInstance(SensorsEventSubscriber.context).track("sa10002", properties);
                    } else if (event instanceof DialogSensorEvent) {
                        DialogSensorEvent message = (DialogSensorEvent) event;
                        JSONObject properties = createGlobalProperties();
                        nullSafeSetProperty(properties, "referrer", message.getReferrer());
                        nullSafeSetProperty(properties, "pop_window_id", message.getPop_window_id());
                        // put is used here instead of nullSafeSetProperty, so this value skips the
                        // blank check. share_id and share_origin below are also written with put.
                        properties.put("pop_window_type", message.getPop_window_type());
                        nullSafeSetProperty(properties, "pop_window_content_type", message.getPop_window_content_type());
                        nullSafeSetProperty(properties, "pop_button_id", message.getPop_button_id());
                        nullSafeSetProperty(properties, "pop_window_name", message.getPop_window_name());
                        // One event type covers both cases: true is tracked as sa10007, and false
                        // as sa10008.
                        boolean show = message.isDialogShow();
                        if (show) {
                            SensorsDataAPI.sharedInstance(SensorsEventSubscriber.context).track("sa10007", properties);
                        } else {
                            SensorsDataAPI.sharedInstance(SensorsEventSubscriber.context).track("sa10008", properties);
                        }
                    } else if (event instanceof ShareSensorEvent) {
                        ShareSensorEvent message = (ShareSensorEvent) event;
                        JSONObject properties = createGlobalProperties();
                        properties.put("share_id", message.getShare_id());
                        nullSafeSetProperty(properties, "share_refer", message.getShare_refer());
                        // The same share_refer value is also written under "referrer", so both
                        // keys carry it whenever it is not blank.
                        nullSafeSetProperty(properties, "referrer", message.getShare_refer());
                        properties.put("share_origin", message.getShare_origin());
                        nullSafeSetProperty(properties, "share_type", message.getShare_type());
                        nullSafeSetProperty(properties, "share_title", message.getShare_title());
                        nullSafeSetProperty(properties, "share_content", message.getShare_content());
                        nullSafeSetProperty(properties, "share_image", message.getShare_image());
                        nullSafeSetProperty(properties, "share_link", message.getShare_link());
                        // Only a status of exactly 0 is tracked as sa10009. Any other value,
                        // negative ones included, is tracked as sa10010.
                        int ret = message.getShareStatus();
                        if (ret == 0) {
                            SensorsDataAPI.sharedInstance(SensorsEventSubscriber.context).track("sa10009", properties);
                        } else {
                            SensorsDataAPI.sharedInstance(SensorsEventSubscriber.context).track("sa10010", properties);
                        }
                    } else if (event instanceof BannerShowSensorEvent) {
                        BannerShowSensorEvent eventMessage = (BannerShowSensorEvent) event;
                        JSONObject properties = createGlobalProperties();
                        nullSafeSetProperty(properties, "banner_id", eventMessage.getBannerId());
                        nullSafeSetProperty(properties, "banner_url", eventMessage.getBannerUrl());
                        SensorsDataAPI.sharedInstance(SensorsEventSubscriber.context).track("sa10001", properties);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取用户Open ID
     * @return 用户Open ID
     */
    private static String getUserOpenId() {
        // Read from preferences on every event rather than cached, so a change of signed-in user
        // shows on the next event.
        return PrefUtils.getUserOpenID(SensorsEventSubscriber.context);
    }

    /**
     * 创建神策公共参数
     * @return 神策公共参数
     * @throws JSONException JSON异常
     */
    private static JSONObject createGlobalProperties() throws JSONException {
        // A new object is built for each event, so properties added for one event never leak into
        // another.
        JSONObject properties = new JSONObject();
        String userOpenId = getUserOpenId();
        // A blank id leaves user_open_id out entirely instead of sending an empty string.
        if (StringUtils.isNotBlank(userOpenId)) {
            nullSafeSetProperty(properties, "user_open_id", userOpenId);
        }
        // Before init the wrapper is null, so only user_open_id could be set, and environment is
        // left out as well.
        if (SensorsEventSubscriber.clientInfoWrapper != null) {
            RequestClientInfoWrapper requestClientInfoWrapper = SensorsEventSubscriber.clientInfoWrapper;
            nullSafeSetProperty(properties, "product", requestClientInfoWrapper.getProduct());
            nullSafeSetProperty(properties, "platform", requestClientInfoWrapper.getPlatform());
            nullSafeSetProperty(properties, "os_type", requestClientInfoWrapper.getOsType());
            nullSafeSetProperty(properties, "os_version", requestClientInfoWrapper.getOsVersion());
            nullSafeSetProperty(properties, "version", requestClientInfoWrapper.getVersion());
            properties.put("version_code", requestClientInfoWrapper.getVersionCode());
            nullSafeSetProperty(properties, "imei", requestClientInfoWrapper.getImei());
            nullSafeSetProperty(properties, "user_agent", requestClientInfoWrapper.getUserAgent());
            nullSafeSetProperty(properties, "channel", requestClientInfoWrapper.getChannel());
            nullSafeSetProperty(properties, "source", requestClientInfoWrapper.getSource());
            nullSafeSetProperty(properties, "android_id", requestClientInfoWrapper.getAndroidId());
            nullSafeSetProperty(properties, "mac", requestClientInfoWrapper.getMac());
            // app_client_id comes from preferences on each call, unlike the other client fields,
            // which are frozen in the wrapper.
            nullSafeSetProperty(properties, "app_client_id", PrefUtils.getClientId(SensorsEventSubscriber.context));
            nullSafeSetProperty(properties, "environment", SensorsEventSubscriber.environment);
        }
        return properties;
    }

    /**
     * 添加非空属性值。
     * @param jsonObject jsonObject
     * @param property   属性名称
     * @param propertyValue 属性值
     */
    private static void nullSafeSetProperty(final JSONObject jsonObject, final String property,
                                            final String propertyValue) throws JSONException {
        // isNotBlank rejects null, "" and whitespace-only values. For example, "  " leaves the key
        // out, and a key that already exists keeps its old value.
        if (StringUtils.isNotBlank(propertyValue)) {
            jsonObject.put(property, propertyValue);
        }
    }

}
