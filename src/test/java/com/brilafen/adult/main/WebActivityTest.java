/*
 * Opens the web activity with a URL in the web_url_params extra. It checks that the web view
 * loaded that exact URL and never allows mixed content.
 */
package com.brilafen.adult.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.brilafen.adult.R;
import com.brilafen.adult.main.ui.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void loadsTheGivenUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("web_url_params", "https://www.brilafen.invalid/mid/1.html");
        // setup runs the activity through create, start and resume before the view is looked up.
        ActivityController<WebActivity> controller = Robolectric.buildActivity(WebActivity.class, intent).setup();
        try {
            WebView webView = controller.get().findViewById(R.id.wv_guide);
            // The Robolectric shadow records the last URL passed to the web view.
            assertEquals("https://www.brilafen.invalid/mid/1.html", shadowOf(webView).getLastLoadedUrl());
            // MIXED_CONTENT_NEVER_ALLOW keeps an HTTPS page from loading HTTP subresources.
            assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
        } finally {
            controller.destroy();
        }
    }
}
