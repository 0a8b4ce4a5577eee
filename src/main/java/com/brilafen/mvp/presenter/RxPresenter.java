/*
 * Base presenter that holds the view and model. Subclasses register each subscription through
 * subscribe, and destroyView disposes all subscriptions registered so far.
 */
package com.brilafen.mvp.presenter;

import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.view.IBaseView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter基类：持有View和Model，View销毁时取消所有请求
 */
public abstract class RxPresenter<V extends IBaseView, M extends IBaseModel> implements IBasePresenter<V> {
    protected V mView;
    protected M mModel;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void destroyView() {
        // clear, unlike dispose, leaves the container open, so subscriptions added later are still
        // tracked; mView keeps its reference.
        mDisposables.clear();
    }

    protected void subscribe(Disposable disposable) {
        mDisposables.add(disposable);
    }
}
