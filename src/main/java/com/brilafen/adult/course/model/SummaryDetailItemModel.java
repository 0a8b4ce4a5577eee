/*
 * Serves two lookups for a summary-detail screen. One is a paged list of scheduled courses
 * filtered by a basic type; the other is the list of basic types for a summary id. Both use the
 * same student API pipeline and error mapping, and each returns its own Disposable. A null
 * callback is tolerated in both branches of both methods.
 */
package com.brilafen.adult.course.model;

import com.brilafen.adult.course.entity.BasicTypeItemEntity;
import com.brilafen.adult.course.entity.ScheduleCourseEntity;
import com.brilafen.adult.course.presenter.contact.SummaryDetailItemContact;
import com.brilafen.adult.net.HttpApi;
import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class SummaryDetailItemModel implements SummaryDetailItemContact.IModel {

    @Override
    public Disposable getPlanByDetailId(int basicType, int page, int pageSize, final ModelCallBack<List<ScheduleCourseEntity>> callBack) {
        return HttpApi.getStudentApi()
                .getPlanByDetailId(String.valueOf(basicType),null,null,1,page,pageSize)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<List<ScheduleCourseEntity>>() {
                    @Override
                    public void accept(List<ScheduleCourseEntity> entities) throws Exception {
                        // The null check lets a caller fire the request without listening; the
                        // page is then simply discarded.
                        if (callBack != null) {
                            callBack.onSuccess(entities);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null){
                            return;
                        }
                        // ConnectException wins over ApiException because it is tested first.
                        // Other throwables report getMessage(), which may be null.
                        if (throwable instanceof ConnectException){
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        }else if (throwable instanceof ApiException){
                            callBack.onApiException((ApiException) throwable);
                        }else {
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public Disposable getBasicIModel(int summaryId, final ModelCallBack<List<BasicTypeItemEntity>> callBack) {
        return HttpApi.getStudentApi()
                .getBasicTypeList(summaryId)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.transformerRaw())
                .subscribe(new Consumer<List<BasicTypeItemEntity>>() {
                    @Override
                    public void accept(List<BasicTypeItemEntity> entities) throws Exception {
                        if (callBack != null) {
                            callBack.onSuccess(entities);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null){
                            return;
                        }
                        // Same three-way error mapping as the paged request, so both lookups fail
                        // in the same shapes.
                        if (throwable instanceof ConnectException){
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        }else if (throwable instanceof ApiException){
                            callBack.onApiException((ApiException) throwable);
                        }else {
                            callBack.onError(throwable.getMessage());
                        }
                    }

                });
    }
}
