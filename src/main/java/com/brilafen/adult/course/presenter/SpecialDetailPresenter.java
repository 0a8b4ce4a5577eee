/*
 * Only links SpecialDetailContact's view to a new SpecialDetailModel and declares no requests of
 * its own.
 */
package com.brilafen.adult.course.presenter;

import com.brilafen.adult.course.model.SpecialDetailModel;
import com.brilafen.adult.course.presenter.contact.SpecialDetailContact;
import com.brilafen.mvp.presenter.RxPresenter;

public class SpecialDetailPresenter extends RxPresenter<SpecialDetailContact.IView, SpecialDetailModel> implements SpecialDetailContact.IPresenter {
    public SpecialDetailPresenter(){
        mModel=new SpecialDetailModel();
    }
}
