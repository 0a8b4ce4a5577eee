/*
 * Wires a RegularStatusActivity to its layout. The constructor looks up each required view by id,
 * casts it to the declared widget type and stores it in the matching activity field. It also hooks
 * the back button and the course-list button to the activity's single onViewClicked handler. Those
 * two clickable views are kept here as well, so unbind can detach their listeners after nulling
 * every activity field. Binding has to happen after the activity's content view is set, and unbind
 * works only once per instance.
 */
package com.brilafen.adult.appointment.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.adult.R;
import com.brilafen.adult.view.weektime.CommonWeekTimeLayout;

public class RegularStatusActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. Unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private RegularStatusActivity target;

  /**
   * Held apart from the activity field so unbind can still reach the view and remove its click
   * listener after that field has been cleared.
   */
  private View viewIbtnBack;

  /**
   * Same role as viewIbtnBack, for the course-list button.
   */
  private View viewBtnToCourseList;

  /**
   * Searches from the window's decor view, so every bound id must be reachable somewhere in the
   * activity's whole view hierarchy.
   */
  @UiThread
  public RegularStatusActivity_ViewBinding(RegularStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegularStatusActivity_ViewBinding(final RegularStatusActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, findRequiredView throws with this description, which
    // names both the field and the click method. A layout mismatch therefore fails at bind time
    // instead of surfacing later as a null field.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    viewIbtnBack = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier debounced click has
    // been released, so a fast double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views funnel into the same handler with the clicked view, so the activity
        // has to tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and type-checked in one call; a wrong widget type in the layout
    // throws here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRegularSuccess = Utils.findRequiredViewAsType(source, R.id.iv_regular_success, "field 'ivRegularSuccess'", ImageView.class);
    target.tvAppointmentStatus = Utils.findRequiredViewAsType(source, R.id.tv_appointment_status, "field 'tvAppointmentStatus'", TextView.class);
    target.tvRegularCourseDesc = Utils.findRequiredViewAsType(source, R.id.tv_regular_course_desc, "field 'tvRegularCourseDesc'", TextView.class);
    target.tvSuggestAge = Utils.findRequiredViewAsType(source, R.id.tv_suggest_age, "field 'tvSuggestAge'", TextView.class);
    target.tvCoursePeriod = Utils.findRequiredViewAsType(source, R.id.tv_course_period, "field 'tvCoursePeriod'", TextView.class);
    target.ivTeacherPhoto = Utils.findRequiredViewAsType(source, R.id.iv_teacher_photo, "field 'ivTeacherPhoto'", ImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvUniversity = Utils.findRequiredViewAsType(source, R.id.tv_university, "field 'tvUniversity'", TextView.class);
    target.tvSeniority = Utils.findRequiredViewAsType(source, R.id.tv_seniority, "field 'tvSeniority'", TextView.class);
    target.tvParentScoreLabel = Utils.findRequiredViewAsType(source, R.id.tv_parent_score_label, "field 'tvParentScoreLabel'", TextView.class);
    target.tvCompanionTimes = Utils.findRequiredViewAsType(source, R.id.tv_companion_times, "field 'tvCompanionTimes'", TextView.class);
    target.cwtlRegularStatus = Utils.findRequiredViewAsType(source, R.id.cwtl_regular_status, "field 'cwtlRegularStatus'", CommonWeekTimeLayout.class);
    target.btnToCourseDetail = Utils.findRequiredViewAsType(source, R.id.btn_to_course_detail, "field 'btnToCourseDetail'", Button.class);
    target.btnDropCourse = Utils.findRequiredViewAsType(source, R.id.btn_drop_course, "field 'btnDropCourse'", Button.class);
    target.flManager = Utils.findRequiredViewAsType(source, R.id.fl_manager, "field 'flManager'", FrameLayout.class);
    // Same two-step pattern as the back button: keep the raw view for unbind, cast it for the
    // activity field, then attach a listener.
    view = Utils.findRequiredView(source, R.id.btn_to_course_list, "field 'btnToCourseList' and method 'onViewClicked'");
    target.btnToCourseList = Utils.castView(view, R.id.btn_to_course_list, "field 'btnToCourseList'", Button.class);
    viewBtnToCourseList = view;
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
    RegularStatusActivity target = this.target;
    // Guards against unbinding twice: the first call nulls target, so a repeat throws instead of
    // quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnBack = null;
    target.tvTitle = null;
    target.ivRegularSuccess = null;
    target.tvAppointmentStatus = null;
    target.tvRegularCourseDesc = null;
    target.tvSuggestAge = null;
    target.tvCoursePeriod = null;
    target.ivTeacherPhoto = null;
    target.tvTeacherName = null;
    target.tvUniversity = null;
    target.tvSeniority = null;
    target.tvParentScoreLabel = null;
    target.tvCompanionTimes = null;
    target.cwtlRegularStatus = null;
    target.btnToCourseDetail = null;
    target.btnDropCourse = null;
    target.flManager = null;
    target.btnToCourseList = null;

    // Clearing the listeners means the views no longer hold the anonymous listeners that reference
    // the activity.
    viewIbtnBack.setOnClickListener(null);
    viewIbtnBack = null;
    viewBtnToCourseList.setOnClickListener(null);
    viewBtnToCourseList = null;
  }
}
