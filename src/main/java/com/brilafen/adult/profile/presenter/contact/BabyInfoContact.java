package com.brilafen.adult.profile.presenter.contact;

import com.brilafen.adult.profile.entity.DanceStatusEntity;
import com.brilafen.adult.profile.entity.RespMsgEntity;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BabyInfoContact {

    public interface IModel extends IBaseModel{

        /**
         * 提交宝宝基本信息
         * @param data data
         * @param callBack RespMsgEntity
         * @return 订阅源
         */
        Disposable patchStudentInfo(UserEntity data, ModelCallBack<RespMsgEntity> callBack);

    }

    public interface IView extends IBaseView{

        /**
         * 提交数据
         */
        void prepareSubmit(List<DanceStatusEntity> danceStatusEntityList);

        /**
         * 基本信息提交成功
         * @param msg msg
         */
        void onSuccess(String msg);

        /**
         * 提交信息失败
         * @param msg 错误信息
         */
        void onError(String msg);

        /**
         * 显示已有信息
         * @param userEntity 用户信息
         */
        void showDefaultInfo(UserEntity userEntity);

    }

    public interface IPresenter extends IBasePresenter<IView> {

        /**
         * 提交宝宝基本信息
         *  @param nickName 昵称
         * @param timeStamp 出生时间
         * @param sex 性别表
         * @param danceType 舞蹈班型
         * @param danceStatusEntityList 舞蹈级别
         */
        void updateStudentInfo(String nickName, int timeStamp, int sex, int danceType, List<DanceStatusEntity> danceStatusEntityList);

        /**
         * 动态显示宝宝舞蹈信息
         * @param danceStatusEntityList 舞蹈级别
         */
        void getDanceGrade(List<DanceStatusEntity> danceStatusEntityList);


    }
}
