/*
 * Base for MVP fragments. onCreateView inflates the subclass layout, binds ButterKnife views and
 * gets a presenter from PresenterFactory by the runtime class. It attaches the fragment to that
 * presenter and only then calls initView and init, so both hooks can use bound views and the
 * presenter. onDestroyView detaches the presenter and unbinds the views.
 */
package com.brilafen.mvp.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * MVP Fragment基类：加载布局、绑定控件、创建Presenter，再调用initView()和init()
 */
public abstract class RxBaseFragment<P extends IBasePresenter> extends Fragment {
    protected P mPresenter;
    private Unbinder mUnbinder;

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mPresenter = PresenterFactory.create(getClass());
        // The cast requires every subclass to implement IBaseView; otherwise creating the view
        // throws ClassCastException.
        mPresenter.attachView((IBaseView) this);
        initView(view);
        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.destroyView();
        mUnbinder.unbind();
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    protected abstract void init();
}
