/*
 * Shows how many course hours the logged-in user has left and offers appointment, my-course and
 * customer-service actions. A pull-to-refresh, started on init and again whenever an
 * fd_refresh_user_info event arrives, asks the presenter for user info only when logged in.
 * showUserInfo or showErrmsg then end the refresh and switch between the has-hours and no-hours
 * panels. Dialling customer service goes through callCs, which passes a closure and the method's
 * NeedPermission annotation to the permission aspect, and the closure runs callCsBody to place the
 * call.
 */
package com.brilafen.adult.appointment.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.R;
import com.brilafen.adult.appointment.presenter.AppointCoursePresenter;
import com.brilafen.adult.appointment.presenter.contact.AppointCourseContact;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.adult.util.eventbus.CommunicateEntity;
import com.brilafen.adult.util.eventbus.FDEventBus;
import com.brilafen.adult.view.dialog.AppointErrorDialog;
import com.brilafen.adult.view.dialog.DialogBtnClickListener;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.ninetripods.aopermission.permissionlib.annotation.NeedPermission;
import com.ninetripods.aopermission.permissionlib.annotation.PermissionCanceled;
import com.ninetripods.aopermission.permissionlib.annotation.PermissionDenied;
import com.ninetripods.aopermission.permissionlib.aop.PermissionAspect;
import com.ninetripods.aopermission.permissionlib.bean.DenyBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 预约课程分页
 */
