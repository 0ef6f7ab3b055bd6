/*
 * Event carrying a tab index; sportType and matchTabIndex stay zero unless assigned.
 */
package com.by.ttjj.eventbus;

public class HomeTabChangeEvent {

    public int sportType;
    public int tabIndex;
    public int matchTabIndex;

    public HomeTabChangeEvent(int index) {
        this.tabIndex = index;
    }
}
