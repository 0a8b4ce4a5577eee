/*
 * Binds MainActivity's view fields by looking up required views by ID inside a source view, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as the source, so the layout must already contain these views or the required lookups fail.
 * unbind may be called only once per binding.
 */
package com.brilafen.adult.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilafen.adult.R;
import com.brilafen.adult.view.navigation.NavigationButton;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
        target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'navigationBar'", RadioGroup.class);
        // The rbTabProfile field is filled from the rb_tab_companion_list view.
        target.rbTabProfile = Utils.findRequiredViewAsType(source, R.id.rb_tab_companion_list, "field 'rbTabProfile'", NavigationButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target before the fields makes any later unbind throw.
        this.target = null;

        target.fragmentContainer = null;
        target.navigationBar = null;
        target.rbTabProfile = null;
    }
}
