/*
 * Drives content selection after a category and series have been chosen. It loads grades for the
 * series saved in GlobalSetting, loads groups for a given grade id, and shows a combined
 * category-series label. Requests go through ContentModel, and their Disposables are handed to the
 * inherited subscribe. saveContent writes the chosen grade and group back to GlobalSetting, so the
 * expected order is getGrade, then getGroup with a grade id, then saveContent.
 */
package com.brilafen.adult.appointment.presenter;

import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.appointment.entity.CategoryEntity;
import com.brilafen.adult.appointment.entity.GradeEntity;
import com.brilafen.adult.appointment.entity.GroupEntity;
import com.brilafen.adult.appointment.entity.SeriesEntity;
import com.brilafen.adult.appointment.model.ContentModel;
import com.brilafen.adult.appointment.presenter.contact.ContentContact;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;

import java.util.List;

public class ContentPresenter extends RxPresenter<ContentContact.IView, ContentModel> implements ContentContact.IPresenter{

    public ContentPresenter() {
        mModel = new ContentModel();
    }

    @Override
    public void getGrade() {
        // The series id comes from GlobalSetting. If no series was saved, nothing is requested and
        // the view is not notified.
        SeriesEntity series = GlobalSetting.getFdDanceSeries();
        if(series != null){
            subscribe(mModel.getGrade(series.getId(), new ModelCallBack<List<GradeEntity>>() {
                @Override
                public void onSuccess(List<GradeEntity> data) {
                    // A null list is skipped silently, with no call to the view.
                    if(data !=null){
                        mView.showGrade(data);
                    }
                }

                @Override
                public void onError(String errmsg) {
                    mView.showError(errmsg);
                }

                @Override
                public void onApiException(ApiException e) {
                    mView.showError(e.getMessage());
                }
            }));
        }
    }

    @Override
    public void getGroup(int danceGradeId) {
        subscribe(mModel.getGroup(danceGradeId, new ModelCallBack<List<GroupEntity>>() {
            @Override
            public void onSuccess(List<GroupEntity> data) {
                if(data !=null){
                    mView.showGroup(data);
                }
            }

            @Override
            public void onError(String errmsg) {
                mView.showError(errmsg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }

    @Override
    public void getCategory() {
        CategoryEntity danceCategory = GlobalSetting.getFdDanceCategory();
        SeriesEntity danceSeries = GlobalSetting.getFdDanceSeries();
        // The label is built only when both are saved. For example, a category named "Jazz" and a
        // series named "Basic" give "Jazz-Basic".
        if(danceCategory !=null && danceSeries !=null){
            mView.showCategory(danceCategory.getName()+"-"+danceSeries.getName());
        }
    }

    /**
     * Stores the grade and group in GlobalSetting through two separate setters.
     */
    public void saveContent(GradeEntity grade, GroupEntity group) {
        GlobalSetting.setFDGrade(grade);
        GlobalSetting.setFDGroup(group);
    }
}
