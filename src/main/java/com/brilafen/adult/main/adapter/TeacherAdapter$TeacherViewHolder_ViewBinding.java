/*
 * Binds a TeacherViewHolder's six view fields from the item view and releases them in unbind:
 * photo, name, school, practice count, parent rating bar and history text. unbind clears the
 * holder reference first and throws if called again, so each binding instance may unbind only
 * once.
 */
package com.brilafen.adult.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilafen.adult.R;

public class TeacherAdapter$TeacherViewHolder_ViewBinding implements Unbinder {
  private TeacherAdapter.TeacherViewHolder target;

  @UiThread
  public TeacherAdapter$TeacherViewHolder_ViewBinding(TeacherAdapter.TeacherViewHolder target,
      View source) {
    this.target = target;

    // All six lookups are required. A missing id or a view of the wrong class stops construction
    // with an exception naming the field.
    target.teacherPhoto = Utils.findRequiredViewAsType(source, R.id.iv_teacher_photo, "field 'teacherPhoto'", ImageView.class);
    target.teacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'teacherName'", TextView.class);
    target.teacherSchool = Utils.findRequiredViewAsType(source, R.id.tv_teacher_school, "field 'teacherSchool'", TextView.class);
    target.practiceCount = Utils.findRequiredViewAsType(source, R.id.tv_practice_count, "field 'practiceCount'", TextView.class);
    // The rating is bound as a RatingBar, so the layout's rtb_by_parent view must be one.
    target.rtbByParent = Utils.findRequiredViewAsType(source, R.id.rtb_by_parent, "field 'rtbByParent'", RatingBar.class);
    target.tvTeacherHistory = Utils.findRequiredViewAsType(source, R.id.tv_teacher_history, "field 'tvTeacherHistory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherAdapter.TeacherViewHolder target = this.target;
    // This null check guards against a second unbind. The holder fields are then set to null so
    // the holder no longer keeps the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teacherPhoto = null;
    target.teacherName = null;
    target.teacherSchool = null;
    target.practiceCount = null;
    target.rtbByParent = null;
    target.tvTeacherHistory = null;
  }
}
