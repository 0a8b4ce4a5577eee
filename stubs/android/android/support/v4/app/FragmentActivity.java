// Stands in for the support library's FragmentActivity (support-v4, not served here). Empty: only Glide 3
// needs the class to exist (it tests contexts with instanceof), and the AppCompatActivity stand-in extends
// it; the app uses android.app.Activity.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
