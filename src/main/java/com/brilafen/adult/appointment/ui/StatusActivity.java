/*
 * Shows the result of a lesson appointment based on the intent extras. A status of 200 fills the
 * success layout with the booked time, the description and a teacher card; any other non-zero
 * status fills the failure layout; a zero or absent status closes the screen at once. The
 * presenter handles finishing the appointment and changing the teacher, and reports back through
 * showChangeTeacherSuccess, showChangeFail and showError. courseEntity is the shared state: it is
 * read from the intent on success, replaced after a successful teacher change, and passed to the
 * presenter calls, so it stays null on the failure path.
 */
package com.brilafen.adult.appointment.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brilafen.adult.R;
import com.brilafen.adult.appointment.presenter.StatusPresenter;
import com.brilafen.adult.appointment.presenter.contact.StatusContact;
import com.brilafen.adult.course.entity.CourseEntity;
import com.brilafen.adult.main.entity.TeacherEntity;
import com.brilafen.adult.util.CalendarUtil;
import com.brilafen.adult.util.DialogUtil;
import com.brilafen.adult.util.FDUtil;
import com.brilafen.adult.util.StatusUtil;
import com.brilafen.adult.util.glide.CircleTransform;
import com.brilafen.adult.view.dialog.AppointErrorDialog;
import com.brilafen.adult.view.dialog.DialogBtnClickListener;
import com.brilafen.adult.view.dialog.DoubleConfirmDialog;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;

public class StatusActivity extends RxBaseActivity<StatusPresenter> implements StatusContact.IView {

    @BindView(R.id.iv_appointment_status)
    ImageView ivAppointmentStatus;
    @BindView(R.id.tv_appointment_status)
    TextView tvAppointmentStatus;
    @BindView(R.id.tv_appoint_time)
    TextView tvAppointTime;
    @BindView(R.id.tv_appoint_desc)
    TextView tvAppointDesc;
    @BindView(R.id.iv_vs)
    ImageView ivVs;
    @BindView(R.id.btn_modify_appoint_time)
    Button btnModifyAppointTime;
    @BindView(R.id.btn_change_teacher)
    Button btnChangeTeacher;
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
    @BindView(R.id.btn_finish_appointment)
    Button btnFinishAppointment;

    @BindView(R.id.ll_appointment_success)
    LinearLayout llAppointmentSuccess;


    /**
     * 预约状态：0-未知，200-成功收到，其他-失败
     */
    public static final String APPOINTMENT_STATUS = "fd_appoint_status";
    /**
     * Time text used only on the failure path, where it is shown as is. The success path formats
     * the course start time instead.
     */
    public static final String APPOINTMENT_TIME = "fd_appoint_time";
    /**
     * Description text, shown on both the success and the failure path.
     */
    public static final String APPOINTMENT_CONTENT = "fd_appoint_content";
    /**
     * Parcelable CourseEntity, read only when the status is exactly 200.
     */
    public static final String APPOINTMENT_COURSE = "fd_appoint_course";

