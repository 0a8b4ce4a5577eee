/*
 * Drives a course management screen: it loads the user's courses, cancels a booked course and asks
 * for a teacher change. The listing goes through ManagerCourseModel, while cancel and teacher
 * change go through a separate TodayCourseModel. All three read the user and token from
 * GlobalSetting at call time. getManageList flattens the listing response into one mixed list for
 * the view, and the position given to cancel or change is passed back to the view unchanged on
 * success.
 */
package com.brilafen.adult.course.presenter;

import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.course.entity.CancelCourseEntity;
import com.brilafen.adult.course.entity.CourseEntity;
import com.brilafen.adult.course.entity.ManagerCourseEntity;
import com.brilafen.adult.course.entity.MultiCouseEntity;
import com.brilafen.adult.course.entity.ScheduleCourseEntity;
import com.brilafen.adult.course.model.ManagerCourseModel;
import com.brilafen.adult.course.model.TodayCourseModel;
import com.brilafen.adult.course.presenter.contact.ManagerCourseContact;
import com.brilafen.adult.profile.entity.RespMsgEntity;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.mvp.utils.json.JsonParseUtil;

import java.util.ArrayList;
import java.util.List;

public class ManagerCoursePresenter extends RxPresenter<ManagerCourseContact.IView, ManagerCourseModel> implements ManagerCourseContact.IPresenter {

    /**
     * A second model used only by cancelCourse and changeTeacher; mModel serves only the listing.
     */
    private TodayCourseModel todayCourseModel;

    public ManagerCoursePresenter() {
        super();
        mModel = new ManagerCourseModel();
        todayCourseModel = new TodayCourseModel();
    }


    @Override
    public void getManageCourses() {

        UserEntity userInfo = GlobalSetting.getUserInfo();
        String fdUserToken = GlobalSetting.getFdUserToken();

        subscribe(mModel.manageCourse(userInfo.getUid(), fdUserToken, new ModelCallBack<ManagerCourseEntity>() {
            @Override
            public void onSuccess(ManagerCourseEntity managerCourseEntity) {
                // The raw response is converted before it reaches the view, so the view only ever
                // receives MultiCouseEntity items.
                List<MultiCouseEntity> manageList = getManageList(managerCourseEntity);
                mView.showManagerList(manageList);
            }

            @Override
            public void onError(String error) {
                mView.showError(error);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }


    @Override
    public void cancelCourse(CourseEntity courseEntity, int position) {

        UserEntity userInfo = GlobalSetting.getUserInfo();
        String fdUserToken = GlobalSetting.getFdUserToken();

        // Only the entity's stu_schedule_id is sent, together with uid and token.
        subscribe(todayCourseModel.cancelCourse(courseEntity.getStu_schedule_id(), userInfo.getUid(), fdUserToken, new ModelCallBack<CancelCourseEntity>() {
            @Override
            public void onSuccess(CancelCourseEntity cancelCourseEntity) {
                // position plays no part in the request; it is only handed back to the view with
                // the result.
                mView.cancelCourseSuccess(cancelCourseEntity, position);
            }

            @Override
            public void onError(String error) {
                mView.cancelCourseError(error);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.cancelCourseError(e.getMessage());
            }
        }));
    }

    @Override
    public void changeTeacher(CourseEntity courseEntity, int position) {

        UserEntity userInfo = GlobalSetting.getUserInfo();
        String fdUserToken = GlobalSetting.getFdUserToken();

        subscribe(todayCourseModel.changeTeacher(courseEntity.getStu_schedule_id(), userInfo.getUid(), fdUserToken, new ModelCallBack<CourseEntity>() {
            @Override
            public void onSuccess(CourseEntity courseEntity) {
                // This courseEntity is the one the server returned and shadows the method
                // parameter, so the view receives the new entity together with the original
                // position.
                mView.changeTeacherSuccess(courseEntity, position);
            }

            @Override
            public void onError(String error) {
                mView.showError(error);
            }

            @Override
            public void onApiException(ApiException e) {

                // The error text is parsed as JSON. If that yields a message, it goes to
                // changeTeacherError; otherwise the raw exception text goes to showError.
                RespMsgEntity respMsg = JsonParseUtil.fromJsonObject(e.getMessage(), RespMsgEntity.class);
                if (respMsg != null && respMsg.getMessage() != null) {
                    mView.changeTeacherError(respMsg.getMessage());
                } else {
                    mView.showError(e.getMessage());
                }
            }
        }));
    }


    /**
     * Builds the display list with all course plans first, then all schedule entries, each wrapped
     * in MultiCouseEntity. A null or empty source list adds nothing. For example, 2 plans and 3
     * schedule entries give 5 items: plans at indices 0 and 1, schedule entries at 2 to 4. A new
     * list is always returned, and it is empty when both sources are empty.
     */
    private List<MultiCouseEntity> getManageList(ManagerCourseEntity managerCourseEntity) {

        List<MultiCouseEntity> list = new ArrayList<>();

        List<ScheduleCourseEntity> scheduleCourseEntityList = managerCourseEntity.getCourse_plans();
        if (scheduleCourseEntityList != null && scheduleCourseEntityList.size() > 0) {
            for (ScheduleCourseEntity scheduleCourseEntity : scheduleCourseEntityList) {
                list.add(new MultiCouseEntity(scheduleCourseEntity));
            }
        }
        List<CourseEntity> schedule_datas = managerCourseEntity.getSchedule_datas();
        if (schedule_datas != null && schedule_datas.size() > 0) {
            for (CourseEntity courseEntity : schedule_datas) {
                list.add(new MultiCouseEntity(courseEntity));
            }
        }
        return list;
    }
}
