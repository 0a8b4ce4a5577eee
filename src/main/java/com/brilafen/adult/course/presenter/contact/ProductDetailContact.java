/*
 * Defines the contract for a product detail screen. The presenter loads a product by id, books a
 * schedule id, and fetches video data by id. The view receives the detail, a booking dialog or
 * result, or a HasOrderEntity through playVideo.
 */
package com.brilafen.adult.course.presenter.contact;

import com.brilafen.adult.course.entity.HasOrderEntity;
import com.brilafen.adult.course.entity.ScheduleCourseEntity;
import com.brilafen.adult.profile.entity.RespMsgEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;

import io.reactivex.disposables.Disposable;

public class ProductDetailContact {
    public interface IPresenter extends IBasePresenter<IView> {
        void getProductDetail(int id);
        void appoint(int scheduleId);
        /**
         * This is served by the model's getDisplayVideo, which adds uid and token to the id.
         */
        void playVideo(int id);
    }

    public interface IView extends IBaseView {
        void showError(String msg);
        void showProductDetail(ScheduleCourseEntity scheduleCourseEntity);
        void showAppointmentDialog();
        void appointSuccess(RespMsgEntity msgEntity);
        void appointError(RespMsgEntity msgEntity,ApiException e);
        void playVideo(HasOrderEntity hasOrderEntity);
    }

    public interface IModel extends IBaseModel {
        Disposable getProductDetail(int id, ModelCallBack<ScheduleCourseEntity> callBack);
        /**
         * Of the two model calls, only this one needs uid and token.
         */
        Disposable getDisplayVideo(int id,String uid,String token, ModelCallBack<HasOrderEntity> callBack);

    }

}
