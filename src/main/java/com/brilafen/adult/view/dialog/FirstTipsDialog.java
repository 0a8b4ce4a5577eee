/*
 * Tips dialog that shows a caller-supplied SurfaceView preview inside a FrameLayout.
 */
package com.brilafen.adult.view.dialog;

import android.content.Context;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.brilafen.adult.R;

/**
 * 进教室前的提示，带本地摄像头预览；关闭时交还预览 View（之后由教室自己放置）
 */
public class FirstTipsDialog extends BtnDialog {
    private FrameLayout flLocalView;

    public FirstTipsDialog(Context context) {
        super(context, R.layout.dialog_first_tips);
        flLocalView = findViewById(R.id.fl_dialog_local_view);
    }

    public void setOnBtnClickListener(DialogBtnClickListener listener) {
        mClickListener = listener;
    }

    public void setLocalView(SurfaceView localView) {
        // Clearing first lets the same view be set again without addView failing because it
        // already has a parent.
        flLocalView.removeAllViews();
        flLocalView.addView(localView);
    }

    @Override
    public void dismiss() {
        // Detaching before dismissal frees the SurfaceView from this container, so it can be added
        // to another parent.
        flLocalView.removeAllViews();
        super.dismiss();
    }
}