    /**
     * Course currently shown. The click handlers and the dialog read this field rather than a
     * local copy.
     */
    private CourseEntity courseEntity;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_appointment_result;
    }

    @Override
    protected void init() {

        // Defaulting to 0 means a launch without the status extra is treated as unknown.
        int status = getIntent().getIntExtra(APPOINTMENT_STATUS,0);

        // For example, a status of 0 or no extra at all finishes the screen before any text is
        // filled.
        if (status == 0) {
            finish();
            return;
        }

        // Only exactly 200 counts as success; values such as 500 or -1 take the failure branch.
        boolean isSuccess = status == 200;

        // Visibility and icons are switched first, so each branch below only has to fill in text.
        isSuccess(isSuccess);

        if (!isSuccess) {
            showFail();
        } else {
            // Stored in the field before rendering, because later clicks and presenter calls read
            // the field.
            courseEntity = getIntent().getParcelableExtra(APPOINTMENT_COURSE);
            showSuccess(courseEntity);
        }


    }

    private void showSuccess(CourseEntity courseEntity) {

        // A success status with no course extra leaves nothing to display, so the screen closes.
        if (courseEntity == null) {
            finish();
            return;
        }

        // A null result from the formatter becomes empty text on the next line.
        String appoinTime = CalendarUtil.format(courseEntity.getStart_time(),"MM月dd日 HH:mm");

        tvAppointTime.setText(appoinTime != null ? appoinTime : "");


        String appoinDesc = getIntent().getStringExtra(StatusActivity.APPOINTMENT_CONTENT);

        tvAppointDesc.setText(appoinDesc != null ? appoinDesc : "");

        // The button is disabled but stays visible, with a warning icon. Nothing in this class
        // ever enables it again.
        if (!StatusUtil.canModifyAfterAppointment(courseEntity)) {
            enableBtnChangeTeacher(false);
        }


        TeacherEntity teacherEntity = courseEntity.getTeacher_data();
        // Without teacher data the time and description are still shown, but the teacher card is
        // left untouched.
        if (teacherEntity == null) return;

        // Glide loads the avatar asynchronously, showing ic_photo until the image arrives, and
        // applies CircleTransform to the result.
        Glide.with(this)
                .load(teacherEntity.getAvatar())
                .placeholder(R.mipmap.ic_photo)
                .bitmapTransform(new CircleTransform(this))
                .into(ivTeacherPhoto);
        tvTeacherName.setText(teacherEntity.getName() != null ? teacherEntity.getName() : "");
        tvUniversity.setText(teacherEntity.getUniversity());
        tvSeniority.setText(getString(R.string.unit_seniority,teacherEntity.getSeniority()));
        // The numeric score is turned into a string first, and FDUtil.formatFloat then formats
        // that string for display.
        tvParentScoreLabel.setText(FDUtil.formatFloat(String.valueOf(teacherEntity.getScore())));

        // Total teaching hours fill the placeholder of the companion-count string resource.
        tvCompanionTimes.setText(getString(R.string.unit_new_companion_count,String.valueOf(teacherEntity.getTotal_teach_hours())));

    }

    private void showFail() {
        // The failure path has no course to format, so it shows the raw time string from the
        // intent.
        String appoinTime = getIntent().getStringExtra(StatusActivity.APPOINTMENT_TIME);

        tvAppointTime.setText(appoinTime != null ? appoinTime : "");


        String appoinDesc = getIntent().getStringExtra(StatusActivity.APPOINTMENT_CONTENT);

        tvAppointDesc.setText(appoinDesc != null ? appoinDesc : "");
    }

    /**
     * Success (200) shows the smile icon and success text, shows the success block and hides the
     * modify-time button. Failure shows the sad icon and fail text, hides the success block and
     * shows the modify-time button.
     */
    private void isSuccess(boolean isSuccess) {
        ivAppointmentStatus.setImageResource(isSuccess ? R.mipmap.ic_smile : R.mipmap.ic_sad);
        tvAppointmentStatus.setText(isSuccess ? R.string.appoint_success : R.string.appoint_fail);
        llAppointmentSuccess.setVisibility(isSuccess ? View.VISIBLE : View.GONE);

        btnModifyAppointTime.setVisibility(isSuccess ? View.GONE : View.VISIBLE);

    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @OnClick({R.id.btn_modify_appoint_time, R.id.btn_change_teacher, R.id.btn_finish_appointment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_modify_appoint_time:
                // Only closes this screen; no new time is picked here.
                finish();
                break;
            case R.id.btn_change_teacher:
                // courseEntity is passed in its current state, which is null on the failure path.
                showChangeTeacherDialog(courseEntity);
                break;
            case R.id.btn_finish_appointment:
                // The presenter is called with the current course, and the screen then closes
                // without waiting for any result.
                mPresenter.onAppointmentFinish(this,courseEntity);

                finish();
                break;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    private DialogUtil.OnDoubleConfirmListener onDoubleConfirmListener = new DialogUtil.OnDoubleConfirmListener() {
        @Override
        public void onConfirm(DialogInterface dialog, int index, int groupIndex) {

            mPresenter.changeTeacher(courseEntity.getStu_schedule_id());
        }

        @Override
        public void onCancel(DialogInterface dialog, int index, int groupIndex) {

        }
    };

    private void showChangeTeacherDialog(CourseEntity courseEntity) {
        // Only the positive button sends the change request. Cancelling does nothing beyond the
        // dialog's own handling.
        DialogBtnClickListener onTeacherChangeListener = new DialogBtnClickListener() {
            @Override
            public void onPositive(View view) {
                // Reads the parameter, which shadows the field, so the schedule id comes from the
                // course passed in when the button was clicked.
                mPresenter.changeTeacher(courseEntity.getStu_schedule_id());
            }

            @Override
            public void onNavigate(View view) {

            }
        };

        new DoubleConfirmDialog.DConfirmBuilder()
                .setTitle(getString(R.string.change_teacher))
                .setTipMain(getString(R.string.change_teacher_desc))
                .setTipDesc("")
                .setPositive(getString(R.string.change_teacher))
                .setNavigate(getString(R.string.cancle))
                .setmClickListener(onTeacherChangeListener)
                .setContext(this)
                .build()
                .show();

    }

    @Override
    public void showChangeTeacherSuccess(CourseEntity courseEntity) {
        // Responses without teacher data are ignored, so the teacher card is never overwritten
        // with a blank one.
        if (courseEntity != null && courseEntity.getTeacher_data() != null) {
            // The order does not change the output, because showSuccess renders only from its
            // argument. The field is updated afterwards for later clicks.
            showSuccess(courseEntity);
            this.courseEntity = courseEntity;
        }
    }

    @Override
    public void showError(String tip) {
        ToastUtil.showToast(tip);
    }

    @Override
    public void showChangeFail(String tip) {

        // A failed change locks the button for the rest of this screen's life before the error
        // dialog appears.
        enableBtnChangeTeacher(false);

        new AppointErrorDialog.SingleBtnDialogBuilder()
                .setContext(this)
                .setTitle(getString(R.string.change_teacher_error))
                .setTipDesc(tip)
                .setPositive(getString(R.string.commit))
                .build()
                .show();
    }

    private void enableBtnChangeTeacher(boolean isEnable) {
        btnChangeTeacher.setEnabled(isEnable);

        // Resource 0 means no drawable, so enabling would clear the icon. Disabling puts
        // ic_disable_tips at the start side of the text.
        int resId = isEnable ? 0 : R.mipmap.ic_disable_tips;

        btnChangeTeacher.setCompoundDrawablesRelativeWithIntrinsicBounds(resId,0,0,0);
    }
}
