package com.by.ttjj;

import android.app.Application;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.Utils;
import com.belromex.commons.appInvoke.AppInvokeKt;
import com.belromex.commons.eventbus.subscriber.SensorsEventSubscriber;
import com.by.ttjj.beans.AllExceptionIntercept;
import com.by.ttjj.beans.ICommonInvokeImp;
import com.by.ttjj.beans.MyLifecycleHandler;
import com.by.ttjj.utils.RequestConfigUtil;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.zenvavex.httpclient.LotterHttpClient;
import com.zenvavex.httpclient.config.Constant;
import com.zenvavex.httpclient.utils.PrefUtils;

/**
 * The app's Application. Kotlin code reads it both as TtjjApplication.instance and as
 * TtjjApplication.getInstance().
 */
public class TtjjApplication extends Application {

    public static TtjjApplication instance;

    /**
     * SensorsEventSubscriber subscribes to the bus on every init call, and a second subscription
     * would track every event twice. The Sensors SDK starts with it, once.
     */
    private static boolean sensorsSubscribed = false;

    public static TtjjApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that code started below can already read the instance.
        instance = this;
        Utils.init(this);
        // Before anything touches Constant: its API_BASE_URL is chosen once, when it loads.
        LotterHttpClient.initWithEnvironment(BuildConfig.httpEnvironment);
        // Before CommandConstant loads: it copies MAPI_ENCRYPT once.
        Constant.initMapiConfig(BuildConfig.appAccept, BuildConfig.publicApkey, BuildConfig.appId, BuildConfig.mapiEncrypt);
        // Installed before the screens, listeners and requests that follow are set up.
        AllExceptionIntercept.getInstance().install();
        registerActivityLifecycleCallbacks(new MyLifecycleHandler());
        AppInvokeKt.setCommonInvoke(new ICommonInvokeImp());
        if (!sensorsSubscribed) {
            sensorsSubscribed = true;
            SensorsDataAPI.startWithConfigOptions(this, new SAConfigOptions(BuildConfig.sensorsDataServerUrl));
            SensorsEventSubscriber.init(this, BuildConfig.httpEnvironment);
        }
        // Must come before getCloudPushService; the device id read next comes from it.
        PushServiceFactory.init(this);
        // the version check (000002) registers it with the app's server
        PrefUtils.setAlibabaDeviceId(this, PushServiceFactory.getCloudPushService().getDeviceId());
        // Last: the requests need the environment and MAPI config set above.
        RequestConfigUtil.Companion.requestAllConfig();
    }
}
