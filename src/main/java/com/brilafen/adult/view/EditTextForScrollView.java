/*
 * Lets a multi-line text field scroll its own content inside a scrolling parent. While the text
 * sits between its top and bottom, the field keeps the parent from intercepting touches. Once its
 * scroll reaches either end, it cancels its own gesture and gives the rest of that gesture to the
 * parent.
 */
package com.brilafen.adult.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class EditTextForScrollView extends EditText {
    private int mOffsetHeight;
    private boolean mBottomFlag = false;

    public EditTextForScrollView(Context context) {
        super(context);
        init();
    }

    public EditTextForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextForScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This is the maximum vertical scroll: for example, text 500 px tall plus 20 px of padding
        // in a 200 px view gives 320.
        mOffsetHeight = getLayout().getHeight() + getTotalPaddingTop() + getTotalPaddingBottom() - getHeight();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each new gesture starts again in text-scrolling mode.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mBottomFlag = false;
        }
        // After an end has been reached, the remaining events of this gesture reach the EditText
        // as a cancel, so it stops handling them.
        if (mBottomFlag) {
            event.setAction(MotionEvent.ACTION_CANCEL); // 模拟成取消编辑状态
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean resoule = super.onTouchEvent(event);
        if (!mBottomFlag) {
            getParent().requestDisallowInterceptTouchEvent(true); // 请求消息不拦截onTouch事件
        }
        return resoule;
    }

    @Override
    protected void onScrollChanged(int horiz, int vert, int oldHoriz, int oldVert) {
        super.onScrollChanged(horiz, vert, oldHoriz, oldVert);
        // Only exact equality with top 0 or bottom mOffsetHeight hands control back to the parent.
        if (vert == mOffsetHeight || vert == 0) {
            getParent().requestDisallowInterceptTouchEvent(false); // 请求消息拦截onTouch事件
            mBottomFlag = true;
        }
    }
}
