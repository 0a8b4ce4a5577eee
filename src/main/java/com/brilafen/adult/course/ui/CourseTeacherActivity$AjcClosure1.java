/*
 * Lets AspectJ around advice proceed into a CourseTeacherActivity body by unpacking the stored
 * activity and join point.
 */
package com.brilafen.adult.course.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CourseTeacherActivity$AjcClosure1 extends AroundClosure{
	public CourseTeacherActivity$AjcClosure1(Object[] args) {super(args);}
	public Object run(Object[] args) {
		Object[] state = (Object[])this.state;
		CourseTeacherActivity activity = (CourseTeacherActivity) state[0];
		CourseTeacherActivity.callCs_aroundBody0(activity, (JoinPoint) state[1]);
		// Callers that proceed always receive null here.
		return null;
	}
}
