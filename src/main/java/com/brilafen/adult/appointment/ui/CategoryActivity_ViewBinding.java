/*
 * Connects CategoryActivity's annotated fields and click method to its layout. The constructor
 * looks up each required view by id under the source view and stores it in the activity. Clicks on
 * the close and next buttons are routed to onViewClicked through debouncing listeners. unbind
 * undoes all of this exactly once.
 */
package com.brilafen.adult.appointment.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.adult.R;
import com.brilafen.adult.view.NestGridView;

public class CategoryActivity_ViewBinding implements Unbinder {
  private CategoryActivity target;

  /**
   * Kept only so unbind can detach the click listener later.
   */
  private View viewIbtnClose;

  private View viewBtnH1Next;

  @UiThread
  public CategoryActivity_ViewBinding(CategoryActivity target) {
    // The decor view is the default search root, so this constructor needs the content view to be
    // set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryActivity_ViewBinding(final CategoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, and its
    // message names the field.
    target.ngvCategory = Utils.findRequiredViewAsType(source, R.id.ngv_category, "field 'ngvCategory'", NestGridView.class);
    target.ngvDepartment = Utils.findRequiredViewAsType(source, R.id.ngv_department, "field 'ngvDepartment'", NestGridView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_close, "field 'ibtnClose' and method 'onViewClicked'");
    target.ibtnClose = Utils.castView(view, R.id.ibtn_close, "field 'ibtnClose'", ImageButton.class);
    viewIbtnClose = view;
    // A debouncing listener drops rapid repeat taps, so a double tap cannot save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_h1_next, "field 'btnH1Next' and method 'onViewClicked'");
    target.btnH1Next = Utils.castView(view, R.id.btn_h1_next, "field 'btnH1Next'", Button.class);
    viewBtnH1Next = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryActivity target = this.target;
    // Because target is cleared below, a second unbind throws here instead of acting on nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ngvCategory = null;
    target.ngvDepartment = null;
    target.ibtnClose = null;
    target.btnH1Next = null;

    // Removing the listeners drops the anonymous listeners, which keep a reference to the
    // activity.
    viewIbtnClose.setOnClickListener(null);
    viewIbtnClose = null;
    viewBtnH1Next.setOnClickListener(null);
    viewBtnH1Next = null;
  }
}
