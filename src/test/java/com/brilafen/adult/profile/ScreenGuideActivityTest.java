/*
 * Opens the guide screen once for each guide-type extra and waits for its WebView to load the
 * address the backend returns for that type, also checking that mixed content is never allowed.
 * The last screen is then given an empty GuideEntity, which must produce the error toast instead
 * of a load.
 */
package com.brilafen.adult.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.brilafen.adult.Backend;
import com.brilafen.adult.R;
import com.brilafen.adult.profile.entity.GuideEntity;
import com.brilafen.adult.profile.ui.ScreenGuideActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreenGuideActivityTest {

    @Before
    public void setUp() {
        Backend.server();
    }

    @Test
    public void loadsTheGuideOrStudyReportUrlTheBackendGives() {
        String[][] cases = {{"fd_guide", "https://www.brilafen.invalid/guide/screen.html"},
                {"fd_study_report", "https://www.brilafen.invalid/guide/study-report.html"}};
        ActivityController<ScreenGuideActivity> controller = null;
        for (String[] c : cases) {
            // Each earlier screen is destroyed before the next one is built, and the last one is
            // kept alive for the showStudyReport check after the loop.
            if (controller != null) controller.destroy();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScreenGuideActivity.class);
            intent.putExtra("fd_main_to_guide_type", c[0]);
            controller = Robolectric.buildActivity(ScreenGuideActivity.class, intent).setup();
            WebView web = controller.get().findViewById(R.id.wv_guide);
            // getLastLoadedUrl reports what loadUrl received, so the wait ends only when the page
            // for this case's type has been requested.
            Backend.waitFor(() -> c[1].equals(shadowOf(web).getLastLoadedUrl()));
            assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        }
        // A GuideEntity with no fields set stands for a reply without an address and is expected
        // to show the link-error toast.
        controller.get().showStudyReport(new GuideEntity());
        assertEquals("投屏引导链接出错!", ShadowToast.getTextOfLatestToast());
        controller.destroy();
    }
}
