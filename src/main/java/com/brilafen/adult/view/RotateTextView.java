/*
 * TextView whose text is drawn rotated 45 degrees clockwise about its centre.
 */
package com.brilafen.adult.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class RotateTextView extends TextView {
    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // The pivot is the measured centre, for example (50, 20) for a 100x40 view, and the layout
        // size is unchanged.
        canvas.rotate(45, width / 2, height / 2);

        super.onDraw(canvas);
    }
}
