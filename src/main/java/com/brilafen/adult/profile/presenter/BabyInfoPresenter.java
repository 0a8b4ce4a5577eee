/*
 * Presents and edits the signed-in student's profile, starting from a user object that the
 * constructor caches from GlobalSetting. showUserInfo pushes that object to the view.
 * updateStudentInfo writes a new name, sex and birthday into the same cached object and sends it
 * through the model's patch call; the object is stored back into GlobalSetting only after a
 * successful reply. getDanceGrade filters dance status entries on an IO thread and hands the
 * result to the view on the main thread to prepare a submission.
 */
package com.brilafen.adult.profile.presenter;

import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.profile.entity.DanceStatusEntity;
import com.brilafen.adult.profile.entity.RespMsgEntity;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.adult.profile.model.BabyInfoModel;
import com.brilafen.adult.profile.presenter.contact.BabyInfoContact;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BabyInfoPresenter extends RxPresenter<BabyInfoContact.IView, BabyInfoModel> implements BabyInfoContact.IPresenter {

    /**
     * Read once at construction and edited in place by later calls; it can be null, which
     * showUserInfo guards against.
     */
    private UserEntity userEntity;

    public BabyInfoPresenter() {
        mModel = new BabyInfoModel();
        userEntity = GlobalSetting.getUserInfo();

    }

    @Override
    public void updateStudentInfo(String displayName, int birthday, int gender, int grade,
                                  List<DanceStatusEntity> danceStatusEntity) {

        // The edits go into the cached entity before the request, so the patch call receives the
        // updated object.
        userEntity.setSex(gender);
        userEntity.setName(displayName);
        userEntity.setBirthday(birthday);

        subscribe(mModel.patchStudentInfo(userEntity, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity response) {
                // The updated user is persisted only once the server has accepted the patch.
                GlobalSetting.setUserInfo(userEntity);
                mView.onSuccess(response.getMessage());
            }

            @Override
            public void onError(String message) {
                mView.onError(message);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.onError(e.getMessage());
            }
        }));
    }

    /**
     * When no user was cached, nothing is sent and the view keeps what it already shows.
     */
    public void showUserInfo() {
        if (userEntity != null) {
            mView.showDefaultInfo(userEntity);
        }
    }

    @Override
    public void getDanceGrade(final List<DanceStatusEntity> entities) {
        Observable<List<DanceStatusEntity>> observable = Observable.create(new ObservableOnSubscribe<List<DanceStatusEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DanceStatusEntity>> e) throws Exception {
                // Keep only entries that carry at least one of dances, series or grade
                List<DanceStatusEntity> list = new ArrayList<>();
                for (DanceStatusEntity entity : entities) {
                    if (entity.getDances() == null && entity.getSeries() == null && entity.getGrade() == null)
                        continue;
                    list.add(entity);
                }
                // Exactly one list is emitted and onComplete is never called, so the observer's
                // empty onComplete is not reached; an empty input gives prepareSubmit an empty
                // list.
                e.onNext(list);
            }
        });

        DisposableObserver<List<DanceStatusEntity>> observer = new DisposableObserver<List<DanceStatusEntity>>() {
            @Override
            public void onNext(List<DanceStatusEntity> statusEntities) {
                mView.prepareSubmit(statusEntities);
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };

        // Filtering runs on an IO thread, while onNext touches the view and so is observed on the
        // Android main thread; the disposable is handed to RxPresenter's subscribe.
        subscribe(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));

    }

    /**
     * Returns true only for these two exact fully-qualified class names; null or any other string
     * gives false.
     */
    public boolean toBabySkillPage(String className) {
        if (className != null && (className.equals("com.brilafen.adult.profile.ui.BabySkillActivity")
                || className.equals("com.brilafen.adult.appointment.ui.CategoryActivity"))) {
            return true;
        }
        return false;
    }
}
