/*
 * Closure that lets the FragmentAspectj around advice run the real view-creation body of
 * ZyBkMatchProcessChildFragment.
 */
package com.by.ttjj.fragments.match.bk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ZyBkMatchProcessChildFragment$AjcClosure1 extends AroundClosure {
    public ZyBkMatchProcessChildFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state slots hold the fragment, inflater, container, saved state and join point, in
        // the order onCreateView builds the array.
        return ZyBkMatchProcessChildFragment.createView((ZyBkMatchProcessChildFragment) state[0], (LayoutInflater) state[1], (ViewGroup) state[2], (Bundle) state[3], (JoinPoint) state[4]);
    }
}
