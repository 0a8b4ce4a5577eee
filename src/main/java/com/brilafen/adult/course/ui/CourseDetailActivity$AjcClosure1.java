/*
 * AspectJ around-closure: run takes the activity from state slot 0 and the JoinPoint from slot 1,
 * calls CourseDetailActivity.callCs_aroundBody0 with them, and returns null.
 */
package com.brilafen.adult.course.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CourseDetailActivity$AjcClosure1 extends AroundClosure {
    public CourseDetailActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CourseDetailActivity.callCs_aroundBody0((CourseDetailActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
