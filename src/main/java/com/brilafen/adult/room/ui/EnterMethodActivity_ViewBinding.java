/*
 * Butter Knife binder that looks up EnterMethodActivity's views, assigns them to its fields, and
 * routes clicks on back, copy and scan to onViewClicked through debouncing listeners. unbind
 * undoes all of this, and only once.
 */
package com.brilafen.adult.room.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.adult.R;

public class EnterMethodActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private EnterMethodActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the activity's fields
   * are cleared.
   */
  private View viewBtnCopyLink;

  private View viewIbtnBack;

  private View viewBtnScan;

  @UiThread
  public EnterMethodActivity_ViewBinding(EnterMethodActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterMethodActivity_ViewBinding(final EnterMethodActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the message names the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    viewIbtnBack = view;
    // DebouncingOnClickListener calls doClick for a click and drops quick repeats, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers only need lookup and a type check.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnEnterRoom = Utils.findRequiredViewAsType(source, R.id.btn_enter_room, "field 'btnEnterRoom'", Button.class);
    target.tvRoomLink = Utils.findRequiredViewAsType(source, R.id.tv_room_link, "field 'tvRoomLink'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_copy_link, "field 'btnCopyLink' and method 'onViewClicked'");
    target.btnCopyLink = Utils.castView(view, R.id.btn_copy_link, "field 'btnCopyLink'", Button.class);
    viewBtnCopyLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scan, "field 'btnScan' and method 'onViewClicked'");
    target.btnScan = Utils.castView(view, R.id.btn_scan, "field 'btnScan'", Button.class);
    viewBtnScan = view;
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
    EnterMethodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnBack = null;
    target.tvTitle = null;
    target.btnEnterRoom = null;
    target.tvRoomLink = null;
    target.btnCopyLink = null;
    target.btnScan = null;

    viewIbtnBack.setOnClickListener(null);
    viewIbtnBack = null;
    viewBtnCopyLink.setOnClickListener(null);
    viewBtnCopyLink = null;
    viewBtnScan.setOnClickListener(null);
    viewBtnScan = null;
  }
}
