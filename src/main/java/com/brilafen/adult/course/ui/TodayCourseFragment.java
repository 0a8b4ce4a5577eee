/*
 * Shows today's course for the signed-in user on a pull-to-refresh screen. A presenter loads the
 * course and answers through showTodayCourse, showError and the cancel, change-teacher and
 * enter-room callbacks, and the fragment sets three panels (course, no course, logged out) and the
 * card's buttons from those answers. Event-bus messages, received between onViewCreated and
 * onDestroyView, trigger reloads or the logged-out panel. A countdown view moves the card to its
 * started state when it finishes, and locks cancelling and changing teacher when its extra signal
 * fires. Entering the room passes a one-second click throttle and then PermissionAspect, with
 * requestPermissionBody asking the presenter for live parameters, whose result opens RoomActivity.
 */
package com.brilafen.adult.course.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.R;
import com.brilafen.adult.course.entity.CourseEntity;
import com.brilafen.adult.course.presenter.TodayCoursePresenter;
import com.brilafen.adult.course.presenter.contact.TodayCourseContact;
import com.brilafen.adult.main.entity.TeacherEntity;
import com.brilafen.adult.room.entity.LiveEntity;
import com.brilafen.adult.room.ui.RoomActivity;
import com.brilafen.adult.util.CalendarUtil;
import com.brilafen.adult.util.StatusUtil;
import com.brilafen.adult.util.eventbus.CommunicateEntity;
import com.brilafen.adult.util.eventbus.FDEventBus;
import com.brilafen.adult.util.glide.CircleTransform;
import com.brilafen.adult.view.TimerTextView;
import com.brilafen.adult.view.dialog.DialogBtnClickListener;
import com.brilafen.adult.view.dialog.DoubleConfirmDialog;
import com.brilafen.mvp.base.RxBaseFragment;
import com.brilafen.mvp.rx.RxOneClick;
import com.brilafen.mvp.utils.ToastUtil;
import com.ninetripods.aopermission.permissionlib.annotation.NeedPermission;
import com.ninetripods.aopermission.permissionlib.annotation.PermissionCanceled;
import com.ninetripods.aopermission.permissionlib.annotation.PermissionDenied;
import com.ninetripods.aopermission.permissionlib.aop.PermissionAspect;
import com.ninetripods.aopermission.permissionlib.bean.DenyBean;
import com.ninetripods.aopermission.permissionlib.util.SettingUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TodayCourseFragment extends RxBaseFragment<TodayCoursePresenter> implements TodayCourseContact.IView {

    /**
     * Cached NeedPermission annotation of requestPermission. It is looked up by reflection on the
     * first call only and then reused.
     */
    private static Annotation requestPermissionAnnotation;
    /**
     * Static description of the requestPermission execution. initJoinPoints builds it once from
     * the static initializer, and each call joins it with the current instance.
     */
    private static JoinPoint.StaticPart requestPermissionStaticPart;

    @BindView(R.id.ll_my_course)
    LinearLayout llMyCourse;
    @BindView(R.id.iv_tab_start_course)
    ImageView ivStartCourse;
    @BindView(R.id.tv_countdown)
    TimerTextView tvCountdown;
    @BindView(R.id.tv_course_time)
    TextView tvCourseTime;
    @BindView(R.id.tv_course_desc)
    TextView tvCourseDesc;
    @BindView(R.id.ll_before_course)
    LinearLayout llBeforeCourse;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_in_course)
    Button btnInCourse;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_university)
    TextView tvTeacherUniversity;
    @BindView(R.id.tv_seniority)
    TextView tvSeniority;
    @BindView(R.id.tv_course_count)
    TextView tvCourseCount;
    @BindView(R.id.tv_course_times)
    TextView tvCourseTimes;
    @BindView(R.id.rtb_star)
    RatingBar rtbStar;
    @BindView(R.id.iv_teacher_photo)
    ImageView ivTeacherPhoto;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_change_teacher)
    Button btnChangeTeacher;
    @BindView(R.id.tv_parent_score_label)
    TextView tvParentScoreLabel;
    @BindView(R.id.ll_today_course)
    LinearLayout llTodayCourse;
    @BindView(R.id.ll_today_no_course)
    LinearLayout llTodayNoCourse;
    @BindView(R.id.ll_logout)
    LinearLayout llLogout;
    @BindView(R.id.btn_login)
    Button btnLogin;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Describes a method-execution of the public, parameterless, void requestPermission
        // declared in this class.
        Factory factory = new Factory("TodayCourseFragment.java", TodayCourseFragment.class);
        requestPermissionStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "requestPermission", "com.brilafen.adult.course.ui.TodayCourseFragment",
                        "", "", "", "void"), 475);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration here pairs with unRegister in onDestroyView, so handlers that touch bound
        // views only run while the view exists.
        FDEventBus.register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FDEventBus.unRegister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommunicateEntity entity) {
        // Actions not listed below are ignored. Both reload cases answer later through
        // showTodayCourse or showError.
        String action = entity.getAction();
        switch (action) {
            case "fd_logout_success":
                showTodayCourse(false, true);
                break;
            case "fd_today_course_changed":
            case "fd_refresh_user_info":
                mPresenter.getTodayCourse();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course;
    }

    @Override
    protected void initView(View view) {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Without a login no request is made and only the logged-out panel is shown.
                if (GlobalSetting.isUserLogin()) {
                    mPresenter.getTodayCourse();
                } else {
                    showTodayCourse(false, true);
                }
                // The spinner is closed right away. showTodayCourse and showError close it again
                // when the answer arrives.
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void init() {
        // Triggers the listener installed in initView, so the first load follows the same login
        // check as a manual pull. This relies on initView having run first.
        refreshLayout.autoRefresh();
        initEnterRoom();
    }

    /**
     * 进入直播间 1s防多次点击
     */
    private void initEnterRoom() {
        // throttleFirst passes the first tap and drops the rest inside one second. Taps at 0 ms
        // and 500 ms start one permission request, and a tap at 1200 ms starts another.
        Observable.create(new RxOneClick(btnInCourse))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    requestPermission();
                    }
                });
    }

    /**
     * btn_in_course is absent here because its taps go through the throttled stream in
     * initEnterRoom.
     */
    @OnClick({R.id.ll_my_course,R.id.btn_cancel, R.id.btn_change_teacher,R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                FDEventBus.postEvent("fd_show_profile");
                break;
            case R.id.ll_my_course:
                FDEventBus.postEvent("fd_show_my_course");
                break;
            case R.id.btn_cancel:
                showCancelDialog();
                break;
            case R.id.btn_change_teacher:
                showChangeTeacherDialog();
                break;
        }
    }

    // 取消弹窗
    private void showCancelDialog(){
        DialogBtnClickListener listener = new DialogBtnClickListener() {
            @Override
            public void onNavigate(View view) {

            }

            @Override
            public void onPositive(View view) {
                 mPresenter.cancelTodayCourse();
            }

        };
        // A positive course_plan_id selects the "leave" wording for a planned course instead of
        // the "cancel course" wording.
        boolean isScheduleCourse = mPresenter.getmCourseEntity().getCourse_plan_id() > 0;
        new DoubleConfirmDialog.DConfirmBuilder()
                .setTitle(getString(isScheduleCourse ? R.string.leave : R.string.cancel_course))
                .setTipMain(getString(isScheduleCourse ? R.string.leave_course_tip_title :R.string.cancel_course_tip_title))
                .setTipDesc (getString(R.string.cancel_course_tip_desc ))
                .setPositive(getString(isScheduleCourse ? R.string.confirm_leave : R.string.cancel_confirm))
                .setNavigate(getString(isScheduleCourse ? R.string.cancle : R.string.cancel_drop))
                .setmClickListener(listener)
                .setContext(getActivity())
                .build().show();
    }
    // 更换老师弹窗
    private void showChangeTeacherDialog(){
        DialogBtnClickListener listener = new DialogBtnClickListener() {
            @Override
            public void onNavigate(View view) {

            }

            @Override
            public void onPositive(View view) {
                mPresenter.changeTeacher();
            }

        };
        new DoubleConfirmDialog.DConfirmBuilder()
                .setTitle(getString(R.string.change_teacher))
                .setTipMain(getString(R.string.change_teacher_desc ))
                .setTipDesc ("")
                .setPositive(getString(R.string.change_teacher))
                .setNavigate(getString(R.string.cancle))
                .setmClickListener(listener)
                .setContext(getActivity())
                .build().show();
    }
    @Override
    public void showTodayCourse(CourseEntity courseEntity) {
        refreshLayout.finishRefresh();
        // A missing course or missing teacher data shows the no-course panel and leaves every
        // other view as it was.
        if (courseEntity == null || courseEntity.getTeacher_data() == null) {
            showTodayCourse(false, false);
            return;
        }
        showTodayCourse(true, false);
        boolean canStartCourse = StatusUtil.startCourse(courseEntity);
        // Offset handed to the countdown listener. For example, start 1000 and entry 400 give 600.
        int interval = courseEntity.getStart_time() - courseEntity.getEntry_time();
        boolean canModify = StatusUtil.canModify(courseEntity);
        // This runs before setCourseStatus, so btnChangeTeacher's final visibility comes from
        // setCourseStatus. A non-plan course that has not started keeps the button visible even
        // when canModify is false, but disabled and showing the tip icon.
        modifyCourseStatus(canModify);
        boolean isScheduleCourse = courseEntity.getCourse_plan_id() != 0;
        btnCancel.setText(getString(isScheduleCourse ? R.string.leave : R.string.cancel_course));
        tvCountdown.setExtraSignal(StatusUtil.getExtraSignalTime(courseEntity));
        tvCountdown.setTimerListener(interval, new TimerTextView.TimerListener() {
            @Override
            public void onFinish() {// 开始上课
                // Reuses the captured isScheduleCourse, so the change-teacher rule stays the same
                // after the countdown ends.
                setCourseStatus(true,isScheduleCourse);
            }

            @Override
            public void extraSignal() {// 禁止取消课程倒计时信号发出
                // No setCourseStatus follows this call, so cancel and change-teacher stay hidden
                // until the next load.
                modifyCourseStatus(false);
            }
        });
        // The countdown and the entry-minutes tip are only set up when the course cannot start
        // yet.
        if (!canStartCourse) {// 倒计时
            tvCountdown.startTimer(StatusUtil.getCountPeriod(courseEntity.getStart_time()));
            tvTips.setText(getString(R.string.tips_before_course,
                    String.valueOf(StatusUtil.getEnterMinutes(courseEntity))));
        }
        tvCourseTime.setText(CalendarUtil.format(courseEntity.getStart_time(), null));
        tvCourseDesc.setText(courseEntity.getCourse_desc() != null ? courseEntity.getCourse_desc() : "");

        setCourseStatus(canStartCourse, isScheduleCourse);

        TeacherEntity teacherEntity = courseEntity.getTeacher_data();
        if (teacherEntity == null) {
            return;
        }
        tvTeacherName.setText(teacherEntity.getName() != null ? teacherEntity.getName() : "");
        Glide.with(this)
                .load(teacherEntity.getAvatar())
                .placeholder(R.mipmap.ic_photo)
                .bitmapTransform(new CircleTransform(getActivity()))
                .into(ivTeacherPhoto);
        tvTeacherUniversity.setText(teacherEntity.getUniversity() != null ? teacherEntity.getUniversity() : "");
        // Fills the companion-hours label with the teacher's total teaching hours.
        tvCourseCount.setText(getString(R.string.unit_companions,teacherEntity.getTotal_teach_hours()));
        rtbStar.setRating(teacherEntity.getScore());

    }

    @Override
    public void showError(String msg) {
        // A failed load toasts the message and falls back to the no-course panel, not the
        // logged-out one.
        refreshLayout.finishRefresh();
        ToastUtil.showToast(msg);
        showTodayCourse(false, false);
    }

    // 取消成功 刷新数据
    @Override
    public void cancelTodayCourse() {
        // The refresh reloads the card. If the posted event reaches this fragment's own
        // onMessageEvent, the course is requested once more.
        refreshLayout.autoRefresh();
        FDEventBus.postEvent("fd_today_course_changed");
    }
    // 更换老师成功
    @Override
    public void changeTeacherSuccess(CourseEntity courseEntity) {
        refreshLayout.autoRefresh();
        FDEventBus.postEvent("fd_today_course_changed");
    }

    @Override
    public void changeTeacherError(String errorMsg) {
        ToastUtil.showToast(errorMsg);
        // Only disables the button and adds the tip icon. Its visibility is left unchanged.
        changeTeacherStatus(false);
    }

    @Override
    public void enterRoom(LiveEntity entity) {
        Intent intent = new Intent(getActivity(),RoomActivity.class);
        intent.putExtra(RoomActivity.LIVE_PARAMS,entity);
        // Sends along the course the presenter holds, which is the one the room parameters were
        // requested for.
        intent.putExtra(RoomActivity.COURSE_PARAMS,mPresenter.getmCourseEntity());
        startActivity(intent);
    }

    @Override
    public void enterRoomError(String msg) {
        ToastUtil.showToast(msg);
        // Reloads, so the card reflects the course's current state after a failed entry.
        refreshLayout.autoRefresh();
    }

    private void setCourseStatus(boolean isStart,boolean isScheduleCourse){
        // The countdown callbacks can fire after the fragment is detached. In that case the views
        // are left untouched.
        if (isDetached()) {
            return;
        }
        // A started course shows the ongoing icon and the enter button, and hides the countdown
        // and the before-course block. A course not yet started shows the reverse.
        ivStartCourse.setImageResource(isStart ? R.mipmap.ic_ongoing_course : R.mipmap.ic_coming_course);
        llBeforeCourse.setVisibility(isStart  ?  View.GONE : View.VISIBLE);
        btnInCourse.setVisibility(isStart  ?  View.VISIBLE : View.GONE);
        tvCountdown.setVisibility(isStart  ?  View.GONE : View.VISIBLE);
        // Change-teacher is only offered for a non-plan course that has not started.
        btnChangeTeacher.setVisibility( !isScheduleCourse  && !isStart ? View.VISIBLE : View.GONE);
    }
    /* * modify start*/
    private void modifyCourseStatus(boolean canModify) {
        cancelCourseStatus(canModify);
        changeTeacherStatus(canModify);
        // Visibility follows canModify here, but a later setCourseStatus call can override it.
        btnChangeTeacher.setVisibility(canModify ? View.VISIBLE : View.GONE);
    }

    private void cancelCourseStatus(boolean canModify) {
        btnCancel.setEnabled(canModify);
        btnCancel.setVisibility(canModify ? View.VISIBLE : View.GONE);
    }

    private void changeTeacherStatus(boolean canModify) {
        btnChangeTeacher.setEnabled(canModify);
        // Drawable id 0 clears the start-side icon. A disabled button shows the tip icon instead.
        int rightImg = canModify ? 0 : R.mipmap.ic_disable_tips;
        btnChangeTeacher.setCompoundDrawablesRelativeWithIntrinsicBounds(rightImg, 0, 0, 0);

    }
     /* * modify end*/

    /* * 课程/暂无课程
    * param hasToDayCourse 是否有今日课程
    * param logout 是否未登录
    * */
    private void showTodayCourse(boolean hasToDayCourse, boolean logout) {
        // Exactly one panel is visible. logout=true shows only the logged-out panel, whatever
        // hasToDayCourse is. Otherwise hasToDayCourse picks between the course panel and the
        // no-course panel.
        llTodayCourse.setVisibility(hasToDayCourse && !logout ?  View.VISIBLE : View.GONE);
        llTodayNoCourse.setVisibility(!logout && !hasToDayCourse ?  View.VISIBLE : View.GONE);
        llLogout.setVisibility(!logout ?  View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks no longer run after destruction. The null check
        // covers a view that was never bound.
        if (tvCountdown != null) {
            tvCountdown.stopTime();
        }
    }
    /*申请权限*/

    static final void requestPermissionBody(TodayCourseFragment fragment, JoinPoint joinPoint) {
        // The fragment arrives as a parameter because the method is static. It only asks the
        // presenter for live parameters, and the answer comes back via enterRoom or
        // enterRoomError.
        fragment.mPresenter.getLiveParams();
    }

    // 经 PermissionAspect 检查权限后再执行 requestPermissionBody
    @NeedPermission(requestCode = 101,value ={ Manifest.permission.RECORD_AUDIO,Manifest.permission.MODIFY_AUDIO_SETTINGS,Manifest.permission.CAMERA})
    public void requestPermission(){
        try {
            // Joins the static part with this instance as both target and this, then packs the
            // fragment and join point into the closure state.
            JoinPoint joinPoint = Factory.makeJP(requestPermissionStaticPart, this, this);
            PermissionAspect aspect = PermissionAspect.aspectOf();
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint =
                    new TodayCourseFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            // After the first lookup the cached annotation is used, which saves one reflective
            // call each time.
            Annotation annotation = requestPermissionAnnotation;
            if (annotation == null) {
                annotation = TodayCourseFragment.class.getDeclaredMethod("requestPermission")
                        .getAnnotation(NeedPermission.class);
                requestPermissionAnnotation = annotation;
            }
            // The aspect receives the closure and the requested permissions from the
            // NeedPermission annotation.
            aspect.AroundJoinPoint(proceedingJoinPoint, (NeedPermission) annotation);
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, leaves unchanged through rethrow.
            throw rethrow(throwable);
        }
    }
    /**
     * Nothing happens when the request is cancelled, so the screen stays as it was.
     */
    @PermissionCanceled
    public void cancelPermission(){
    }
//----------------处理方式3：某些异常情况被拒绝的权限无法弹出权限申请框，需要弹出自定义dialog手动开启---------------------
    @PermissionDenied
    public void denyPermission(DenyBean denyBean) {
        // Builds a list of readable names for the denied permissions. Denied CAMERA and
        // RECORD_AUDIO give "相机 录音" followed by the fixed suffix. Permissions not listed here add
        // nothing, and an empty list yields only the suffix.
        List<String> mDeniedList = denyBean.getDenyList();
        StringBuilder message = new StringBuilder();
        for (int i = 0; i < mDeniedList.size(); i++) {
            if (Manifest.permission.CALL_PHONE.equals(mDeniedList.get(i))) {
                message.append("电话 ");
            } else if (Manifest.permission.CAMERA.equals(mDeniedList.get(i))) {
                message.append("相机 ");
            } else if (Manifest.permission.RECORD_AUDIO.equals(mDeniedList.get(i))) {
                message.append("录音");
            } else if (Manifest.permission.MODIFY_AUDIO_SETTINGS.equals(mDeniedList.get(i))) {
                message.append("麦克风 ");
            }
        }
        message.append("权限被禁止，需要手动打开");
        new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Opens the system settings page so the user can grant the permissions by
                        // hand.
                        SettingUtil.go2Setting(getActivity());
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown unwrapped.
        // The RuntimeException return type only lets callers write throw rethrow(...) so that
        // their own code compiles.
        throw (T) thrown;
    }
}
