/*
 * Binds AppointmentActivity's views with ButterKnife and routes their clicks to the activity.
 * Construction looks up each view under the given root and stores it in the activity's fields. It
 * attaches debounced click listeners that all call target.onViewClicked, so the activity must tell
 * clicks apart by view id. Clickable views are also kept here so that unbind can detach their
 * listeners, and unbind can succeed only once per binding.
 */
package com.brilafen.adult.appointment.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.adult.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AppointmentActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which also marks the bindings as cleared.
     */
    private AppointmentActivity target;

    /**
     * These fields are kept only so that unbind can remove the click listeners; viewIbtnBack has
     * no matching field in the activity.
     */
    private View viewLlMyCourse;
    private View viewBtnBuyHours;
    private View viewBtnAppoint;
    private View viewIbtnBack;

    @UiThread
    public AppointmentActivity_ViewBinding(AppointmentActivity target) {
        // Uses the window's decor view as the search root, so it must run after the activity's
        // content view is in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppointmentActivity_ViewBinding(final AppointmentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source; the description string names
        // the field and method for that error message.
        view = Utils.findRequiredView(source, R.id.ll_my_course, "field 'llMyCourse' and method 'onViewClicked'");
        target.llMyCourse = Utils.castView(view, R.id.ll_my_course, "field 'llMyCourse'", LinearLayout.class);
        viewLlMyCourse = view;
        // The debouncing listener drops further clicks until the main thread re-enables it, so a
        // quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_buy_hours, "field 'btnBuyHours' and method 'onViewClicked'");
        target.btnBuyHours = Utils.castView(view, R.id.btn_buy_hours, "field 'btnBuyHours'", Button.class);
        viewBtnBuyHours = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views without a click handler are looked up and cast in one step.
        target.llNoCourseHour = Utils.findRequiredViewAsType(source, R.id.ll_no_course_hour, "field 'llNoCourseHour'", LinearLayout.class);
        target.tvLeftHours = Utils.findRequiredViewAsType(source, R.id.tv_left_hours, "field 'tvLeftHours'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_appoint, "field 'btnAppoint' and method 'onViewClicked'");
        target.btnAppoint = Utils.castView(view, R.id.btn_appoint, "field 'btnAppoint'", Button.class);
        viewBtnAppoint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llCourseHour = Utils.findRequiredViewAsType(source, R.id.ll_course_hour, "field 'llCourseHour'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The back button only gets a listener; the activity holds no field for it.
        view = Utils.findRequiredView(source, R.id.ibtn_back, "method 'onViewClicked'");
        viewIbtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AppointmentActivity target = this.target;
        // A second call throws here instead of failing later on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so any later unbind sees the cleared state.
        this.target = null;

        target.llMyCourse = null;
        target.btnBuyHours = null;
        target.llNoCourseHour = null;
        target.tvLeftHours = null;
        target.btnAppoint = null;
        target.llCourseHour = null;
        target.refreshLayout = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // listener objects.
        viewLlMyCourse.setOnClickListener(null);
        viewLlMyCourse = null;
        viewBtnBuyHours.setOnClickListener(null);
        viewBtnBuyHours = null;
        viewBtnAppoint.setOnClickListener(null);
        viewBtnAppoint = null;
        viewIbtnBack.setOnClickListener(null);
        viewIbtnBack = null;
    }
}
