/*
 * Base item type; subclasses answer whether they are time or trend entries.
 */
package com.zy.fbcenter.beans;

public abstract class ZYItem {
    public abstract boolean isZYTime();
    public abstract boolean isZYTrend();
}
