/*
 * Finds the back button, title, list, buy button and bottom-tips text in a BuyActivity layout and
 * stores them in the activity's fields. Clicks on the back button, buy button and tips text all go
 * to the activity's single onViewClicked handler. The bindings can be cleared once with unbind,
 * which nulls the activity's fields and then detaches the listeners through views kept here.
 */
package com.brilafen.adult.transaction.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.adult.R;

public class BuyActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; null afterwards marks the bindings as cleared.
   */
  private BuyActivity target;

  /**
   * Kept so unbind can still reach the clickable views after the activity's fields are nulled.
   */
  private View ibtnBackView;
  private View btnBuyView;
  private View tvBottomTipsView;

  @UiThread
  public BuyActivity_ViewBinding(BuyActivity target) {
    // Searches from the window's decor view, so the content view must already be set or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyActivity_ViewBinding(final BuyActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the description names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    ibtnBackView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // once. All three views share that handler, which must tell them apart by the view it gets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_tips, "field 'tvBottomTips' and method 'onViewClicked'");
    target.tvBottomTips = Utils.castView(view, R.id.tv_bottom_tips, "field 'tvBottomTips'", TextView.class);
    tvBottomTipsView = view;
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
    BuyActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnBack = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.btnBuy = null;
    target.tvBottomTips = null;

    // Detaching the listener stops a click from calling into an activity that is no longer bound.
    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
    tvBottomTipsView.setOnClickListener(null);
    tvBottomTipsView = null;
  }
}
