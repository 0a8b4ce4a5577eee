// Stands in for Tencent XG push's XGPushTextMessage (push service, not served here): handed to the app's receiver.
package com.tencent.android.tpush;

public class XGPushTextMessage {
}
