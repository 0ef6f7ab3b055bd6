/*
 * Around closure used by the analytics aspect for onCreateView. It unpacks the captured state in
 * the order fragment, inflater, container, saved state, join point, then calls createView, whose
 * view becomes the result.
 */
package com.by.ttjj.fragments.match.fb;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ZyFbMatchTodayFragmentOnCreateViewClosure extends AroundClosure {
    public ZyFbMatchTodayFragmentOnCreateViewClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ZyFbMatchTodayFragment target = (ZyFbMatchTodayFragment)state[0];
        LayoutInflater inflater = (LayoutInflater)state[1];
        ViewGroup container = (ViewGroup)state[2];
        Bundle savedInstanceState = (Bundle)state[3];
        JoinPoint thisJoinPoint = (JoinPoint)state[4];
        return ZyFbMatchTodayFragment.createView(target, inflater, container, savedInstanceState, thisJoinPoint);
    }
}
