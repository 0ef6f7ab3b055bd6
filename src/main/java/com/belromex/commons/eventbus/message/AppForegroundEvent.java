/*
 * Carries whether the app is in the foreground, as one boolean that the holder can change after
 * construction.
 */
package com.belromex.commons.eventbus.message;

public class AppForegroundEvent {

    private boolean isAppForeground;

    public AppForegroundEvent(boolean isAppForeground) {
        this.isAppForeground = isAppForeground;
    }

    public boolean isAppForeground() {
        return isAppForeground;
    }

    public void setAppForeground(boolean appForeground) {
        isAppForeground = appForeground;
    }
}
