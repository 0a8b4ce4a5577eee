/*
 * Fetches the course summaries for the given id through SpecialCourseListModel and passes them to
 * the view, and turns any failure into an error message.
 */
package com.brilafen.adult.course.presenter;

import com.brilafen.adult.course.entity.SummaryDetailEntity;
import com.brilafen.adult.course.model.SpecialCourseListModel;
import com.brilafen.adult.course.presenter.contact.SpecialCourseListContact;
import com.brilafen.adult.profile.entity.RespMsgEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.mvp.utils.json.JsonParseUtil;

import java.util.List;

public class SpecialCourseListPresenter extends RxPresenter<SpecialCourseListContact.IView, SpecialCourseListModel> implements SpecialCourseListContact.IPresenter {
    public SpecialCourseListPresenter(){
        mModel=new SpecialCourseListModel();
    }
    /**
     * The model request goes through the inherited subscribe. The callbacks are declared with
     * onSuccess last, but which one runs depends only on the model's outcome.
     */
    @Override
    public void getSpecialCourseList(int id) {
        subscribe(mModel.getSpecialCourseList(id, new ModelCallBack<List<SummaryDetailEntity>>() {
            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            // The exception text is parsed as JSON into RespMsgEntity, and the raw message is
            // shown only when that gives null. A parsed entity's message is shown even when it is
            // empty.
            @Override
            public void onApiException(ApiException ex) {
                RespMsgEntity respMsgEntity = JsonParseUtil.fromJsonObject(ex.getMessage(), RespMsgEntity.class);
                if (respMsgEntity != null) {
                    mView.showError(respMsgEntity.getMessage());
                } else {
                    mView.showError(ex.getMessage());
                }
            }

            @Override
            public void onSuccess(List<SummaryDetailEntity> entities) {
                mView.showSpecialCourse(entities);
            }
        }));
    }
}
