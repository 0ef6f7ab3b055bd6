/*
 * Carries the arguments of ZYUrlConfigErrorDialog.onCreateView in an array so that the analytics
 * aspect can run the real view creation as a closure. run unpacks them by position and calls
 * onCreateView_aroundBody0.
 */
package com.by.ttjj.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ZYUrlConfigErrorDialog$AjcClosure1 extends AroundClosure {
    public ZYUrlConfigErrorDialog$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The indexes match the array built in onCreateView: dialog, inflater, container, saved
        // state, join point. Reordering either side breaks the casts.
        ZYUrlConfigErrorDialog dialog = (ZYUrlConfigErrorDialog) state[0];
        LayoutInflater inflater = (LayoutInflater) state[1];
        ViewGroup container = (ViewGroup) state[2];
        Bundle savedInstanceState = (Bundle) state[3];
        JoinPoint point = (JoinPoint) state[4];
        return ZYUrlConfigErrorDialog.onCreateView_aroundBody0(dialog, inflater, container, savedInstanceState, point);
    }
}
