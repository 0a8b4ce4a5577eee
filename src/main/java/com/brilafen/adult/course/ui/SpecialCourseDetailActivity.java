/*
 * Shows one special course passed in through the Intent: a demo video over its cover image, the
 * course name, description, suggested year and hours, and, when a schedule entry is also passed,
 * the teacher card, weekly time table, student count and total class hours. init reads both Intent
 * extras and closes the screen when the course is missing. It then runs initPage before
 * showTeacherData, so the schedule branch overrides the defaults initPage sets for the appoint
 * button and the hidden type and times views. The demo length is read on an io thread and shown on
 * the main thread, and its Disposable is kept so onDestroy can cancel it. Playback uses the static
 * Jzvd player, which is released in onPause and handles the back key first.
 */
package com.brilafen.adult.course.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.brilafen.adult.R;
import com.brilafen.adult.course.entity.ScheduleCourseEntity;
import com.brilafen.adult.course.entity.SummaryDetailEntity;
import com.brilafen.adult.course.presenter.SpecialDetailPresenter;
import com.brilafen.adult.course.presenter.contact.SpecialDetailContact;
import com.brilafen.adult.main.entity.TeacherEntity;
import com.brilafen.adult.util.CalendarUtil;
import com.brilafen.adult.util.FDUtil;
import com.brilafen.adult.util.glide.CircleTransform;
import com.brilafen.adult.util.videoutils.ExtractVideoInfoUtil;
import com.brilafen.adult.view.FDRatingBar;
import com.brilafen.adult.view.JZMediaIjkplayer;
import com.brilafen.adult.view.MyJzvdStd;
import com.brilafen.adult.view.weektime.CommonWeekTimeLayout;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class SpecialCourseDetailActivity extends RxBaseActivity<SpecialDetailPresenter> implements SpecialDetailContact.IView {

    /**
     * Intent key for the SummaryDetailEntity course; if it is absent, init finishes the activity
     * at once.
     */
    public static final String REQUEST_PARAMS = "request_special_course_detail_params";
    /**
     * Intent key for an optional ScheduleCourseEntity; when it is present the screen shows the
     * teacher and schedule and disables the appoint button.
     */
    public static final String REQUEST_PARAMS_TEACHERDATA = "teacher_data";

    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ibtn_play_video)
    ImageButton ibtnPlayVideo;
    @BindView(R.id.tv_video_length)
    TextView tvVideoLength;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.corse_desc)
    TextView corseDesc;
    @BindView(R.id.tv_course_desc_inner)
    TextView tvCourseDescInner;
    @BindView(R.id.sclv_main)
    ScrollView sclvMain;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_course_times)
    TextView tvCourseTimes;
    @BindView(R.id.btn_appoint)
    Button btnAppoint;
    @BindView(R.id.card_bottom)
    CardView cardBottom;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.my_jzvd_std)
    MyJzvdStd myJzvdStd;
    @BindView(R.id.ll_video_length)
    LinearLayout llVideoLength;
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
    @BindView(R.id.cwtl_course_detail)
    CommonWeekTimeLayout cwtlCourseDetail;
    @BindView(R.id.rb_person)
    FDRatingBar rbPerson;
    @BindView(R.id.tv_person_count)
    TextView tvPersonCount;
    @BindView(R.id.tv_course_teacher_desc_inner)
    TextView tvCourseTeacherDescInner;
    @BindView(R.id.ll_teacher_info)
    LinearLayout llTeacherInfo;

    /**
     * Course read from REQUEST_PARAMS; once init returns normally it is non-null, so later methods
     * use it without checks.
     */
    private SummaryDetailEntity specialCourseEntity;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_special_course_detail;
    }

    /**
     * Optional schedule entry from REQUEST_PARAMS_TEACHERDATA; null means the course is shown
     * without the teacher block.
     */
    private ScheduleCourseEntity scheduleCourseEntity;
    /**
     * Subscription of the background length read; stays null when the course has no demo URL.
     */
    private Disposable videoLengthDisposable;

    @Override
    protected void init() {
        // Both extras are read before any view work, and a missing course ends the activity, so
        // initPage and showTeacherData never see a null course.
        specialCourseEntity = getIntent().getParcelableExtra(REQUEST_PARAMS);
        scheduleCourseEntity = getIntent().getParcelableExtra(REQUEST_PARAMS_TEACHERDATA);
        if (specialCourseEntity == null) {
            finish();
            return;
        }

        // initPage must run first: it hides ivType and tvCourseTimes and labels the button for
        // appointing, and showTeacherData changes these when a schedule entry exists.
        initPage();
        showTeacherData();
    }

    private void initPage() {
        // Progress saving is turned off and the ijk media interface is installed before setUp, so
        // the demo player uses it.
        Jzvd.SAVE_PROGRESS = false;
        Jzvd.setMediaInterface(new JZMediaIjkplayer());
        // setUp runs even for an empty demo URL; only the length read below is skipped in that
        // case.
        myJzvdStd.setUp(specialCourseEntity.getDemo(), "", 0);
        // The same cover image fills both the player's thumbnail and the background that covers it
        // until play is tapped.
        Glide.with(this)
                .load(specialCourseEntity.getCover_detail_img())
                .into(myJzvdStd.thumbImageView);
        Glide.with(this)
                .load(specialCourseEntity.getCover_detail_img())
                .into(ivBg);
        String name = specialCourseEntity.getName();
        tvCourseName.setText(TextUtils.isEmpty(name) ? "" : name);
        // The suggested year and the planned hours fill the two format arguments of the short
        // description.
        corseDesc.setText(getString(R.string.unit_course_desc_simple,
                specialCourseEntity.getSug_year(), specialCourseEntity.getPlan_hours()));
        tvCourseDescInner.setText(specialCourseEntity.getDesc());
        // INVISIBLE keeps the times label's space in the layout, while the type icon is removed
        // with GONE; both return only in the schedule branch.
        tvCourseTimes.setVisibility(View.INVISIBLE);
        ivType.setVisibility(View.GONE);
        btnAppoint.setText(R.string.to_appoint);
        if (!TextUtils.isEmpty(specialCourseEntity.getDemo())) {
            // Read the demo video's duration off the main thread
            videoLengthDisposable = Flowable.just(specialCourseEntity.getDemo())
                    .map(new Function<String, String>() {

                        @Override
                        public String apply(String demoUrl) throws Exception {
                            // Runs on the io scheduler chosen below, so building the extractor and
                            // reading the length on the URL stay off the UI thread.
                            ExtractVideoInfoUtil extractVideoInfoUtil = new ExtractVideoInfoUtil(demoUrl);
                            return extractVideoInfoUtil.getVideoLength();
                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String videoLength) throws Exception {
                            // The length string is parsed as a long and integer-divided by 1000
                            // before formatting, e.g. "95500" gives 95; a parse failure is passed
                            // on to the error consumer below.
                            tvVideoLength.setText(CalendarUtil.formateHMS(Long.valueOf(videoLength) / 1000));
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Any failure only shows a toast with its message, and the length
                            // label keeps its previous text.
                            ToastUtil.showToast(throwable.getMessage());
                        }
                    });
        }
    }

    private void showTeacherData() {
        // A schedule entry turns on the teacher block, the type icon and the times label that
        // initPage hid.
        if (scheduleCourseEntity != null) {
            llTeacherInfo.setVisibility(View.VISIBLE);
            ivType.setVisibility(View.VISIBLE);
            tvCourseTimes.setVisibility(View.VISIBLE);
            TeacherEntity teacher_data = scheduleCourseEntity.getTeacher_data();
            // Teacher fields are filled only when teacher data exists; the schedule fields after
            // this block are set either way.
            if (teacher_data != null) {
                Glide.with(this)
                        .load(teacher_data.getAvatar())
                        .transform(new CircleTransform(this))
                        .placeholder(R.mipmap.ic_photo)
                        .into(ivTeacherPhoto);
                tvTeacherName.setText(TextUtils.isEmpty(teacher_data.getName()) ? "" : teacher_data.getName());
                tvUniversity.setText(TextUtils.isEmpty(teacher_data.getUniversity()) ? "" : teacher_data.getUniversity());
                tvSeniority.setText(getString(R.string.unit_seniority, teacher_data.getSeniority()));
                // The numeric score is turned into a string and then passed through
                // FDUtil.formatFloat for display.
                tvParentScoreLabel
                        .setText(FDUtil.formatFloat(String.valueOf(teacher_data.getScore())));
                tvCompanionTimes.setText(getString(R.string.unit_new_companion_count, String.valueOf(teacher_data.getTotal_teach_hours())));
                tvCourseTeacherDescInner.setText(TextUtils.isEmpty(teacher_data.getSelf_introduction()) ? "" : teacher_data.getSelf_introduction());
            }
            cwtlCourseDetail.setCoursePeriod(scheduleCourseEntity.getStart_time(), scheduleCourseEntity.getEnd_time());
            cwtlCourseDetail.setCourseWeekDay(scheduleCourseEntity.getTime_section());
            // The student count drives both the rating bar and, unless ordering is full, the count
            // label.
            rbPerson.setmRating(scheduleCourseEntity.getStu_num());
            tvPersonCount.setText(
                    scheduleCourseEntity.getCan_order() == 2 ? getString(R.string.student_num_enough)
                            : getString(R.string.unit_stu_num, String.valueOf(scheduleCourseEntity.getStu_num())));
            // Total hours are class_hours times plan_hours, both as strings, multiplied by
            // FDUtil.mul with 1 as the last argument and then formatted for display.
            String totalCLassHour = FDUtil.mul(scheduleCourseEntity.getCourse_data().getClass_hours(),
                    String.valueOf(scheduleCourseEntity.getCourse_data().getPlan_hours()), 1);
            tvCourseTimes.setText(getString(R.string.unit_course_count_simple,
                    FDUtil.getFormatFloatStr(totalCLassHour)));
            // With a schedule entry the button shows the already-booked text and is disabled, so
            // the appoint case of the click handler cannot run.
            btnAppoint.setText(getString(R.string.already_appoint));
            btnAppoint.setEnabled(false);
        } else {
            // Only the teacher block is hidden here; the type icon and times label stay as
            // initPage left them.
            llTeacherInfo.setVisibility(View.GONE);
        }
    }


    @Override
    public void showError(String msg) {
        ToastUtil.showToast(msg);
    }

    @OnClick({R.id.ibtn_back, R.id.ibtn_play_video, R.id.btn_appoint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.ibtn_play_video:
                // Starting playback hides the play button, the cover background and the length
                // badge so the player shows through; nothing brings them back.
                myJzvdStd.startVideo();
                ibtnPlayVideo.setVisibility(View.GONE);
                ivBg.setVisibility(View.GONE);
                llVideoLength.setVisibility(View.GONE);
                break;
            case R.id.btn_appoint:
                // Only the course id is sent to CourseTeacherActivity, not the whole entity.
                Intent intent = new Intent(this, CourseTeacherActivity.class);
                intent.putExtra(CourseTeacherActivity.REQUEST_PARAMS, specialCourseEntity.getId());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every Jzvd player when the activity leaves the foreground, so playback stops.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels a pending length read so its consumers do not update views after
        // destroy; the field is null when there was no demo URL.
        if (videoLengthDisposable != null) {
            videoLengthDisposable.dispose();
        }
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player handled the key, for example by leaving
        // fullscreen, and in that case the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
