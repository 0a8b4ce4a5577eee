/*
 * Presenter contract typed to a view, which is handed in by attachView and released by
 * destroyView.
 */
package com.brilafen.mvp.presenter;

import com.brilafen.mvp.view.IBaseView;

public interface IBasePresenter<V extends IBaseView> {
    void attachView(V view);

    void destroyView();
}
