/*
 * Connects CourseListActivity's annotated fields to views found under a root view and wires click
 * handlers for the back and today buttons. The one-argument constructor uses the activity window's
 * decor view as that root. Each required lookup fails if its view is absent or has another type.
 * unbind reverses this work by clearing the fields and detaching both click listeners, and it can
 * run only once.
 */
package com.brilafen.adult.course.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.adult.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public class CourseListActivity_ViewBinding implements Unbinder {
  private CourseListActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back button after its field is
   * cleared.
   */
  private View viewIbtnBack;

  private View viewBtnToday;

  @UiThread
  public CourseListActivity_ViewBinding(CourseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseListActivity_ViewBinding(final CourseListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    viewIbtnBack = view;
    // A debouncing listener passes the click to onViewClicked(View), whose switch finishes the
    // activity for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_today, "field 'btnToday', method 'onViewClicked', and method 'onViewClicked'");
    target.btnToday = Utils.castView(view, R.id.btn_today, "field 'btnToday'", Button.class);
    viewBtnToday = view;
    // A today click runs both handlers in order: first the switch in onViewClicked(View), which
    // scrolls to today, then the empty no-argument onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.ibtnPreMonth = Utils.findRequiredViewAsType(source, R.id.ibtn_pre_month, "field 'ibtnPreMonth'", ImageButton.class);
    target.ibtnNextMonth = Utils.findRequiredViewAsType(source, R.id.ibtn_next_month, "field 'ibtnNextMonth'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseListActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnBack = null;
    target.tvTitle = null;
    target.calendarView = null;
    target.recyclerView = null;
    target.calendarLayout = null;
    target.btnToday = null;
    target.tvYear = null;
    target.tvMonth = null;
    target.ibtnPreMonth = null;
    target.ibtnNextMonth = null;

    // Listeners are removed so the views no longer call into the released activity.
    viewIbtnBack.setOnClickListener(null);
    viewIbtnBack = null;
    viewBtnToday.setOnClickListener(null);
    viewBtnToday = null;
  }
}
