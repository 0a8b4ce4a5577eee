/*
 * Lets an around advice resume the intercepted permission request: run reads the activity and join
 * point from state, calls requestEnterRoomPermission_aroundBody0 and returns null.
 */
package com.brilafen.adult.room.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EnterMethodActivity$AjcClosure1 extends AroundClosure {
    public EnterMethodActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        EnterMethodActivity.requestEnterRoomPermission_aroundBody0((EnterMethodActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