public class AppointmentActivity extends RxBaseActivity<AppointCoursePresenter> implements AppointCourseContact.IView {
    @BindView(R.id.ll_my_course)
    LinearLayout llMyCourse;
    @BindView(R.id.btn_buy_hours)
    Button btnBuyHours;
    /**
     * llNoCourseHour and llCourseHour are shown as alternatives by showPageControl, never both at
     * once.
     */
    @BindView(R.id.ll_no_course_hour)
    LinearLayout llNoCourseHour;
    @BindView(R.id.tv_left_hours)
    TextView tvLeftHours;
    @BindView(R.id.btn_appoint)
    Button btnAppoint;
    @BindView(R.id.ll_course_hour)
    LinearLayout llCourseHour;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_appoint_course;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unRegister in onDestroy, so onMessageEvent receives bus events only while
        // this activity exists.
        FDEventBus.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FDEventBus.unRegister(this);
    }

    @Override
    protected void init() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // No request is made for a logged-out user, so the refresh must be finished here,
                // otherwise no callback would ever end it; the no-hours panel is shown instead.
                if (GlobalSetting.isUserLogin()) {
                    mPresenter.getUserInfo();
                } else {
                    refreshLayout.finishRefresh();
                    showPageControl(true);
                }
            }
        });
        // autoRefresh fires the listener set just above, so the first load takes the same login
        // check; the listener has to be attached first.
        refreshLayout.autoRefresh();

        btnBuyHours.setText(getString(R.string.unit_customer_tips, GlobalSetting.getCustomerPhone()));
    }

    @Override
    public void showUserInfo(UserEntity entity) {
        refreshLayout.finishRefresh();
        // The panel choice uses total hours, not left hours: a null entity or uid counts as no
        // course, a total of 0.5 gives 0.5 < 1 and shows the no-hours panel, while a total of 10
        // with 0 left shows the hours panel with 0.
        boolean isNoCourse = entity == null || entity.getUid() == null || Float.valueOf(entity.getTotal_class_hours()) < 1 ? true : false;
        showPageControl(isNoCourse);
        if (entity != null && !isNoCourse) {
            tvLeftHours.setText(String.valueOf(entity.getLeft_class_hours()));
        }
    }

    @Override
    public void showLeftCourseNotEnough(String msg) {
        // The presenter's msg fills the unit_left_course format, and the buy-hours tip follows on
        // a new line.
        StringBuffer tipBuffer = new StringBuffer();
        tipBuffer.append(getString(R.string.unit_left_course, msg))
                .append("\n").append(getString(R.string.buy_course_hourse_tips));

        DialogBtnClickListener mClickListener = new DialogBtnClickListener() {
            @Override
            public void onPositive(View view) {
                // The dialog's only button dials support through the same permission-guarded
                // callCs as the buy-hours button.
                callCs();
            }

            @Override
            public void onNavigate(View view) {

            }
        };
        String phone = GlobalSetting.getCustomerPhone();
        new AppointErrorDialog.SingleBtnDialogBuilder()
                .setContext(this)
                .setTitle(getString(R.string.left_course_not_enough))
                .setTipDesc(tipBuffer.toString())
                .setPositive(getString(R.string.unit_customer_tips, phone))
                .setmClickListener(mClickListener)
                .build()
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommunicateEntity event) {
        // Any other action on the bus is ignored; this one restarts the refresh, which reloads
        // user info through the listener.
        if (event.getAction().equals("fd_refresh_user_info")) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void showErrmsg(String errmsg) {
        ToastUtil.showToast(errmsg);
        // On failure the no-hours panel is shown and the refresh is ended so the spinner does not
        // keep running.
        showPageControl(true);
        refreshLayout.finishRefresh();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }


    @OnClick({R.id.ll_my_course, R.id.btn_buy_hours, R.id.btn_appoint, R.id.ibtn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_my_course:
                // Announces fd_show_my_course on the bus before closing this page, so listeners
                // elsewhere can react.
                FDEventBus.postEvent("fd_show_my_course");
                finish();
                break;
            case R.id.btn_buy_hours:
                callCs();
                break;
            case R.id.btn_appoint:
                mPresenter.toAppointCourse(this);
                break;
            case R.id.ibtn_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void showPageControl(boolean isNoCourse) {
        llNoCourseHour.setVisibility(isNoCourse ? View.VISIBLE : View.GONE);
        llCourseHour.setVisibility(!isNoCourse ? View.VISIBLE : View.GONE);
    }

    /**
     * Built once in the static initializer; each callCs call makes a fresh JoinPoint from this
     * static part.
     */
    private static JoinPoint.StaticPart callCsJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Describes callCs as a public, argument-free void method whose execution is the join
        // point handed to the permission aspect.
        Factory factory = new Factory("AppointmentActivity.java", AppointmentActivity.class);
        callCsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig(
                "1", "callCs", "com.brilafen.adult.appointment.ui.AppointmentActivity",
                "", "", "", "void"), 191);

    }

    /**
     * Holds the actual dialling; ACTION_CALL places the call directly instead of opening the
     * dialler, which is why the CALL_PHONE permission is requested first. The number is the
     * support phone from GlobalSetting, prefixed with tel:.
     */
    static final void callCsBody(AppointmentActivity target, JoinPoint joinPoint) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + GlobalSetting.getCustomerPhone());
        intent.setData(data);
        target.startActivity(intent);
    }

    /**
     * Filled with callCs's NeedPermission annotation on first use so the reflective lookup runs
     * once; later calls reuse it.
     */
    private static Annotation cachedAnnotation;

    /**
     * 通过权限切面先申请拨号权限，再拨打客服电话
     */
    @NeedPermission(value = Manifest.permission.CALL_PHONE,
            requestCode = 100)
    public void callCs() {
        try {
            JoinPoint joinPoint = Factory.makeJP(callCsJoinPoint, this, this);
            PermissionAspect aspect = PermissionAspect.aspectOf();
            // The order this, joinPoint must match the closure, which reads the activity from
            // state[0] and the join point from state[1].
            Object[] arrayOfObject = {this, joinPoint};
            ProceedingJoinPoint point = new AppointmentActivity$AjcClosure1(arrayOfObject).linkClosureAndJoinPoint(69648);
            Annotation annotation = cachedAnnotation;
            // First call: find callCs by reflection, read its annotation and cache it before
            // handing both closure and annotation to the aspect.
            if (annotation == null) {
                Method m = AppointmentActivity.class.getDeclaredMethod("callCs");
                annotation = (NeedPermission) m.getAnnotation(NeedPermission.class);
                cachedAnnotation = annotation;
                aspect.AroundJoinPoint(point, (NeedPermission) annotation);
            } else {
                aspect.AroundJoinPoint(point, (NeedPermission) annotation);
            }
        } catch (Throwable throwable) {
            // Any Throwable from the aspect, checked ones included, is rethrown unchanged, so
            // callCs needs no throws clause.
            throw sneakyThrow(throwable);
        }

    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * 拒绝权限
     */
    @PermissionDenied
    public void denyPermission(DenyBean bean) {
        // Runs when the aspect reports that the call permission was denied, and shows a long
        // toast; nothing is dialled.
        Toast.makeText(AppointmentActivity.this, "您禁止了拨打电话功能！", Toast.LENGTH_LONG).show();
    }

    /**
     * 权限已取消
     */
    @PermissionCanceled
    public void cancelPermission() {
    }
}
