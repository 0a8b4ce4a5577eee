/*
 * Wraps an around join point so that running it hands the stored activity and join point to
 * callCsBody, ignoring run's own arguments.
 */
package com.brilafen.adult.course.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//AspectJ中用来环绕连接点的封装实体
public class CallCsClosure extends AroundClosure {
    public CallCsClosure(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        // The state array is the one given to the constructor; element 0 must be a
        // ManagerCourseActivity and element 1 a JoinPoint, or the casts throw.
        Object[] obj = this.state;
        //客服电话
        ManagerCourseActivity.callCsBody((ManagerCourseActivity) obj[0], (JoinPoint) obj[1]);
        return null;
    }
}
