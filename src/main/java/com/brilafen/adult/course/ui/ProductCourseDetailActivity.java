/*
 * Shows one scheduled course product and lets the user watch its video and book it. The activity
 * is the view side of ProductDetailPresenter. init reads the course from the intent and asks the
 * presenter for full details, which come back through showProductDetail. Play clicks go to the
 * presenter and return through playVideo with the order state. Video-complete events from
 * FDEventBus use that state to decide whether to bring back the trial overlay. Booking runs
 * through a confirm dialog, then appointSuccess or appointError, and the out-of-hours error can
 * dial customer service via the permission-checked callCs.
 */
package com.brilafen.adult.course.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.R;
import com.brilafen.adult.appointment.ui.RegularStatusActivity;
import com.brilafen.adult.course.entity.HasOrderEntity;
import com.brilafen.adult.course.entity.ScheduleCourseEntity;
import com.brilafen.adult.course.entity.SummaryDetailEntity;
import com.brilafen.adult.course.presenter.ProductDetailPresenter;
import com.brilafen.adult.course.presenter.contact.ProductDetailContact;
import com.brilafen.adult.main.entity.TeacherEntity;
import com.brilafen.adult.profile.entity.RespMsgEntity;
import com.brilafen.adult.util.CalendarUtil;
import com.brilafen.adult.util.FDUtil;
import com.brilafen.adult.util.eventbus.CommunicateEntity;
import com.brilafen.adult.util.eventbus.FDEventBus;
import com.brilafen.adult.util.glide.CircleTransform;
import com.brilafen.adult.view.FDRatingBar;
import com.brilafen.adult.view.JZMediaIjkplayer;
import com.brilafen.adult.view.MyJzvdStd;
import com.brilafen.adult.view.dialog.AppointDialog;
import com.brilafen.adult.view.dialog.AppointErrorDialog;
import com.brilafen.adult.view.dialog.DialogBtnClickListener;
import com.brilafen.adult.view.weektime.CommonWeekTimeLayout;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.http.error.ApiErrorConsts;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.utils.ToastUtil;
import com.ninetripods.aopermission.permissionlib.annotation.NeedPermission;
import com.ninetripods.aopermission.permissionlib.annotation.PermissionCanceled;
import com.ninetripods.aopermission.permissionlib.annotation.PermissionDenied;
import com.ninetripods.aopermission.permissionlib.bean.DenyBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import java.lang.annotation.Annotation;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.ninetripods.aopermission.permissionlib.aop.PermissionAspect;

