/*
 * Binds the views of a learning report screen to fields of the activity and connects the back
 * button to its click handler. The constructor looks up each view by id under a source view, casts
 * it to the field's type and stores it on the target. Later, unbind clears those fields and
 * removes the listener. The bindings must be created after the activity's layout is set. Unbind
 * may run only once, because a second call finds the target already null and throws.
 */
package com.brilafen.adult.companion.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.adult.R;

public class LearningReportActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so that the same target's fields can be cleared; null afterwards marks the
   * bindings as released.
   */
  private LearningReportActivity target;

  /**
   * Stored separately because the listener sits on the raw view, which unbind must still reach
   * after the target's field has been nulled.
   */
  private View ibtnBackView;

  @UiThread
  public LearningReportActivity_ViewBinding(LearningReportActivity target) {
    // The window's decor view is the search root, so any id in the activity's whole layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearningReportActivity_ViewBinding(final LearningReportActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error raised when the id is missing from the layout,
    // so every lookup here is mandatory.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    ibtnBackView = view;
    // The debouncing listener ignores clicks that arrive too close together, so a quick double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivStudentPhoto = Utils.findRequiredViewAsType(source, R.id.iv_student_photo, "field 'ivStudentPhoto'", ImageView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.tvDetailSuggestAge = Utils.findRequiredViewAsType(source, R.id.tv_detail_suggest_age, "field 'tvDetailSuggestAge'", TextView.class);
    target.tvCoursePerformance = Utils.findRequiredViewAsType(source, R.id.tv_course_performance, "field 'tvCoursePerformance'", TextView.class);
    target.tvDisciplineScore = Utils.findRequiredViewAsType(source, R.id.tv_discipline_score, "field 'tvDisciplineScore'", TextView.class);
    target.tvConcentrationScore = Utils.findRequiredViewAsType(source, R.id.tv_concentration_score, "field 'tvConcentrationScore'", TextView.class);
    target.tvQuality = Utils.findRequiredViewAsType(source, R.id.tv_quality, "field 'tvQuality'", TextView.class);
    target.tvFirstTest = Utils.findRequiredViewAsType(source, R.id.tv_first_test, "field 'tvFirstTest'", TextView.class);
    target.rvQualityList = Utils.findRequiredViewAsType(source, R.id.rv_quality_list, "field 'rvQualityList'", RecyclerView.class);
    target.tvPracticeProblem = Utils.findRequiredViewAsType(source, R.id.tv_practice_problem, "field 'tvPracticeProblem'", TextView.class);
    target.tvPracticeNormal = Utils.findRequiredViewAsType(source, R.id.tv_practice_normal, "field 'tvPracticeNormal'", TextView.class);
    target.rvPracticeList = Utils.findRequiredViewAsType(source, R.id.rv_practice_list, "field 'rvPracticeList'", RecyclerView.class);
    target.cvPracticeView = Utils.findRequiredViewAsType(source, R.id.cv_practice_view, "field 'cvPracticeView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningReportActivity target = this.target;
    // A second unbind fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnBack = null;
    target.tvTitle = null;
    target.ivStudentPhoto = null;
    target.tvStudentName = null;
    target.tvDetailSuggestAge = null;
    target.tvCoursePerformance = null;
    target.tvDisciplineScore = null;
    target.tvConcentrationScore = null;
    target.tvQuality = null;
    target.tvFirstTest = null;
    target.rvQualityList = null;
    target.tvPracticeProblem = null;
    target.tvPracticeNormal = null;
    target.rvPracticeList = null;
    target.cvPracticeView = null;

    // Removing the listener drops the anonymous listener's reference to the activity, which it
    // holds through the final target parameter.
    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
  }
}
