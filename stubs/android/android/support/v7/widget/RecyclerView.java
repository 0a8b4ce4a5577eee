// Stands in for the support library's RecyclerView (recyclerview-v7), which no registry here serves.
// It makes one holder per item through the Adapter, binds it, and keeps every item view as a child in
// adapter order (no recycling or scrolling); the LayoutManager measures and places them.
package android.support.v7.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {

    public static final int NO_POSITION = -1;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mSync = this::sync;
    private final Recycler mRecycler = new Recycler();
    private final List<OnScrollListener> mScrollListeners = new ArrayList<>();
    private List<ViewHolder> mHolders = new ArrayList<>();
    private Adapter mAdapter;
    private LayoutManager mLayout;
    private boolean mDirty;
    private boolean mItemsChanged;
    private int mLayoutWidth;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        layout.mRecyclerView = this;
        markDirty();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mRecyclerView = null;
        }
        mAdapter = adapter;
        mHolders = new ArrayList<>();
        if (adapter != null) {
            adapter.mRecyclerView = this;
            adapter.onAttachedToRecyclerView(this);
        }
        markDirty();
    }

    /**
     * Ignored here, because this list re-measures after every change whatever the flag says.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /**
     * Listeners here get only onScrolled(this, 0, 0), from onLayout after the set of child views
     * changed. This list never scrolls, so no other deltas come.
     */
    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    // binding runs on the main looper after the caller's changes, as the real list binds at its next layout
    void markDirty() {
        mDirty = true;
        mHandler.removeCallbacks(mSync);
        mHandler.post(mSync);
        requestLayout();
    }

    private void sync() {
        mHandler.removeCallbacks(mSync);
        mDirty = false;
        int count = mAdapter == null ? 0 : mAdapter.getItemCount();
        List<ViewHolder> holders = new ArrayList<>(count);
        for (int pos = 0; pos < count; pos++) {
            int type = mAdapter.getItemViewType(pos);
            ViewHolder holder = pos < mHolders.size() ? mHolders.get(pos) : null;
            if (holder == null || holder.mItemViewType != type) {
                holder = mAdapter.onCreateViewHolder(this, type);
                holder.mItemViewType = type;
                holder.mNeedsBind = true;
            }
            holder.mPosition = pos;
            holders.add(holder);
        }
        mHolders = holders;
        boolean same = getChildCount() == count;
        for (int i = 0; same && i < count; i++) {
            same = getChildAt(i) == holders.get(i).itemView;
        }
        if (!same) {
            mItemsChanged = true;
            removeAllViewsInLayout();
            for (ViewHolder holder : holders) {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                addViewInLayout(holder.itemView, -1, lp == null ? generateDefaultLayoutParams() : lp, true);
            }
        }
        for (ViewHolder holder : holders) {
            if (holder.mNeedsBind) {
                holder.mNeedsBind = false;
                mAdapter.onBindViewHolder(holder, holder.mPosition);
            }
        }
        requestLayout();
        invalidate();
    }

    private void layoutChildren(int width) {
        mLayoutWidth = width;
        if (mLayout != null) {
            mLayout.onLayoutChildren(mRecycler, new State());
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mDirty) {
            sync();
        }
        int mode = MeasureSpec.getMode(widthSpec);
        // With no width limit, the layout width is (1 << 30) - 1, the largest size a MeasureSpec
        // can carry, so items laid out against it see practically unlimited width.
        layoutChildren(mode == MeasureSpec.UNSPECIFIED ? (1 << 30) - 1 : MeasureSpec.getSize(widthSpec));
        int right = 0;
        int bottom = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                right = Math.max(right, child.getRight() + lp.rightMargin);
                bottom = Math.max(bottom, child.getBottom() + lp.bottomMargin);
            }
        }
        setMeasuredDimension(resolveSize(right + getPaddingRight(), widthSpec),
                resolveSize(bottom + getPaddingBottom(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren(r - l);
        if (mItemsChanged) {
            mItemsChanged = false;
            for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
                listener.onScrolled(this, 0, 0);
            }
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return mLayout != null ? mLayout.generateDefaultLayoutParams()
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof MarginLayoutParams) {
                MarginLayoutParams m = (MarginLayoutParams) source;
                setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
            }
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView mRecyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public final void notifyDataSetChanged() {
            notifyItemRangeChanged(0, Integer.MAX_VALUE);
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            if (mRecyclerView == null) {
                return;
            }
            List<ViewHolder> holders = mRecyclerView.mHolders;
            for (int i = Math.max(positionStart, 0); i < holders.size() && i - positionStart < itemCount; i++) {
                holders.get(i).mNeedsBind = true;
            }
            mRecyclerView.markDirty();
        }

        public final void notifyItemRemoved(int position) {
            if (mRecyclerView == null) {
                return;
            }
            if (position >= 0 && position < mRecyclerView.mHolders.size()) {
                mRecyclerView.mHolders.remove(position);
            }
            mRecyclerView.markDirty();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType;
        boolean mNeedsBind = true;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            // Returns the index from the last sync. A holder dropped by notifyItemRemoved keeps
            // its old value here, whereas the library answers NO_POSITION.
            return mPosition;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }
    }

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public final class Recycler {
        /**
         * Returns the view that is already bound and attached. The library may create and bind a
         * view at this point.
         */
        public View getViewForPosition(int position) {
            return mHolders.get(position).itemView;
        }
    }

    public static class State {
    }

    // Measures and places the item views that the RecyclerView holds.
    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;

        public abstract LayoutParams generateDefaultLayoutParams();

        public void onLayoutChildren(Recycler recycler, State state) {
        }

        // this RecyclerView always sizes itself from its laid-out items
        public void setAutoMeasureEnabled(boolean enabled) {
        }

        public boolean canScrollHorizontally() {
            return false;
        }

        public int getItemCount() {
            return mRecyclerView.mHolders.size();
        }

        public int getWidth() {
            return mRecyclerView.mLayoutWidth;
        }

        public int getPaddingLeft() {
            return mRecyclerView.getPaddingLeft();
        }

        public int getPaddingTop() {
            return mRecyclerView.getPaddingTop();
        }

        public int getPaddingRight() {
            return mRecyclerView.getPaddingRight();
        }

        public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int width = getWidth() - getPaddingLeft() - getPaddingRight() - lp.leftMargin - lp.rightMargin - widthUsed;
            // Here a non-exact height is always unspecified, as for a vertically scrolling list.
            // The library limits it to the list's height when canScrollVertically is false, and
            // this LayoutManager has no canScrollVertically.
            child.measure(childSpec(width, lp.width, canScrollHorizontally()), childSpec(0, lp.height, true));
        }

        private static int childSpec(int size, int childDimension, boolean unbounded) {
            if (childDimension >= 0) {
                return MeasureSpec.makeMeasureSpec(childDimension, MeasureSpec.EXACTLY);
            }
            if (unbounded) {
                return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            return MeasureSpec.makeMeasureSpec(Math.max(size, 0),
                    childDimension == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }

        // this RecyclerView keeps every item view attached itself: detaching and adding change nothing
        public void detachAndScrapAttachedViews(Recycler recycler) {
        }

        public void addView(View child) {
        }

        public int getDecoratedMeasuredWidth(View child) {
            return child.getMeasuredWidth();
        }

        public int getDecoratedMeasuredHeight(View child) {
            return child.getMeasuredHeight();
        }

        public void layoutDecorated(View child, int left, int top, int right, int bottom) {
            child.layout(left, top, right, bottom);
        }
    }
}
