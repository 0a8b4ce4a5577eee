/*
 * Declares the model, view and presenter contracts for logging in with a phone number and an SMS
 * code. The model performs each request, returning a Disposable and reporting through a
 * ModelCallBack. The view gets separate success and error callbacks for each step.
 */
package com.brilafen.adult.profile.presenter.contact;

import com.brilafen.adult.profile.entity.RespLoginEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;

import io.reactivex.disposables.Disposable;

public class LoginContact {

    public interface IModel extends IBaseModel{

        /**
         * The callback's result type is String, and sendSmsSuccess in the view takes no argument.
         */
        Disposable sendSms(String phone, ModelCallBack<String> callback);

        /**
         * Takes both the phone number and the received code, and yields a RespLoginEntity.
         */
        Disposable login(String phone, String sms, ModelCallBack<RespLoginEntity> callback);

    }

    public interface IView extends IBaseView{

        void sendSmsSuccess();

        void sendSmsError(String msg);

        void loginSuccess(RespLoginEntity loginEntity);

        void loginError(String msg);

    }

    public interface IPresenter extends IBasePresenter<IView> {

        void sendSms(String phone);

        void login(String phone, String sms);
    }
}
