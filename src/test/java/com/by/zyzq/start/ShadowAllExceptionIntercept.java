package com.by.zyzq.start;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric host only: the app's AllExceptionIntercept.install() re-enters Looper.loop() on the
 * main thread, which Robolectric's paused main looper cannot run (the call blocks for ever). Here
 * install() does nothing, so an exception on the main thread reaches the host (the test, or the
 * device stand-in, which prints it) instead of being logged and dropped.
 */
@Implements(className = "com.by.ttjj.beans.AllExceptionIntercept")
public class ShadowAllExceptionIntercept {

    /**
     * Must stay empty: running Looper.loop() here would block Robolectric's paused main looper for
     * ever.
     */
    @Implementation
    public void install() {
    }
}
