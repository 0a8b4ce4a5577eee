/*
 * Shows the outcome of a regular-course booking. init reads a ScheduleCourseEntity from the
 * launching Intent under REQUEST_PARAMS and closes the screen if it is absent. Otherwise initData
 * fills the course summary, the weekly time layout and the teacher card from that entity. The back
 * button just closes the screen. The course-list button opens MainActivity, posts an event and
 * then closes this screen.
 */
package com.brilafen.adult.appointment.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brilafen.adult.R;
import com.brilafen.adult.course.entity.ScheduleCourseEntity;
import com.brilafen.adult.course.entity.SummaryDetailEntity;
import com.brilafen.adult.main.entity.TeacherEntity;
import com.brilafen.adult.main.ui.MainActivity;
import com.brilafen.adult.util.FDUtil;
import com.brilafen.adult.util.eventbus.FDEventBus;
import com.brilafen.adult.util.glide.CircleTransform;
import com.brilafen.adult.view.weektime.CommonWeekTimeLayout;
import com.brilafen.mvp.base.BaseActivity;

/**
 * 常常课状态
 */
public class RegularStatusActivity extends BaseActivity {

    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_regular_success)
    ImageView ivRegularSuccess;
    @BindView(R.id.tv_appointment_status)
    TextView tvAppointmentStatus;
    @BindView(R.id.tv_regular_course_desc)
    TextView tvRegularCourseDesc;
    @BindView(R.id.tv_suggest_age)
    TextView tvSuggestAge;
    @BindView(R.id.tv_course_period)
    TextView tvCoursePeriod;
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

    @BindView(R.id.cwtl_regular_status)
    CommonWeekTimeLayout cwtlRegularStatus;
    @BindView(R.id.btn_to_course_detail)
    Button btnToCourseDetail;
    @BindView(R.id.btn_drop_course)
    Button btnDropCourse;
    @BindView(R.id.fl_manager)
    FrameLayout flManager;
    @BindView(R.id.btn_to_course_list)
    Button btnToCourseList;

    /**
     * Set once in init from the Intent extra. initData dereferences it without a check, so it must
     * be non-null by then.
     */
    private ScheduleCourseEntity courseEntity;

    /**
     * Intent extra key under which callers must put the Parcelable ScheduleCourseEntity.
     */
    public final static String REQUEST_PARAMS = "request_course_detail_params";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_regular_status;
    }

    @Override
    protected void init() {
        courseEntity  = getIntent().getParcelableExtra(REQUEST_PARAMS);
        // With no course there is nothing to show, so the screen finishes. The return keeps
        // initData from running on a null entity.
        if (courseEntity == null) {
            finish();
            return;
        }
        initData();
    }
    private void initData() {
        SummaryDetailEntity summaryDetailEntity = courseEntity.getCourse_data();
        // When the course summary is missing, the description, age and hours views keep whatever
        // the layout gives them.
        if (summaryDetailEntity != null) {
            // A null description is turned into an empty string, so the view is cleared rather
            // than passed null.
            tvRegularCourseDesc.setText(summaryDetailEntity.getCourse_desc() != null ? summaryDetailEntity.getCourse_desc() : "");
            tvSuggestAge.setText(getString(R.string.unit_course_age_simple,summaryDetailEntity.getSug_year()));
            tvCoursePeriod.setText(getString(R.string.unit_course_hours,String.valueOf(summaryDetailEntity.getClass_hours())));
        }

        // The period and weekday section are set from the entity itself, so they are applied even
        // when the summary or teacher data is null.
        cwtlRegularStatus.setCoursePeriod(courseEntity.getStart_time(),courseEntity.getEnd_time());
        cwtlRegularStatus.setCourseWeekDay(courseEntity.getTime_section());

        TeacherEntity teacherEntity = courseEntity.getTeacher_data();
        // When teacher data is missing, the photo and all teacher texts are left as the layout
        // defines them.
        if (teacherEntity != null) {
            // Glide loads the avatar asynchronously, cropped to a circle by CircleTransform, with
            // ic_photo shown until it arrives.
            Glide.with(this)
                    .load(teacherEntity.getAvatar())
                    .bitmapTransform(new CircleTransform(this))
                    .placeholder(R.mipmap.ic_photo)
                    .into(ivTeacherPhoto);
            tvTeacherName.setText(teacherEntity.getName());
            tvUniversity.setText(teacherEntity.getUniversity());
            tvSeniority.setText(getString(R.string.unit_seniority,teacherEntity.getSeniority()));
            // The score is turned into a string first, because FDUtil.formatFloat takes the string
            // form and returns the text shown.
            tvParentScoreLabel.setText(FDUtil.formatFloat(String.valueOf(teacherEntity.getScore())));
            tvCompanionTimes.setText(getString(R.string.unit_new_companion_count,String.valueOf(teacherEntity.getTotal_teach_hours())));
        }

    }
    @Override
    public boolean isFullScreen() {
        return false;
    }

    @OnClick({R.id.ibtn_back, R.id.btn_to_course_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.btn_to_course_list:
                // Starts MainActivity, posts the "fd_to_course_list" event through FDEventBus,
                // then finishes, so this screen is not left on the back stack.
                startActivity(new Intent(this, MainActivity.class));
                FDEventBus.postEvent("fd_to_course_list");
                finish();
                break;
        }
    }
}
