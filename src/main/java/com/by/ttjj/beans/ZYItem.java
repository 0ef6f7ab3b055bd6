/*
 * Base type whose subclasses say whether they are time or trend entries.
 */
package com.by.ttjj.beans;

public abstract class ZYItem {

    public abstract boolean isZYTime();

    public abstract boolean isZYTrend();

}
