/*
 * Callback that receives one flag telling whether the user is logged in.
 */
package com.by.ttjj.interfaces;

public interface OnLoginReturnListener {
    void onLoginReturn(boolean isLogin);
}
