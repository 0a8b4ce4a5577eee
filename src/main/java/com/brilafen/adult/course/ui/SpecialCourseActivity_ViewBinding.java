/*
 * Binds SpecialCourseActivity's back button, title, tab layout and pager to its fields, and undoes
 * that in unbind. Only the back button gets a click listener, a debouncing one that forwards to
 * the activity's onViewClicked. Its view is kept here so unbind can detach the listener. unbind
 * throws if it is called a second time.
 */
package com.brilafen.adult.course.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.adult.R;
import com.brilafen.adult.view.tablayout.TabLayout;

public class SpecialCourseActivity_ViewBinding implements Unbinder {
  private SpecialCourseActivity target;

  private View viewIbtnBack;

  @UiThread
  public SpecialCourseActivity_ViewBinding(SpecialCourseActivity target) {
    // The decor view is the lookup root, so the content view must be set before this binding is
    // created or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialCourseActivity_ViewBinding(final SpecialCourseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    viewIbtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tblSummary = Utils.findRequiredViewAsType(source, R.id.tbl_summary, "field 'tblSummary'", TabLayout.class);
    target.vpDetail = Utils.findRequiredViewAsType(source, R.id.vp_detail, "field 'vpDetail'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialCourseActivity target = this.target;
    // The null target marks a binding that was already cleared, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnBack = null;
    target.tvTitle = null;
    target.tblSummary = null;
    target.vpDetail = null;

    // The listener captures the activity, so it is removed from the view itself rather than only
    // dropping this object's reference.
    viewIbtnBack.setOnClickListener(null);
    viewIbtnBack = null;
  }
}
