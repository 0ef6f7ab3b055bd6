/*
 * Lets the analytics aspect run the host fragment's real view creation. Its run method unpacks
 * five slots (fragment, inflater, container, bundle, join point) and calls onCreateViewAroundBody
 * with them.
 */
package com.by.ttjj.fragments.match.bk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ZyBkMatchResultFragment$AjcClosure1 extends AroundClosure {
    public ZyBkMatchResultFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return ZyBkMatchResultFragment.onCreateViewAroundBody((ZyBkMatchResultFragment) state[0], (LayoutInflater) state[1], (ViewGroup) state[2], (Bundle) state[3] , (JoinPoint) state[4]);
    }
}
