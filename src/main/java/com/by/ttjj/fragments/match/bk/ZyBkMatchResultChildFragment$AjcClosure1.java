/*
 * Lets the analytics aspect run the child fragment's real view creation. The constructor keeps the
 * captured state, and run casts its five slots in order (fragment, inflater, container, bundle,
 * join point) before calling onCreateViewAroundBody.
 */
package com.by.ttjj.fragments.match.bk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ZyBkMatchResultChildFragment$AjcClosure1 extends AroundClosure {
    public ZyBkMatchResultChildFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return ZyBkMatchResultChildFragment.onCreateViewAroundBody((ZyBkMatchResultChildFragment) state[0], (LayoutInflater) state[1], (ViewGroup) state[2], (Bundle) state[3] , (JoinPoint) state[4]);
    }
}
