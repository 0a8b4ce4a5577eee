/*
 * Binds four views of SummaryDetailItemFragment's layout into its fields by id: two text views, a
 * RecyclerView and a SmartRefreshLayout. unbind clears them again. No click handlers are involved.
 */
package com.brilafen.adult.course.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilafen.adult.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SummaryDetailItemFragment_ViewBinding implements Unbinder {
  private SummaryDetailItemFragment target;

  @UiThread
  public SummaryDetailItemFragment_ViewBinding(SummaryDetailItemFragment target, View source) {
    this.target = target;

    target.tvSuggestAge = Utils.findRequiredViewAsType(source, R.id.tv_suggest_age, "field 'tvSuggestAge'", TextView.class);
    target.tvCourseTimes = Utils.findRequiredViewAsType(source, R.id.tv_course_times, "field 'tvCourseTimes'", TextView.class);
    target.rcvDetail = Utils.findRequiredViewAsType(source, R.id.rcv_detail, "field 'rcvDetail'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SummaryDetailItemFragment target = this.target;
    // The target is cleared below, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no references into a view hierarchy that has
    // been torn down.
    target.tvSuggestAge = null;
    target.tvCourseTimes = null;
    target.rcvDetail = null;
    target.refreshLayout = null;
  }
}
