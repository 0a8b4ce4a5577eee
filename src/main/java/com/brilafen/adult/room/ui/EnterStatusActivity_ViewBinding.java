/*
 * Binds the views of an EnterStatusActivity layout to the activity's fields and sends clicks on
 * the back and quit-room buttons to its onViewClicked method, then undoes this in unbind. The
 * constructor looks up each view by id under a source view and throws if a required view is
 * missing or has the wrong type. The two clickable views are kept in fields so their listeners can
 * be removed later. unbind works once; a second call throws.
 */
package com.brilafen.adult.room.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.adult.R;

public class EnterStatusActivity_ViewBinding implements Unbinder {
  private EnterStatusActivity target;

  private View ibtnBackView;

  private View btnQuitRoomView;

  @UiThread
  public EnterStatusActivity_ViewBinding(EnterStatusActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterStatusActivity_ViewBinding(final EnterStatusActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    ibtnBackView = view;
    // Wrapping the handler this way suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvEnterType = Utils.findRequiredViewAsType(source, R.id.tv_enter_type, "field 'tvEnterType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_quit_room, "field 'btnQuitRoom' and method 'onViewClicked'");
    target.btnQuitRoom = Utils.castView(view, R.id.btn_quit_room, "field 'btnQuitRoom'", Button.class);
    btnQuitRoomView = view;
    // Both buttons share one handler, which receives the clicked view and can tell them apart by
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTipPic = Utils.findRequiredViewAsType(source, R.id.iv_tip_pic, "field 'ivTipPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterStatusActivity target = this.target;
    // target is cleared right after this check, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnBack = null;
    target.tvTitle = null;
    target.tvEnterType = null;
    target.btnQuitRoom = null;
    target.ivTipPic = null;

    // Removing the listeners drops their reference to the activity.
    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
    btnQuitRoomView.setOnClickListener(null);
    btnQuitRoomView = null;
  }
}
