/*
 * Links a DayAdapter.DayViewHolder to its three views: the constructor looks each one up by id in
 * the source view and stores it in the holder, and unbind nulls them again.
 */
package com.brilafen.adult.appointment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilafen.adult.R;

public class DayAdapter$DayViewHolder_ViewBinding implements Unbinder {
  private DayAdapter.DayViewHolder target;

  @UiThread
  public DayAdapter$DayViewHolder_ViewBinding(DayAdapter.DayViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing from the source layout.
    target.llDay = Utils.findRequiredViewAsType(source, R.id.ll_day, "field 'llDay'", LinearLayout.class);
    target.tvWeekDay = Utils.findRequiredViewAsType(source, R.id.tv_week_day, "field 'tvWeekDay'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayAdapter.DayViewHolder target = this.target;
    // Because target is nulled after this check, a second unbind call throws here instead of
    // clearing the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDay = null;
    target.tvWeekDay = null;
    target.tvDay = null;
  }
}
