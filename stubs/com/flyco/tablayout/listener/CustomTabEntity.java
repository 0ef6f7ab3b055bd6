// Stand-in for FlycoTabLayout (com.flyco.tablayout.listener.CustomTabEntity), which no registry here
// serves: the title and icons of one tab.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
