/*
 * Connects BabyInfoActivity's annotated fields and its click handler to the views in its layout,
 * and detaches them again. The constructor looks up each view by id and assigns it to the
 * activity. The finish, choose-day and back buttons also get debounced click listeners that
 * forward to onViewClicked. unbind may run only once; afterwards the activity's view fields are
 * null and the buttons no longer call back.
 */
package com.brilafen.adult.profile.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.adult.R;

public class BabyInfoActivity_ViewBinding implements Unbinder {
  private BabyInfoActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * activity's fields have been cleared.
   */
  private View viewBtnFinish;

  private View viewBtnChooseDay;

  private View viewIbtnBack;

  @UiThread
  public BabyInfoActivity_ViewBinding(BabyInfoActivity target) {
    // With only an activity given, the window's decor view is the root searched for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabyInfoActivity_ViewBinding(final BabyInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.tilName = Utils.findRequiredViewAsType(source, R.id.til_name, "field 'tilName'", TextInputLayout.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", TextInputEditText.class);
    target.tilBirthday = Utils.findRequiredViewAsType(source, R.id.til_birthday, "field 'tilBirthday'", TextInputLayout.class);
    target.etBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'etBirthday'", TextInputEditText.class);
    target.rbGirl = Utils.findRequiredViewAsType(source, R.id.rb_girl, "field 'rbGirl'", RadioButton.class);
    target.rbBoy = Utils.findRequiredViewAsType(source, R.id.rb_boy, "field 'rbBoy'", RadioButton.class);
    target.rgSexChoose = Utils.findRequiredViewAsType(source, R.id.rg_sex_choose, "field 'rgSexChoose'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    viewBtnFinish = view;
    // Debouncing drops rapid repeat clicks, which lowers the chance that a double tap on finish
    // submits twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_choose_day, "field 'btnChooseDay' and method 'onViewClicked'");
    target.btnChooseDay = Utils.castView(view, R.id.btn_choose_day, "field 'btnChooseDay'", ImageButton.class);
    viewBtnChooseDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    viewIbtnBack = view;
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
    BabyInfoActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilName = null;
    target.etNickname = null;
    target.tilBirthday = null;
    target.etBirthday = null;
    target.rbGirl = null;
    target.rbBoy = null;
    target.rgSexChoose = null;
    target.btnFinish = null;
    target.btnChooseDay = null;
    target.ibtnBack = null;

    // Removing the listeners releases the anonymous listener objects that hold the activity.
    viewBtnFinish.setOnClickListener(null);
    viewBtnFinish = null;
    viewBtnChooseDay.setOnClickListener(null);
    viewBtnChooseDay = null;
    viewIbtnBack.setOnClickListener(null);
    viewIbtnBack = null;
  }
}
