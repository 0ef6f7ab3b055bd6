/*
 * Callback given a force-refresh flag plus area and group type codes when filtering ends.
 */
package com.by.ttjj.interfaces;

public interface ZyMatchFilterCallBackListener {
    public void onFilterFinish(boolean forceFresh,int mAreaType,int mGroupType);

}
