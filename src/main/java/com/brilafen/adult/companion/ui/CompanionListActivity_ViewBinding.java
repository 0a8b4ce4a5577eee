/*
 * Binds CompanionListActivity's four view fields through ButterKnife, looking each up by id under
 * a source view, and routes back-button clicks to onBackClick. unbind undoes this once and throws
 * if it is called again.
 */
package com.brilafen.adult.companion.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.adult.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CompanionListActivity_ViewBinding implements Unbinder {
  private CompanionListActivity target;

  private View viewIbtnBack;

  @UiThread
  public CompanionListActivity_ViewBinding(CompanionListActivity target) {
    // Searches from the window's decor view, so the content layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanionListActivity_ViewBinding(final CompanionListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onBackClick'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    // Saved apart from the field so unbind can detach the listener after target.ibtnBack has been
    // nulled.
    viewIbtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanionListActivity target = this.target;
    // Target is cleared right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.ibtnBack = null;
    target.tvTitle = null;

    viewIbtnBack.setOnClickListener(null);
    viewIbtnBack = null;
  }
}
