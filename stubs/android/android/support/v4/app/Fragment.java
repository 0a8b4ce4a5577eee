// Stands in for the support library's Fragment (support-v4, not served here). Empty: only Glide 3's
// overloaded with(...) needs the class to exist; the app uses android.app.Fragment.
package android.support.v4.app;

public class Fragment {
}
