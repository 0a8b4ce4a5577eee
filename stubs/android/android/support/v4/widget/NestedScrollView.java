// Stands in for the support library's NestedScrollView (support-v4, not served here): a plain vertical
// ScrollView around its one child (no nested-scrolling hand-off).
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class NestedScrollView extends ScrollView {

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
