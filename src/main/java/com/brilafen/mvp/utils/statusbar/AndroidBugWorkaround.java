/*
 * Makes the content view follow the soft keyboard when the window itself does not resize. A
 * global-layout listener on the first child of the content frame checks the bottom of the visible
 * window frame. When that value changes, it becomes the child's height and a new layout is
 * requested.
 */
package com.brilafen.mvp.utils.statusbar;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 全屏/沉浸式下adjustResize无效的处理：软键盘弹出时按可见区域调整内容高度
 */
public class AndroidBugWorkaround {
    private final View mChildOfContent;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        // The instance stays alive through the listener it registers on the view tree; it must be
        // created after setContentView so the content frame has a child.
        new AndroidBugWorkaround(activity);
    }

    private AndroidBugWorkaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom;
        // Acting only on a change stops the triggered layout from looping; with a bottom of 2000
        // that drops to 1200 when the keyboard opens, the height is set to 1200.
        if (usableHeightNow != usableHeightPrevious && usableHeightNow > 0) {
            mChildOfContent.getLayoutParams().height = usableHeightNow;
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
