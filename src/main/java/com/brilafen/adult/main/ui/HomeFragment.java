/*
 * Home tab fragment that asks HomePresenter for the user, banners, customer phone, mid banners and
 * today's course, then draws each result in its IView callback. initData runs both on first start
 * and on pull-to-refresh, and showBanner or showError ends the refresh. Event bus messages reload
 * the data after a profile update or a logout. The start button is enabled either at once or by
 * showEntryRunnable, posted on mHanlder at the entry time. Dialing support goes through
 * PermissionAspect, which checks CALL_PHONE before running callCs_aroundBody0 with the number
 * stored by showCustomerPhone.
 */
package com.brilafen.adult.main.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.R;
import com.brilafen.adult.course.entity.CourseEntity;
import com.brilafen.adult.course.ui.CoursePlanActivity;
import com.brilafen.adult.main.adapter.HomeMidBannerAdapter;
import com.brilafen.adult.main.entity.BannerEntity;
import com.brilafen.adult.main.entity.CustomerPhoneEntity;
import com.brilafen.adult.main.entity.QAEntity;
import com.brilafen.adult.main.entity.TeacherEntity;
import com.brilafen.adult.main.entity.VideoEntity;
import com.brilafen.adult.main.presenter.HomePresenter;
import com.brilafen.adult.main.presenter.contact.HomeContact;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.adult.room.entity.EnterStatusEntity;
import com.brilafen.adult.room.ui.EnterMethodActivity;
import com.brilafen.adult.room.ui.EnterStatusActivity;
import com.brilafen.adult.util.CalendarUtil;
import com.brilafen.adult.util.StatusUtil;
import com.brilafen.adult.util.eventbus.CommunicateEntity;
import com.brilafen.adult.util.eventbus.FDEventBus;
import com.brilafen.adult.util.glide.RoundTransform;
import com.brilafen.mvp.base.RxBaseFragment;
import com.brilafen.mvp.rx.RxOneClick;
import com.brilafen.mvp.utils.ToastUtil;
import com.ninetripods.aopermission.permissionlib.annotation.NeedPermission;
import com.ninetripods.aopermission.permissionlib.annotation.PermissionCanceled;
import com.ninetripods.aopermission.permissionlib.annotation.PermissionDenied;
import com.ninetripods.aopermission.permissionlib.bean.DenyBean;
import com.ninetripods.aopermission.permissionlib.util.SettingUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import java.lang.annotation.Annotation;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.ninetripods.aopermission.permissionlib.aop.PermissionAspect;

/**
 * <p>
 * Description:首页Fragment 主要展示课程信息，以及首页信息
 * </p>
 */

public class HomeFragment extends RxBaseFragment<HomePresenter> implements HomeContact.IView {
    /**
     * Holds the NeedPermission annotation of callCs; it is looked up by reflection on the first
     * call and reused after that.
     */
    private static Annotation ajc$anno$0;
    /**
     * Static description of callCs execution, built once and passed to Factory.makeJP on every
     * call to callCs.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Runs at class load, so ajc$tjp_0 is set before callCs can run.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // Builds a method-execution signature for callCs: no parameters and a void return.
        Factory factory = new Factory("HomeFragment.java", HomeFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "callCs", "com.brilafen.adult.main.ui.HomeFragment", "", "", "", "void"), 245);
    }

    @BindView(R.id.iv_user_photo)
    ImageView ivUserPhoto;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_wellcome)
    TextView tvWellCome;
    @BindView(R.id.teacher_info)
    TextView teacherInfo;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_sec_content)
    TextView tvSecContent;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.btn_start_course)
    Button btnStartCourse;
    @BindView(R.id.btn_course_content)
    Button btnCourseContent;
    @BindView(R.id.fl_home_course)
    FrameLayout flHomeCourse;
    @BindView(R.id.home_xbanner)
    XBanner mBanner;
    @BindView(R.id.fl_without_pay)
    ImageButton flWithoutPay;
    @BindView(R.id.cv_companion)
    CardView cvCompanion;
    @BindView(R.id.fl_to_companion)
    FrameLayout flToCompanion;
    @BindView(R.id.ll_show_profile)
    LinearLayout ll_show_profile;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_customer_service)
    LinearLayout llCustomerService;
    @BindView(R.id.v_sep_line)
    View vSepLine;
    @BindView(R.id.ll_have_entry)
    LinearLayout llHaveEntry;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;

    /**
     * Course last shown by showTodayCourse. It stays null until a course with stu_schedule_id of
     * at least 1 arrives, and while it is null the start and content buttons do nothing. Hiding
     * the card later does not reset it.
     */
    private CourseEntity courseEntity;

