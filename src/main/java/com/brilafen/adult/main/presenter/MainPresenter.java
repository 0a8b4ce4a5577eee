/*
 * Drives the main screen: logout, the companion count, the update check, and navigation to feature
 * pages that need a login. Network calls go through MainModel with callbacks that send results or
 * messages to the view, and each Disposable is passed to subscribe. A user counts as logged in
 * when one is stored and has a non-empty name. The to...Page methods open their target when that
 * holds. Otherwise toLoginPage opens LoginActivity if no user is stored, or BabyInfoActivity if
 * the user has no name, and passes the target under "fd_router_page".
 */
package com.brilafen.adult.main.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.appointment.ui.CategoryActivity;
import com.brilafen.adult.companion.entity.CompanionCountEntity;
import com.brilafen.adult.companion.ui.CompanionListActivity;
import com.brilafen.adult.course.ui.ChangedCoursesActivity;
import com.brilafen.adult.course.ui.CourseListActivity;
import com.brilafen.adult.course.ui.ManagerCourseActivity;
import com.brilafen.adult.main.entity.AppInfoEntity;
import com.brilafen.adult.main.model.MainModel;
import com.brilafen.adult.main.presenter.contact.MainContact;
import com.brilafen.adult.profile.entity.RespMsgEntity;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.adult.profile.ui.BabyInfoActivity;
import com.brilafen.adult.profile.ui.LoginActivity;
import com.brilafen.adult.profile.ui.ScreenGuideActivity;
import com.brilafen.adult.transaction.ui.BuyActivity;
import com.brilafen.adult.transaction.ui.OrderActivity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;

import io.reactivex.disposables.Disposable;

public class MainPresenter extends RxPresenter<MainContact.IView, MainModel>
    implements MainContact.IPresenter {

  public MainPresenter() {
    mModel = new MainModel();
  }

  @Override public void logout() {
    UserEntity userEntity = GlobalSetting.getUserInfo();
    String token = GlobalSetting.getFdUserToken();

    // With no stored user there is nothing to sign out on the server, so local state is cleared
    // and success is reported without a request.
    if(userEntity == null) {
      GlobalSetting.setUserInfo(null);
      GlobalSetting.saveToken(null);
      mView.logoutSuccess();
      return;
    }

    subscribe(mModel.logout(userEntity.getUid(), token, new ModelCallBack<RespMsgEntity>() {

      // The user and token are cleared only after the server confirms; on either error path they
      // stay, so the app is still logged in locally.
      @Override public void onSuccess(RespMsgEntity respMsgEntity) {
        GlobalSetting.setUserInfo(null);
        GlobalSetting.saveToken(null);
        mView.logoutSuccess();
      }

      @Override public void onError(String msg) {
        mView.showError(msg);
      }

      @Override public void onApiException(ApiException e) {
        mView.showError(e.getMessage());
      }
    }));
  }

  @Override public void getCompanionCount() {
    UserEntity userEntity = GlobalSetting.getUserInfo();
    String token = GlobalSetting.getFdUserToken();

    // getUid() is called on the stored user directly, so this must run only while a user is
    // stored.
    Disposable subscription = mModel.getCompanionCount(userEntity.getUid(), token
        , new ModelCallBack<CompanionCountEntity>() {

          @Override public void onSuccess(CompanionCountEntity companionCountEntity) {
            mView.showCompanionCount(companionCountEntity);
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

  @Override public void checkUpdate() {

    // The platform string and the second argument are fixed, so every check sends the same
    // request.
    subscribe(mModel.checkUpdate("android", 1, new ModelCallBack<AppInfoEntity>() {
      @Override public void onSuccess(AppInfoEntity appInfoEntity) {
        mView.showCheckUpdate(appInfoEntity);
      }

      @Override
      public void onError(String msg) {
        mView.showError(msg);
      }

      @Override public void onApiException(ApiException e) {
        mView.showError(e.getMessage());
      }
    }));

  }

  /**
   * The context argument is not used; the result depends only on GlobalSetting. Unlike
   * HomePresenter.isUserLogin, this requires a name and does not check the uid, so a stored user
   * with an empty name returns false.
   */
  public boolean isUserLogin(Context context) {
    UserEntity userEntity = GlobalSetting.getUserInfo();

    boolean isLogin = true;
    if(userEntity == null || TextUtils.isEmpty(userEntity.getName()))
      isLogin = false;

    return isLogin;
  }

  public void toLoginPage(Context context, String toPageName) {
    UserEntity userEntity = GlobalSetting.getUserInfo();

    // A missing user goes to login first; the requested page name travels with it.
    if(userEntity == null) {
      Intent intent = new Intent(context, LoginActivity.class);
      intent.putExtra("fd_router_page", toPageName);
      context.startActivity(intent);
    } else if (TextUtils.isEmpty(userEntity.getName())) {
      Intent intent = new Intent(context, BabyInfoActivity.class);
      intent.putExtra("fd_router_page", toPageName);
      context.startActivity(intent);
    }
  }

  public void toCoursePage(Context context) {
    // For example, when logged out, CourseListActivity's class name is passed as the
    // fd_router_page extra instead of the activity being opened.
    if(isUserLogin(context))
      context.startActivity(new Intent(context, CourseListActivity.class));
    else
      toLoginPage(context, CourseListActivity.class.getName());
  }

  public void toBuyPage(Context context) {
    if(isUserLogin(context))
      context.startActivity(new Intent(context, BuyActivity.class));
    else
      toLoginPage(context, BuyActivity.class.getName());
  }

  public void toOrderPage(Context context) {
    if(isUserLogin(context))
      context.startActivity(new Intent(context, OrderActivity.class));
    else
      toLoginPage(context, OrderActivity.class.getName());
  }

  public void toBayInfoPage(Context context) {
    // Opening the info page directly passes an empty router extra; when logged out, toLoginPage
    // also gets "", so no follow-on page is named.
    if(isUserLogin(context)) {
      Intent intent = new Intent(context, BabyInfoActivity.class);
      intent.putExtra("fd_router_page", "");
      context.startActivity(intent);
    }
    else
      toLoginPage(context, "");
  }

  public void toChangedCoursesPage(Context context) {
    if(isUserLogin(context))
      context.startActivity(new Intent(context, ChangedCoursesActivity.class));
    else
      toLoginPage(context, ChangedCoursesActivity.class.getName());
  }

  public void toCompanionPage(Context context) {
    if(isUserLogin(context))
      context.startActivity(new Intent(context, CompanionListActivity.class));
    else
      toLoginPage(context, CompanionListActivity.class.getName());
  }

  public void toCourseManagerPage(Context context) {
    if(isUserLogin(context))
      context.startActivity(new Intent(context, ManagerCourseActivity.class));
    else
      toLoginPage(context, ManagerCourseActivity.class.getName());
  }

  /**
   * Single appointments start at CategoryActivity and follow the same login gate as the other
   * pages.
   */
  public void toAppointSingle(Context context) {
    if(isUserLogin(context))
      context.startActivity(new Intent(context, CategoryActivity.class));
    else
      toLoginPage(context, CategoryActivity.class.getName());
  }

  /**
   * No login check here; the guide type string is passed under "fd_main_to_guide_type".
   */
  public void toGuide(Context context, String type) {
    Intent intent = new Intent(context, ScreenGuideActivity.class);
    intent.putExtra("fd_main_to_guide_type", type);
    context.startActivity(intent);
  }
}
