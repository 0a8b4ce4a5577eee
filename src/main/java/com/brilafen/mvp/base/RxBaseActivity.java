/*
 * MVP activity base: in the onViewBound hook it builds the presenter from its own type argument
 * and attaches itself as the view; on destroy, it has the presenter release its work.
 */
package com.brilafen.mvp.base;

import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;

/**
 * MVP Activity基类：按泛型参数创建Presenter并绑定View
 */
public abstract class RxBaseActivity<P extends IBasePresenter> extends BaseActivity {
    protected P mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onViewBound() {
        mPresenter = PresenterFactory.create(getClass());
        // The subclass must also implement IBaseView, or this cast fails.
        mPresenter.attachView((IBaseView) this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.destroyView();
        }
    }
}
