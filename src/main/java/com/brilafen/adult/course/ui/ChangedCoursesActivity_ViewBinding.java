/*
 * Binds ChangedCoursesActivity's views by id into its fields and routes back-button clicks to
 * onViewClicked; unbind reverses every assignment and detaches the listener, and a second unbind
 * throws.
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

public class ChangedCoursesActivity_ViewBinding implements Unbinder {
  private ChangedCoursesActivity target;

  private View ibtnBackView;

  @UiThread
  public ChangedCoursesActivity_ViewBinding(ChangedCoursesActivity target) {
    // The decor view is the root, so every lookup searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangedCoursesActivity_ViewBinding(final ChangedCoursesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field when the id is absent, so a
    // layout missing ibtn_back fails at bind time.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    // Kept so unbind can still detach the listener after the target field is nulled.
    ibtnBackView = view;
    // The debouncing listener drops repeated clicks in quick succession, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    ChangedCoursesActivity target = this.target;
    // Nulling target first makes a repeat call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnBack = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
  }
}
