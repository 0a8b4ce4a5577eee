// Stands in for AopPermission's DenyBean (not served here): the request code and the permissions not granted.
package com.ninetripods.aopermission.permissionlib.bean;

import java.util.List;

public class DenyBean {
    private final int requestCode;
    private final List<String> denyList;

    public DenyBean(int requestCode, List<String> denyList) {
        this.requestCode = requestCode;
        this.denyList = denyList;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public List<String> getDenyList() {
        return denyList;
    }
}
