// Stands in for Tencent XG push's XGPushClickedResult (push service, not served here): handed to the app's receiver.
package com.tencent.android.tpush;

public class XGPushClickedResult {
}
