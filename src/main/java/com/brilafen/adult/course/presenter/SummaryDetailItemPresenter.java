/*
 * Fetches course lists for a summary detail item through SummaryDetailItemModel and hands the
 * results to the view. Each request builds a ModelCallBack whose success branch forwards the
 * entities to the view and whose two failure branches both end as a message in showMsg. The
 * request that carries the callback is passed to subscribe. The constructor creates the model, so
 * mModel is set before any request method runs.
 */
package com.brilafen.adult.course.presenter;

import com.brilafen.adult.course.entity.BasicTypeItemEntity;
import com.brilafen.adult.course.entity.ScheduleCourseEntity;
import com.brilafen.adult.course.model.SummaryDetailItemModel;
import com.brilafen.adult.course.presenter.contact.SummaryDetailItemContact;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;

import java.util.List;

public class SummaryDetailItemPresenter extends RxPresenter<SummaryDetailItemContact.IView, SummaryDetailItemModel>
        implements SummaryDetailItemContact.IPresenter {

    public SummaryDetailItemPresenter() {
        this.mModel = new SummaryDetailItemModel();
    }

    @Override
    public void getPlanByDetailId(int basicType, int page, int pageSize) {
        subscribe(mModel.getPlanByDetailId(basicType, page, pageSize, new ModelCallBack<List<ScheduleCourseEntity>>() {
            @Override
            public void onSuccess(List<ScheduleCourseEntity> entities) {
                // A null list is dropped without telling the view, but an empty list still reaches
                // showCourseList, so the view must handle zero items.
                if (entities != null) {
                    mView.showCourseList(entities);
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
    public void getBasicIPresenter(int product_schedule_id) {
        subscribe(mModel.getBasicIModel(product_schedule_id, new ModelCallBack<List<BasicTypeItemEntity>>() {
            @Override
            public void onSuccess(List<BasicTypeItemEntity> entities) {
                // Unlike getPlanByDetailId there is no null check here: whatever the model
                // delivers, null included, goes straight to showBasicList.
                mView.showBasicList(entities);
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
