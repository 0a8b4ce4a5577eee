/*
 * Wires a course-detail screen's views into fields of SpecialCourseDetailActivity through the
 * ButterKnife library, and sends the clicks of three buttons to the activity's single
 * onViewClicked handler. A constructor looks up each view by resource ID under a root view, casts
 * it to the field's declared type and stores it on the activity. unbind later reverses this. The
 * activity must have set its content view before the binding is built, and unbind may run only
 * once per binding.
 */
package com.brilafen.adult.course.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.adult.R;
import com.brilafen.adult.view.FDRatingBar;
import com.brilafen.adult.view.MyJzvdStd;
import com.brilafen.adult.view.weektime.CommonWeekTimeLayout;

public class SpecialCourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private SpecialCourseDetailActivity target;

  /**
   * Clickable views are also held here so that unbind can still detach their listeners after it
   * has nulled the activity's fields.
   */
  private View ibtnBackView;

  private View ibtnPlayVideoView;

  private View btnAppointView;

  /**
   * Binds against the window's decor view, so each ID is searched across the whole window content;
   * the content view must already be set or the lookups fail.
   */
  @UiThread
  public SpecialCourseDetailActivity_ViewBinding(SpecialCourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view, so these fields can be bound from any view hierarchy that
   * contains these IDs.
   */
  @UiThread
  public SpecialCourseDetailActivity_ViewBinding(final SpecialCourseDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string goes into the exception that findRequiredView throws when the ID is
    // absent under source, so a missing layout view fails here at bind time instead of surfacing
    // later as a null field.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    ibtnBackView = view;
    // The debouncing listener filters rapid repeated clicks. All three clickable views forward to
    // the same onViewClicked, which must tell them apart by the clicked view's ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast; a view whose class does not match
    // the field type throws instead of being assigned.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_play_video, "field 'ibtnPlayVideo' and method 'onViewClicked'");
    target.ibtnPlayVideo = Utils.castView(view, R.id.ibtn_play_video, "field 'ibtnPlayVideo'", ImageButton.class);
    ibtnPlayVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVideoLength = Utils.findRequiredViewAsType(source, R.id.tv_video_length, "field 'tvVideoLength'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.corseDesc = Utils.findRequiredViewAsType(source, R.id.corse_desc, "field 'corseDesc'", TextView.class);
    target.tvCourseDescInner = Utils.findRequiredViewAsType(source, R.id.tv_course_desc_inner, "field 'tvCourseDescInner'", TextView.class);
    target.sclvMain = Utils.findRequiredViewAsType(source, R.id.sclv_main, "field 'sclvMain'", ScrollView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvCourseTimes = Utils.findRequiredViewAsType(source, R.id.tv_course_times, "field 'tvCourseTimes'", TextView.class);
    // Follows the same pattern as the back button: the raw view is kept in btnAppointView so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_appoint, "field 'btnAppoint' and method 'onViewClicked'");
    target.btnAppoint = Utils.castView(view, R.id.btn_appoint, "field 'btnAppoint'", Button.class);
    btnAppointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardBottom = Utils.findRequiredViewAsType(source, R.id.card_bottom, "field 'cardBottom'", CardView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.myJzvdStd = Utils.findRequiredViewAsType(source, R.id.my_jzvd_std, "field 'myJzvdStd'", MyJzvdStd.class);
    target.llVideoLength = Utils.findRequiredViewAsType(source, R.id.ll_video_length, "field 'llVideoLength'", LinearLayout.class);
    target.ivTeacherPhoto = Utils.findRequiredViewAsType(source, R.id.iv_teacher_photo, "field 'ivTeacherPhoto'", ImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvUniversity = Utils.findRequiredViewAsType(source, R.id.tv_university, "field 'tvUniversity'", TextView.class);
    target.tvSeniority = Utils.findRequiredViewAsType(source, R.id.tv_seniority, "field 'tvSeniority'", TextView.class);
    target.tvParentScoreLabel = Utils.findRequiredViewAsType(source, R.id.tv_parent_score_label, "field 'tvParentScoreLabel'", TextView.class);
    target.tvCompanionTimes = Utils.findRequiredViewAsType(source, R.id.tv_companion_times, "field 'tvCompanionTimes'", TextView.class);
    target.cwtlCourseDetail = Utils.findRequiredViewAsType(source, R.id.cwtl_course_detail, "field 'cwtlCourseDetail'", CommonWeekTimeLayout.class);
    target.rbPerson = Utils.findRequiredViewAsType(source, R.id.rb_person, "field 'rbPerson'", FDRatingBar.class);
    target.tvPersonCount = Utils.findRequiredViewAsType(source, R.id.tv_person_count, "field 'tvPersonCount'", TextView.class);
    target.tvCourseTeacherDescInner = Utils.findRequiredViewAsType(source, R.id.tv_course_teacher_desc_inner, "field 'tvCourseTeacherDescInner'", TextView.class);
    target.llTeacherInfo = Utils.findRequiredViewAsType(source, R.id.ll_teacher_info, "field 'llTeacherInfo'", LinearLayout.class);
  }

  /**
   * CallSuper requires subclass overrides to call this method, so the activity's fields and
   * listeners still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    SpecialCourseDetailActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnBack = null;
    target.tvTitle = null;
    target.ibtnPlayVideo = null;
    target.tvVideoLength = null;
    target.tvCourseName = null;
    target.corseDesc = null;
    target.tvCourseDescInner = null;
    target.sclvMain = null;
    target.ivType = null;
    target.tvCourseTimes = null;
    target.btnAppoint = null;
    target.cardBottom = null;
    target.ivBg = null;
    target.myJzvdStd = null;
    target.llVideoLength = null;
    target.ivTeacherPhoto = null;
    target.tvTeacherName = null;
    target.tvUniversity = null;
    target.tvSeniority = null;
    target.tvParentScoreLabel = null;
    target.tvCompanionTimes = null;
    target.cwtlCourseDetail = null;
    target.rbPerson = null;
    target.tvPersonCount = null;
    target.tvCourseTeacherDescInner = null;
    target.llTeacherInfo = null;

    // The anonymous listeners capture target, so removing them drops the views' references back to
    // the activity; the view references are then released as well.
    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
    ibtnPlayVideoView.setOnClickListener(null);
    ibtnPlayVideoView = null;
    btnAppointView.setOnClickListener(null);
    btnAppointView = null;
  }
}
