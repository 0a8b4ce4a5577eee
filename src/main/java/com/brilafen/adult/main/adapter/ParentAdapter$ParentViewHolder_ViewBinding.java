/*
 * Connects a ParentViewHolder's photo, name and comment fields to views inside the item's root
 * view, and clears them again on unbind. The constructor must run before unbind, and unbind may be
 * called only once.
 */
package com.brilafen.adult.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilafen.adult.R;

public class ParentAdapter$ParentViewHolder_ViewBinding implements Unbinder {
  private ParentAdapter.ParentViewHolder target;

  @UiThread
  public ParentAdapter$ParentViewHolder_ViewBinding(ParentAdapter.ParentViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if source lacks the id or the view has
    // another type.
    target.parentPhoto = Utils.findRequiredViewAsType(source, R.id.iv_parent_photo, "field 'parentPhoto'", ImageView.class);
    target.parentName = Utils.findRequiredViewAsType(source, R.id.tv_parent_name, "field 'parentName'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'comment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentAdapter.ParentViewHolder target = this.target;
    // A second unbind throws here because the first one nulled target. Nulling target before the
    // fields releases the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentPhoto = null;
    target.parentName = null;
    target.comment = null;
  }
}
