/*
 * Loads the data for the home screen: top and middle banners, the customer phone, today's course,
 * the Q&A list, the user profile and a class's enter status. Each request is an asynchronous model
 * call. Its callback sends the result to the view, or sends the error text to showError. Every
 * request's Disposable is passed to subscribe from RxPresenter. The user id and token are read
 * from GlobalSetting on each call. A bad-token API error posts "fd_logout_success" on FDEventBus,
 * and getUserInfoFromServer refreshes the user stored in GlobalSetting.
 */
package com.brilafen.adult.main.presenter;

import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.course.entity.CourseEntity;
import com.brilafen.adult.course.model.TodayCourseModel;
import com.brilafen.adult.main.entity.BannerEntity;
import com.brilafen.adult.main.entity.CustomerPhoneEntity;
import com.brilafen.adult.main.entity.QAEntity;
import com.brilafen.adult.main.model.HomeModel;
import com.brilafen.adult.main.presenter.contact.HomeContact;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.adult.profile.model.ProfileModel;
import com.brilafen.adult.room.entity.EnterStatusEntity;
import com.brilafen.adult.util.eventbus.FDEventBus;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiErrorConsts;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class HomePresenter extends RxPresenter<HomeContact.IView, HomeContact.IModel>
    implements HomeContact.IPresenter {

  public HomePresenter() {
    // Banners, customer phone, enter status and Q&A go through this HomeModel; today's course and
    // the user profile use their own models.
    mModel = new HomeModel();
  }

  @Override public void getBanner() {
    Disposable subscription = mModel.getBanner(new ModelCallBack<List<BannerEntity>>() {

      @Override public void onSuccess(List<BannerEntity> bannerEntities) {
        mView.showBanner(bannerEntities);
      }

      @Override public void onError(String msg) {
        mView.showError(msg);
      }

      @Override public void onApiException(ApiException e) {
        mView.showError(e.getMessage());
      }
    });

    // Passing the subscription to subscribe registers the in-flight request with RxPresenter, as
    // every request in this presenter does.
    subscribe(subscription);
  }

  @Override public void getCustomerPhone() {
    Disposable subscription = mModel.getCustomerPhone(new ModelCallBack<CustomerPhoneEntity>() {

      @Override public void onSuccess(CustomerPhoneEntity customerPhoneEntity) {
        mView.showCustomerPhone(customerPhoneEntity);
      }

      @Override public void onError(String msg) {
        mView.showError(msg);
      }

      @Override public void onApiException(ApiException e) {
        mView.showError(e.getMessage());
      }
    });

    subscribe(subscription);
  }

  @Override public void getTodayCourse() {
    // Today's course comes from the course module's TodayCourseModel rather than mModel, and a new
    // instance is made on each call.
    TodayCourseModel todayCourseModel = new TodayCourseModel();
    UserEntity userEntity = GlobalSetting.getUserInfo();
    String token = GlobalSetting.getFdUserToken();

    // getUid() is called on the stored user without a null check, so this must run only after a
    // user has been stored in GlobalSetting.
    Disposable subscription = todayCourseModel.getTodayCourse(userEntity.getUid(), token
        , new ModelCallBack<CourseEntity>() {
      @Override public void onSuccess(CourseEntity courseEntity) {
        mView.showTodayCourse(courseEntity);
      }

      @Override public void onError(String msg) {
        mView.showError(msg);
      }

      @Override public void onApiException(ApiException e) {
        // server code 605 forces a logout
        if (e.getCode() == ApiErrorConsts.API_BAD_TOKEN) {
          // The event is posted before showError runs, so the view still gets the message after a
          // bad-token logout.
          FDEventBus.postEvent("fd_logout_success");
        }

        mView.showError(e.getMessage());
      }
    });

    subscribe(subscription);
  }

  @Override public void getUserInfoFromServer() {
    // update user info initialize local user info.
      UserEntity userEntity = GlobalSetting.getUserInfo();

      if(userEntity == null) {
        // With no stored user, the view gets null right away and no request is sent.
        mView.showUserInfo(userEntity);
        return;
      }

      String token = GlobalSetting.getFdUserToken();
      ProfileModel model = new ProfileModel();
      Disposable subscription = model.getUserInfo(userEntity.getUid(), token,
          new ModelCallBack<UserEntity>() {
            @Override public void onSuccess(UserEntity userEntity) {
              // A response with a null uid is dropped: GlobalSetting keeps its previous user and
              // the view is not called.
              if (userEntity.getUid() != null) {
                // The user is stored before the view is told, so any GlobalSetting read made while
                // the view updates sees the refreshed user.
                GlobalSetting.setUserInfo(userEntity);
                mView.showUserInfo(userEntity);
              }
            }

            @Override public void onError(String msg) {
              mView.showError(msg);
            }

            @Override public void onApiException(ApiException e) {
              // server code 605 forces a logout
              if (e.getCode() == ApiErrorConsts.API_BAD_TOKEN) {
                // Only the bad-token case acts here; other API exceptions lead to no view call.
                FDEventBus.postEvent("fd_logout_success");
              }
            }
          });

      subscribe(subscription);
  }

  public UserEntity getUserInfo() {
    return GlobalSetting.getUserInfo();
  }

  public boolean isUserLogin() {
    UserEntity userInfo = GlobalSetting.getUserInfo();

    boolean isLogin = false;
    // The uid must be a number: "42" counts as logged in, "0" does not, and a null user is ruled
    // out before any parsing.
    if(userInfo != null && Integer.parseInt(userInfo.getUid()) > 0)
      isLogin = true;

    return isLogin;
  }

  @Override public void getEnterStatus(CourseEntity entity) {
    UserEntity userEntity = GlobalSetting.getUserInfo();
    String token = GlobalSetting.getFdUserToken();

    // The class is picked by the course's temp_class_id, and the uid and token come from
    // GlobalSetting; this needs a stored user as well.
    Disposable subscription = mModel.getEnterStatus(userEntity.getUid(), token, entity.getTemp_class_id()
        , new ModelCallBack<EnterStatusEntity>() {
      @Override public void onSuccess(EnterStatusEntity enterStatusEntity) {
        mView.enterStatus(enterStatusEntity);
      }

      @Override public void onError(String msg) {
        mView.showError(msg);
      }

      @Override public void onApiException(ApiException e) {
        mView.showError(e.getMessage());
      }
    });

    subscribe(subscription);
  }

  @Override public void getQA() {
    Disposable subscription = mModel.getQa(new ModelCallBack<List<QAEntity>>() {

      @Override public void onSuccess(List<QAEntity> qaEntities) {
        mView.showQa(qaEntities);
      }

      @Override public void onError(String msg) {
        mView.showError(msg);
      }

      @Override public void onApiException(ApiException e) {
        mView.showError(e.getMessage());
      }
    });

    subscribe(subscription);
  }

  @Override public void getMidBanner() {
    Disposable subscription = mModel.getMidBanner(new ModelCallBack<List<BannerEntity>>() {
      @Override public void onSuccess(List<BannerEntity> bannerEntityList) {
        mView.showHomeMidBanner(bannerEntityList);
      }

      @Override public void onError(String msg) {
        mView.showError(msg);
      }

      @Override public void onApiException(ApiException e) {
        mView.showError(e.getMessage());
      }
    });

    subscribe(subscription);
  }
}
