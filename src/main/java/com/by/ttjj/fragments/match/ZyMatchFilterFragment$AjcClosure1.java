/*
 * Holds the fragment, inflater, container, saved state and join point in its state array, so the
 * analytics around advice can later run the fragment's real view-creation body through run.
 */
package com.by.ttjj.fragments.match;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ZyMatchFilterFragment$AjcClosure1 extends AroundClosure {
    public ZyMatchFilterFragment$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] parameters) {
        Object[] state = this.state;
        return ZyMatchFilterFragment.onCreateView_aroundBody0((ZyMatchFilterFragment) state[0], (LayoutInflater) state[1], (ViewGroup) state[2], (Bundle) state[3], (JoinPoint) state[4]);
    }
}
