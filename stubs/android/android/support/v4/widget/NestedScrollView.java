// Stands in for the support library's NestedScrollView (support-v4, not served here): a plain frame
// around its content (nothing scrolls under the test host).
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NestedScrollView extends FrameLayout {

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
