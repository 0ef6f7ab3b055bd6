/*
 * Around-closure holding the fragment, inflater, container, saved state and join point as its
 * state; run ignores its own arguments and forwards that stored state to onCreateViewAroundBody.
 */
package com.by.ttjj.fragments.match.fb;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ZyFbMatchFollowFragmentOnCreateViewClosure extends AroundClosure {

    public ZyFbMatchFollowFragmentOnCreateViewClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        return ZyFbMatchFollowFragment.onCreateViewAroundBody((ZyFbMatchFollowFragment) state[0], (LayoutInflater) state[1], (ViewGroup) state[2], (Bundle) state[3], (JoinPoint) state[4]);
    }
}
