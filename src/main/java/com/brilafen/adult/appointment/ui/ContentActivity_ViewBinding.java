/*
 * Connects ContentActivity's ten annotated view fields and its click method to the layout. The
 * constructor looks up each required view by id under the source view and assigns it into the
 * activity. Clicks on the back, change-category and next buttons are all routed to onViewClicked
 * through debouncing listeners. unbind clears the fields, detaches the three listeners and can run
 * only once.
 */
package com.brilafen.adult.appointment.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.adult.R;
import com.brilafen.adult.view.NestGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ContentActivity_ViewBinding implements Unbinder {
  private ContentActivity target;

  /**
   * These three references are kept only so unbind can remove their click listeners.
   */
  private View viewIbtnBack;

  private View viewBtnChangeCategory;

  private View viewBtnH1Next;

  @UiThread
  public ContentActivity_ViewBinding(ContentActivity target) {
    // The decor view is the default search root, so this needs the activity's content view to be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContentActivity_ViewBinding(final ContentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, with a message naming the field and method
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    viewIbtnBack = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not start two
    // activities or save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_change_category, "field 'btnChangeCategory' and method 'onViewClicked'");
    target.btnChangeCategory = Utils.castView(view, R.id.btn_change_category, "field 'btnChangeCategory'", Button.class);
    viewBtnChangeCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType also checks the view's class and throws if it is neither NestGridView
    // nor a subclass of it.
    target.ngvLevel = Utils.findRequiredViewAsType(source, R.id.ngv_level, "field 'ngvLevel'", NestGridView.class);
    target.ngvLevelChildContent = Utils.findRequiredViewAsType(source, R.id.ngv_level_child_content, "field 'ngvLevelChildContent'", NestGridView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_h1_next, "field 'btnH1Next' and method 'onViewClicked'");
    target.btnH1Next = Utils.castView(view, R.id.btn_h1_next, "field 'btnH1Next'", Button.class);
    viewBtnH1Next = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cdvOpration = Utils.findRequiredViewAsType(source, R.id.cdv_opration, "field 'cdvOpration'", CardView.class);
    target.tvCategorySeries = Utils.findRequiredViewAsType(source, R.id.tv_category_series, "field 'tvCategorySeries'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentActivity target = this.target;
    // Because target is cleared just below, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these fields from the activity finds null.
    target.ibtnBack = null;
    target.tvTitle = null;
    target.btnChangeCategory = null;
    target.ngvLevel = null;
    target.ngvLevelChildContent = null;
    target.refreshLayout = null;
    target.btnH1Next = null;
    target.cdvOpration = null;
    target.tvCategorySeries = null;
    target.tvEmpty = null;

    // Detaching the listeners drops the anonymous listeners, which reference the activity.
    viewIbtnBack.setOnClickListener(null);
    viewIbtnBack = null;
    viewBtnChangeCategory.setOnClickListener(null);
    viewBtnChangeCategory = null;
    viewBtnH1Next.setOnClickListener(null);
    viewBtnH1Next = null;
  }
}
