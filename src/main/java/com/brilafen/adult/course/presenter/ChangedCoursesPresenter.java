/*
 * Loads one page of changed courses for the signed-in user and passes it to the view. The
 * constructor reads the user and token from GlobalSetting once, and every later page request
 * reuses those captured values. A success shows the list, and both failure paths show only an
 * error message.
 */
package com.brilafen.adult.course.presenter;

import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.course.entity.ChangedCourseEntity;
import com.brilafen.adult.course.model.ChangedCoursesModel;
import com.brilafen.adult.course.presenter.contact.ChangedCoursesContact;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;

import java.util.List;

public class ChangedCoursesPresenter extends RxPresenter<ChangedCoursesContact.IView, ChangedCoursesModel> implements ChangedCoursesContact.IPresenter {

    private UserEntity userEntity;
    private String token;

    public ChangedCoursesPresenter() {
        super();
        userEntity = GlobalSetting.getUserInfo();
        token = GlobalSetting.getFdUserToken();
        mModel = new ChangedCoursesModel();
    }


    @Override
    public void getChangedCourses(int page, int pageSize) {
        // page and pageSize are passed to the model unchanged, with no range check here.
        subscribe(mModel.getChangedCourses(userEntity.getUid(), token, page, pageSize, new ModelCallBack<List<ChangedCourseEntity>>() {
            @Override
            public void onSuccess(List<ChangedCourseEntity> changedCourseEntities) {
                mView.showList(changedCourseEntities);
            }

            @Override
            public void onError(String error) {
                mView.showError(error);
            }

            @Override
            public void onApiException(ApiException e) {
                // API errors are reduced to their message text, the same as plain errors.
                mView.showError(e.getMessage());
            }
        }));
    }
}
