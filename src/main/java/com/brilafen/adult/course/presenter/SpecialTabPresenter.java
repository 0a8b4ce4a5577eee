/*
 * Requests the tab list for a special id through SpecialTabModel and shows it in the view, and
 * turns any failure into an error message.
 */
package com.brilafen.adult.course.presenter;

import com.brilafen.adult.course.entity.SpecialTabEntity;
import com.brilafen.adult.course.model.SpecialTabModel;
import com.brilafen.adult.course.presenter.contact.SpecialTabContact;
import com.brilafen.adult.profile.entity.RespMsgEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.mvp.utils.json.JsonParseUtil;

import java.util.List;

public class SpecialTabPresenter extends RxPresenter<SpecialTabContact.IView, SpecialTabModel> implements SpecialTabContact.IPresenter {
    /**
     * Assigns the inherited mModel that getSpecialTabs calls.
     */
    public SpecialTabPresenter(){
        mModel=new SpecialTabModel();
    }

    @Override
    public void getSpecialTabs(int specialId) {
        subscribe(mModel.getSpecialTabs(specialId, new ModelCallBack<List<SpecialTabEntity>>() {
            @Override
            public void onSuccess(List<SpecialTabEntity> entities) {
                mView.showSpecialTabLayout(entities);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            // Tries to read the server's message from the exception text as a RespMsgEntity, and
            // falls back to ex.getMessage() when the parse gives null. A non-null entity's message
            // is shown as it is, even when empty.
            @Override
            public void onApiException(ApiException ex) {
                RespMsgEntity respMsgEntity= JsonParseUtil.fromJsonObject(ex.getMessage(),RespMsgEntity.class);
                if (respMsgEntity != null) {
                    mView.showError(respMsgEntity.getMessage());
                } else {
                    mView.showError(ex.getMessage());
                }
            }
        }));
    }
}
