/*
 * Shows a course's detail screen in one of two modes, picked by the FROM_PAGE extra: a booked
 * schedule entry, with teacher info, week times, student count and a disabled appoint button, or a
 * catalog course item, with teacher info hidden and the appoint button enabled. init reads the
 * REQUEST_PARAMS parcelable, fills the bound views from it and stores categoryId, which the
 * appoint button later forwards to CourseTeacherActivity. The presenter callbacks re-enable the
 * appoint button and show a toast or an error dialog chosen by the API error code. For the
 * low-hours error, the dialog's button calls customer service through callCs, whose body is run
 * through PermissionAspect with the CALL_PHONE requirement taken from its annotation.
 */
package com.brilafen.adult.course.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.R;
import com.brilafen.adult.course.entity.BasicTypeItemEntity;
import com.brilafen.adult.course.entity.CourseCheckEntity;
import com.brilafen.adult.course.entity.ScheduleCourseEntity;
import com.brilafen.adult.course.entity.SummaryDetailEntity;
import com.brilafen.adult.course.presenter.CourseDetailPresenter;
import com.brilafen.adult.course.presenter.contact.CourseDetailContact;
import com.brilafen.adult.main.entity.TeacherEntity;
import com.brilafen.adult.profile.entity.RespMsgEntity;
import com.brilafen.adult.util.FDUtil;
import com.brilafen.adult.util.eventbus.FDEventBus;
import com.brilafen.adult.util.glide.CircleTransform;
import com.brilafen.adult.view.FDRatingBar;
import com.brilafen.adult.view.dialog.AppointErrorDialog;
import com.brilafen.adult.view.dialog.DialogBtnClickListener;
import com.brilafen.adult.view.weektime.CommonWeekTimeLayout;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.http.error.ApiErrorConsts;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.mvp.utils.json.JsonParseUtil;
import com.ninetripods.aopermission.permissionlib.annotation.NeedPermission;
import com.ninetripods.aopermission.permissionlib.annotation.PermissionCanceled;
import com.ninetripods.aopermission.permissionlib.annotation.PermissionDenied;
import com.ninetripods.aopermission.permissionlib.bean.DenyBean;
import java.lang.annotation.Annotation;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.ninetripods.aopermission.permissionlib.aop.PermissionAspect;

public class CourseDetailActivity extends RxBaseActivity<CourseDetailPresenter> implements CourseDetailContact.IView {
    /**
     * Caches the NeedPermission annotation of callCs; it is looked up by reflection on the first
     * call and reused after that.
     */
    private static Annotation ajc$anno$0;
    /**
     * Static description of the execution of callCs. It is built once in the static initializer
     * and is used each time callCs creates its join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Runs when the class loads, so ajc$tjp_0 is set before any call to callCs reads it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // The factory is tied to this class, and makeSJP describes a method-execution of the
        // no-argument, void method callCs.
        Factory factory = new Factory("CourseDetailActivity.java", CourseDetailActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "callCs", "com.brilafen.adult.course.ui.CourseDetailActivity", "", "", "", "void"), 355);
    }

    /**
     * These are the FROM_PAGE values that init checks. Any other value, or a missing extra, fills
     * no course data and leaves categoryId at -1.
     */
    public static final String PAGE_MANAGER_COURSE_ACTIVITY = "page_manager_course_activity";
    public static final String PAGE_SUMMARY_DETAIL_ITEM_FRAGMENT = "page_summary_detail_item_fragment";
    /**
     * Key of the parcelable extra. Its type depends on FROM_PAGE: ScheduleCourseEntity for the
     * manager page and BasicTypeItemEntity for the summary page.
     */
    public static final String REQUEST_PARAMS = "request_course_detail_params";
    public static final String FROM_PAGE = "from_page";

    private String fromPage;
    /**
     * -1 means no category is known yet. The appoint click ignores presses until initData or
     * showManagerCourseDetail sets a value.
     */
    private int categoryId = -1;
    private BasicTypeItemEntity basicTypeItemEntity;

