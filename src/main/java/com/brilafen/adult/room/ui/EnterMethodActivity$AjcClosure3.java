/*
 * Lets an around advice resume the intercepted scan request: run reads the activity and join point
 * from state, calls requestScanQrcode_aroundBody2 and returns null.
 */
package com.brilafen.adult.room.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EnterMethodActivity$AjcClosure3 extends AroundClosure {
    public EnterMethodActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        EnterMethodActivity.requestScanQrcode_aroundBody2((EnterMethodActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
