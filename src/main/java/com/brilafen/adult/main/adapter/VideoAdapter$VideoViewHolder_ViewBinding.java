/*
 * Attaches a VideoViewHolder's play icon, VideoView and first-frame image to views found under the
 * item root, and detaches them in unbind. unbind may run only once per binding.
 */
package com.brilafen.adult.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilafen.adult.R;

public class VideoAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  private VideoAdapter.VideoViewHolder target;

  @UiThread
  public VideoAdapter$VideoViewHolder_ViewBinding(VideoAdapter.VideoViewHolder target,
      View source) {
    this.target = target;

    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    // vd_companion_play must be a VideoView in the layout, and any other class fails this lookup
    // with an exception.
    target.vdCompanionPlay = Utils.findRequiredViewAsType(source, R.id.vd_companion_play, "field 'vdCompanionPlay'", VideoView.class);
    target.ivFirstFrame = Utils.findRequiredViewAsType(source, R.id.iv_first_frame, "field 'ivFirstFrame'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoAdapter.VideoViewHolder target = this.target;
    // target is read into a local and nulled before the fields are cleared, so a repeated call
    // reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlay = null;
    target.vdCompanionPlay = null;
    target.ivFirstFrame = null;
  }
}
