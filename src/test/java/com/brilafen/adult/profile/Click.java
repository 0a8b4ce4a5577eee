package com.brilafen.adult.profile;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

/** A tap as the user makes it: ButterKnife's click guard is let go again on the main looper. */
final class Click {
    static void on(View view) {
        view.performClick();
        // Without this idle a second Click.on would be swallowed by the guard.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
