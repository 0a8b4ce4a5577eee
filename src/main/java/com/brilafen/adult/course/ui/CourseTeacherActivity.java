/*
 * Shows a paged, pull-to-refresh list of schedule entries for one category id taken from the
 * launching intent, and lets the user book one. init reads the id, wires the RecyclerView adapter
 * and the refresh listener, then asks the presenter for page 1. Results come back through the
 * IView methods showCourseTeacher and showError, which share the page counter with the refresh and
 * load-more handlers. A tap on an item's booking button goes to the presenter, and booking
 * outcomes arrive through showAppointmentDialog, appointSuccess or appointError. From the
 * APPOINT_OUT_NUMBER error dialog, callCs dials the customer phone, and the call is routed through
 * PermissionAspect with the CALL_PHONE requirement.
 */
package com.brilafen.adult.course.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.R;
import com.brilafen.adult.appointment.ui.RegularStatusActivity;
import com.brilafen.adult.course.adapter.CourseTeacherAdapter;
import com.brilafen.adult.course.entity.ScheduleCourseEntity;
import com.brilafen.adult.course.presenter.CourseTeacherPresenter;
import com.brilafen.adult.course.presenter.contact.CourseTeacherContact;
import com.brilafen.adult.profile.entity.RespMsgEntity;
import com.brilafen.adult.util.FDUtil;
import com.brilafen.adult.util.eventbus.FDEventBus;
import com.brilafen.adult.view.dialog.AppointDialog;
import com.brilafen.adult.view.dialog.AppointErrorDialog;
import com.brilafen.adult.view.dialog.DialogBtnClickListener;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.http.error.ApiException;
import com.ninetripods.aopermission.permissionlib.annotation.NeedPermission;
import com.ninetripods.aopermission.permissionlib.annotation.PermissionCanceled;
import com.ninetripods.aopermission.permissionlib.annotation.PermissionDenied;
import com.ninetripods.aopermission.permissionlib.aop.PermissionAspect;
import com.ninetripods.aopermission.permissionlib.bean.DenyBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 选课老师
 */

