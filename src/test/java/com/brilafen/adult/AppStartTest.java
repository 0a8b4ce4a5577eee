/*
 * Checks that the application declared in the manifest starts as AdultApplication. It must store
 * itself in GlobalSetting.mContext, create ToastUtil.appToast and resolve the app_name string
 * resource.
 */
package com.brilafen.adult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.brilafen.mvp.utils.ToastUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationFromManifestStarts() {
        AdultApplication app = (AdultApplication) RuntimeEnvironment.getApplication();
        assertSame(app, GlobalSetting.mContext);
        assertNotNull(ToastUtil.appToast);
        assertEquals("趣练舞", app.getString(R.string.app_name));
    }
}
