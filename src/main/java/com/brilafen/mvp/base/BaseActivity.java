/*
 * Base activity with a fixed startup order: register with AppConfig, go full screen if asked, set
 * the subclass layout, bind ButterKnife views, call onViewBound, then init. onDestroy removes the
 * registration and unbinds the views.
 */
package com.brilafen.mvp.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.brilafen.mvp.app.AppConfig;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity基类：设置布局、绑定控件，再调用init()
 */
public abstract class BaseActivity extends Activity {
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConfig.addActivity(this);
        if (isFullScreen()) {
            // The no-title feature must be requested before setContentView, or the platform
            // throws, so isFullScreen is read before the layout is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(getContentViewId());
        mUnbinder = ButterKnife.bind(this);
        // Running after binding lets a hook such as RxBaseActivity's presenter setup see bound
        // views, and running before init lets init use what the hook created.
        onViewBound();
        init();
    }

    /**
     * 控件绑定之后、init()之前
     */
    protected void onViewBound() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppConfig.removeActivity(this);
        mUnbinder.unbind();
    }

    protected abstract int getContentViewId();

    protected abstract void init();

    public abstract boolean isFullScreen();
}
