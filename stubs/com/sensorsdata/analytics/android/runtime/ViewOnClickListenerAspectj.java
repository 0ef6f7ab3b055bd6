// Stand-in for the Sensors Analytics AOP runtime (com.sensorsdata.analytics.android.runtime
// .ViewOnClickListenerAspectj), which no registry here serves. The app's woven onClick methods call
// it after the click has run: it hands the clicked view to the served Sensors SDK's auto-track
// helper, which records a click when auto-tracking is on.
package com.sensorsdata.analytics.android.runtime;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.aspectj.lang.JoinPoint;

public class ViewOnClickListenerAspectj {

    private static final ViewOnClickListenerAspectj INSTANCE = new ViewOnClickListenerAspectj();

    public static ViewOnClickListenerAspectj aspectOf() {
        return INSTANCE;
    }

    public void onViewClickAOP(JoinPoint joinPoint) {
        SensorsDataAutoTrackHelper.trackViewOnClick((View) joinPoint.getArgs()[0]);
    }
}
