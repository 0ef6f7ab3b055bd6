// Stand-in for the Sensors Analytics AOP runtime (com.sensorsdata.analytics.android.runtime
// .FragmentAspectj), which no registry here serves. The app's woven fragments call it around
// onCreateView and after onHiddenChanged / setUserVisibleHint: it runs the woven method and hands
// the event to the served Sensors SDK's auto-track helper, which records a page view when
// auto-tracking is on.
package com.sensorsdata.analytics.android.runtime;

import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

public class FragmentAspectj {

    private static final FragmentAspectj INSTANCE = new FragmentAspectj();

    public static FragmentAspectj aspectOf() {
        return INSTANCE;
    }

    /** Returns the view the woven onCreateView made. */
    public Object fragmentOnCreateViewMethod(ProceedingJoinPoint joinPoint) throws Throwable {
        Object view = joinPoint.proceed();
        SensorsDataAutoTrackHelper.onFragmentViewCreated(joinPoint.getTarget(), (View) view, (Bundle) joinPoint.getArgs()[2]);
        return view;
    }

    public void onHiddenChangedMethod(JoinPoint joinPoint) {
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(joinPoint.getTarget(), (Boolean) joinPoint.getArgs()[0]);
    }

    public void setUserVisibleHintMethod(JoinPoint joinPoint) {
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(joinPoint.getTarget(), (Boolean) joinPoint.getArgs()[0]);
    }
}
