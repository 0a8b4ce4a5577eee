/*
 * Connects CompanionDetailActivity's view fields to the views in its layout through ButterKnife's
 * Unbinder contract, and sends clicks on two views back to the activity. The constructor looks up
 * each view by id under a source view, checks its type and stores it straight into the activity's
 * field. The activity must therefore declare each field with a compatible type, and its layout
 * must be in place before binding. unbind reverses all of this once: it clears the target, nulls
 * every field and detaches both click listeners, and a second call throws.
 */
package com.brilafen.adult.companion.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.adult.R;
import com.brilafen.adult.view.CommentTeacherLayout;
import com.brilafen.adult.view.FDRatingBar;
import com.brilafen.adult.view.NestListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CompanionDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private CompanionDetailActivity target;

  /**
   * Kept apart from target.ibtnBack so unbind can still detach the listener after that activity
   * field has been nulled.
   */
  private View viewIbtnBack;

  /**
   * Plays the same role as viewIbtnBack, but for the check-report row.
   */
  private View viewRlCheckReport;

  @UiThread
  public CompanionDetailActivity_ViewBinding(CompanionDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanionDetailActivity_ViewBinding(final CompanionDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming this description, if the id is absent.
    // A layout missing any bound id therefore fails here, not later with a NullPointerException.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    // castView checks the class and throws with the same field description if the view found is
    // not an ImageButton.
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    viewIbtnBack = view;
    // The debouncing listener ignores clicks that arrive before its posted re-enable runs, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same onViewClicked, so that method must tell them apart by
        // the view it is passed, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // Fields without click handling use findRequiredViewAsType, which does the lookup and the type
    // check in one call. The inflated view must be an instance of the class given, including
    // custom classes such as NestListView and FDRatingBar.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCourseDesc = Utils.findRequiredViewAsType(source, R.id.tv_course_desc, "field 'tvCourseDesc'", TextView.class);
    target.tvTeacherCommentTips = Utils.findRequiredViewAsType(source, R.id.tv_teacher_comment_tips, "field 'tvTeacherCommentTips'", TextView.class);
    target.nlvTeacherComment = Utils.findRequiredViewAsType(source, R.id.nlv_teacher_comment, "field 'nlvTeacherComment'", NestListView.class);
    target.commentTeacherLayout = Utils.findRequiredViewAsType(source, R.id.comment_teacher_layout, "field 'commentTeacherLayout'", CommentTeacherLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.nlvFirst = Utils.findRequiredViewAsType(source, R.id.nlv_first, "field 'nlvFirst'", NestListView.class);
    target.llCompanionFirst = Utils.findRequiredViewAsType(source, R.id.ll_companion_first, "field 'llCompanionFirst'", LinearLayout.class);
    target.nlvFinal = Utils.findRequiredViewAsType(source, R.id.nlv_final, "field 'nlvFinal'", NestListView.class);
    target.llCompanionFinal = Utils.findRequiredViewAsType(source, R.id.ll_companion_final, "field 'llCompanionFinal'", LinearLayout.class);
    target.tvCoursePerformance = Utils.findRequiredViewAsType(source, R.id.tv_course_performance, "field 'tvCoursePerformance'", TextView.class);
    target.rbCommentDiscipline = Utils.findRequiredViewAsType(source, R.id.rb_comment_discipline, "field 'rbCommentDiscipline'", FDRatingBar.class);
    target.rbCommentConcentration = Utils.findRequiredViewAsType(source, R.id.rb_comment_concentration, "field 'rbCommentConcentration'", FDRatingBar.class);
    target.tvQuality = Utils.findRequiredViewAsType(source, R.id.tv_quality, "field 'tvQuality'", TextView.class);
    target.rvQualityList = Utils.findRequiredViewAsType(source, R.id.rv_quality_list, "field 'rvQualityList'", RecyclerView.class);
    target.tvPracticeProblem = Utils.findRequiredViewAsType(source, R.id.tv_practice_problem, "field 'tvPracticeProblem'", TextView.class);
    target.tvPracticeNormal = Utils.findRequiredViewAsType(source, R.id.tv_practice_normal, "field 'tvPracticeNormal'", TextView.class);
    target.ivTeacherHead = Utils.findRequiredViewAsType(source, R.id.iv_teacher_head, "field 'ivTeacherHead'", ImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvUniversity = Utils.findRequiredViewAsType(source, R.id.tv_university, "field 'tvUniversity'", TextView.class);
    target.tvTeacherComment = Utils.findRequiredViewAsType(source, R.id.tv_teacher_comment, "field 'tvTeacherComment'", TextView.class);
    target.tvPowerWords = Utils.findRequiredViewAsType(source, R.id.tv_power_words, "field 'tvPowerWords'", TextView.class);
    target.rvPracticeList = Utils.findRequiredViewAsType(source, R.id.rv_practice_list, "field 'rvPracticeList'", RecyclerView.class);
    target.tvReportContent = Utils.findRequiredViewAsType(source, R.id.tv_report_content, "field 'tvReportContent'", TextView.class);
    // The second click target, bound the same way as the back button and routed to the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_check_report, "field 'rlCheckReport' and method 'onViewClicked'");
    target.rlCheckReport = Utils.castView(view, R.id.rl_check_report, "field 'rlCheckReport'", RelativeLayout.class);
    viewRlCheckReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llStudent = Utils.findRequiredViewAsType(source, R.id.ll_student, "field 'llStudent'", LinearLayout.class);
    target.cvQualityView = Utils.findRequiredViewAsType(source, R.id.cv_quality_view, "field 'cvQualityView'", CardView.class);
    target.cvPracticeView = Utils.findRequiredViewAsType(source, R.id.cv_practice_view, "field 'cvPracticeView'", CardView.class);
    target.cvCoursePerformance = Utils.findRequiredViewAsType(source, R.id.cv_course_performance, "field 'cvCoursePerformance'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanionDetailActivity target = this.target;
    // Because target is cleared on the next line, any unbind after the first one stops here with
    // an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity's fields read null instead of pointing at the old views.
    target.ibtnBack = null;
    target.tvTitle = null;
    target.tvCourseDesc = null;
    target.tvTeacherCommentTips = null;
    target.nlvTeacherComment = null;
    target.commentTeacherLayout = null;
    target.nestedScrollView = null;
    target.refreshLayout = null;
    target.llContent = null;
    target.nlvFirst = null;
    target.llCompanionFirst = null;
    target.nlvFinal = null;
    target.llCompanionFinal = null;
    target.tvCoursePerformance = null;
    target.rbCommentDiscipline = null;
    target.rbCommentConcentration = null;
    target.tvQuality = null;
    target.rvQualityList = null;
    target.tvPracticeProblem = null;
    target.tvPracticeNormal = null;
    target.ivTeacherHead = null;
    target.tvTeacherName = null;
    target.tvUniversity = null;
    target.tvTeacherComment = null;
    target.tvPowerWords = null;
    target.rvPracticeList = null;
    target.tvReportContent = null;
    target.rlCheckReport = null;
    target.llStudent = null;
    target.cvQualityView = null;
    target.cvPracticeView = null;
    target.cvCoursePerformance = null;

    // Listeners are removed through the saved views, because the activity fields were just nulled.
    // Each anonymous listener holds the activity, so leaving it attached would keep the activity
    // reachable from its view.
    viewIbtnBack.setOnClickListener(null);
    viewIbtnBack = null;
    viewRlCheckReport.setOnClickListener(null);
    viewRlCheckReport = null;
  }
}
