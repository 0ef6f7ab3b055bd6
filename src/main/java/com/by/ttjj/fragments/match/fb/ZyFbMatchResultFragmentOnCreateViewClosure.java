/*
 * Around-advice closure for ZyFbMatchResultFragment.onCreateView; run ignores its argument and
 * unpacks the stored state array, in the order onCreateView built it, to call onCreateViewBody.
 */
package com.by.ttjj.fragments.match.fb;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ZyFbMatchResultFragmentOnCreateViewClosure extends AroundClosure {
    public ZyFbMatchResultFragmentOnCreateViewClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return ZyFbMatchResultFragment.onCreateViewBody((ZyFbMatchResultFragment) state[0], (LayoutInflater) state[1], (ViewGroup) state[2], (Bundle) state[3], (JoinPoint) state[4]);
    }
}
