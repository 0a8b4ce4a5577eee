/*
 * AspectJ around closure whose run proceeds into MainActivity.callCustomServiceAroundBody.
 */
package com.brilafen.adult.main.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CallCustomServiceClosure extends AroundClosure {
    public CallCustomServiceClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] parameters) {
        // The state array must hold the activity at index 0 and the join point at index 1.
        MainActivity.callCustomServiceAroundBody((MainActivity)this.state[0], (JoinPoint)this.state[1]);
        return null;
    }
}