public class ProductCourseDetailActivity extends RxBaseActivity<ProductDetailPresenter>
        implements ProductDetailContact.IView {
    /**
     * Holds the NeedPermission annotation of callCs; callCs fills it on first use so the
     * reflective lookup runs at most once.
     */
    private static Annotation ajc$anno$0;
    /**
     * Describes the execution of callCs; it is built once in the static initializer and reused by
     * every callCs call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ProductCourseDetailActivity.java", ProductCourseDetailActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "callCs", "com.brilafen.adult.course.ui.ProductCourseDetailActivity", "", "", "", "void"), 354);
    }

    private static final int REQUEST_PLAY = 597;
    /**
     * Intent extra key under which callers pass the ScheduleCourseEntity that init reads.
     */
    public static final String REQUEST_PARAMS = "request_product_params";
    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.my_jzvd_std)
    MyJzvdStd myJzvdStd;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.ibtn_play_video)
    ImageButton ibtnPlayVideo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.corse_desc)
    TextView corseDesc;
    @BindView(R.id.iv_teacher_photo)
    ImageView ivTeacherPhoto;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_university)
    TextView tvUniversity;
    @BindView(R.id.tv_seniority)
    TextView tvSeniority;
    @BindView(R.id.tv_parent_score_label)
    TextView tvParentScoreLabel;
    @BindView(R.id.tv_companion_times)
    TextView tvCompanionTimes;
    @BindView(R.id.rb_person)
    FDRatingBar rbPerson;
    @BindView(R.id.tv_person_count)
    TextView tvPersonCount;
    @BindView(R.id.btn_appoint)
    Button btnAppoint;
    @BindView(R.id.tv_course_desc_inner)
    TextView tvCourseDescInner;
    @BindView(R.id.tv_course_times)
    TextView tvCourseTimes;
    @BindView(R.id.tv_course_teacher_desc_inner)
    TextView tvCourseTeacherDescInner;
    @BindView(R.id.cwtl_course_detail)
    CommonWeekTimeLayout cwtlCourseDetail;
    @BindView(R.id.sclv_main)
    ScrollView sclvMain;
    @BindView(R.id.card_bottom)
    CardView cardBottom;
    @BindView(R.id.fl_attempt)
    FrameLayout flAttempt;
    @BindView(R.id.tv_video_length)
    TextView tvVideoLength;
    @BindView(R.id.ll_video_length)
    LinearLayout llVideoLength;
    @BindView(R.id.btn_replay)
    Button btnReplay;
    @BindView(R.id.btn_appoint_after_video)
    Button btnAppointAfterVideo;

    /**
     * Starts as the entity from the intent and is replaced by the fuller one in showProductDetail.
     * Its plan id is used for booking, and it is handed on to RegularStatusActivity.
     */
    private ScheduleCourseEntity mScheduleCourseEntity;
    /**
     * Last order state from playVideo; stays null until a video has been requested, and the
     * completion handler treats null the same as not booked.
     */
    private HasOrderEntity mHasOrderEntity;

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_product_course_detail;
    }

    @Override
    protected void init() {
        // Registered before the null check so the unregister in onDestroy always has a matching
        // registration, even when the screen finishes at once.
        FDEventBus.register(this);
        mScheduleCourseEntity = getIntent().getParcelableExtra(REQUEST_PARAMS);
        // Without a course there is no plan id to load, so the screen closes instead of showing
        // empty views.
        if (mScheduleCourseEntity == null) {
            finish();
            return;
        }
        // The player is configured before the detail request, so setUp in showProductDetail
        // already uses the ijkplayer media interface and does not resume saved positions.
        Jzvd.SAVE_PROGRESS = false;
        Jzvd.setMediaInterface(new JZMediaIjkplayer());
        mPresenter.getProductDetail(mScheduleCourseEntity.getTch_course_plan_id());
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showProductDetail(ScheduleCourseEntity scheduleCourseEntity) {
        // Each field group below is filled only when its sub-entity is present; missing course or
        // teacher data leaves those views as laid out.
        mScheduleCourseEntity = scheduleCourseEntity;
        SummaryDetailEntity summaryDetailEntity = mScheduleCourseEntity.getCourse_data();
        if (summaryDetailEntity != null) {
            // Loads the demo clip into the player without starting it; playback starts later in
            // playVideo.
            myJzvdStd.setUp(summaryDetailEntity.getDemo(), "", 0);
            Glide.with(this).load(summaryDetailEntity.getCover_detail_img()).into(myJzvdStd.thumbImageView);
            Glide.with(this).load(summaryDetailEntity.getCover_detail_img()).into(ivBg);

            tvCourseName.setText(TextUtils.isEmpty(summaryDetailEntity.getName()) ? "" : summaryDetailEntity.getName());
            corseDesc.setText(getString(R.string.unit_course_desc_simple, summaryDetailEntity.getSug_year(), summaryDetailEntity.getPlan_hours()));
            tvCourseDescInner.setText(TextUtils.isEmpty(summaryDetailEntity.getDesc()) ? "" : summaryDetailEntity.getDesc());
            // Class hours and plan hours go to FDUtil.mul as strings, with 1 as the third
            // argument, and the result is formatted into the course-count text.
            String totalHours = FDUtil.mul(summaryDetailEntity.getClass_hours(), String.valueOf(summaryDetailEntity.getPlan_hours()), 1);
            tvCourseTimes.setText(getString(R.string.unit_course_count_simple, FDUtil.getFormatFloatStr(totalHours)));
            // longValue drops the fraction of the duration, so 125.7 seconds is formatted as 125.
            tvVideoLength.setText(CalendarUtil.formateHMS(Float.valueOf(summaryDetailEntity.getFull_demo_duration()).longValue()));
        }

        TeacherEntity teacherEntity = mScheduleCourseEntity.getTeacher_data();
        if (teacherEntity != null) {
            Glide.with(this).load(teacherEntity.getAvatar()).transform(new CircleTransform(this)).placeholder(R.mipmap.ic_photo).into(ivTeacherPhoto);
            tvTeacherName.setText(TextUtils.isEmpty(teacherEntity.getName()) ? "" : teacherEntity.getName());
            tvUniversity.setText(TextUtils.isEmpty(teacherEntity.getUniversity()) ? "" : teacherEntity.getUniversity());
            tvSeniority.setText(getString(R.string.unit_seniority, teacherEntity.getSeniority()));
            tvParentScoreLabel.setText(FDUtil.formatFloat(String.valueOf(teacherEntity.getScore())));
            tvCompanionTimes.setText(getString(R.string.unit_new_companion_count, String.valueOf(teacherEntity.getTotal_teach_hours())));
            tvCourseTeacherDescInner.setText(TextUtils.isEmpty(teacherEntity.getSelf_introduction()) ? "" : teacherEntity.getSelf_introduction());
        }
        cwtlCourseDetail.setCoursePeriod(mScheduleCourseEntity.getStart_time(), mScheduleCourseEntity.getEnd_time());
        cwtlCourseDetail.setCourseWeekDay(mScheduleCourseEntity.getTime_section());

        // The rating bar shows the booked student count rather than a score.
        rbPerson.setmRating(mScheduleCourseEntity.getStu_num());
        // can_order 2 shows the full-class text. Any other value shows the count: stu_num 3
        // becomes "3" in unit_stu_num.
        tvPersonCount.setText(mScheduleCourseEntity.getCan_order() == 2 ? getString(R.string.student_num_enough) :
                        getString(R.string.unit_stu_num, String.valueOf(mScheduleCourseEntity.getStu_num())));
        // Booking is enabled only for can_order 3. Value 1 shows course started and 2 shows full.
        // Any other value shows the appoint label but leaves the button disabled.
        btnAppoint.setEnabled(mScheduleCourseEntity.getCan_order() == 3);
        switch (mScheduleCourseEntity.getCan_order()) {
            case 1:
                btnAppoint.setText(getString(R.string.course_started));
                break;
            case 2:
                btnAppoint.setText(getString(R.string.student_num_enough));
                break;
            case 3://预约
            default:
                btnAppoint.setText(getString(R.string.appoint_simple));
        }

    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(msg);
    }

    @OnClick({R.id.btn_appoint, R.id.btn_appoint_after_video, R.id.ibtn_play_video,
            R.id.ibtn_back, R.id.btn_replay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            // Both appoint buttons send the same request to the presenter with this activity as
            // context.
            case R.id.btn_appoint:
                mPresenter.appointClick(this);
                break;
            case R.id.btn_appoint_after_video:
                mPresenter.appointClick(this);
                break;
            case R.id.ibtn_play_video:
            case R.id.btn_replay:
                // Falls back to category 0 when course data is missing, so the presenter always
                // gets a value.
                int productType = mScheduleCourseEntity.getCourse_data() == null ? 0 : mScheduleCourseEntity.getCourse_data().getCategory_id();
                mPresenter.playVideo(productType);
                //隐藏
                showAttempt(false);
                break;
        }
    }

    @Override
    public void playVideo(HasOrderEntity entity) {
        // The order state is stored before the early return, so the completion handler sees it
        // even if nothing plays.
        mHasOrderEntity = entity;
        if (mScheduleCourseEntity.getCourse_data() == null) {
            return;
        }
        // A course that is not booked plays the trial clip set up in showProductDetail.
        if (entity.getHas_order() != 1) {//试看
            myJzvdStd.startVideo();
        }
        // A booked course switches to the returned URL and plays it. If that URL is empty, nothing
        // starts.
        if (entity != null && entity.getHas_order() == 1 && !TextUtils.isEmpty(entity.getDemo())) {//已预约则播放正式课程视频
            myJzvdStd.changeUrl(entity.getDemo(), "", 0);
            myJzvdStd.startVideo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommunicateEntity event) {
        if (event == null || event.getAction() == null) {
            return;
        }
        // Only the completion action matters here. A booked user keeps the overlay hidden; anyone
        // else, including when no order state is known yet, gets the overlay back.
        if (event.getAction().equals("fd_event_bus_video_complete")) {
            if (mHasOrderEntity!= null && mHasOrderEntity.getHas_order() == 1) {
                showAttempt(false);
            } else {
                showAttempt(true);
            }
        }
    }

    /**
     * Toggles the overlay, play button, cover image and length label together so they never show
     * out of step.
     */
    private void showAttempt(boolean show) {
        flAttempt.setVisibility(show ? View.VISIBLE : View.GONE);
        ibtnPlayVideo.setVisibility(show ? View.VISIBLE : View.GONE);
        ivBg.setVisibility(show ? View.VISIBLE : View.GONE);
        llVideoLength.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showAppointmentDialog() {
        AppointDialog dialog = new AppointDialog(this, mScheduleCourseEntity, new DialogBtnClickListener() {
            @Override
            public void onPositive(View v) {
                // The button is disabled while the request runs to block a second booking;
                // appointError enables it again, while appointSuccess leaves it off.
                mPresenter.appoint(mScheduleCourseEntity.getTch_course_plan_id());
                btnAppoint.setEnabled(false);
            }

            @Override
            public void onNavigate(View view) {
            }
        });
        dialog.show();
    }

    @Override
    public void appointSuccess(RespMsgEntity entity) {
        // Asks other screens to reload user info before opening the status page with the current
        // course.
        FDEventBus.postEvent("fd_refresh_user_info");
        Intent intent = new Intent(this, RegularStatusActivity.class);
        intent.putExtra(RegularStatusActivity.REQUEST_PARAMS, mScheduleCourseEntity);
        startActivity(intent);
    }

    @Override
    public void appointError(RespMsgEntity entity, ApiException e) {
        // Re-enabled first so the user can retry after closing the error dialog.
        btnAppoint.setEnabled(true);
        showAppointErrorDialog(entity, e);
    }

    private void showAppointErrorDialog(RespMsgEntity entity, ApiException e) {
        String title = "";
        String tipDesc = "";
        String positiveLabel = "";
        String message = "";
        DialogBtnClickListener mClickListener = null;
        // Only the not-enough-hours case attaches a click listener (dialing); in the other cases
        // the listener stays null.
        switch (e.getCode()) {
            case ApiErrorConsts.API_COURSE_TIME_CONFLICT:
                title = getString(R.string.appoint_fail);
                tipDesc = getString(R.string.course_conflict_tips);
                positiveLabel = getString(R.string.modify_time);
                break;
            case ApiErrorConsts.API_COURSE_DUPLICATE_CONFLICT:
                title = getString(R.string.appoint_fail);
                // For a duplicate booking the server's own message is shown as the tip.
                tipDesc = entity.getMessage();
                positiveLabel = getString(R.string.commit);
                break;
            case ApiErrorConsts.API_LEFT_COURSE_NOT_ENOUGH:
                // Builds the remaining-hours line from the server value, then appends the buy-more
                // tip on a new line.
                message = getString(R.string.unit_left_course, FDUtil.getFormatFloatStr(entity.getLeft_class_hours()));
                title = getString(R.string.left_course_not_enough);
                tipDesc = message + "\n" + getString(R.string.buy_course_hourse_tips);
                // The button label carries the customer phone number that callCs dials.
                positiveLabel = getString(R.string.unit_customer_tips, GlobalSetting.getCustomerPhone());
                mClickListener = new DialogBtnClickListener() {
                    @Override
                    public void onPositive(View v) {
                        //弹出电话框
                        callCs();
                    }

                    @Override
                    public void onNavigate(View view) {
                    }
                };
                break;
            default:
                title = getString(R.string.appoint_fail);
                tipDesc = getString(R.string.server_exception);
                positiveLabel = getString(R.string.modify_time);
                break;
        }
        AppointErrorDialog dialog = new AppointErrorDialog.SingleBtnDialogBuilder()
                .setTitle(title).setTipDesc(tipDesc)
                .setPositive(positiveLabel)
                .setmClickListener(mClickListener)
                .setContext(this).build();
        dialog.show();
    }

    @PermissionCanceled
    public void cancelPermission() {//拒绝授权回调
    }

    /**
     * Runs when CALL_PHONE is refused; the user only sees a long toast and no call is made.
     */
    @PermissionDenied
    public void denyPermission(DenyBean denyBean) {
        Toast.makeText(this, "您禁止了拨打电话功能！", Toast.LENGTH_LONG).show();
    }

    /**
     * Holds the actual dialing step: ACTION_CALL with a tel: URI of the customer phone, which
     * dials directly and so needs CALL_PHONE.
     */
    static final void callCs_aroundBody0(ProductCourseDetailActivity activity, JoinPoint joinPoint) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + GlobalSetting.getCustomerPhone()));
        activity.startActivity(intent);
    }

    /**
     * The body does not dial itself. It builds a join point for this call, bundles the activity
     * and join point into a proceeding join point, and passes it with the NeedPermission
     * annotation to PermissionAspect's around handler. That handler decides whether the dialing
     * step runs.
     */
    @NeedPermission(requestCode = 100,
            value = Manifest.permission.CALL_PHONE)
    public void callCs() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            PermissionAspect aspect = PermissionAspect.aspectOf();
            Object[] closureState = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint =
                    new ProductCourseDetailActivity$AjcClosure1(closureState).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            // The first call reads the annotation by reflection and caches it in ajc$anno$0; later
            // calls reuse it.
            if (annotation == null) {
                annotation = ProductCourseDetailActivity.class.getDeclaredMethod("callCs").getAnnotation(NeedPermission.class);
                ajc$anno$0 = annotation;
            }
            aspect.AroundJoinPoint(proceedingJoinPoint, (NeedPermission) annotation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops and releases every player instance, so audio does not keep
        // playing in the background.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When the player handles back itself, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super so no further bus events reach a destroyed activity.
        FDEventBus.unRegister(this);
        super.onDestroy();
    }

    /**
     * The unchecked cast lets a checked Throwable escape without a throws clause. The declared
     * RuntimeException return type allows callers to write throw sneakyThrow(x).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
