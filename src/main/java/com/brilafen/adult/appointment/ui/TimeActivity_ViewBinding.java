/*
 * Connects TimeActivity's view fields to views found by id under a root view, and routes clicks on
 * the back button to onViewClicked. The constructor does all lookups and wiring at once. unbind
 * reverses it by clearing every field and the click listener. It can be called only once per
 * binding.
 */
package com.brilafen.adult.appointment.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.adult.R;
import com.brilafen.adult.view.NestGridView;

public class TimeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private TimeActivity target;

  /**
   * Holds the back button view separately so unbind can still remove its listener after
   * target.ibtnBack has been set to null.
   */
  private View ibtnBackView;

  @UiThread
  public TimeActivity_ViewBinding(TimeActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeActivity_ViewBinding(final TimeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    ibtnBackView = view;
    // The debouncing listener ignores repeat clicks that come in quick succession, so
    // onViewClicked is not run twice for one rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each lookup finds and casts in one step, failing with the field name if the view is missing
    // or of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.rcyDays = Utils.findRequiredViewAsType(source, R.id.rcy_days, "field 'rcyDays'", RecyclerView.class);
    target.ngvTimeChildContent = Utils.findRequiredViewAsType(source, R.id.ngv_time_child_content, "field 'ngvTimeChildContent'", NestGridView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.slContent = Utils.findRequiredViewAsType(source, R.id.sl_content, "field 'slContent'", ScrollView.class);
    target.tvFinalTime = Utils.findRequiredViewAsType(source, R.id.tv_final_time, "field 'tvFinalTime'", TextView.class);
    target.tvFinalDesc = Utils.findRequiredViewAsType(source, R.id.tv_final_desc, "field 'tvFinalDesc'", TextView.class);
    target.tvFinalDetail = Utils.findRequiredViewAsType(source, R.id.tv_final_detail, "field 'tvFinalDetail'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.cdvOpration = Utils.findRequiredViewAsType(source, R.id.cdv_opration, "field 'cdvOpration'", CardView.class);
    target.tvClassHours = Utils.findRequiredViewAsType(source, R.id.tv_class_hours, "field 'tvClassHours'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnBack = null;
    target.tvTitle = null;
    target.tvMonth = null;
    target.rcyDays = null;
    target.ngvTimeChildContent = null;
    target.tvEmpty = null;
    target.slContent = null;
    target.tvFinalTime = null;
    target.tvFinalDesc = null;
    target.tvFinalDetail = null;
    target.btnConfirm = null;
    target.cdvOpration = null;
    target.tvClassHours = null;
    target.tvDate = null;

    // Removing the listener drops the anonymous listener's reference to the activity, so the view
    // no longer keeps it reachable.
    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
  }
}
