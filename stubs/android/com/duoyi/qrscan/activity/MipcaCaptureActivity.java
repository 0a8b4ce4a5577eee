// Stands in for the QR scanner screen of com.duoyi.qrscan (not served here). Scanning needs a camera,
// a device this host does not have: the screen scans nothing and finishes without a result.
package com.duoyi.qrscan.activity;

import android.app.Activity;
import android.os.Bundle;

public class MipcaCaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