public class CourseTeacherActivity extends RxBaseActivity<CourseTeacherPresenter>
        implements CourseTeacherContact.IView {
    /**
     * Intent extra key that holds the category id as an int; a missing extra reads as 0, which
     * closes the screen in init.
     */
    public static final String REQUEST_PARAMS = "request_course_teacher_params";
    /**
     * Number of items requested per page; a reply holding fewer than this marks the list as having
     * no more data.
     */
    private static final int PAGE_SIZE = 5;
    /**
     * Codes from ApiException.getCode() that appointError maps to distinct dialogs; any other code
     * gets the generic server-exception dialog.
     */
    private static final int APPOINT_OUT_NUMBER = 632;
    private static final int APPOINT_CONFLICT = 633;
    private static final int APPOINT_ERROR = 634;

    /**
     * Holds the NeedPermission annotation of callCs after its first lookup, so later calls skip
     * reflection.
     */
    private static Annotation ajc$anno$0;
    /**
     * Static join point description for callCs; it is built once when the class initializes and
     * passed to Factory.makeJP on every call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Runs at class initialization, so ajc$tjp_0 is already set before any callCs call reads
        // it.
        ajc$preClinit();
    }

    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private CourseTeacherAdapter mAdapter;
    private List<ScheduleCourseEntity> mCourseTeacherEntities = new ArrayList<>();

    /**
     * 1-based page of the latest request; refresh resets it to 1, load-more increments it before
     * requesting, and a failed load-more steps it back.
     */
    private int page = 1;
    /**
     * Category id from the intent; 0 means it was absent, and init ends the activity.
     */
    private int categoryId;

    private static void ajc$preClinit() {
        // Describes callCs as a no-argument void method of this class; the values are passed to
        // makeMethodSig exactly as given.
        Factory factory = new Factory("CourseTeacherActivity.java", CourseTeacherActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "callCs", "com.brilafen.adult.course.ui.CourseTeacherActivity", "", "", "",
                        "void"), 245);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_common_list;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    protected void init() {
        categoryId = getIntent().getIntExtra(REQUEST_PARAMS, 0);
        // Returns before initRecyclerView, so a missing id triggers no request and leaves mAdapter
        // null.
        if (categoryId == 0) {
            finish();
            return;
        }
        tvTitle.setText(getString(R.string.title_choose_teacher));
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        // Builds the adapter only once; it wraps mCourseTeacherEntities directly, so later edits
        // to that list need only notifyDataSetChanged.
        if (mAdapter == null) {
            mAdapter = new CourseTeacherAdapter(R.layout.item_summary_detail_course, mCourseTeacherEntities);
            mAdapter.setOnItemChildClickListener(onItemChildClickListener);
        }
        recyclerView.setAdapter(mAdapter);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter advances before the request, so the reply handlers see the page that
                // was asked for when they choose between replacing and appending.
                ++page;
                mPresenter.getCourseTeacher(categoryId, page, PAGE_SIZE);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getCourseTeacher(categoryId, page, PAGE_SIZE);
            }
        });
        // First load of page 1; its result takes the same showCourseTeacher or showError path as
        // the listener's requests.
        mPresenter.getCourseTeacher(categoryId, page, PAGE_SIZE);
    }

    @OnClick(R.id.ibtn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showCourseTeacher(List<ScheduleCourseEntity> list) {
        // page <= 1 means the reply answers the first load or a refresh, so old items are dropped;
        // otherwise it answers load-more and is appended.
        if (page <= 1) {
            mCourseTeacherEntities.clear();
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
        if (list != null) {
            mCourseTeacherEntities.addAll(list);
        }
        // A null or short page ends paging: with PAGE_SIZE 5, a reply of 3 items sets
        // no-more-data, while exactly 5 keeps load-more enabled even if nothing follows.
        boolean noMore = list == null || list.size() < PAGE_SIZE;
        smartRefreshLayout.setNoMoreData(noMore);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String errorMsg) {
        // Uses the same branch as showCourseTeacher to stop the matching spinner; the list keeps
        // its items and no message is shown.
        if (page <= 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            // 加载失败，页码退回，下次上拉仍请求这一页
            page--;
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Handles taps on child views inside list rows; only the booking button is acted on.
     */
    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            switch (view.getId()) {
                case R.id.btn_to_course_detail: //预约
                    // Skips a stale position, for example after a refresh has cleared or shrunk
                    // the list, which would otherwise make get throw.
                    if (position < 0 || position >= mCourseTeacherEntities.size()) {
                        break;
                    }
                    mPresenter.appointClick(CourseTeacherActivity.this, mCourseTeacherEntities.get(position));
                    break;
            }
        }
    };

    /**
     * 预约Dialog
     */
    @Override
    public void showAppointmentDialog(final ScheduleCourseEntity bean) {
        // Confirming sends the booking for the same entity, while the other button does nothing.
        new AppointDialog(CourseTeacherActivity.this, bean, new DialogBtnClickListener() {
            @Override
            public void onPositive(View view) {
                mPresenter.appoint(bean);
            }

            @Override
            public void onNavigate(View view) {

            }
        }).show();
    }

    @Override
    public void appointSuccess(RespMsgEntity bean, ScheduleCourseEntity courseDetail) {
        // Posts a string event so subscribers can reload user info, then opens the status screen
        // with the booked entry as its extra.
        FDEventBus.postEvent("fd_refresh_user_info");
        Intent intent = new Intent(this, RegularStatusActivity.class);
        intent.putExtra(RegularStatusActivity.REQUEST_PARAMS, courseDetail);
        startActivity(intent);
    }

    @Override
    public void appointError(RespMsgEntity bean, ApiException e) {
        int code = e.getCode();
        String title;
        String tipDesc;
        String positiveText;
        // Stays null except for APPOINT_OUT_NUMBER, so the other dialogs get no positive-button
        // callback.
        DialogBtnClickListener mClickListener = null;
        switch (code) {
            case APPOINT_OUT_NUMBER:
                title = getString(R.string.left_course_not_enough);
                // Reads the left class hours from bean and formats them with FDUtil, so this case,
                // like APPOINT_ERROR's getMessage, uses a non-null bean.
                tipDesc = getString(R.string.unit_left_course, FDUtil.getFormatFloatStr(bean.getLeft_class_hours()));
                tipDesc = tipDesc + "\n" + getString(R.string.buy_course_hourse_tips);
                // The button label shows the customer phone, and pressing it calls callCs, which
                // dials that same number.
                positiveText = getString(R.string.unit_customer_tips, GlobalSetting.getCustomerPhone());

                mClickListener = new DialogBtnClickListener() {
                    @Override
                    public void onPositive(View view) {
                        callCs();
                    }

                    @Override
                    public void onNavigate(View view) {

                    }
                };
                break;
            case APPOINT_CONFLICT:
                title = getString(R.string.appoint_fail);
                tipDesc = getString(R.string.course_conflict_tips);
                positiveText = getString(R.string.modify_time);
                break;
            case APPOINT_ERROR:
                title = getString(R.string.appoint_fail);
                tipDesc = bean.getMessage();
                positiveText = getString(R.string.commit);
                break;
            default:
                title = getString(R.string.appoint_fail);
                tipDesc = getString(R.string.server_exception);
                positiveText = getString(R.string.modify_time);
                break;
        }
        // Every case sets title, tipDesc and positiveText, so the builder always receives all
        // three texts.
        AppointErrorDialog.SingleBtnDialogBuilder mBuilder = new AppointErrorDialog.SingleBtnDialogBuilder()
                .setTitle(title)
                .setTipDesc(tipDesc)
                .setPositive(positiveText)
                .setmClickListener(mClickListener)
                .setContext(this);
        mBuilder.build().show();
    }

    /**
     * Call body for callCs: it starts an ACTION_CALL intent for the customer phone, and that
     * intent needs CALL_PHONE to be granted.
     */
    static final void callCs_aroundBody0(CourseTeacherActivity activity, JoinPoint joinPoint) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + GlobalSetting.getCustomerPhone());
        intent.setData(data);
        activity.startActivity(intent);
    }

    /**
     * 拨打客服电话；权限检查由 PermissionAspect 包裹执行
     */
    @NeedPermission(value = Manifest.permission.CALL_PHONE, requestCode = 100)
    public void callCs() {
        try {
            // Builds a join point for this call, wraps it with the instance as closure state, and
            // hands it with the NeedPermission annotation to PermissionAspect.AroundJoinPoint,
            // which decides whether the wrapped call proceeds.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            PermissionAspect aspect = PermissionAspect.aspectOf();
            Object[] closureState = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint =
                    new CourseTeacherActivity$AjcClosure1(closureState).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                // On the first call, reads the annotation by reflection from callCs and stores it
                // in the static cache.
                annotation = CourseTeacherActivity.class.getDeclaredMethod("callCs").getAnnotation(NeedPermission.class);
                ajc$anno$0 = annotation;
            }
            aspect.AroundJoinPoint(proceedingJoinPoint, (NeedPermission) annotation);
        } catch (Throwable thrown) {
            // Rethrows whatever the aspect throws, checked exceptions included, without wrapping
            // it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 申请权限被拒绝
     */
    @PermissionDenied
    public void denyPermission(DenyBean denyBean) {
        // Shows a long toast when the phone permission is refused; the DenyBean is not read.
        Toast.makeText(this, "您禁止了拨打电话功能！", Toast.LENGTH_LONG).show();
    }

    /**
     * Cancelling the permission request has no effect here.
     */
    @PermissionCanceled
    public void cancelPermission() {

    }

    /**
     * Casting to the unchecked type parameter lets a checked Throwable leave a method that
     * declares none; the RuntimeException return type is never produced and only lets callers
     * write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
