/*
 * Binds the views of a course detail screen into fields of CourseDetailActivity, attaches click
 * handling, and later undoes that binding. The constructor finds each view by resource id under a
 * source view, checks its type and stores it on the activity. Three of those views get a debounced
 * click listener that forwards to the activity's single onClick: the back button, the appoint
 * button and the check-report row. Those three are also kept here so that unbind can detach their
 * listeners. unbind may run only once after construction, and a second call throws.
 */
package com.brilafen.adult.course.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.adult.R;
import com.brilafen.adult.view.FDRatingBar;
import com.brilafen.adult.view.weektime.CommonWeekTimeLayout;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null here means the bindings were already
   * released.
   */
  private CourseDetailActivity target;

  /**
   * Kept separately from the activity's field so unbind can still reach the view to remove its
   * listener after that field has been set to null.
   */
  private View ibtnBackView;

  private View btnAppointView;

  private View rlCheckReportView;

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    // Searches from the window's decor view, so every id below must exist somewhere in the
    // activity's window hierarchy. The content must already be set, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found. The description string names the field and
    // method, so the error message says which binding broke.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onClick'");
    // castView checks that the found view really is an ImageButton and reports the field name on a
    // mismatch instead of failing later with a bare cast error.
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    ibtnBackView = view;
    // DebouncingOnClickListener ignores clicks arriving right after one it has just handled, so a
    // quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick with the tapped view, so the activity must
        // branch on that view to tell the back, appoint and report actions apart.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call, and is used for views
    // that need no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCourseTimes = Utils.findRequiredViewAsType(source, R.id.tv_course_times, "field 'tvCourseTimes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_appoint, "field 'btnAppoint' and method 'onClick'");
    target.btnAppoint = Utils.castView(view, R.id.btn_appoint, "field 'btnAppoint'", Button.class);
    btnAppointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
    target.tvDetailSuggestAge = Utils.findRequiredViewAsType(source, R.id.tv_detail_suggest_age, "field 'tvDetailSuggestAge'", TextView.class);
    target.ivTeacherPhoto = Utils.findRequiredViewAsType(source, R.id.iv_teacher_photo, "field 'ivTeacherPhoto'", ImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvUniversity = Utils.findRequiredViewAsType(source, R.id.tv_university, "field 'tvUniversity'", TextView.class);
    target.tvSeniority = Utils.findRequiredViewAsType(source, R.id.tv_seniority, "field 'tvSeniority'", TextView.class);
    target.tvParentScoreLabel = Utils.findRequiredViewAsType(source, R.id.tv_parent_score_label, "field 'tvParentScoreLabel'", TextView.class);
    target.tvCompanionTimes = Utils.findRequiredViewAsType(source, R.id.tv_companion_times, "field 'tvCompanionTimes'", TextView.class);
    target.cwtlCourseDetail = Utils.findRequiredViewAsType(source, R.id.cwtl_course_detail, "field 'cwtlCourseDetail'", CommonWeekTimeLayout.class);
    target.rbPerson = Utils.findRequiredViewAsType(source, R.id.rb_person, "field 'rbPerson'", FDRatingBar.class);
    target.tvPersonCount = Utils.findRequiredViewAsType(source, R.id.tv_person_count, "field 'tvPersonCount'", TextView.class);
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
    target.tvTeacherBrief = Utils.findRequiredViewAsType(source, R.id.tv_teacher_brief, "field 'tvTeacherBrief'", TextView.class);
    target.tvCourseContent = Utils.findRequiredViewAsType(source, R.id.tv_course_content, "field 'tvCourseContent'", TextView.class);
    target.tvCourseTarget = Utils.findRequiredViewAsType(source, R.id.tv_course_target, "field 'tvCourseTarget'", TextView.class);
    target.tvCourseBrief = Utils.findRequiredViewAsType(source, R.id.tv_course_brief, "field 'tvCourseBrief'", TextView.class);
    target.tvCourseCheck = Utils.findRequiredViewAsType(source, R.id.tv_course_check, "field 'tvCourseCheck'", TextView.class);
    target.tvSkillCheck = Utils.findRequiredViewAsType(source, R.id.tv_skill_check, "field 'tvSkillCheck'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.cardBottom = Utils.findRequiredViewAsType(source, R.id.card_bottom, "field 'cardBottom'", CardView.class);
    target.ivCourseTitleBg = Utils.findRequiredViewAsType(source, R.id.iv_course_title_bg, "field 'ivCourseTitleBg'", ImageView.class);
    target.llTeacherInfo = Utils.findRequiredViewAsType(source, R.id.ll_teacher_info, "field 'llTeacherInfo'", LinearLayout.class);
    target.tvReportContent = Utils.findRequiredViewAsType(source, R.id.tv_report_content, "field 'tvReportContent'", TextView.class);
    // The report row is looked up last, but it is bound like the first two clickable views, so it
    // also needs both a field and a stored view reference.
    view = Utils.findRequiredView(source, R.id.rl_check_report, "field 'rlCheckReport' and method 'onClick'");
    target.rlCheckReport = Utils.castView(view, R.id.rl_check_report, "field 'rlCheckReport'", RelativeLayout.class);
    rlCheckReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailActivity target = this.target;
    // Stops a repeated unbind, which would otherwise call setOnClickListener on the stored views
    // that the first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before anything else makes the guard above trip on every later call
    // and drops this object's hold on the activity.
    this.target = null;

    // After these assignments, any activity code that still reads these view fields gets null, so
    // it must not touch them once unbind has run.
    target.ibtnBack = null;
    target.tvTitle = null;
    target.tvCourseTimes = null;
    target.btnAppoint = null;
    target.tvDetailTitle = null;
    target.tvDetailSuggestAge = null;
    target.ivTeacherPhoto = null;
    target.tvTeacherName = null;
    target.tvUniversity = null;
    target.tvSeniority = null;
    target.tvParentScoreLabel = null;
    target.tvCompanionTimes = null;
    target.cwtlCourseDetail = null;
    target.rbPerson = null;
    target.tvPersonCount = null;
    target.tvContentTitle = null;
    target.tvTeacherBrief = null;
    target.tvCourseContent = null;
    target.tvCourseTarget = null;
    target.tvCourseBrief = null;
    target.tvCourseCheck = null;
    target.tvSkillCheck = null;
    target.tvLevel = null;
    target.nsv = null;
    target.ivType = null;
    target.cardBottom = null;
    target.ivCourseTitleBg = null;
    target.llTeacherInfo = null;
    target.tvReportContent = null;
    target.rlCheckReport = null;

    // Each listener captures the activity, so removing it stops these views from keeping the
    // activity reachable. The stored references are the only path left to them here.
    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
    btnAppointView.setOnClickListener(null);
    btnAppointView = null;
    rlCheckReportView.setOnClickListener(null);
    rlCheckReportView = null;
  }
}
