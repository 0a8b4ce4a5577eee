// Stands in for XBanner (com.stx.xhb.xbanner, not served here): one ImageView page per data item, filled
// through the XBannerAdapter; one page shows at a time, and auto play turns to the next page every 5 s.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one ImageView page at a time by switching visibility, with no swiping, indicator or page
 * animation as XBanner's pager has.
 */
public class XBanner extends RelativeLayout {

    private static final long AUTO_PLAY_INTERVAL = 5000;

    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            if (getChildCount() > 0) {
                showPage((mCurrent + 1) % getChildCount());
            }
            postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };
    private List<?> mModels = new ArrayList<>();
    private int mCurrent;

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The tips argument is ignored here, whereas XBanner shows them as page titles.
     */
    public void setData(List<?> models, List<String> tips) {
        mModels = models == null ? new ArrayList<>() : models;
        removeAllViews();
        for (int i = 0; i < mModels.size(); i++) {
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        showPage(0);
    }

    public void loadImage(XBannerAdapter adapter) {
        for (int i = 0; i < getChildCount(); i++) {
            adapter.loadBanner(this, mModels.get(i), getChildAt(i), i);
        }
    }

    private void showPage(int position) {
        mCurrent = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == position ? View.VISIBLE : View.GONE);
        }
    }

    public void startAutoPlay() {
        removeCallbacks(mNextPage);
        postDelayed(mNextPage, AUTO_PLAY_INTERVAL);
    }

    public void stopAutoPlay() {
        removeCallbacks(mNextPage);
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }
}
