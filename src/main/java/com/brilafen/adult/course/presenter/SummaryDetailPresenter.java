/*
 * Loads tab data for a summary detail screen from SummaryDetailModel and pushes it to the view.
 * There are two independent requests: one keyed by a summary id that feeds showTabLayout, and one
 * without arguments that feeds showTabLayoutNew. Both wrap a ModelCallBack in subscribe and turn
 * either kind of failure into a showMsg message.
 */
package com.brilafen.adult.course.presenter;

import com.brilafen.adult.course.entity.BasicLevelEntity;
import com.brilafen.adult.course.entity.SummaryDetailEntity;
import com.brilafen.adult.course.model.SummaryDetailModel;
import com.brilafen.adult.course.presenter.contact.SummaryDetailContact;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;

import java.util.List;

public class SummaryDetailPresenter extends RxPresenter<SummaryDetailContact.IView, SummaryDetailModel>
        implements SummaryDetailContact.IPresenter {
    public SummaryDetailPresenter() {
        this.mModel = new SummaryDetailModel();
    }

    @Override
    public void getPlanBySummaryId(int summaryId) {
        subscribe(mModel.getPlanBySummaryId(summaryId, new ModelCallBack<List<SummaryDetailEntity>>() {
            @Override
            public void onSuccess(List<SummaryDetailEntity> entities) {
                // Null or empty results are skipped. With zero entries showTabLayout is never
                // called and the view gets no signal at all, not even a message.
                if (entities != null && entities.size() != 0) {
                    mView.showTabLayout(entities);
                }
            }

            @Override
            public void onError(String msg) {
                mView.showMsg(msg);
            }

            @Override
            public void onApiException(ApiException apiException) {
                mView.showMsg(apiException.getMessage());
            }
        }));
    }

    @Override
    public void getTabLayoutIPresenter() {
        subscribe(mModel.getTabLayoutIModel(new ModelCallBack<List<BasicLevelEntity>>() {
            @Override
            public void onSuccess(List<BasicLevelEntity> entities) {
                // There is no null or emptiness check here, so the list reaches the view exactly
                // as received.
                mView.showTabLayoutNew(entities);
            }

            @Override
            public void onError(String msg) {
                mView.showMsg(msg);
            }

            @Override
            public void onApiException(ApiException apiException) {
                mView.showMsg(apiException.getMessage());
            }
        }));
    }
}
