/*
 * Profile screen fragment that shows the current user's avatar, name, greeting and class-hour
 * counts, and routes taps to other screens by posting event-bus actions. Page data comes from the
 * presenter: initPageData picks getUserInfo or showProfileInfo by login state, and the presenter
 * answers through the ProfileContact.IView callbacks such as showProfileInfo,
 * showExperienceLiveEntry and logoutSuccess. Event-bus messages received while the view exists
 * rerun those loads after login, logout or course cancellation. Tapping the experience entry goes
 * through requestPermission, which hands a closure to the permission aspect; only when that aspect
 * proceeds does the presenter fetch the experience live, which leads to RoomActivity or an error
 * dialog.
 */
package com.brilafen.adult.profile.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.R;
import com.brilafen.adult.course.entity.CourseEntity;
import com.brilafen.adult.profile.entity.RespMsgEntity;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.adult.profile.presenter.ProfilePrensenter;
import com.brilafen.adult.profile.presenter.contact.ProfileContact;
import com.brilafen.adult.room.entity.LiveEntity;
import com.brilafen.adult.room.ui.RoomActivity;
import com.brilafen.adult.util.CalendarUtil;
import com.brilafen.adult.util.FDUtil;
import com.brilafen.adult.util.StatusUtil;
import com.brilafen.adult.util.eventbus.CommunicateEntity;
import com.brilafen.adult.util.eventbus.FDEventBus;
import com.brilafen.adult.view.dialog.CommonErrorDialog;
import com.brilafen.adult.view.dialog.DialogBtnClickListener;
import com.brilafen.adult.view.dialog.DoubleConfirmDialog;
import com.brilafen.mvp.base.RxBaseFragment;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.utils.SystemUtil;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.mvp.utils.json.JsonParseUtil;
import com.ninetripods.aopermission.permissionlib.annotation.NeedPermission;
import com.ninetripods.aopermission.permissionlib.annotation.PermissionCanceled;
import com.ninetripods.aopermission.permissionlib.annotation.PermissionDenied;
import com.ninetripods.aopermission.permissionlib.aop.PermissionAspect;
import com.ninetripods.aopermission.permissionlib.bean.DenyBean;
import com.ninetripods.aopermission.permissionlib.util.SettingUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.annotation.Annotation;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfileFragment extends RxBaseFragment<ProfilePrensenter> implements ProfileContact.IView {

    private static Annotation ajc$anno$0;
    /**
     * Static part of the requestPermission execution join point; it is set in the static
     * initializer, and requestPermission needs it before it builds each per-call join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    @BindView(R.id.iv_profile_photo)
    ImageView ivProfilePhoto;
    @BindView(R.id.tv_profile_name)
    TextView tvProfileName;
    @BindView(R.id.tv_profile_wellcome)
    TextView tvProfileWellcome;
    @BindView(R.id.ibtn_modify_user)
    ImageButton ibtnModifyUser;
    @BindView(R.id.tv_left_course)
    TextView tvLeftCourse;
    @BindView(R.id.tv_cost_course)
    TextView tvCostCourse;
    @BindView(R.id.fl_course_list)
    FrameLayout flCourseList;
    @BindView(R.id.fl_course_pay)
    FrameLayout flCoursePay;
    @BindView(R.id.fl_experience_entry)
    FrameLayout flExperienceEntry;
    @BindView(R.id.fl_experience)
    FrameLayout flExperience;
    @BindView(R.id.btn_logout)
    Button btnLogout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_debug_label)
    TextView tvDebugLabel;

    /**
     * Acts only on the positive button. When the presenter's logout succeeds, logoutSuccess posts
     * an event that comes back to onMessageEvent and resets this screen to its logged-out state.
     * Cancel does nothing.
     */
    private DialogBtnClickListener mLogoutConfirmListener = (new DialogBtnClickListener() {

        @Override
        public void onPositive(View v) {
            mPresenter.logout();
        }

        @Override
        public void onNavigate(View v) {
        }
    });

    static {
        // Runs once when the class loads, so ajc$tjp_0 is set before any instance can call
        // requestPermission.
        ajc$preClinit();
    }

    // AspectJ join point setup for the permission-checked requestPermission()
    private static void ajc$preClinit() {
        Factory factory = new Factory("ProfileFragment.java", ProfileFragment.class);
        // The signature describes requestPermission as a public, no-argument void method of this
        // class.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "requestPermission", "com.brilafen.adult.profile.ui.ProfileFragment", "", "",
                        "", "void"), 264);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment registers here and unregisters in onDestroyView, so onMessageEvent only
        // runs while the bound views it touches exist.
        FDEventBus.register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FDEventBus.unRegister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_profile;
    }


    @Override
    protected void initView(View view) {
        // A long press on logout shows the app version. Returning false leaves the press
        // unconsumed.
        btnLogout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ToastUtil.showToast(SystemUtil.getAppVersion(getActivity()));
                return false;
            }
        });
        // The debug label is always hidden on this screen.
        tvDebugLabel.setVisibility(View.GONE);
    }

    @Override
    protected void init() {
        // Pull-to-refresh reloads the same data as the first display. showProfileInfo ends the
        // refresh animation.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initPageData();
            }
        });
        initPageData();
    }

    private void initPageData() {
        // For a logged-in user, the fragment fetches user info and shows the logout and edit
        // buttons. Otherwise it asks the presenter for the logged-out profile. INVISIBLE keeps the
        // logout button's space in the layout, while GONE removes the edit button's.
        if (GlobalSetting.isUserLogin()) {
            mPresenter.getUserInfo();
            btnLogout.setVisibility(View.VISIBLE);
            ibtnModifyUser.setVisibility(View.VISIBLE);
        } else {
            mPresenter.showProfileInfo();
            btnLogout.setVisibility(View.INVISIBLE);
            ibtnModifyUser.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void showProfileInfo(UserEntity userInfo) {
        // A null user means logged out. Sex 0 picks the avatar, the name reads as a login prompt
        // in the dark primary colour, and both hour counts show "-".
        boolean isNull = (userInfo == null);
        int sex = isNull ? 0 : userInfo.getSex();
        int defaultPhoto = StatusUtil.getUserAvatar(sex);
        Glide.with(getActivity()).load(defaultPhoto).placeholder(R.mipmap.ic_photo).into(ivProfilePhoto);
        // A logged-in user with an empty name is shown with the baby string inside the parent unit
        // format.
        String userName = isNull ?
                getString(R.string.click_to_login) :
                getString(R.string.unit_parent, TextUtils.isEmpty(userInfo.getName()) ?
                        getString(R.string.baby) :
                        userInfo.getName());

        tvProfileName.setTextColor(isNull ? getResources().getColor(R.color.colorPrimaryDark)
                : getResources().getColor(R.color.primaryBlack));
        tvProfileName.setText(userName);
        tvProfileWellcome.setText(CalendarUtil.getWellcomeStr());

        String leftStr = isNull ? "-" : String.valueOf(userInfo.getLeft_class_hours());
        tvLeftCourse.setText(leftStr);

        // The cost figure comes from passing total and left hours to FDUtil.sub with 1, then
        // formatting the result. For example, total 10 and left 3 lead to sub(10, 3, 1).
        String costHoursStr = isNull ? "-" : FDUtil.getFormatFloatStr(FDUtil.sub(userInfo.getTotal_class_hours(), userInfo.getLeft_class_hours(), 1));
        tvCostCourse.setText(costHoursStr);
        // Only a known user changes the experience entry; for a null user it keeps its current
        // visibility. A student status of 1 shows the entry, and 2 or more hides it.
        if (userInfo != null) {
            int experienceVisibile = userInfo.getStu_status() >= 2 ? View.GONE : View.VISIBLE;
            flExperienceEntry.setVisibility(experienceVisibile);
        }
        // Stops a pull-to-refresh started in init once the data is shown.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showExperienceLiveEntry(CourseEntity courseEntity, LiveEntity liveEntity) {
        // Opens the experience classroom with both the live and course entities as extras.
        Intent intent = new Intent(getActivity(), RoomActivity.class);
        intent.putExtra(RoomActivity.LIVE_PARAMS, liveEntity);
        intent.putExtra(RoomActivity.COURSE_PARAMS, courseEntity);
        getActivity().startActivity(intent);
    }


    @OnClick({R.id.ll_profile_click, R.id.ibtn_modify_user, R.id.fl_course_list, R.id.fl_course_pay, R.id.fl_guide, R.id.fl_experience, R.id.btn_logout})
    public void onViewClicked(View view) {
        // The profile header and the edit button share one action. Each other entry posts its own
        // action, except two: experience asks for permissions first, and logout asks for
        // confirmation first.
        switch (view.getId()) {
            case R.id.ll_profile_click:
            case R.id.ibtn_modify_user:
                FDEventBus.postEvent("fd_baby_info");
                break;
            case R.id.fl_course_list:
                FDEventBus.postEvent("fd_course_manager_list");
                break;
            case R.id.fl_course_pay:
                FDEventBus.postEvent("fd_to_pay_course");
                break;
            case R.id.fl_guide:
                FDEventBus.postEvent("fd_main_to_guide", "fd_guide");
                break;
            case R.id.fl_experience:
                requestPermission();
                break;
            case R.id.btn_logout:
                showDialog();
                break;
        }
    }

    /**
     * The body of requestPermission. It runs through ProfileFragment$AjcClosure1 only when the
     * permission aspect proceeds.
     */
    static final void requestPermission_aroundBody0(ProfileFragment fragment, JoinPoint joinPoint) {
        fragment.mPresenter.getExperienceLive();
    }

    /**
     * The annotation lists the permissions the aspect checks. The method below only builds the
     * around-advice call; the real work lives in requestPermission_aroundBody0.
     */
    @NeedPermission(requestCode = 101, value = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.CAMERA,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN
    })
    public void requestPermission() {
        try {
            // Join point for this call, with this fragment as both this and target.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            PermissionAspect aspect = PermissionAspect.aspectOf();
            // Order matters: the closure's run reads the fragment at index 0 and the join point at
            // index 1.
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ProfileFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = ProfileFragment.class.getDeclaredMethod("requestPermission")
                        .getAnnotation(NeedPermission.class);
                ajc$anno$0 = annotation;
            }
            // The aspect uses the annotation's permissions to decide whether to proceed into the
            // closure.
            aspect.AroundJoinPoint(proceedingJoinPoint, (NeedPermission) annotation);
        } catch (Throwable throwable) {
            // Any Throwable from the aspect, checked or not, is rethrown unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * Marked for the permission library's cancel callback; nothing happens on cancel here.
     */
    @PermissionCanceled
    public void cancelPermission() {

    }

    @PermissionDenied
    public void denyPermission(DenyBean denyBean) {
        // Builds the dialog message from one label for each recognised denied permission, followed
        // by a fixed suffix. Unrecognised permissions add nothing, and denying both bluetooth
        // permissions appends that label twice.
        List<String> denyList = denyBean.getDenyList();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < denyList.size(); i++) {
            if (Manifest.permission.CALL_PHONE.equals(denyList.get(i))) {
                sb.append("电话 ");
            } else if (Manifest.permission.CAMERA.equals(denyList.get(i))) {
                sb.append("相机 ");
            } else if (Manifest.permission.RECORD_AUDIO.equals(denyList.get(i))) {
                sb.append("录音");
            } else if (Manifest.permission.MODIFY_AUDIO_SETTINGS.equals(denyList.get(i))) {
                sb.append("麦克风 ");
            } else if (Manifest.permission.BLUETOOTH.equals(denyList.get(i))
                    || Manifest.permission.BLUETOOTH_ADMIN.equals(denyList.get(i))
            ) {
                sb.append("蓝牙");
            }
        }
        sb.append("权限被禁止，需要手动打开");
        // The positive button dismisses the dialog and opens the app's settings through
        // SettingUtil; the negative button only dismisses.
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).setTitle("提示")
                .setMessage(sb)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SettingUtil.go2Setting(getActivity());
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        alertDialog.show();
    }

    private void showDialog() {
        // Logout confirmation whose buttons are handled by mLogoutConfirmListener.
        new DoubleConfirmDialog.DConfirmBuilder()
                .setContext(getActivity())
                .setTitle(getString(R.string.logout_label))
                .setPositive(getString(R.string.commit))
                .setNavigate(getString(R.string.cancle))
                .setTipDesc(getString(R.string.logout_lable_tips))
                .setmClickListener(mLogoutConfirmListener)
                .build()
                .show();
    }

    @Override
    public void showExperienceError(ApiException e) {
        // The exception message is parsed as JSON into RespMsgEntity, and its message field
        // becomes the dialog text.
        RespMsgEntity respMsgEntity = JsonParseUtil.fromJsonObject(e.getMessage(), RespMsgEntity.class);
        showExperienceDialog(respMsgEntity.getMessage());
    }

    private void showExperienceDialog(String tipStr) {
        // Single-button dialog with a fixed title. Both click handlers are empty.
        new CommonErrorDialog.SingleBtnDialogBuilder()
                .setContext(getActivity())
                .setTitle("进入体验课失败")
                .setTipDesc(tipStr)
                .setPositive(getString(R.string.commit))
                .setmClickListener(new DialogBtnClickListener() {
                    @Override
                    public void onPositive(View v) {

                    }

                    @Override
                    public void onNavigate(View v) {

                    }
                })
                .build()
                .show();
    }

    @Override
    public void logoutSuccess() {
        // Broadcasts the logout; this fragment also receives it in onMessageEvent.
        FDEventBus.postEvent("fd_logout_success");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommunicateEntity event) {
        // Runs on the main thread because it changes views. Login, user-info refresh and
        // show-profile all refetch user info and show the logged-in buttons. Logout resets the
        // screen to logged-out, course cancellation reruns initPageData, and the companion-count
        // action changes nothing.
        if (event.getAction().equals("fd_login_success")
                || event.getAction().equals("fd_refresh_user_info")
                || event.getAction().equals("fd_show_profile")) { //登录成功,获取用户信息
            btnLogout.setVisibility(View.VISIBLE);
            ibtnModifyUser.setVisibility(View.VISIBLE);
            mPresenter.getUserInfo();
        } else if (event.getAction().equals("fd_logout_success")) {//登出成功
            mPresenter.showProfileInfo();
            btnLogout.setVisibility(View.INVISIBLE);
            ibtnModifyUser.setVisibility(View.GONE);
        } else if (event.getAction().equals("fd_show_companion_count")) {//陪读完成

        } else if (event.getAction().equals("fd_Cancel_course_success")) {//取消课程成功
            initPageData();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
