/*
 * Attaches a ProfileFragment to the views of an inflated layout: the constructor finds each view
 * by resource id, stores it in the fragment's fields, and hooks seven views to the fragment's
 * single onViewClicked handler. unbind undoes both steps and may run only once per instance; a
 * second call throws. The binding object keeps the target and the clickable views so unbind can
 * later reach and clear them.
 */
package com.brilafen.adult.profile.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.adult.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks this binding as already cleared.
   */
  private ProfileFragment target;

  /**
   * This and the six View fields below exist only so unbind can remove the click listener that the
   * constructor set on each view.
   */
  private View ibtnModifyUserView;

  private View flCourseListView;

  private View flCoursePayView;

  private View flExperienceView;

  private View btnLogoutView;

  private View llProfileClickView;

  private View flGuideView;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    target.ivProfilePhoto = Utils.findRequiredViewAsType(source, R.id.iv_profile_photo, "field 'ivProfilePhoto'", ImageView.class);
    target.tvProfileName = Utils.findRequiredViewAsType(source, R.id.tv_profile_name, "field 'tvProfileName'", TextView.class);
    target.tvProfileWellcome = Utils.findRequiredViewAsType(source, R.id.tv_profile_wellcome, "field 'tvProfileWellcome'", TextView.class);
    // Lookup and cast are split so the same raw view can also receive the listener; the
    // description string only names the field and method in the error message.
    view = Utils.findRequiredView(source, R.id.ibtn_modify_user, "field 'ibtnModifyUser' and method 'onViewClicked'");
    target.ibtnModifyUser = Utils.castView(view, R.id.ibtn_modify_user, "field 'ibtnModifyUser'", ImageButton.class);
    ibtnModifyUserView = view;
    // A debouncing listener drops a second tap that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same method with the tapped view, so onViewClicked must
        // tell the sources apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvLeftCourse = Utils.findRequiredViewAsType(source, R.id.tv_left_course, "field 'tvLeftCourse'", TextView.class);
    target.tvCostCourse = Utils.findRequiredViewAsType(source, R.id.tv_cost_course, "field 'tvCostCourse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_course_list, "field 'flCourseList' and method 'onViewClicked'");
    target.flCourseList = Utils.castView(view, R.id.fl_course_list, "field 'flCourseList'", FrameLayout.class);
    flCourseListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_course_pay, "field 'flCoursePay' and method 'onViewClicked'");
    target.flCoursePay = Utils.castView(view, R.id.fl_course_pay, "field 'flCoursePay'", FrameLayout.class);
    flCoursePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // flExperienceEntry is only stored as a field and gets no listener, unlike flExperience just
    // below.
    target.flExperienceEntry = Utils.findRequiredViewAsType(source, R.id.fl_experience_entry, "field 'flExperienceEntry'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_experience, "field 'flExperience' and method 'onViewClicked'");
    target.flExperience = Utils.castView(view, R.id.fl_experience, "field 'flExperience'", FrameLayout.class);
    flExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvDebugLabel = Utils.findRequiredViewAsType(source, R.id.tv_debug_label, "field 'tvDebugLabel'", TextView.class);
    // This view and fl_guide get a listener but no fragment field, so the reference kept here is
    // the only one.
    view = Utils.findRequiredView(source, R.id.ll_profile_click, "method 'onViewClicked'");
    llProfileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_guide, "method 'onViewClicked'");
    flGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field nulled before clearing, so a repeated unbind
    // sees null and throws.
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the views be freed while the fragment outlives its view
    // hierarchy.
    target.ivProfilePhoto = null;
    target.tvProfileName = null;
    target.tvProfileWellcome = null;
    target.ibtnModifyUser = null;
    target.tvLeftCourse = null;
    target.tvCostCourse = null;
    target.flCourseList = null;
    target.flCoursePay = null;
    target.flExperienceEntry = null;
    target.flExperience = null;
    target.btnLogout = null;
    target.refreshLayout = null;
    target.tvDebugLabel = null;

    // Each listener captures the target, so it is removed before the reference is dropped;
    // otherwise a view could keep the fragment reachable.
    ibtnModifyUserView.setOnClickListener(null);
    ibtnModifyUserView = null;
    flCourseListView.setOnClickListener(null);
    flCourseListView = null;
    flCoursePayView.setOnClickListener(null);
    flCoursePayView = null;
    flExperienceView.setOnClickListener(null);
    flExperienceView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    llProfileClickView.setOnClickListener(null);
    llProfileClickView = null;
    flGuideView.setOnClickListener(null);
    flGuideView = null;
  }
}
