// Stands in for AopPermission's @NeedPermission (com.ninetripods.aopermission, not served here): the
// permissions a method needs; read at run time by PermissionAspect.
package com.ninetripods.aopermission.permissionlib.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface NeedPermission {
    String[] value();

    int requestCode() default 0;
}
