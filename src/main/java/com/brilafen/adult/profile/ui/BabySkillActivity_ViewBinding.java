/*
 * Binds the BabySkillActivity layout to the activity's fields with Butter Knife, and sends clicks
 * on the back and submit buttons to its onViewClicked. The constructor finds each required view in
 * the source view and casts it to the field's type. It also keeps the two clickable views so
 * unbind can later detach their listeners. unbind may run once after binding: it nulls every bound
 * field and removes both listeners.
 */
package com.brilafen.adult.profile.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.adult.R;
import com.brilafen.adult.view.choice.MultiChoiceLayout;
import com.brilafen.adult.view.choice.SingleChoiceLayout;

public class BabySkillActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as released.
   */
  private BabySkillActivity target;

  /**
   * Kept only so unbind can detach this view's click listener after the target's field has been
   * nulled.
   */
  private View ibtnBackClickView;

  private View btnSubmitSkillClickView;

  @UiThread
  public BabySkillActivity_ViewBinding(BabySkillActivity target) {
    // The window's decor view is the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabySkillActivity_ViewBinding(final BabySkillActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    ibtnBackClickView = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so
    // onViewClicked gets one call per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.multiWaist = Utils.findRequiredViewAsType(source, R.id.multi_waist, "field 'multiWaist'", MultiChoiceLayout.class);
    target.singleLeg = Utils.findRequiredViewAsType(source, R.id.single_leg, "field 'singleLeg'", SingleChoiceLayout.class);
    target.single2Leg = Utils.findRequiredViewAsType(source, R.id.single_2_leg, "field 'single2Leg'", SingleChoiceLayout.class);
    target.cbMulti = Utils.findRequiredViewAsType(source, R.id.cb_multi, "field 'cbMulti'", CheckedTextView.class);
    target.singleSitup = Utils.findRequiredViewAsType(source, R.id.single_situp, "field 'singleSitup'", SingleChoiceLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_skill, "field 'btnSubmitSkill' and method 'onViewClicked'");
    target.btnSubmitSkill = Utils.castView(view, R.id.btn_submit_skill, "field 'btnSubmitSkill'", Button.class);
    btnSubmitSkillClickView = view;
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
    BabySkillActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnBack = null;
    target.tvTitle = null;
    target.multiWaist = null;
    target.singleLeg = null;
    target.single2Leg = null;
    target.cbMulti = null;
    target.singleSitup = null;
    target.btnSubmitSkill = null;

    // Removing the listener stops the view from holding the anonymous listener, which references
    // the activity.
    ibtnBackClickView.setOnClickListener(null);
    ibtnBackClickView = null;
    btnSubmitSkillClickView.setOnClickListener(null);
    btnSubmitSkillClickView = null;
  }
}
