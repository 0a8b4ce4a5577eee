/*
 * Declares an MVP contract whose only added member is the view's error display, since presenter
 * and model add nothing to their bases.
 */
package com.brilafen.adult.course.presenter.contact;

import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;

public class SpecialDetailContact {
    public interface IPresenter extends IBasePresenter<IView> {

    }

    public interface IView extends IBaseView {
        void showError(String msg);
    }

    public interface IModel extends IBaseModel {

    }

}
