/*
 * Resolves the launcher activity class from the package manager and drives it through setup. It
 * waits on the main looper until both the home_xbanner and rv_video containers have children. It
 * then prints those counts and a depth-first dump of the shown texts, followed by the latest
 * dialog if one is still showing.
 */
package com.brilafen.adult;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command (mvn -q -B test -Dtest=Launch): starts the backend stand-in, launches the
 * app's launcher Activity as Android does (from the manifest's launcher intent) and prints what the
 * screen shows once the home tab's answers have arrived.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        // Backend.server() has to run before the activity is built: it sets the adult.http.url
        // system property and the default time zone that the first request relies on.
        System.out.println("backend stand-in: " + Backend.server().url());
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is loaded by the name in the launcher intent, so the test follows whichever
        // activity the manifest marks as launcher instead of naming one.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, intent).setup();
        Activity activity = controller.get();
        // Both containers must have children, so the wait covers the answers for both;
        // Backend.waitFor fails after ten seconds.
        Backend.waitFor(() -> ((ViewGroup) activity.findViewById(R.id.home_xbanner)).getChildCount() > 0
                && ((ViewGroup) activity.findViewById(R.id.rv_video)).getChildCount() > 0);
        System.out.println("== " + launcher.getSimpleName() + " ("
                + ((ViewGroup) activity.findViewById(R.id.home_xbanner)).getChildCount() + " banners, "
                + ((ViewGroup) activity.findViewById(R.id.rv_video)).getChildCount() + " mid banners)");
        print(activity.getWindow().getDecorView());
        // getLatestDialog is null when no dialog was ever created; a dialog that was already
        // dismissed is skipped by the isShowing check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView());
        }
        controller.destroy();
    }

    /**
     * Walks the tree depth-first; a view that is not shown returns before its children, so a
     * hidden subtree prints nothing. Empty texts are skipped, and compound buttons get a (*) or (
     * ) prefix for their checked state.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String mark = view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? "(*) " : "( ) ") : "";
            System.out.println(mark + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
