/*
 * Declares the contracts for a content screen that shows a category title, then its grades, then
 * the groups of one grade. The model fetches grades by category id and groups by grade id,
 * answering through ModelCallBack and returning a Disposable. The presenter's getGrade takes no
 * id, so the presenter must obtain the category id itself, while getGroup takes the chosen
 * gradeId.
 */
package com.brilafen.adult.appointment.presenter.contact;

import com.brilafen.adult.appointment.entity.GradeEntity;
import com.brilafen.adult.appointment.entity.GroupEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ContentContact {
    public interface IView extends IBaseView {

        void showCategory(String title);

        void showGrade(List<GradeEntity> list);

        void showGroup(List<GroupEntity> list);

        void showError(String msg);
    }

    public interface IModel extends IBaseModel {

        Disposable getGrade(int cateId, ModelCallBack<List<GradeEntity>> callBack);

        Disposable getGroup(int gradeId, ModelCallBack<List<GroupEntity>> callBack);
    }

    public interface IPresenter extends IBasePresenter<IView> {

        void getCategory();

        void getGrade();

        void getGroup(int gradeId);
    }
}
