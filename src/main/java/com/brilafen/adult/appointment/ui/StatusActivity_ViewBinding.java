/*
 * Connects a StatusActivity to its result layout. Every view the activity declares with BindView
 * is looked up by id, type-checked and written into that field. The modify-time, change-teacher
 * and finish buttons get listeners that forward to onViewClicked. Those three button views are
 * also held here, so unbind can strip their listeners after it nulls every activity field. Binding
 * has to follow setting the content view, because each id is required and a missing one throws.
 * Unbind works once per instance.
 */
package com.brilafen.adult.appointment.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.adult.R;

public class StatusActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in. Unbind nulls it to mark the binding as cleared.
   */
  private StatusActivity target;

  /**
   * Raw button views kept past the activity fields' lifetime, so unbind can still remove their
   * listeners.
   */
  private View viewBtnModifyAppointTime;

  private View viewBtnChangeTeacher;

  private View viewBtnFinishAppointment;

  @UiThread
  public StatusActivity_ViewBinding(StatusActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's hierarchy
    // resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatusActivity_ViewBinding(final StatusActivity target, View source) {
    this.target = target;

    View view;
    // Display-only views are cast straight to their widget type. Only the buttons need the extra
    // steps of keeping the raw view and attaching a listener.
    target.ivAppointmentStatus = Utils.findRequiredViewAsType(source, R.id.iv_appointment_status, "field 'ivAppointmentStatus'", ImageView.class);
    target.tvAppointmentStatus = Utils.findRequiredViewAsType(source, R.id.tv_appointment_status, "field 'tvAppointmentStatus'", TextView.class);
    target.tvAppointTime = Utils.findRequiredViewAsType(source, R.id.tv_appoint_time, "field 'tvAppointTime'", TextView.class);
    target.tvAppointDesc = Utils.findRequiredViewAsType(source, R.id.tv_appoint_desc, "field 'tvAppointDesc'", TextView.class);
    target.ivVs = Utils.findRequiredViewAsType(source, R.id.iv_vs, "field 'ivVs'", ImageView.class);
    // The description names both the field and the click method, so a missing id reports both uses
    // in the thrown error.
    view = Utils.findRequiredView(source, R.id.btn_modify_appoint_time, "field 'btnModifyAppointTime' and method 'onViewClicked'");
    target.btnModifyAppointTime = Utils.castView(view, R.id.btn_modify_appoint_time, "field 'btnModifyAppointTime'", Button.class);
    viewBtnModifyAppointTime = view;
    // The debouncing listener ignores a click that arrives before an earlier debounced click has
    // been released, so a double tap on modify time calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Change-teacher button: bound the same way, and routed to the same handler, which tells the
    // buttons apart by id.
    view = Utils.findRequiredView(source, R.id.btn_change_teacher, "field 'btnChangeTeacher' and method 'onViewClicked'");
    target.btnChangeTeacher = Utils.castView(view, R.id.btn_change_teacher, "field 'btnChangeTeacher'", Button.class);
    viewBtnChangeTeacher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTeacherPhoto = Utils.findRequiredViewAsType(source, R.id.iv_teacher_photo, "field 'ivTeacherPhoto'", ImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvUniversity = Utils.findRequiredViewAsType(source, R.id.tv_university, "field 'tvUniversity'", TextView.class);
    target.tvSeniority = Utils.findRequiredViewAsType(source, R.id.tv_seniority, "field 'tvSeniority'", TextView.class);
    target.tvParentScoreLabel = Utils.findRequiredViewAsType(source, R.id.tv_parent_score_label, "field 'tvParentScoreLabel'", TextView.class);
    target.tvCompanionTimes = Utils.findRequiredViewAsType(source, R.id.tv_companion_times, "field 'tvCompanionTimes'", TextView.class);
    // Finish button: the third and last view that gets a click listener.
    view = Utils.findRequiredView(source, R.id.btn_finish_appointment, "field 'btnFinishAppointment' and method 'onViewClicked'");
    target.btnFinishAppointment = Utils.castView(view, R.id.btn_finish_appointment, "field 'btnFinishAppointment'", Button.class);
    viewBtnFinishAppointment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The success block is bound here like the other display views; the activity toggles its
    // visibility from the status.
    target.llAppointmentSuccess = Utils.findRequiredViewAsType(source, R.id.ll_appointment_success, "field 'llAppointmentSuccess'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatusActivity target = this.target;
    // A second unbind throws here instead of clearing fields that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppointmentStatus = null;
    target.tvAppointmentStatus = null;
    target.tvAppointTime = null;
    target.tvAppointDesc = null;
    target.ivVs = null;
    target.btnModifyAppointTime = null;
    target.btnChangeTeacher = null;
    target.ivTeacherPhoto = null;
    target.tvTeacherName = null;
    target.tvUniversity = null;
    target.tvSeniority = null;
    target.tvParentScoreLabel = null;
    target.tvCompanionTimes = null;
    target.btnFinishAppointment = null;
    target.llAppointmentSuccess = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which
    // capture the activity.
    viewBtnModifyAppointTime.setOnClickListener(null);
    viewBtnModifyAppointTime = null;
    viewBtnChangeTeacher.setOnClickListener(null);
    viewBtnChangeTeacher = null;
    viewBtnFinishAppointment.setOnClickListener(null);
    viewBtnFinishAppointment = null;
  }
}
