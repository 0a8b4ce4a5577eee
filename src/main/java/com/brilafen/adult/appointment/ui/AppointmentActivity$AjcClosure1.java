/*
 * Holds the activity and join point in its state array, in that order, and running it calls
 * callCsBody, so the permission aspect controls when dialling happens.
 */
package com.brilafen.adult.appointment.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AppointmentActivity$AjcClosure1 extends AroundClosure {
    public AppointmentActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AppointmentActivity.callCsBody((AppointmentActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
