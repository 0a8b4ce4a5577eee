/*
 * Defines the contract for one tab of a summary detail. The presenter loads a paged course list by
 * basic type and a list of basic type items by plan id. The view shows each list, or a message.
 */
package com.brilafen.adult.course.presenter.contact;

import com.brilafen.adult.course.entity.BasicTypeItemEntity;
import com.brilafen.adult.course.entity.ScheduleCourseEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SummaryDetailItemContact {
    public interface IPresenter extends IBasePresenter<IView> {
        /**
         * The first argument is basicType, the same value the model's getPlanByDetailId takes.
         */
        void getPlanByDetailId(int basicType, int page, int pageSize);

        void getBasicIPresenter(int planId);
    }

    public interface IView extends IBaseView {
        void showMsg(String msg);

        void showCourseList(List<ScheduleCourseEntity> scheduleCourseEntities);

        void showBasicList(List<BasicTypeItemEntity> basicTypeItemEntities);
    }

    public interface IModel extends IBaseModel {
        Disposable getPlanByDetailId(int basicType, int page, int pageSize,
                                     ModelCallBack<List<ScheduleCourseEntity>> callBack);

        /**
         * Delivers a list of BasicTypeItemEntity, the type that showBasicList takes.
         */
        Disposable getBasicIModel(int planId, ModelCallBack<List<BasicTypeItemEntity>> callBack);

    }

}
