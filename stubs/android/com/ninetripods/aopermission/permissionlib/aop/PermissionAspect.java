// Stands in for AopPermission's PermissionAspect (not served here). No AspectJ weaver runs in this build:
// the hand-woven join points call aspectOf() and AroundJoinPoint() directly. It proceeds when the target's
// context holds every permission; otherwise it requests the missing ones and hands them, in a DenyBean,
// to each @PermissionDenied / @PermissionCanceled method of the target that takes a DenyBean.
package com.ninetripods.aopermission.permissionlib.aop;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;

import com.ninetripods.aopermission.permissionlib.annotation.NeedPermission;
import com.ninetripods.aopermission.permissionlib.annotation.PermissionCanceled;
import com.ninetripods.aopermission.permissionlib.annotation.PermissionDenied;
import com.ninetripods.aopermission.permissionlib.bean.DenyBean;

import org.aspectj.lang.ProceedingJoinPoint;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PermissionAspect {

    private static final PermissionAspect INSTANCE = new PermissionAspect();

    public static PermissionAspect aspectOf() {
        return INSTANCE;
    }

    public void AroundJoinPoint(ProceedingJoinPoint joinPoint, NeedPermission needPermission) throws Throwable {
        Object target = joinPoint.getThis();
        Context context = target instanceof Fragment ? ((Fragment) target).getActivity() : (Context) target;
        List<String> denied = new ArrayList<>();
        for (String permission : needPermission.value()) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            joinPoint.proceed();
            return;
        }
        if (context instanceof Activity) {
            ((Activity) context).requestPermissions(denied.toArray(new String[0]), needPermission.requestCode());
        }
        DenyBean bean = new DenyBean(needPermission.requestCode(), denied);
        for (Method method : target.getClass().getDeclaredMethods()) {
            boolean annotated = method.isAnnotationPresent(PermissionDenied.class)
                    || method.isAnnotationPresent(PermissionCanceled.class);
            Class<?>[] params = method.getParameterTypes();
            if (annotated && params.length == 1 && params[0] == DenyBean.class) {
                method.setAccessible(true);
                method.invoke(target, bean);
            }
        }
    }
}
