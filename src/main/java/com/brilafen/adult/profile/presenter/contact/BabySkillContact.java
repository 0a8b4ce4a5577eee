/*
 * Declares the contract for the baby-skill screen: the presenter loads the user so the view can
 * show saved skills, and sends skill JSON, answering through showPatchSuccess or showError.
 */
package com.brilafen.adult.profile.presenter.contact;

import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;

public class BabySkillContact {

    public interface IView extends IBaseView{
        void showBabySkill(UserEntity entity);
        void showPatchSuccess(String msg);
        void showError(String msg);
    }

    public interface IModel extends IBaseModel{

    }
    public interface IPresenter extends IBasePresenter<IView> {

        void getBabySkill();

        void patchSkill(String json);
    }

}
