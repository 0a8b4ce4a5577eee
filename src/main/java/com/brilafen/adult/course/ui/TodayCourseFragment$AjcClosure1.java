/*
 * Wraps a call to TodayCourseFragment.requestPermissionBody as an AspectJ AroundClosure, so around
 * advice can resume it through run, reading the fragment and join point from the state array.
 */
package com.brilafen.adult.course.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TodayCourseFragment$AjcClosure1 extends AroundClosure {
    public TodayCourseFragment$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run( Object[] paramsState) {
        Object[] state = this.state;
        TodayCourseFragment todayCourseFragment = (TodayCourseFragment) state[0];
        TodayCourseFragment.requestPermissionBody( todayCourseFragment , (JoinPoint) state[1] );
        // The advice that invokes this closure always gets null back.
        return null;
    }
}
