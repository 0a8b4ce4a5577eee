/*
 * Lets an around advice resume the intercepted call: run takes the fragment and join point from
 * state, calls callCs_aroundBody0 and returns null.
 */
package com.brilafen.adult.main.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeFragment$AjcClosure1 extends AroundClosure {
    public HomeFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HomeFragment.callCs_aroundBody0((HomeFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
