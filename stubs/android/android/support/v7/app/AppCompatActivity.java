// Stands in for appcompat-v7's AppCompatActivity (not served here). jiaozivideoplayer tests contexts with
// instanceof and asks for the support action bar; the app's activities extend android.app.Activity.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    private final ActionBar supportActionBar = new ActionBar();

    public ActionBar getSupportActionBar() {
        return supportActionBar;
    }
}
