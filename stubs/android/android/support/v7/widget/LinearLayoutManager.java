// Stands in for the support library's LinearLayoutManager (recyclerview-v7, not served): stacks the
// RecyclerView's item views in one column or one row.
package android.support.v7.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private int mOrientation = VERTICAL;

    public LinearLayoutManager(Context context) {
    }

    public void setOrientation(int orientation) {
        // Any value is kept; the real one throws for values other than HORIZONTAL or VERTICAL.
        mOrientation = orientation;
    }

    /**
     * Ignored; the real one switches scrollbar sizing mode.
     */
    public void setSmoothScrollbarEnabled(boolean enabled) {
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int x = getPaddingLeft();
        int y = getPaddingTop();
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            measureChildWithMargins(child, 0, 0);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            layoutDecorated(child, left, top, left + getDecoratedMeasuredWidth(child), top + getDecoratedMeasuredHeight(child));
            if (mOrientation == HORIZONTAL) {
                x = child.getRight() + lp.rightMargin;
            } else {
                y = child.getBottom() + lp.bottomMargin;
            }
        }
    }

    // first item lying wholly inside the list's bounds (the list does not scroll)
    public int findFirstCompletelyVisibleItemPosition() {
        RecyclerView rv = mRecyclerView;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            if (child.getLeft() >= 0 && child.getTop() >= 0
                    && child.getRight() <= rv.getWidth() && child.getBottom() <= rv.getHeight()) {
                // Gives a child index; the real one gives the adapter position.
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }
}
