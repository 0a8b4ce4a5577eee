/*
 * Declares the contract between the home screen's model, view and presenter. Each IModel method
 * starts an asynchronous request, delivers its result through a ModelCallBack, and returns a
 * Disposable that the caller can dispose to cancel the request. An IPresenter implementation calls
 * the model and passes each result to the matching IView show method.
 */
package com.brilafen.adult.main.presenter.contact;

import com.brilafen.adult.course.entity.CourseEntity;
import com.brilafen.adult.main.entity.BannerEntity;
import com.brilafen.adult.main.entity.CustomerPhoneEntity;
import com.brilafen.adult.main.entity.QAEntity;
import com.brilafen.adult.main.entity.VideoEntity;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.adult.room.entity.EnterStatusEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class HomeContact {

    public interface IModel extends IBaseModel {

        /**
         * Returns the Disposable rather than the result, so the presenter can track pending
         * requests.
         */
        Disposable getHomeVideos(ModelCallBack<List<VideoEntity>> callBack);

        Disposable getBanner(ModelCallBack<List<BannerEntity>> callBack);

        Disposable getQa(ModelCallBack<List<QAEntity>> callBack);

        Disposable getCustomerPhone(ModelCallBack<CustomerPhoneEntity> callBack);

        /**
         * Unlike the other requests, this one takes the user id and token explicitly, together
         * with the class id to check.
         */
        Disposable getEnterStatus(String uid, String token, int classId, ModelCallBack<EnterStatusEntity> callBack);

        Disposable getMidBanner(ModelCallBack<List<BannerEntity>> callBack);
    }

    public interface IView extends IBaseView {
        /**
         * HomeFragment implements this as a no-op.
         */
        void showHomeVideo(List<VideoEntity> entities);

        void showBanner(List<BannerEntity> entities);

        void showCustomerPhone(CustomerPhoneEntity entity);

        void showQa(List<QAEntity> entities);

        /**
         * HomeFragment also ends the pull-to-refresh spinner here, so a failed request stops the
         * refresh animation.
         */
        void showError(String msg);

        /**
         * A null entity means no user is logged in, and the view falls back to the login prompt.
         */
        void showUserInfo(UserEntity entity);

        void showTodayCourse(CourseEntity entity);

        void enterStatus(EnterStatusEntity entity);

        void showHomeMidBanner(List<BannerEntity> entities);
    }

    public interface IPresenter extends IBasePresenter<IView> {
        void getUserInfoFromServer();

        void getTodayCourse();

        void getBanner();

        void getQA();

        void getCustomerPhone();

        /**
         * Called with the course most recently shown by showTodayCourse; the result arrives
         * through IView.enterStatus.
         */
        void getEnterStatus(CourseEntity courseEntity);

        void getMidBanner();
    }
}