    /**
     * Handler bound to the looper of the thread that creates the fragment; it posts
     * showEntryRunnable for delayed enabling of the start button.
     */
    private Handler mHanlder = new Handler();
    /**
     * Customer service number dialed by callCs; it stays empty until showCustomerPhone supplies
     * one.
     */
    private String phone = "";
    private HomeMidBannerAdapter midBannerAdapter;
    /**
     * List backing midBannerAdapter; it is refilled in place so the adapter keeps the same list
     * instance.
     */
    private List<BannerEntity> midBanners;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unRegister in onDestroy, so onMessageEvent receives events for the
        // fragment's whole life.
        FDEventBus.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FDEventBus.unRegister(this);
        // Drops any pending entry timer so it does not run after the fragment is gone.
        mHanlder.removeCallbacks(showEntryRunnable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommunicateEntity entity) {
        String action = entity.getAction();
        // A profile update reloads the user, then the course, because the course depends on who is
        // logged in.
        if (action.equals("fd_refresh_user_info")) {
            mPresenter.getUserInfoFromServer();
            //更新过用户信息后需要更新课程信息
            mPresenter.getTodayCourse();
        } else if (action.equals("fd_logout_success")) {
            // On logout the course card is hidden and the stored user and token are cleared before
            // the user info is requested again.
            showTodayCourse(null);
            GlobalSetting.setUserInfo(null);
            GlobalSetting.saveToken("");

            mPresenter.getUserInfoFromServer();
        }
    }

