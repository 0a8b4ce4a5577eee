// Stands in for Walle's WalleChannelReader (com.meituan.android.walle, not served here). Walle reads the
// channel written into a signed APK's signing block; no such APK exists here, so the default channel answers.
package com.meituan.android.walle;

import android.content.Context;

public class WalleChannelReader {

    public static String getChannel(Context context, String defaultChannelName) {
        // Always the default here, while Walle returns the channel written into the APK when there
        // is one.
        return defaultChannelName;
    }
}
