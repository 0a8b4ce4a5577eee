/*
 * Connects SummaryFragment's call-service button field and click handler to its view, and undoes
 * both on unbind.
 */
package com.brilafen.adult.course.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.adult.R;

public class SummaryFragment_ViewBinding implements Unbinder {
  private SummaryFragment target;

  /**
   * Kept so unbind can remove the listener that points back to the fragment.
   */
  private View btnCallServiceView;

  @UiThread
  public SummaryFragment_ViewBinding(final SummaryFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_call_service, "field 'btnCallService' and method 'onViewClicked'");
    target.btnCallService = Utils.castView(view, R.id.btn_call_service, "field 'btnCallService'", Button.class);
    btnCallServiceView = view;
    // Clicks are debounced and then forwarded to onViewClicked, which starts the
    // permission-guarded call flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SummaryFragment target = this.target;
    // unbind may run once; the target is cleared just below, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCallService = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    btnCallServiceView.setOnClickListener(null);
    btnCallServiceView = null;
  }
}
