// Stands in for Tencent XG push's XGIOperateCallback (push service, not served here): the answer to a push call.
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
