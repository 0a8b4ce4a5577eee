/*
 * A bottom-navigation radio button that can draw a small filled dot near its upper-right corner.
 * showIndicator and hideIndicator set a flag and call invalidate, and onDraw paints the dot when
 * the flag is set.
 */
package com.brilafen.adult.view.navigation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.brilafen.adult.R;

/**
 * 底部导航按钮，右上角可显示一个红点
 */
public class NavigationButton extends RadioButton {
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mShowIndicator;

    public NavigationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(getResources().getColor(R.color.tab_checked_color));
    }

    public void showIndicator() {
        mShowIndicator = true;
        invalidate();
    }

    public void hideIndicator() {
        mShowIndicator = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The normal button is drawn first so the dot lands on top of it.
        super.onDraw(canvas);
        if (mShowIndicator) {
            float radius = 4 * getResources().getDisplayMetrics().density;
            // The centre sits three quarters across the width and two radii down, so the whole dot
            // stays below the top edge; at density 2 the radius is 8 px and the centre is 16 px
            // from the top.
            canvas.drawCircle(getWidth() * 3 / 4f, radius * 2, radius, mPaint);
        }
    }
}
