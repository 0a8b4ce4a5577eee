/*
 * Wraps a call to TimeActivity.callCs_aroundBody0 so AspectJ around advice can run it later, using
 * the activity and join point kept as closure state.
 */
package com.brilafen.adult.appointment.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TimeActivity$AjcClosure1 extends AroundClosure {
  public TimeActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    TimeActivity.callCs_aroundBody0((TimeActivity) state[ 0 ], (JoinPoint) state[ 1 ]);
    return null;
  }
}
