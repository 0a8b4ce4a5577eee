/*
 * Shows and edits the base dance skill of the signed-in user, whose object is cached from
 * GlobalSetting in the constructor. getBabySkill hands that cached object straight to the view.
 * patchSkill sets the skill on it and sends it through a new BabyInfoModel's patch call rather
 * than the BabySkillModel in mModel, storing it back only on success.
 */
package com.brilafen.adult.profile.presenter;

import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.profile.entity.RespMsgEntity;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.adult.profile.model.BabyInfoModel;
import com.brilafen.adult.profile.model.BabySkillModel;
import com.brilafen.adult.profile.presenter.contact.BabySkillContact;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;

public class BabySkillPresenter
        extends RxPresenter<BabySkillContact.IView, BabySkillModel>
        implements BabySkillContact.IPresenter {

    UserEntity userEntity;

    public BabySkillPresenter() {
        mModel = new BabySkillModel();
        userEntity = GlobalSetting.getUserInfo();
    }

    @Override
    public void getBabySkill() {
        mView.showBabySkill(userEntity);
    }

    @Override
    public void patchSkill(String skill) {
        // The skill is written into the cached user before the request, so the whole object passed
        // to the patch call carries it.
        userEntity.setDance_base_skill(skill);
        subscribe(new BabyInfoModel().patchStudentInfo(userEntity, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity response) {
                // The user is saved globally only after the server confirms the patch.
                GlobalSetting.setUserInfo(userEntity);
                mView.showPatchSuccess(response.getMessage());
            }

            @Override
            public void onError(String message) {
                mView.showError(message);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }
}
