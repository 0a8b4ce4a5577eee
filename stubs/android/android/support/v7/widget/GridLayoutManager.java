// Stands in for the support library's GridLayoutManager (recyclerview-v7, not served): places the
// RecyclerView's item views in rows of spanCount equal cells; an item may span several cells.
package android.support.v7.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class GridLayoutManager extends LinearLayoutManager {

    private final int mSpanCount;
    private SpanSizeLookup mSpanSizeLookup;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        mSpanCount = spanCount;
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        mSpanSizeLookup = spanSizeLookup;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int inner = getWidth() - getPaddingLeft() - getPaddingRight();
        int cell = inner / mSpanCount;
        int column = 0;
        int top = getPaddingTop();
        int rowHeight = 0;
        // Lays out all items; the real one lays out only those filling the view.
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            // Oversized spans are cut to the span count; the real GridLayoutManager throws for
            // them.
            int span = Math.min(mSpanSizeLookup == null ? 1 : mSpanSizeLookup.getSpanSize(i), mSpanCount);
            if (column + span > mSpanCount) {
                top += rowHeight;
                column = 0;
                rowHeight = 0;
            }
            measureChildWithMargins(child, inner - span * cell, 0);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + column * cell + lp.leftMargin;
            layoutDecorated(child, left, top + lp.topMargin, left + getDecoratedMeasuredWidth(child),
                    top + lp.topMargin + getDecoratedMeasuredHeight(child));
            rowHeight = Math.max(rowHeight, child.getBottom() + lp.bottomMargin - top);
            column += span;
        }
    }

    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }
}
