/*
 * Declares the main screen's MVP contract for three actions: update check, companion count and
 * logout. The model starts each request and returns a Disposable for cancelling it, and the
 * presenter reports each result through the matching IView method.
 */
package com.brilafen.adult.main.presenter.contact;

import com.brilafen.adult.companion.entity.CompanionCountEntity;
import com.brilafen.adult.main.entity.AppInfoEntity;
import com.brilafen.adult.profile.entity.RespMsgEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;

import io.reactivex.disposables.Disposable;

public class MainContact {

    public interface IModel extends IBaseModel {
        Disposable checkUpdate(String system, int type, ModelCallBack<AppInfoEntity> modelCallBack);

        Disposable getCompanionCount(String uid, String token, ModelCallBack<CompanionCountEntity> modelCallBack);

        /**
         * The result is reported to the view through logoutSuccess or showError.
         */
        Disposable logout(String uid, String token, ModelCallBack<RespMsgEntity> modelCallBack);
    }

    public interface IView extends IBaseView {
        void showCheckUpdate(AppInfoEntity entity);

        void showCompanionCount(CompanionCountEntity countEntity);

        void showError(String msg);

        /**
         * Takes no argument, so the view learns only that logout succeeded.
         */
        void logoutSuccess();
    }

    public interface IPresenter extends IBasePresenter<IView> {
        void checkUpdate();

        void getCompanionCount();

        void logout();
    }
}
