/*
 * Presents a product detail screen by loading the product, the video order state and the
 * appointment result from the models and reporting each outcome to the view. getProductDetail and
 * playVideo pass their requests to the inherited subscribe, while appoint calls a new
 * CourseDetailModel directly. appointClick checks the globally stored user and sends them to login
 * or profile screens until a name and base skill exist. appoint and playVideo read that same
 * stored user and token to identify the caller.
 */
package com.brilafen.adult.course.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.course.entity.HasOrderEntity;
import com.brilafen.adult.course.entity.ScheduleCourseEntity;
import com.brilafen.adult.course.model.CourseDetailModel;
import com.brilafen.adult.course.model.ProductDetailModel;
import com.brilafen.adult.course.presenter.contact.ProductDetailContact;
import com.brilafen.adult.profile.entity.RespMsgEntity;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.adult.profile.ui.BabyInfoActivity;
import com.brilafen.adult.profile.ui.BabySkillActivity;
import com.brilafen.adult.profile.ui.LoginActivity;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.mvp.utils.json.JsonParseUtil;

public class ProductDetailPresenter extends RxPresenter<ProductDetailContact.IView, ProductDetailModel> implements ProductDetailContact.IPresenter {
    /**
     * Assigns the inherited mModel, which getProductDetail and playVideo call; nothing in this
     * class reassigns it.
     */
    public ProductDetailPresenter(){
        mModel=new ProductDetailModel();
    }

    @Override
    public void getProductDetail(int productId) {
        subscribe(mModel.getProductDetail(productId, new ModelCallBack<ScheduleCourseEntity>() {
            @Override
            public void onSuccess(ScheduleCourseEntity entity) {
                mView.showProductDetail(entity);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            // The exception text is parsed as JSON into RespMsgEntity, and the server's message is
            // shown only when parsing gives an entity with non-empty text. In every other case the
            // raw ex.getMessage() is shown, so an entity with an empty message also falls back to
            // it.
            @Override
            public void onApiException(ApiException ex) {
                RespMsgEntity respMsgEntity= JsonParseUtil.fromJsonObject(ex.getMessage(),RespMsgEntity.class);
                if(respMsgEntity!=null&&!TextUtils.isEmpty(respMsgEntity.getMessage())){
                    mView.showError(respMsgEntity.getMessage());
                }else {
                    mView.showError(ex.getMessage());
                }
            }
        }));
    }

    /**
     * The checks run in a fixed order, so a signed-in user with neither a name nor a base skill
     * goes to BabyInfoActivity first. Only a user with both fields set reaches
     * showAppointmentDialog. Each redirect carries the same "fd_router_page" extra, a literal copy
     * of BabySkillActivity's full class name that a rename of that class would not update.
     */
    public void appointClick(Context context) {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        if (userEntity == null) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("fd_router_page","com.brilafen.adult.profile.ui.BabySkillActivity");
            context.startActivity(intent);
        } else if (userEntity != null && TextUtils.isEmpty(userEntity.getName())) {
            Intent intent = new Intent(context, BabyInfoActivity.class);
            intent.putExtra("fd_router_page","com.brilafen.adult.profile.ui.BabySkillActivity");
            context.startActivity(intent);
        } else if (userEntity != null && TextUtils.isEmpty(userEntity.getDance_base_skill())) {
            Intent intent = new Intent(context, BabySkillActivity.class);
            intent.putExtra("fd_router_page","com.brilafen.adult.profile.ui.BabySkillActivity");
            context.startActivity(intent);
        } else {
            mView.showAppointmentDialog();
        }
    }

    /**
     * The stored user is dereferenced without a null check, so a user must be signed in, which
     * appointClick ensures before it shows the dialog.
     */
    @Override
    public void appoint(int productId) {
        UserEntity userEntity=GlobalSetting.getUserInfo();
        String token=GlobalSetting.getFdUserToken();
        new CourseDetailModel().appoint(productId, userEntity.getUid(), token, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity entity) {
                mView.appointSuccess(entity);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            // Both the parsed entity, which may be null, and the exception go to appointError, and
            // the view picks the message.
            @Override
            public void onApiException(ApiException ex) {
                RespMsgEntity respMsgEntity= JsonParseUtil.fromJsonObject(ex.getMessage(),RespMsgEntity.class);
                mView.appointError(respMsgEntity,ex);
            }
        });
    }

    /**
     * A signed-out user gets HasOrderEntity(0) at once with no request. Otherwise the view
     * receives the server's answer for this product, uid and token.
     */
    @Override
    public void playVideo(int productId) {
        UserEntity userEntity=GlobalSetting.getUserInfo();
        String token=GlobalSetting.getFdUserToken();
        if(userEntity==null){
            mView.playVideo(new HasOrderEntity(0));
        }else {
            subscribe(mModel.getDisplayVideo(productId,userEntity.getUid(),token, new ModelCallBack<HasOrderEntity>() {
                @Override
                public void onSuccess(HasOrderEntity entity) {
                    mView.playVideo(entity);
                }

                @Override
                public void onError(String msg) {
                    mView.showError(msg);
                }

                // Unlike getProductDetail, only a null parse falls back to the raw message, so a
                // parsed entity with an empty message is shown as it is.
                @Override
                public void onApiException(ApiException ex) {
                    RespMsgEntity respMsgEntity=JsonParseUtil.fromJsonObject(ex.getMessage(),RespMsgEntity.class);
                    if(respMsgEntity!=null){
                        mView.showError(respMsgEntity.getMessage());
                    }else {
                        mView.showError(ex.getMessage());
                    }
                }
            }));
        }
    }
}
