/*
 * Assigns the fragment's recycler view and refresh layout from the given root view, failing at
 * bind time if either id is missing; unbind nulls both fields and can run only once.
 */
package com.brilafen.adult.course.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilafen.adult.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpecialCourseListFragment_ViewBinding implements Unbinder {
  private SpecialCourseListFragment target;

  @UiThread
  public SpecialCourseListFragment_ViewBinding(SpecialCourseListFragment target, View source) {
    this.target = target;

    target.rcvDetail = Utils.findRequiredViewAsType(source, R.id.rcv_detail, "field 'rcvDetail'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialCourseListFragment target = this.target;
    // A cleared target means unbind already ran, so a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvDetail = null;
    target.refreshLayout = null;
  }
}
