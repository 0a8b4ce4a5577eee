/*
 * Video player based on JzvdStd that posts the fd_event_bus_video_complete event through
 * FDEventBus whenever its UI switches to the completed state. After posting, it lets the base
 * class update its UI, and it supplies jz_layout_std as its layout.
 */
package com.brilafen.adult.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

import com.brilafen.adult.R;
import com.brilafen.adult.util.eventbus.FDEventBus;

public class MyJzvdStd extends JzvdStd {
    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
    }

    @Override
    public void changeUiToComplete() {
        FDEventBus.postEvent("fd_event_bus_video_complete");
        super.changeUiToComplete();
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_layout_std;
    }
}
