/*
 * Closure that lets the FragmentAspectj around advice run the real view-creation body of
 * ZyBkMatchProcessFragment.
 */
package com.by.ttjj.fragments.match.bk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ZyBkMatchProcessFragment$AjcClosure1 extends AroundClosure {
    public ZyBkMatchProcessFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state slots hold the fragment, inflater, container, saved state and join point,
        // matching the array built in onCreateView.
        return ZyBkMatchProcessFragment.createView((ZyBkMatchProcessFragment) state[0], (LayoutInflater) state[1], (ViewGroup) state[2], (Bundle) state[3], (JoinPoint) state[4]);
    }
}
