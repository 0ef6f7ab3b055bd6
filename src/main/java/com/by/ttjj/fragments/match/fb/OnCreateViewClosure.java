/*
 * Wraps the body of the fragment's onCreateView as an around-advice closure. run unpacks the
 * five-slot state array (fragment, inflater, container, bundle, join point), in that order, and
 * passes it to ZyFbMatchScoreFragment.createView.
 */
package com.by.ttjj.fragments.match.fb;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnCreateViewClosure extends AroundClosure {
    public OnCreateViewClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return ZyFbMatchScoreFragment.createView((ZyFbMatchScoreFragment)state[0], (LayoutInflater)state[1], (ViewGroup)state[2], (Bundle)state[3], (JoinPoint)state[4]);
    }
}
