// Stands in for Tencent XG push's XGPushConfig (push service, not served here): there are no vendor push
// channels here to enable, so the setting is accepted.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {

    public static void enableOtherPush(Context context, boolean enable) {
    }
}