    @Override
    protected void initView(View view) {
        // Pull-to-refresh repeats the full initial load; showBanner or showError later stops the
        // spinner.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                initData();
            }
        });
        // Runs once per view creation, so the start button gets a single throttled subscription.
        initEnterRoomClick();
    }

    @Override
    protected void init() {
        initData();
    }

    private void initData() {
        mPresenter.getUserInfoFromServer();
        mPresenter.getBanner();
        mPresenter.getCustomerPhone();
        mPresenter.getMidBanner();
        // Today's course needs a logged-in user, so it is requested only then; the other requests
        // run in both states.
        if (mPresenter.isUserLogin()) {
            mPresenter.getTodayCourse();
        }
    }

    private void initEnterRoomClick() {
        // throttleFirst passes only the first click in each one-second window. For example, taps
        // at 0.0s, 0.4s and 1.2s send the first and third taps, and the 0.4s tap is dropped.
        Observable.create(new RxOneClick(btnStartCourse)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // Ignores taps until a course has been shown.
                if (courseEntity != null) {
                    mPresenter.getEnterStatus(courseEntity);
                }
            }
        });
    }

    @OnClick({R.id.fl_without_pay, R.id.fl_to_companion, R.id.ll_show_profile, R.id.ll_customer_service, R.id.btn_course_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_without_pay:
                //额外的按钮
                mainBtnSpaceButtonClick();
                break;
            case R.id.fl_to_companion://陪读课
                FDEventBus.postEvent("fd_companion_list");
                break;
            case R.id.ll_show_profile://显示个人信息
                FDEventBus.postEvent("fd_show_profile");
                break;
            case R.id.ll_customer_service:
                callCs();
                break;
            case R.id.btn_course_content:
                //课程内容
                if (courseEntity != null) {
                    Intent intent = new Intent(getActivity(), CoursePlanActivity.class);
                    // Only reachable when the plan is non-empty, because showTodayCourse hides
                    // this button otherwise.
                    intent.putExtra(CoursePlanActivity.REQUEST_PARAMS, courseEntity.getSchedule_plan().trim());
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * A user who is not logged in is sent to the login flow through the event bus; a logged-in
     * user gets a call to customer service.
     */
    private void mainBtnSpaceButtonClick() {
        if (mPresenter.getUserInfo() == null) {//去登录
            FDEventBus.postEvent("fd_show_home");
        } else {
            callCs();
        }
    }

    /**
     * Body of callCs that runs only when PermissionAspect proceeds. ACTION_CALL dials directly
     * rather than opening the dialer, which is why CALL_PHONE is required.
     */
    static final void callCs_aroundBody0(HomeFragment fragment, JoinPoint joinPoint) {
        //要去拨打电话的逻辑
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + fragment.phone));
        fragment.startActivity(intent);
    }

    /**
     * 拨打客服电话，拨号权限由切面检查后才执行
     */
    @NeedPermission(requestCode = 100, value = Manifest.permission.CALL_PHONE)
    public void callCs() {
        // Wraps callCs_aroundBody0 in a closure and join point, then hands it to
        // PermissionAspect.AroundJoinPoint together with the NeedPermission annotation. The aspect
        // checks CALL_PHONE and decides whether the dial body runs.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            PermissionAspect aspect = PermissionAspect.aspectOf();
            Object[] closureState = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint =
                    new HomeFragment$AjcClosure1(closureState).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            // The annotation is fetched once by reflection and then cached in ajc$anno$0.
            if (annotation == null) {
                annotation = HomeFragment.class.getDeclaredMethod("callCs").getAnnotation(NeedPermission.class);
                ajc$anno$0 = annotation;
            }
            aspect.AroundJoinPoint(proceedingJoinPoint, (NeedPermission) annotation);
        } catch (Throwable thrown) {
            // Rethrows any failure unchanged, checked exceptions included, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 权限被禁止授权后的回调函数
     */
    @PermissionDenied
    public void denyPermission(DenyBean denyBean) {
        // Builds the dialog text from the denied permissions in list order. For example, if
        // CALL_PHONE and CAMERA are denied, the text is "电话 相机 权限被禁止，需要手动打开". Permissions not
        // listed here add nothing.
        List<String> denyList = denyBean.getDenyList();
        StringBuilder sbDenyPermissionDes = new StringBuilder();
        for (int i = 0; i < denyList.size(); i++) {
            if (Manifest.permission.CALL_PHONE.equals(denyList.get(i))) {
                sbDenyPermissionDes.append("电话 ");
            } else if (Manifest.permission.CAMERA.equals(denyList.get(i))) {
                sbDenyPermissionDes.append("相机 ");
            } else if (Manifest.permission.RECORD_AUDIO.equals(denyList.get(i))) {
                sbDenyPermissionDes.append("录音");
            } else if (Manifest.permission.MODIFY_AUDIO_SETTINGS.equals(denyList.get(i))) {
                sbDenyPermissionDes.append("麦克风 ");
            } else if (Manifest.permission.BLUETOOTH.equals(denyList.get(i)) || Manifest.permission.BLUETOOTH_ADMIN.equals(denyList.get(i))) {
                sbDenyPermissionDes.append("蓝牙");
            }
        }
        sbDenyPermissionDes.append("权限被禁止，需要手动打开");
        // The positive button opens the app's system settings so the user can grant the permission
        // by hand.
        new AlertDialog.Builder(getActivity()).setTitle("提示")
                .setMessage(sbDenyPermissionDes)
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
                }).create().show();
    }

    /**
     * A canceled permission request needs no follow-up here.
     */
    @PermissionCanceled
    public void cancelPermission() {

    }

    @Override
    public void showHomeVideo(List<VideoEntity> entities) {
        //do nothing
    }

    @Override
    public void showBanner(List<BannerEntity> entities) {
        // Banners come back on every refresh, so this ends the spinner whether or not there is
        // data.
        refreshLayout.finishRefresh();
        // An empty or null list hides the banner, but the data is still set and autoplay still
        // starts.
        if (entities == null || entities.size() == 0) {
            mBanner.setVisibility(View.GONE);
        } else {
            mBanner.setVisibility(View.VISIBLE);
        }
        mBanner.setData(entities, null);
        mBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                BannerEntity bannerEntity = (BannerEntity) model;
                // Each page image is loaded with Glide and shaped by RoundTransform.
                Glide.with(getActivity())
                        .load(bannerEntity.getImage_url())
                        .transform(new RoundTransform(getActivity(), 10))
                        .into((ImageView) view);
            }
        });
        mBanner.startAutoPlay();
    }

    @Override
    public void showCustomerPhone(CustomerPhoneEntity entity) {
        // Falls back to an empty number when the entity or its phone is null. The global copy is
        // updated only when an entity exists, even if its phone is null.
        phone = entity == null || entity.getPhone() == null ? "" : entity.getPhone();
        if (entity != null) {
            GlobalSetting.setCustomerPhone(entity.getPhone());
        }
    }

    @Override
    public void showQa(List<QAEntity> entities) {

    }

    @Override
    public void showError(String msg) {
        refreshLayout.finishRefresh();
        ToastUtil.showToast(msg);
    }

    /**
     * 展示用户资料，如果用户登录成功，展示用户信息，登录失败展示登录信息
     */
    @Override
    public void showUserInfo(UserEntity entity) {
        // The same entity drives both the header and the promotion area, and null means logged
        // out.
        setUserTop(entity);
        setUpMainButtonSpace(entity);
    }

    private void setUserTop(UserEntity entity) {
        boolean isLogin = entity != null;
        String userUrl = null;
        if (isLogin) {
            userUrl = entity.getAvator();
        }
        int defaultUserPhoto = R.mipmap.ic_photo;
        int sex = 0;
        if (isLogin) {
            sex = entity.getSex();
        }
        // Sex 1 selects the boy avatar and 2 the girl avatar; any other value, or being logged
        // out, keeps ic_photo. This image is only the placeholder while userUrl loads, or when
        // userUrl is null.
        switch (sex) {
            case 1:
                defaultUserPhoto = R.mipmap.ic_avatar_boy;
                break;
            case 2:
                defaultUserPhoto = R.mipmap.ic_avatar_girl;
                break;
        }
        Glide.with(this).load(userUrl).placeholder(defaultUserPhoto).into(ivUserPhoto);

        String userName;
        // Logged out shows the login prompt. Logged in formats unit_parent with the user's name,
        // or with the baby string when the name is empty.
        userName = !isLogin ? getString(R.string.click_to_login) : getString(R.string.unit_parent, TextUtils.isEmpty(entity.getName()) ? getString(R.string.baby) : entity.getName());
        tvUserName.setText(userName);

        tvWellCome.setText(CalendarUtil.getWellcomeStr());
    }

    /**
     * Three cases: logged out shows the register banner, stu_status below 2 shows the experience
     * banner, and otherwise the button is hidden. For example, stu_status 1 gives the experience
     * banner. The companion card is hidden in every case.
     */
    private void setUpMainButtonSpace(UserEntity entity) {
        boolean isLogin = entity != null;
        if (!isLogin) {
            flWithoutPay.setVisibility(View.VISIBLE);
            flWithoutPay.setBackgroundResource(R.mipmap.ic_register_promote);
            cvCompanion.setVisibility(View.GONE);
        } else {
            if (entity.getStu_status() < 2) {//用户的学员状态是体验课
                flWithoutPay.setVisibility(View.VISIBLE);
                flWithoutPay.setBackgroundResource(R.mipmap.ic_experience_promote);
                cvCompanion.setVisibility(View.GONE);
            } else {
                flWithoutPay.setVisibility(View.GONE);
                cvCompanion.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 展示今日的数据
     */
    @Override
    public void showTodayCourse(CourseEntity entity) {
        //显示当前课程，课程开课时间，和老师信息
        if (entity == null || entity.getStu_schedule_id() < 1) {
            flHomeCourse.setVisibility(View.GONE);
            return;
        }
        this.courseEntity = entity;
        flHomeCourse.setVisibility(View.VISIBLE);
        tvTitleContent.setText(courseEntity.getFirst_desc());
        tvSecContent.setText(courseEntity.getSecond_desc());
        tvStartTime.setText(CalendarUtil.format(entity.getStart_time(), "yyyy/MM/dd HH:mm"));
        // The entry row and separator show when either button applies, and each button shows on
        // its own condition.
        boolean isReady = StatusUtil.isReady(courseEntity);
        boolean canShowPlan = !TextUtils.isEmpty(courseEntity.getSchedule_plan());
        llHaveEntry.setVisibility(isReady || canShowPlan ? View.VISIBLE : View.GONE);
        vSepLine.setVisibility(isReady || canShowPlan ? View.VISIBLE : View.GONE);
        btnCourseContent.setVisibility(canShowPlan ? View.VISIBLE : View.GONE);
        btnStartCourse.setVisibility(isReady ? View.VISIBLE : View.GONE);
        if (StatusUtil.canEntry(courseEntity)) {//可进入状态
            btnStartCourse.setText(getString(R.string.start_course));
            btnStartCourse.setEnabled(true);
        } else {
            btnStartCourse.setText(getString(R.string.wait_for_course));
            btnStartCourse.setEnabled(false);
            // Seconds until entry, converted to milliseconds for the delay. For example,
            // entry_time 1000 and server_time 940 give 60, so the button is enabled after 60000
            // ms. A negative value posts nothing and the button stays disabled.
            int time = courseEntity.getEntry_time() - courseEntity.getServer_time();
            if (time >= 0) {
                // Removes any earlier timer first, so only one enabling callback is pending at a
                // time.
                mHanlder.removeCallbacks(showEntryRunnable);
                mHanlder.postDelayed(showEntryRunnable, time * 1000);
            }
        }

        TeacherEntity teacherEntity = courseEntity.getTeacher_data();
        // The teacher line is updated only when teacher data is present; otherwise the previous
        // text stays.
        if (teacherEntity != null) {
            String name = teacherEntity.getName() != null ? teacherEntity.getName() : "";
            teacherInfo.setText(getString(R.string.unit_teacher, name));
        }
    }

    /**
     * Enables the start button when the entry time is reached; the null check covers views that
     * are no longer bound.
     */
    private Runnable showEntryRunnable = new Runnable() {
        @Override
        public void run() {
            if (btnStartCourse != null) {
                btnStartCourse.setText(getString(R.string.start_course));
                btnStartCourse.setEnabled(true);
            }
        }
    };

    @Override
    public void onStop() {
        super.onStop();
        // Autoplay is started by showBanner and stopped here when the fragment leaves the screen.
        mBanner.stopAutoPlay();
    }

    @Override
    public void enterStatus(EnterStatusEntity entity) {
        // Status 1 opens EnterStatusActivity with both the status and the course; any other status
        // opens EnterMethodActivity with the course only.
        boolean isSuccess = entity.getStatus() == 1;
        if (isSuccess) {
            Intent intent = new Intent(getActivity(), EnterStatusActivity.class);
            intent.putExtra(EnterStatusActivity.ENTER_STATUS_PARAMS, entity);
            intent.putExtra(EnterStatusActivity.COURSE_PARAMS, courseEntity);
            getActivity().startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), EnterMethodActivity.class);
            intent.putExtra(EnterMethodActivity.COURSE_PARAMS, courseEntity);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void showHomeMidBanner(List<BannerEntity> entities) {
        // An empty or null list hides the whole section and leaves the adapter untouched.
        if (entities == null || entities.size() == 0) {
            llVideo.setVisibility(View.GONE);
            return;
        }
        llVideo.setVisibility(View.VISIBLE);
        if (midBanners == null) {
            midBanners = new ArrayList<>();
        }
        // Clears and refills the same list the adapter holds, so the adapter sees the new items.
        midBanners.clear();
        midBanners.addAll(entities);
        // On the first call this creates the adapter with a horizontal layout manager and the
        // click listener. Later calls only pass the refilled list to the adapter.
        if (midBannerAdapter == null) {
            midBannerAdapter = new HomeMidBannerAdapter(R.layout.item_main_video_v1, midBanners);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvVideo.setLayoutManager(linearLayoutManager);
            rvVideo.setAdapter(midBannerAdapter);
            midBannerAdapter.setOnItemClickListener(onItemClickListener);
        } else {
            midBannerAdapter.setNewData(midBanners);
        }
        midBannerAdapter.notifyDataSetChanged();
    }

    private BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Skips a negative position or missing data. An item opens WebActivity only when it
            // has a non-empty click URL.
            if (position < 0 || midBanners == null || position > midBanners.size()) {
                return;
            }
            BannerEntity entity = midBanners.get(position);
            if (entity != null && !TextUtils.isEmpty(entity.getClick_url())) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra(WebActivity.URL_PARAMS, entity.getClick_url());
                startActivity(intent);
            }
        }
    };

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
