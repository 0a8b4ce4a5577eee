/*
 * Draws a row of star images in which the first rating stars show the filled drawable and the rest
 * show the empty one, sized and spaced from XML attributes. The constructor reads the attributes,
 * builds the stars, then installs the touch listener. When touch is enabled and the layout is
 * horizontal, lifting a finger maps its x position to a rating, notifies the listener and rebuilds
 * every star.
 */
package com.brilafen.adult.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brilafen.adult.R;

public class FDRatingBar extends LinearLayout {
    private static final int STATE_NONE = 0;
    private static final int STATE_FULL = 2;

    private int numsStar;
    private int mRating;
    private boolean isEnable;

    private Drawable noneDrawable;// 星星未选中的图片
    private Drawable fullDrawable;// 星星选中的图片
    private int mRatingPading;// 星星间距
    private int mRatingHeigth;// 星星高度
    private int mRatingWidth;// 星星宽度

    private Context mContext;

    public FDRatingBar(Context context) {
        this(context, null);
    }

    public FDRatingBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FDRatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init must run first because initView reads numsStar, the sizes and the drawables that it
        // sets.
        init(context, attrs);
        initView();
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        initTouchEvent();
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FDRatingBar);
        // The defaults are five stars, rating 0, 10px stars with no gap, and touch off; dimensions
        // are truncated to whole pixels.
        numsStar = a.getInt(R.styleable.FDRatingBar_numsStar, 5);
        mRating = a.getInt(R.styleable.FDRatingBar_rating, 0);
        mRatingHeigth = (int) a.getDimension(R.styleable.FDRatingBar_ratingHeight, 10);
        mRatingWidth = (int) a.getDimension(R.styleable.FDRatingBar_ratingWidth, 10);
        mRatingPading = (int) a.getDimension(R.styleable.FDRatingBar_ratingPadding, 0);
        noneDrawable = a.getDrawable(R.styleable.FDRatingBar_noneDrawable);
        fullDrawable = a.getDrawable(R.styleable.FDRatingBar_fullDrawable);
        isEnable = a.getBoolean(R.styleable.FDRatingBar_enable, false);
        if (a != null) {
            a.recycle();
        }
    }

    private void initView() {
        // Each call discards and recreates all the stars, so a rating change builds one new
        // ImageView per star.
        this.removeAllViews();
        for (int i = 0; i < numsStar; i++) {
            ImageView iv = getImageView(i, i < mRating);
            this.addView(iv);
        }
    }

    private void initTouchEvent() {
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so a disabled bar lets the event
                // pass on.
                if (!isEnable) {
                    return false;
                }
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        // Falling through to return true consumes the down event, which Android
                        // requires before the later ACTION_UP reaches this listener.
                        break;
                    case MotionEvent.ACTION_UP: {
                        // The hit test only measures along x, so a vertical bar consumes the
                        // release but keeps its rating.
                        if (getOrientation() != HORIZONTAL) {
                            return true;
                        }
                        mRating = getTouchRating(event.getX());
                        if (mOnRatingChangeListener != null) {
                            mOnRatingChangeListener.onChange(mRating, numsStar);
                        }
                        initView();
                        break;
                    }
                }

                return true;
            }
        });
    }

    /**
     * 根据触摸位置获取rating等级
     */
    private int getTouchRating(float x) {
        // The rating becomes i + 1 for the last star whose left edge x passes. For example, with
        // width 10 and padding 5, x = 16 passes edges 0 and 15 and gives 2, x = 0 gives 0, and x =
        // 12, in the gap, counts the star before it.
        int rating = 0;
        float count = 0;
        for (int i = 0; i < numsStar; i++) {
            if (x > count) {
                rating = i + 1;
            }
            count = count + mRatingWidth + mRatingPading;
        }
        return rating;
    }

    /**
     * 设置等级
     */
    public void setmRating(int rating) {
        // The value is not clamped: values above numsStar fill every star, values at or below zero
        // fill none, and the listener is not called.
        mRating = rating;
        initView();
    }

    /**
     * 设置是否可触摸
     */
    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    /**
     * 获取星星ImageView
     */
    private ImageView getImageView(int position, boolean isFull) {
        ImageView iv = new ImageView(mContext);
        LayoutParams params = new LayoutParams(mRatingWidth, mRatingHeigth);
        // A right margin on every star but the last keeps trailing space out, so the total width
        // is numsStar × width + (numsStar − 1) × padding.
        if (position < numsStar - 1) {
            params.setMargins(0, 0, mRatingPading, 0);
        }
        iv.setLayoutParams(params);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setImageDrawable(isFull ? fullDrawable : noneDrawable);
        return iv;
    }

    public int getRating() {
        return mRating;
    }

    private OnRatingChangeListener mOnRatingChangeListener;

    public interface OnRatingChangeListener {
        /**
         * The int rating is widened to float, and numSrat carries the star count.
         */
        void onChange(float rating, int numSrat);
    }

    public OnRatingChangeListener getmOnRatingChangeListener() {
        return mOnRatingChangeListener;
    }

    public void setmOnRatingChangeListener(OnRatingChangeListener mOnRatingChangeListener) {
        this.mOnRatingChangeListener = mOnRatingChangeListener;
    }
}
