/*
 * Carries an intercepted call so an around advice can proceed with it: run ignores its argument,
 * reads the fragment and join point from state, invokes callCs_aroundBody0 and returns null.
 */
package com.brilafen.adult.course.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SummaryFragment$AjcClosure1 extends AroundClosure {
    public SummaryFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SummaryFragment.callCs_aroundBody0((SummaryFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
