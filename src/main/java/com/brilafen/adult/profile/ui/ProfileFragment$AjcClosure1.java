/*
 * Lets an AspectJ around advice run ProfileFragment's requestPermission body: run unpacks the
 * fragment and join point saved at construction, in that order, and returns null.
 */
package com.brilafen.adult.profile.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProfileFragment$AjcClosure1 extends AroundClosure {
  public ProfileFragment$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    ProfileFragment.requestPermission_aroundBody0((ProfileFragment) state[0], (JoinPoint) state[1]);
    return null;
  }
}
