/*
 * Connects CourseTeacherActivity's view fields to views found under a root view and attaches the
 * back button's click handler; unbind undoes all of this and may run only once.
 */
package com.brilafen.adult.course.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.adult.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseTeacherActivity_ViewBinding implements Unbinder {
  private CourseTeacherActivity target;

  private View viewIbtnBack;

  @UiThread
  public CourseTeacherActivity_ViewBinding(CourseTeacherActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseTeacherActivity_ViewBinding(final CourseTeacherActivity target, View source) {
    this.target = target;

    View view;
    // Looks the back button up once, keeps it for unbind, and attaches a debounced listener that
    // calls onViewClicked, which finishes the activity.
    target.ibtnBack = Utils.castView(view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'"), R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    viewIbtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseTeacherActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnBack = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    // Removes the listener so the stored view no longer refers to the activity through it.
    viewIbtnBack.setOnClickListener(null);
    viewIbtnBack = null;
  }
}
