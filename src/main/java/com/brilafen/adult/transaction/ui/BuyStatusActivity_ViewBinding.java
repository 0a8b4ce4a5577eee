/*
 * Binds a BuyStatusActivity screen: the pay-status image, loading bar, status and course-times
 * texts, title, and three clickable buttons for the pay result, going home and going back. All
 * three buttons send clicks to onViewClicked. Butterknife's required-view helpers throw in the
 * constructor when an id is absent or the view has the wrong type. unbind may run only once; it
 * nulls all eight activity fields, then removes the listeners through the three views stored here.
 */
package com.brilafen.adult.transaction.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.adult.R;

public class BuyStatusActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private BuyStatusActivity target;

  /**
   * These three views are the ones given click listeners, kept so unbind can detach them.
   */
  private View payResultView;
  private View toHomeView;
  private View ibtnBackView;

  @UiThread
  public BuyStatusActivity_ViewBinding(BuyStatusActivity target) {
    // Uses the decor view as the search root, so call this only after the activity's layout is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyStatusActivity_ViewBinding(final BuyStatusActivity target, View source) {
    this.target = target;

    View view;
    // Finds the view and casts it to the given type in one step, failing on either problem.
    target.ivPayStatus = Utils.findRequiredViewAsType(source, R.id.iv_pay_status, "field 'ivPayStatus'", ImageView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.tvPackageCourseTimes = Utils.findRequiredViewAsType(source, R.id.tv_package_course_times, "field 'tvPackageCourseTimes'", TextView.class);
    // The lookup and cast are split here because the same view also needs a click listener.
    view = Utils.findRequiredView(source, R.id.btn_pay_result, "field 'btnPayResult' and method 'onViewClicked'");
    target.btnPayResult = Utils.castView(view, R.id.btn_pay_result, "field 'btnPayResult'", Button.class);
    payResultView = view;
    // Debounced so rapid repeat taps reach onViewClicked once; all three buttons share this
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_home, "field 'btnToHome' and method 'onViewClicked'");
    target.btnToHome = Utils.castView(view, R.id.btn_to_home, "field 'btnToHome'", Button.class);
    toHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    ibtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup stands alone, so binding the title after the buttons changes nothing.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyStatusActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPayStatus = null;
    target.pbLoading = null;
    target.tvPayStatus = null;
    target.tvPackageCourseTimes = null;
    target.btnPayResult = null;
    target.btnToHome = null;
    target.ibtnBack = null;
    target.tvTitle = null;

    // Clearing listeners keeps later taps from reaching the unbound activity.
    payResultView.setOnClickListener(null);
    payResultView = null;
    toHomeView.setOnClickListener(null);
    toHomeView = null;
    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
  }
}