    /**
     * One ButterKnife handler covers all three clickable views and dispatches on the view id.
     */
    @OnClick({R.id.ibtn_back, R.id.rl_check_report, R.id.btn_appoint,})
    public void onClick(View v) {

        switch (v.getId()) {
            //返回
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.rl_check_report:
                // Posts an event asking the main screen to show the study report. This activity
                // itself stays open.
                FDEventBus.postEvent("fd_main_to_guide", "fd_study_report");
                break;
            case R.id.btn_appoint:
                // With an unknown FROM_PAGE, or booked data without course_data, categoryId is
                // still -1, so the press does nothing.
                if (categoryId != -1) {
                    Intent intent = new Intent(CourseDetailActivity.this, CourseTeacherActivity.class);
                    // Passes the category as an int extra under CourseTeacherActivity's own key.
                    intent.putExtra(CourseTeacherActivity.REQUEST_PARAMS, categoryId);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Fields bound by ButterKnife to ids in the layout returned by getContentViewId.
     */
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_course_brief)
    TextView tvCourseBrief;
    @BindView(R.id.tv_seniority)
    TextView tvSeniority;
    @BindView(R.id.rl_check_report)
    RelativeLayout rlCheckReport;
    //课程约课
    @BindView(R.id.btn_appoint)
    Button btnAppoint;
    //总课时
    @BindView(R.id.tv_course_times)
    TextView tvCourseTimes;
    //课程名
    @BindView(R.id.tv_detail_title)
    TextView tvDetailTitle;
    @BindView(R.id.tv_detail_suggest_age)
    TextView tvDetailSuggestAge;
    //带课老师信息栏（带课老师）
    @BindView(R.id.ll_teacher_info)
    LinearLayout llTeacherInfo;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_university)
    TextView tvUniversity;

    @BindView(R.id.rb_person)
    FDRatingBar rbPerson;
    @BindView(R.id.card_bottom)
    CardView cardBottom;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_person_count)
    TextView tvPersonCount;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.tv_report_content)
    TextView tvReportContent;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    //公用属性
    @BindView(R.id.tv_course_target)
    TextView tvCourseTarget;
    //课程内容
    @BindView(R.id.tv_course_content)
    TextView tvCourseContent;
    //能力测评
    @BindView(R.id.tv_skill_check)
    TextView tvSkillCheck;
    //能力测评内容
    @BindView(R.id.tv_course_check)
    TextView tvCourseCheck;
    @BindView(R.id.tv_content_title)
    TextView tvContentTitle;
    @BindView(R.id.tv_teacher_brief)
    TextView tvTeacherBrief;
    @BindView(R.id.iv_teacher_photo)
    ImageView ivTeacherPhoto;
    //伴学次数
    @BindView(R.id.tv_companion_times)
    TextView tvCompanionTimes;
    //家长评分
    @BindView(R.id.tv_parent_score_label)
    TextView tvParentScoreLabel;
    //课程封面图
    @BindView(R.id.iv_course_title_bg)
    ImageView ivCourseTitleBg;
    @BindView(R.id.cwtl_course_detail)
    CommonWeekTimeLayout cwtlCourseDetail;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_course_detail;
    }

    @Override
    protected void init() {
        // fromPage may be null when the extra is absent. Calling equals on the constants keeps
        // that case from throwing.
        fromPage = getIntent().getStringExtra(FROM_PAGE);
        if (PAGE_MANAGER_COURSE_ACTIVITY.equals(fromPage)) {
            ScheduleCourseEntity scheduleEntity = getIntent().getParcelableExtra(CourseDetailActivity.REQUEST_PARAMS);
            // A missing parcelable closes the screen, and the return also skips setting the report
            // text below.
            if (scheduleEntity == null) {
                finish();
                return;
            }
            showManagerCourseDetail(scheduleEntity);
        } else if (PAGE_SUMMARY_DETAIL_ITEM_FRAGMENT.equals(fromPage)) {
            basicTypeItemEntity = getIntent().getParcelableExtra(CourseDetailActivity.REQUEST_PARAMS);
            if (basicTypeItemEntity == null) {
                finish();
                return;
            }
            initData();
        }

        // Sets the report link text in bold monospace by passing an HTML snippet through
        // Html.fromHtml. initData sets the same text again.
        tvReportContent.setText(Html.fromHtml("<b><tt>了解学习报告</tt></b>"));
    }

    /**
     * Summary mode. It hides the teacher bar, enables the appoint button and fills the views from
     * basicTypeItemEntity, which init has already checked is non-null.
     */
    private void initData() {
        rlCheckReport.setVisibility(View.VISIBLE);
        cardBottom.setVisibility(View.VISIBLE);
        llTeacherInfo.setVisibility(View.GONE);
        btnAppoint.setText(getString(R.string.to_appoint));
        btnAppoint.setEnabled(true);

        // TextUtils.isEmpty covers both null and empty, so a missing cover URL leaves the layout's
        // default background.
        if (!TextUtils.isEmpty(basicTypeItemEntity.getCover_detail_img())) {
            Glide.with(this).load(basicTypeItemEntity.getCover_detail_img()).into(ivCourseTitleBg);
        }
        // The title is a grade prefix built from a string template, followed by the course name.
        // Without the null guard, a grade prefix "X" with no name would show as "Xnull".
        String yearName = getString(R.string.unit_summary_name, basicTypeItemEntity.getGrade_name());
        String courseName = basicTypeItemEntity.getName() != null ? basicTypeItemEntity.getName() : "";
        tvDetailTitle.setText(yearName + courseName);

        tvDetailSuggestAge.setText(getString(R.string.unit_course_desc_simple, basicTypeItemEntity.getSug_year(), basicTypeItemEntity.getPlan_hours()));
        // A null HTML field shows as empty text instead of being passed to Html.fromHtml.
        tvCourseContent.setText(basicTypeItemEntity.getCourse_task() != null ? Html.fromHtml(basicTypeItemEntity.getCourse_task()) : "");
        tvCourseTarget.setText(basicTypeItemEntity.getCourse_target() != null ? Html.fromHtml(basicTypeItemEntity.getCourse_target()) : "");
        tvCourseBrief.setText(basicTypeItemEntity.getCourse_item() != null ? Html.fromHtml(basicTypeItemEntity.getCourse_item()) : "");
        // course_test holds a JSON object that is parsed into CourseCheckEntity. A null result, or
        // a null desc, leaves the check text empty.
        CourseCheckEntity entity = JsonParseUtil.fromJsonObject(basicTypeItemEntity.getCourse_test(), CourseCheckEntity.class);
        tvCourseCheck.setText(entity != null && entity.getDesc() != null ? Html.fromHtml(entity.getDesc()) : "");

        // Stored so that the appoint click can open the teacher list for this course.
        categoryId = basicTypeItemEntity.getId();

        tvReportContent.setText(Html.fromHtml("<b><tt>了解学习报告</tt></b>"));
    }

    /**
     * Booked mode. The appoint button shows the already-booked text and is disabled, so the same
     * schedule cannot be booked again from here.
     */
    private void showManagerCourseDetail(ScheduleCourseEntity entity) {
        cardBottom.setVisibility(View.VISIBLE);
        llTeacherInfo.setVisibility(View.VISIBLE);
        rlCheckReport.setVisibility(View.VISIBLE);
        ivType.setVisibility(View.VISIBLE);
        tvCourseTimes.setVisibility(View.VISIBLE);
        btnAppoint.setText(getString(R.string.already_appoint));
        btnAppoint.setEnabled(false);

        SummaryDetailEntity courseData = entity.getCourse_data();
        // Without course_data, categoryId stays -1 and the course texts keep their layout
        // defaults.
        if (courseData != null) {
            categoryId = courseData.getCategory_id();
            if (!TextUtils.isEmpty(courseData.getCover_detail_img())) {
                Glide.with(this).load(courseData.getCover_detail_img()).into(ivCourseTitleBg);
            }
            tvDetailTitle.setText(courseData.getCourse_desc() != null ? courseData.getCourse_desc() : "");
            tvDetailSuggestAge.setText(getString(R.string.unit_course_desc_simple, courseData.getSug_year(), courseData.getPlan_hours()));
            tvCourseContent.setText(courseData.getCourse_task() != null ? Html.fromHtml(courseData.getCourse_task()) : "");
            tvCourseTarget.setText(courseData.getCourse_target() != null ? Html.fromHtml(courseData.getCourse_target()) : "");
            tvCourseBrief.setText(courseData.getCourse_item() != null ? Html.fromHtml(courseData.getCourse_item()) : "");
            CourseCheckEntity checkEntity = JsonParseUtil.fromJsonObject(courseData.getCourse_test(), CourseCheckEntity.class);
            // Unlike initData, a null checkEntity here leaves tvCourseCheck unchanged instead of
            // clearing it.
            if (checkEntity != null) {
                tvCourseCheck.setText(checkEntity.getDesc() != null ? Html.fromHtml(checkEntity.getDesc()) : "");
            }
            //总课时 = 单节课时 × 计划节数
            String totalHours = FDUtil.mul(courseData.getClass_hours(), String.valueOf(courseData.getPlan_hours()), 1);
            // The product string from FDUtil.mul is reformatted by getFormatFloatStr before it
            // goes into the count template.
            tvCourseTimes.setText(getString(R.string.unit_course_count_simple, FDUtil.getFormatFloatStr(totalHours)));
        }

        TeacherEntity teacherData = entity.getTeacher_data();
        if (teacherData != null) {
            // Shows a placeholder until the avatar loads, then draws it through CircleTransform.
            Glide.with(this).load(teacherData.getAvatar()).placeholder(R.mipmap.ic_photo)
                    .transform(new CircleTransform(this)).into(ivTeacherPhoto);
            tvTeacherName.setText(teacherData.getName() != null ? teacherData.getName() : "");
            tvUniversity.setText(teacherData.getUniversity() != null ? teacherData.getUniversity() : "");
            tvSeniority.setText(getString(R.string.unit_seniority, teacherData.getSeniority()));
            // Numeric values are turned into strings before being placed into the resource
            // templates.
            tvCompanionTimes.setText(getString(R.string.unit_new_companion_count, String.valueOf(teacherData.getTotal_teach_hours())));
            tvParentScoreLabel.setText(FDUtil.formatFloat(String.valueOf(teacherData.getScore())));
            tvTeacherBrief.setText(teacherData.getSelf_introduction() != null ? Html.fromHtml(teacherData.getSelf_introduction()) : "");
        }

        // This runs outside the course_data check, so the period and weekday sections appear even
        // when course_data is null.
        cwtlCourseDetail.setCoursePeriod(entity.getStart_time(), entity.getEnd_time());
        cwtlCourseDetail.setCourseWeekDay(entity.getTime_section());
        // The rating bar is driven by the student count, which is the same number the count text
        // shows.
        rbPerson.setmRating(entity.getStu_num());
        //can_order 为 2 时显示人数已满
        tvPersonCount.setText(entity.getCan_order() == 2 ? getString(R.string.student_num_enough)
                : getString(R.string.unit_stu_num, String.valueOf(entity.getStu_num())));
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Left empty because this screen fills itself from intent extras, not from a presenter result.
     */
    @Override
    public void showCourseDetail(ScheduleCourseEntity courseDetailEntity) {

    }

    /**
     * Re-enables the appoint button before showing the message, so the user can press it again.
     */
    @Override
    public void showMsg(String msg) {
        btnAppoint.setEnabled(true);
        ToastUtil.showToast(msg);
    }

    @Override
    public void showAppointmentDialog() {

    }

    /**
     * Success needs no change on this screen.
     */
    @Override
    public void appointSuccess(RespMsgEntity entity) {

    }

    @Override
    public void appointError(RespMsgEntity entity, ApiException e) {
        // The button is re-enabled first, so it is usable again whichever dialog follows.
        btnAppoint.setEnabled(true);
        showAppointErrorDialog(entity, e);
    }

    /**
     * Builds a single-button dialog from the error code. Only the low-hours case attaches a
     * listener; every other case passes a null listener.
     */
    private void showAppointErrorDialog(RespMsgEntity entity
            , ApiException e) {
        AppointErrorDialog.SingleBtnDialogBuilder builder = new AppointErrorDialog.SingleBtnDialogBuilder();
        String tipDesc = "";
        String positiveText = "";
        String title = "";
        DialogBtnClickListener clickListener = null;
        // Example: API_COURSE_DUPLICATE_CONFLICT shows the server's own message from entity. Any
        // code not listed gets the generic server-exception text.
        switch (e.getCode()) {
            case ApiErrorConsts.API_LEFT_COURSE_NOT_ENOUGH:
                title = getString(R.string.left_course_not_enough);
                // The body has two lines: the remaining hours, then a tip about buying more. This
                // case and the duplicate case both read from entity, so entity must be non-null
                // for them.
                tipDesc = getString(R.string.unit_left_course, FDUtil.getFormatFloatStr(entity.getLeft_class_hours()))
                        + "\n"
                        + getString(R.string.buy_course_hourse_tips);
                // The button text includes the customer-service number from GlobalSetting, which
                // is the same number callCs dials.
                positiveText = getString(R.string.unit_customer_tips, GlobalSetting.getCustomerPhone());
                clickListener = new DialogBtnClickListener() {
                    @Override
                    public void onPositive(View view) {
                        callCs();
                    }

                    @Override
                    public void onNavigate(View view) {

                    }
                };
                break;
            case ApiErrorConsts.API_COURSE_TIME_CONFLICT:
                title = getString(R.string.appoint_fail);
                tipDesc = getString(R.string.course_conflict_tips);
                positiveText = getString(R.string.modify_time);
                break;
            case ApiErrorConsts.API_COURSE_DUPLICATE_CONFLICT:
                title = getString(R.string.appoint_fail);
                tipDesc = entity.getMessage();
                positiveText = getString(R.string.commit);
                break;
            default:
                title = getString(R.string.appoint_fail);
                tipDesc = getString(R.string.server_exception);
                positiveText = getString(R.string.modify_time);
                break;
        }
        // Every setter returns the builder, so the dialog is configured, built and shown in one
        // chain.
        builder.setTitle(title)
                .setTipDesc(tipDesc)
                .setPositive(positiveText)
                .setmClickListener(clickListener)
                .setContext(this)
                .build()
                .show();
    }

    /**
     * The body that callCs guards. It starts ACTION_CALL on a tel: URI, which dials directly and
     * needs the CALL_PHONE permission. The method is static, so the activity is passed in
     * explicitly.
     */
    static final void callCs_aroundBody0(CourseDetailActivity activity, JoinPoint joinPoint) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + GlobalSetting.getCustomerPhone()));
        activity.startActivity(intent);
    }

    //拨打客服电话，权限由切面申请
    @NeedPermission(value = Manifest.permission.CALL_PHONE, requestCode = 100)
    public void callCs() {
        // Builds a join point with this activity as both this and target, wraps the activity and
        // join point in a closure, and hands that closure to PermissionAspect.AroundJoinPoint
        // together with the method's NeedPermission annotation.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            PermissionAspect aspect = PermissionAspect.aspectOf();
            Object[] closureState = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint =
                    new CourseDetailActivity$AjcClosure1(closureState).linkClosureAndJoinPoint(69648);
            // Looks up the annotation with getDeclaredMethod only on the first call and stores it
            // in ajc$anno$0 for later calls.
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = CourseDetailActivity.class.getDeclaredMethod("callCs").getAnnotation(NeedPermission.class);
                ajc$anno$0 = annotation;
            }
            aspect.AroundJoinPoint(proceedingJoinPoint, (NeedPermission) annotation);
        } catch (Throwable thrown) {
            // Any Throwable, including a checked one, is rethrown unchanged through sneakyThrow,
            // even though callCs declares no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Found through its annotation and called when the permission request is cancelled. Nothing
     * happens in that case.
     */
    @PermissionCanceled
    public void cancelPermission() {
    }

    /**
     * Shows a long toast when the call permission is denied. The denyBean details are not read.
     */
    @PermissionDenied
    public void denyPermission(DenyBean denyBean) {
        Toast.makeText(this, "您禁止了拨打电话功能！", Toast.LENGTH_LONG).show();
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without being declared. The
     * RuntimeException return type only lets callers write throw; the method never returns
     * normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
