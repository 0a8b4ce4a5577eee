/*
 * Declares the contract for quitting a room. The model fetches a QuitEntity for a user, token and
 * class, and the presenter's quitRoom takes only the class id. The view gets success or error
 * callbacks for the quit parameters and for sending a single message.
 */
package com.brilafen.adult.room.presenter.contact;

import com.brilafen.adult.room.entity.QuitEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;

import io.reactivex.disposables.Disposable;

public class EnterStatusContact {
    public interface IModel extends IBaseModel {
        Disposable getQuitParams(String uid, String token,
                                 int classId, ModelCallBack<QuitEntity> callBack);

    }

    public interface IView extends IBaseView {
        void getQuitParamSuccess(QuitEntity quitEntity);

        void getQuitParamError(String msg);

        void sendSingleMsgSuccess(String msg);

        void sendSingleMsgError(String msg);
    }
    public interface IPresenter extends IBasePresenter<IView> {
        void quitRoom(int classId);
    }

}
