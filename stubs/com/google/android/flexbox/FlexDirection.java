// Stand-in for Flexbox (com.google.android.flexbox.FlexDirection) of the support-library era, which
// no registry here serves (the served 3.0.0 is built on androidx). Only the direction the app uses.
package com.google.android.flexbox;

public @interface FlexDirection {
    int ROW = 0;
}
