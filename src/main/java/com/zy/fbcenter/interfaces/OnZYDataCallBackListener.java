/*
 * Callback that receives a JSON result tagged by an int flag, and is told when a view is shown or
 * hidden.
 */
package com.zy.fbcenter.interfaces;

import org.json.JSONObject;

public interface OnZYDataCallBackListener {
    void onDataCallBack(JSONObject jsonObject, int flag);

    void onViewHiddenStatusChange(boolean isShow);
}
