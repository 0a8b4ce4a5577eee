/*
 * Binds the views of HomeFragment's layout to the fragment's fields and routes clicks on five of
 * them (profile row, customer service row, without-pay button, companion frame, course-content
 * button) to target.onViewClicked. The constructor looks up every id under the given root view,
 * casting where a typed field needs it. unbind reverses this by clearing the fragment's fields and
 * then detaching the five listeners, and it can run only once per binding.
 */
package com.brilafen.adult.main.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.adult.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; set to null by unbind, which is how a second unbind is
     * detected.
     */
    private HomeFragment target;

    /**
     * The five clickable views are kept here because unbind nulls the fragment's own fields before
     * it removes the listeners, so it cannot reach the views through the target any more.
     */
    private View viewLl_show_profile;
    private View viewLlCustomerService;
    private View viewFlWithoutPay;
    private View viewFlToCompanion;
    private View viewBtnCourseContent;

    /**
     * Must run on the UI thread with the inflated root as source. Each id is required: if one is
     * missing, Butter Knife throws IllegalStateException whose message uses the description
     * string, e.g. a missing ll_customer_service names field 'llCustomerService'. castView
     * likewise throws if the view is not of the stated class.
     */
    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_show_profile, "field 'll_show_profile' and method 'onViewClicked'");
        target.ll_show_profile = Utils.castView(view, R.id.ll_show_profile, "field 'll_show_profile'", LinearLayout.class);
        viewLl_show_profile = view;
        // Butter Knife's debouncing listener filters rapid repeat clicks; the clicked view is
        // passed on so one onViewClicked handler can serve all five views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvWellCome = Utils.findRequiredViewAsType(source, R.id.tv_wellcome, "field 'tvWellCome'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_customer_service, "field 'llCustomerService' and method 'onViewClicked'");
        target.llCustomerService = Utils.castView(view, R.id.ll_customer_service, "field 'llCustomerService'", LinearLayout.class);
        viewLlCustomerService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.flHomeCourse = Utils.findRequiredViewAsType(source, R.id.fl_home_course, "field 'flHomeCourse'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.fl_without_pay, "field 'flWithoutPay' and method 'onViewClicked'");
        // The id fl_without_pay is cast to ImageButton, not FrameLayout; the layout must declare
        // that type or castView throws.
        target.flWithoutPay = Utils.castView(view, R.id.fl_without_pay, "field 'flWithoutPay'", ImageButton.class);
        viewFlWithoutPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_to_companion, "field 'flToCompanion' and method 'onViewClicked'");
        target.flToCompanion = Utils.castView(view, R.id.fl_to_companion, "field 'flToCompanion'", FrameLayout.class);
        viewFlToCompanion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.cvCompanion = Utils.findRequiredViewAsType(source, R.id.cv_companion, "field 'cvCompanion'", CardView.class);
        target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
        target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
        target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
        target.tvSecContent = Utils.findRequiredViewAsType(source, R.id.tv_sec_content, "field 'tvSecContent'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.teacherInfo = Utils.findRequiredViewAsType(source, R.id.teacher_info, "field 'teacherInfo'", TextView.class);
        // Kept as a plain View, so no cast and no type check are applied.
        target.vSepLine = Utils.findRequiredView(source, R.id.v_sep_line, "field 'vSepLine'");
        view = Utils.findRequiredView(source, R.id.btn_course_content, "field 'btnCourseContent' and method 'onViewClicked'");
        target.btnCourseContent = Utils.castView(view, R.id.btn_course_content, "field 'btnCourseContent'", Button.class);
        viewBtnCourseContent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.btnStartCourse = Utils.findRequiredViewAsType(source, R.id.btn_start_course, "field 'btnStartCourse'", Button.class);
        // The banner field mBanner comes from the id home_xbanner; field and id names differ here,
        // unlike most other bindings.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.home_xbanner, "field 'mBanner'", XBanner.class);
        target.llHaveEntry = Utils.findRequiredViewAsType(source, R.id.ll_have_entry, "field 'llHaveEntry'", LinearLayout.class);
    }

    /**
     * Throws IllegalStateException on a second call, because target was cleared to null the first
     * time.
     */
    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a failure part way through still counts the binding as
        // released.
        this.target = null;

        target.ll_show_profile = null;
        target.ivUserPhoto = null;
        target.tvUserName = null;
        target.tvWellCome = null;
        target.llCustomerService = null;
        target.refreshLayout = null;
        target.flHomeCourse = null;
        target.flWithoutPay = null;
        target.flToCompanion = null;
        target.cvCompanion = null;
        target.llVideo = null;
        target.rvVideo = null;
        target.tvTitleContent = null;
        target.tvSecContent = null;
        target.tvStartTime = null;
        target.teacherInfo = null;
        target.vSepLine = null;
        target.btnCourseContent = null;
        target.btnStartCourse = null;
        target.mBanner = null;
        target.llHaveEntry = null;

        // Each anonymous listener holds the final target parameter, so removing it stops the views
        // from keeping the fragment reachable after unbind.
        viewLl_show_profile.setOnClickListener(null);
        viewLl_show_profile = null;
        viewLlCustomerService.setOnClickListener(null);
        viewLlCustomerService = null;
        viewFlWithoutPay.setOnClickListener(null);
        viewFlWithoutPay = null;
        viewFlToCompanion.setOnClickListener(null);
        viewFlToCompanion = null;
        viewBtnCourseContent.setOnClickListener(null);
        viewBtnCourseContent = null;
    }
}
