/*
 * Wraps the real onCreateView body of ZyBkMatchFollowFragment so that FragmentAspectj advice can
 * decide when it runs. The state array holds fragment, inflater, container, bundle and join point,
 * and run casts them back in exactly that order.
 */
package com.by.ttjj.fragments.match.bk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ZyBkMatchFollowFragment$AjcClosure1 extends AroundClosure {

    public ZyBkMatchFollowFragment$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] aroundState = this.state;
        View view = ZyBkMatchFollowFragment.onCreateView_aroundBody0((ZyBkMatchFollowFragment) aroundState[0], (LayoutInflater) aroundState[1], (ViewGroup) aroundState[2], (Bundle) aroundState[3], (JoinPoint) aroundState[4]);
        return view;
    }
}
