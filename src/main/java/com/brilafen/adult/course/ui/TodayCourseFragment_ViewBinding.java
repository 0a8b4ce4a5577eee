/*
 * Finds every view the today-course fragment needs inside a given root view, stores each in the
 * fragment's fields, and routes clicks on four of them (my-course row, cancel, change-teacher and
 * login buttons) to the fragment's single onViewClicked handler. The constructor does all binding
 * at once, and unbind reverses it by clearing the fragment's fields and detaching the listeners.
 * unbind works only once per binding. Views that carry listeners are also kept in this object's
 * own fields, so unbind can still reach them after the fragment's references are nulled.
 */
package com.brilafen.adult.course.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.adult.R;
import com.brilafen.adult.view.TimerTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements Butterknife's Unbinder, so callers can release these bindings through that interface
 * without knowing the concrete class.
 */
public class TodayCourseFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  private TodayCourseFragment target;

  /**
   * Each click-target view is stored once in the constructor so unbind can remove its listener.
   */
  private View llMyCourseView;
  private View btnCancelView;
  private View btnChangeTeacherView;
  private View btnLoginView;

  /**
   * Must run on the UI thread. If source lacks any referenced id, Utils.findRequiredView throws an
   * IllegalStateException naming the field, which stops binding partway with the earlier fields
   * already assigned.
   */
  @UiThread
  public TodayCourseFragment_ViewBinding(final TodayCourseFragment target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the error message when the id is absent or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.ll_my_course, "field 'llMyCourse' and method 'onViewClicked'");
    target.llMyCourse = Utils.castView(view, R.id.ll_my_course, "field 'llMyCourse'", LinearLayout.class);
    llMyCourseView = view;
    // All four listeners forward to the same onViewClicked, which has to tell the views apart from
    // the clicked view it receives. The debouncing base class drops a click that arrives while
    // another is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and type-checked in one step, and a type mismatch
    // throws instead of leaving the field null.
    target.ivStartCourse = Utils.findRequiredViewAsType(source, R.id.iv_tab_start_course, "field 'ivStartCourse'", ImageView.class);
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TimerTextView.class);
    target.tvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'tvCourseTime'", TextView.class);
    target.tvCourseDesc = Utils.findRequiredViewAsType(source, R.id.tv_course_desc, "field 'tvCourseDesc'", TextView.class);
    target.llBeforeCourse = Utils.findRequiredViewAsType(source, R.id.ll_before_course, "field 'llBeforeCourse'", LinearLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnInCourse = Utils.findRequiredViewAsType(source, R.id.btn_in_course, "field 'btnInCourse'", Button.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvTeacherUniversity = Utils.findRequiredViewAsType(source, R.id.tv_university, "field 'tvTeacherUniversity'", TextView.class);
    target.tvSeniority = Utils.findRequiredViewAsType(source, R.id.tv_seniority, "field 'tvSeniority'", TextView.class);
    target.tvCourseCount = Utils.findRequiredViewAsType(source, R.id.tv_course_count, "field 'tvCourseCount'", TextView.class);
    target.tvCourseTimes = Utils.findRequiredViewAsType(source, R.id.tv_course_times, "field 'tvCourseTimes'", TextView.class);
    target.rtbStar = Utils.findRequiredViewAsType(source, R.id.rtb_star, "field 'rtbStar'", RatingBar.class);
    target.ivTeacherPhoto = Utils.findRequiredViewAsType(source, R.id.iv_teacher_photo, "field 'ivTeacherPhoto'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_change_teacher, "field 'btnChangeTeacher' and method 'onViewClicked'");
    target.btnChangeTeacher = Utils.castView(view, R.id.btn_change_teacher, "field 'btnChangeTeacher'", Button.class);
    btnChangeTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvParentScoreLabel = Utils.findRequiredViewAsType(source, R.id.tv_parent_score_label, "field 'tvParentScoreLabel'", TextView.class);
    target.llTodayCourse = Utils.findRequiredViewAsType(source, R.id.ll_today_course, "field 'llTodayCourse'", LinearLayout.class);
    target.llTodayNoCourse = Utils.findRequiredViewAsType(source, R.id.ll_today_no_course, "field 'llTodayNoCourse'", LinearLayout.class);
    target.llLogout = Utils.findRequiredViewAsType(source, R.id.ll_logout, "field 'llLogout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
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
    // Copied to a local before the field is cleared, so the fragment's fields can still be reset
    // after this.target is nulled.
    TodayCourseFragment target = this.target;
    // This guard makes unbind one-shot, so a repeated call fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any fragment code that touches these view fields will find null.
    target.llMyCourse = null;
    target.ivStartCourse = null;
    target.tvCountdown = null;
    target.tvCourseTime = null;
    target.tvCourseDesc = null;
    target.llBeforeCourse = null;
    target.tvTips = null;
    target.btnCancel = null;
    target.btnInCourse = null;
    target.tvTeacherName = null;
    target.tvTeacherUniversity = null;
    target.tvSeniority = null;
    target.tvCourseCount = null;
    target.tvCourseTimes = null;
    target.rtbStar = null;
    target.ivTeacherPhoto = null;
    target.refreshLayout = null;
    target.btnChangeTeacher = null;
    target.tvParentScoreLabel = null;
    target.llTodayCourse = null;
    target.llTodayNoCourse = null;
    target.llLogout = null;
    target.btnLogin = null;

    // Each anonymous listener captures target, so removing it stops a still-attached view from
    // keeping the fragment reachable.
    llMyCourseView.setOnClickListener(null);
    llMyCourseView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnChangeTeacherView.setOnClickListener(null);
    btnChangeTeacherView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
