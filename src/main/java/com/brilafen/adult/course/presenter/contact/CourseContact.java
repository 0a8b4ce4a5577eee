/*
 * Defines the contract for a course schedule screen. The presenter loads one day's courses or the
 * month markers, and it fetches live-room parameters for a chosen course. The view receives a
 * ScheduleEntity for the list or markers, a LiveEntity to enter the room, or an error string.
 */
package com.brilafen.adult.course.presenter.contact;

import com.brilafen.adult.course.entity.CourseEntity;
import com.brilafen.adult.course.entity.ScheduleEntity;
import com.brilafen.adult.room.entity.LiveEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;

import io.reactivex.disposables.Disposable;

public class CourseContact {
    public interface IPresenter extends IBasePresenter<IView> {
        void getCourseList(int day);

        /**
         * Both this call and getCourseList end in a ScheduleEntity. The list goes to showList and
         * the markers go to showMonthDot.
         */
        void getMonthDot(int date);

        void getLiveParams(CourseEntity courseEntity);
    }

    public interface IView extends IBaseView {
        void showError(String msg);

        void showList(ScheduleEntity courses);

        void showMonthDot(ScheduleEntity courses);

        void enterRoom(LiveEntity entity);
        void enterRoomError(String msg);
    }

    public interface IModel extends IBaseModel {
        Disposable getCourseList(String uid, String token, int day,
                                 ModelCallBack<ScheduleEntity> callBack);

        /**
         * The model takes only an integer id plus uid and token, while the presenter receives a
         * whole CourseEntity. The presenter must therefore pull the id out before calling.
         */
        Disposable getLiveParams(int id, String uid, String token,
                                 ModelCallBack<LiveEntity> callBack);
    }

}
