/*
 * Binds the views of ProductCourseDetailActivity's layout to the activity's fields, wires up click
 * handling, and later undoes both. The constructor looks up each view by resource id under a root
 * view. It checks the view's type and stores it on the target. Five clickable views are also kept
 * in this object's own fields and get a debouncing listener that forwards to the activity's
 * onViewClicked. unbind must run once, after binding, to null every bound field and detach those
 * listeners, so the views and the activity are no longer reachable through this object.
 */
package com.brilafen.adult.course.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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

public class ProductCourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here. unbind sets it to null, which is also how a second
   * unbind call is detected.
   */
  private ProductCourseDetailActivity target;

  /**
   * Clickable views are held here only so unbind can clear their listeners after the activity's
   * own fields have been nulled.
   */
  private View viewIbtnBack;

  private View viewIbtnPlayVideo;

  private View viewBtnAppointAfterVideo;

  private View viewBtnReplay;

  private View viewBtnAppoint;

  @UiThread
  public ProductCourseDetailActivity_ViewBinding(ProductCourseDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductCourseDetailActivity_ViewBinding(final ProductCourseDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description string names
    // the field and method in that error. castView then checks that the view really is an
    // ImageButton before it is stored.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    viewIbtnBack = view;
    // DebouncingOnClickListener filters out rapid repeat clicks. The view passed on is what lets
    // onViewClicked, which all five clickable views share, tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and type-checked in one call, and this binding keeps
    // no reference of its own to them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_play_video, "field 'ibtnPlayVideo' and method 'onViewClicked'");
    target.ibtnPlayVideo = Utils.castView(view, R.id.ibtn_play_video, "field 'ibtnPlayVideo'", ImageButton.class);
    viewIbtnPlayVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_appoint_after_video, "field 'btnAppointAfterVideo' and method 'onViewClicked'");
    target.btnAppointAfterVideo = Utils.castView(view, R.id.btn_appoint_after_video, "field 'btnAppointAfterVideo'", Button.class);
    viewBtnAppointAfterVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_replay, "field 'btnReplay' and method 'onViewClicked'");
    target.btnReplay = Utils.castView(view, R.id.btn_replay, "field 'btnReplay'", Button.class);
    viewBtnReplay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flAttempt = Utils.findRequiredViewAsType(source, R.id.fl_attempt, "field 'flAttempt'", FrameLayout.class);
    target.tvVideoLength = Utils.findRequiredViewAsType(source, R.id.tv_video_length, "field 'tvVideoLength'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.corseDesc = Utils.findRequiredViewAsType(source, R.id.corse_desc, "field 'corseDesc'", TextView.class);
    target.tvCourseDescInner = Utils.findRequiredViewAsType(source, R.id.tv_course_desc_inner, "field 'tvCourseDescInner'", TextView.class);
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
    target.sclvMain = Utils.findRequiredViewAsType(source, R.id.sclv_main, "field 'sclvMain'", ScrollView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvCourseTimes = Utils.findRequiredViewAsType(source, R.id.tv_course_times, "field 'tvCourseTimes'", TextView.class);
    // btn_appoint is bound like the other clickable views and reports to the same onViewClicked as
    // btn_appoint_after_video, so the handler must distinguish the two buttons by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.btn_appoint, "field 'btnAppoint' and method 'onViewClicked'");
    target.btnAppoint = Utils.castView(view, R.id.btn_appoint, "field 'btnAppoint'", Button.class);
    viewBtnAppoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardBottom = Utils.findRequiredViewAsType(source, R.id.card_bottom, "field 'cardBottom'", CardView.class);
    target.myJzvdStd = Utils.findRequiredViewAsType(source, R.id.my_jzvd_std, "field 'myJzvdStd'", MyJzvdStd.class);
    target.llVideoLength = Utils.findRequiredViewAsType(source, R.id.ll_video_length, "field 'llVideoLength'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCourseDetailActivity target = this.target;
    // A second unbind fails fast here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means the binding drops its reference to the activity before the
    // fields below are reset.
    this.target = null;

    // Every field set in the constructor is reset, so the activity no longer points at views of a
    // destroyed layout.
    target.ibtnBack = null;
    target.tvTitle = null;
    target.ivBg = null;
    target.ibtnPlayVideo = null;
    target.btnAppointAfterVideo = null;
    target.btnReplay = null;
    target.flAttempt = null;
    target.tvVideoLength = null;
    target.tvCourseName = null;
    target.corseDesc = null;
    target.tvCourseDescInner = null;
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
    target.sclvMain = null;
    target.ivType = null;
    target.tvCourseTimes = null;
    target.btnAppoint = null;
    target.cardBottom = null;
    target.myJzvdStd = null;
    target.llVideoLength = null;

    // Listeners are removed from the views themselves because each anonymous listener captures the
    // activity as target, and leaving them would keep the activity reachable from the view tree.
    viewIbtnBack.setOnClickListener(null);
    viewIbtnBack = null;
    viewIbtnPlayVideo.setOnClickListener(null);
    viewIbtnPlayVideo = null;
    viewBtnAppointAfterVideo.setOnClickListener(null);
    viewBtnAppointAfterVideo = null;
    viewBtnReplay.setOnClickListener(null);
    viewBtnReplay = null;
    viewBtnAppoint.setOnClickListener(null);
    viewBtnAppoint = null;
  }
}
