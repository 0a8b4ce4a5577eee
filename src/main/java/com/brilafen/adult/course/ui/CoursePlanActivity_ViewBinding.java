/*
 * Binds three views from a layout to a CoursePlanActivity's fields and clears them again on
 * unbind. Construction does all lookups at once; unbind then nulls the fields and may run only
 * once per binding.
 */
package com.brilafen.adult.course.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilafen.adult.R;

public class CoursePlanActivity_ViewBinding implements Unbinder {
  private CoursePlanActivity target;

  @UiThread
  public CoursePlanActivity_ViewBinding(CoursePlanActivity target) {
    // Searches the whole activity window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursePlanActivity_ViewBinding(CoursePlanActivity target, View source) {
    this.target = target;

    target.ibtnBack = Utils.findRequiredViewAsType(source, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCoursePlan = Utils.findRequiredViewAsType(source, R.id.tv_course_plan, "field 'tvCoursePlan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePlanActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnBack = null;
    target.tvTitle = null;
    target.tvCoursePlan = null;
  }
}
