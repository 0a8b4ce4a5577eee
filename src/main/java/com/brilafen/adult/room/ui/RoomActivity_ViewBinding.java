/*
 * Wires the room screen's views into RoomActivity's fields and sends clicks from three buttons to
 * its onClick, and unbind undoes all of it. The one-argument constructor binds against the
 * window's decor view, so the activity's content view must already be set. Each lookup throws if
 * the layout lacks the id or the view has the wrong type. The three clickable views are also held
 * here so that unbind can still remove their listeners after the target's fields are nulled.
 */
package com.brilafen.adult.room.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.adult.R;

public class RoomActivity_ViewBinding implements Unbinder {
  private RoomActivity target;

  private View viewIbtnClose;

  private View viewBtnFeedback;

  private View viewBtnSepScreen;

  @UiThread
  public RoomActivity_ViewBinding(RoomActivity target) {
    // Uses the decor view as the search root, so calling this before the layout is inflated makes
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomActivity_ViewBinding(final RoomActivity target, View source) {
    this.target = target;

    View view;
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", FrameLayout.class);
    // One lookup serves both the field and the click listener, and the description names both uses
    // so a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.ibtn_close, "field 'ibtnClose' and method 'onClick'");
    target.ibtnClose = Utils.castView(view, R.id.ibtn_close, "field 'ibtnClose'", Button.class);
    viewIbtnClose = view;
    // The debouncing listener ignores a tap that arrives while an earlier debounced click is still
    // pending, so rapid repeat taps produce one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons share target.onClick, which receives the clicked view and so can tell
        // them apart by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_feedback, "field 'btnFeedback' and method 'onClick'");
    target.btnFeedback = Utils.castView(view, R.id.btn_feedback, "field 'btnFeedback'", Button.class);
    viewBtnFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llControllContent = Utils.findRequiredViewAsType(source, R.id.ll_controll_content, "field 'llControllContent'", LinearLayout.class);
    target.rclvStudents = Utils.findRequiredViewAsType(source, R.id.rclv_students, "field 'rclvStudents'", RecyclerView.class);
    target.flTeacher = Utils.findRequiredViewAsType(source, R.id.fl_teacher, "field 'flTeacher'", FrameLayout.class);
    target.flSelf = Utils.findRequiredViewAsType(source, R.id.fl_self, "field 'flSelf'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sep_screen, "field 'btnSepScreen' and method 'onClick'");
    target.btnSepScreen = Utils.castView(view, R.id.btn_sep_screen, "field 'btnSepScreen'", Button.class);
    viewBtnSepScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvName is requested as a Button, so the view with this id must be a Button or a subclass of
    // it, or the cast throws.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomActivity target = this.target;
    // target is cleared on the first call, so any second call to unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoContainer = null;
    target.ibtnClose = null;
    target.btnFeedback = null;
    target.llControllContent = null;
    target.rclvStudents = null;
    target.flTeacher = null;
    target.flSelf = null;
    target.btnSepScreen = null;
    target.tvName = null;

    // The anonymous listeners capture the activity, so detaching them here stops the retained
    // views from keeping it reachable.
    viewIbtnClose.setOnClickListener(null);
    viewIbtnClose = null;
    viewBtnFeedback.setOnClickListener(null);
    viewBtnFeedback = null;
    viewBtnSepScreen.setOnClickListener(null);
    viewBtnSepScreen = null;
  }
}
