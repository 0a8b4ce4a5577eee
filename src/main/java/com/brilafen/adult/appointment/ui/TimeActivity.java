/*
 * Lets the user pick a day from a horizontal day strip and a time slot from a grid, then books a
 * course at the combined moment. init sets up the views and asks the presenter for the booking
 * content. Tapping a day stores its timestamp, clears the chosen time and asks the presenter for
 * that day's slots, which come back through showBookTime into the shared timeEntities list. The
 * confirm button checks that both adapters have a selection before sending timeStamp + seconds.
 * Results come back through showAppoinSuccess, which opens StatusActivity, or showAppointFail,
 * which shows an error dialog whose support button runs callCs through PermissionAspect so
 * CALL_PHONE is requested first.
 */
package com.brilafen.adult.appointment.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.R;
import com.brilafen.adult.appointment.adapter.DayAdapter;
import com.brilafen.adult.appointment.adapter.HoursAdapter;
import com.brilafen.adult.appointment.entity.BookTimeEntity;
import com.brilafen.adult.appointment.entity.CategoryEntity;
import com.brilafen.adult.appointment.entity.GradeEntity;
import com.brilafen.adult.appointment.entity.GroupEntity;
import com.brilafen.adult.appointment.entity.TimeEntity;
import com.brilafen.adult.appointment.presenter.TimePresenter;
import com.brilafen.adult.appointment.presenter.contact.TimeContact;
import com.brilafen.adult.course.entity.CourseEntity;
import com.brilafen.adult.profile.entity.RespMsgEntity;
import com.brilafen.adult.util.CalendarUtil;
import com.brilafen.adult.util.FDUtil;
import com.brilafen.adult.util.eventbus.FDEventBus;
import com.brilafen.adult.view.NestGridView;
import com.brilafen.adult.view.OnItemClickListener;
import com.brilafen.adult.view.dialog.AppointErrorDialog;
import com.brilafen.adult.view.dialog.DialogBtnClickListener;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.http.error.ApiErrorConsts;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.RxOneClick;
import com.brilafen.mvp.utils.ToastUtil;
import com.ninetripods.aopermission.permissionlib.annotation.NeedPermission;
import com.ninetripods.aopermission.permissionlib.annotation.PermissionCanceled;
import com.ninetripods.aopermission.permissionlib.annotation.PermissionDenied;
import com.ninetripods.aopermission.permissionlib.aop.PermissionAspect;
import com.ninetripods.aopermission.permissionlib.bean.DenyBean;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TimeActivity extends RxBaseActivity<TimePresenter> implements TimeContact.IView {

    // AspectJ state for routing callCs() through the permission aspect
    private static Annotation ajc$anno$0;
    /**
     * Set once by ajc$preClinit in the static initializer; callCs builds a fresh JoinPoint from it
     * on every call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.rcy_days)
    RecyclerView rcyDays;
    @BindView(R.id.ngv_time_child_content)
    NestGridView ngvTimeChildContent;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.sl_content)
    ScrollView slContent;
    @BindView(R.id.tv_final_time)
    TextView tvFinalTime;
    @BindView(R.id.tv_final_desc)
    TextView tvFinalDesc;
    @BindView(R.id.tv_final_detail)
    TextView tvFinalDetail;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.cdv_opration)
    CardView cdvOpration;
    @BindView(R.id.tv_class_hours)
    TextView tvClassHours;
    @BindView(R.id.tv_date)
    TextView tvDate;

    /**
     * Backing list shared with mHourAdapter; showBookTime refills it in place, so the adapter
     * keeps the same reference.
     */
    private List<TimeEntity> timeEntities;
    private HoursAdapter mHourAdapter;
    private DayAdapter mDayAdapter;
    private int timeStamp;              //选择日期所对应的时间戳
    private int seconds;                //选择时间点所对应的秒数

    static {
        // Runs before any instance exists, so ajc$tjp_0 is ready before callCs first reads it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("TimeActivity.java", TimeActivity.class);
        // Describes callCs as a "method-execution" point with a void, no-argument signature;
        // callCs hands it to Factory.makeJP.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "callCs", "com.brilafen.adult.appointment.ui.TimeActivity", "", "", "",
                        "void"), 343);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_appointment_time;
    }

    @Override
    protected void init() {
        tvTitle.setText(R.string.time_appointment);
        // initDay must run before the presenter call, because it creates the adapters and list
        // that the presenter callbacks fill.
        initDay();
        initBtnConfirmClick();
        mPresenter.getContent();
    }

    private void initDay() {
        // Month shown before any scrolling; the scroll listener and day taps overwrite it later.
        int currentMonth = CalendarUtil.getNextMonth(0);
        tvMonth.setText(getString(R.string.unit_month, String.valueOf(currentMonth)));

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcyDays.setLayoutManager(llm);

        mDayAdapter = new DayAdapter(this,mItemClickListener);
        rcyDays.setAdapter(mDayAdapter);
        rcyDays.addOnScrollListener(mScrollLinstener);

        timeEntities = new ArrayList<>();
        // The adapter reads timeEntities directly, so changes to the list need only
        // notifyDataSetChanged.
        mHourAdapter = new HoursAdapter(this, timeEntities, R.layout.item_32_content);
        ngvTimeChildContent.setAdapter(mHourAdapter);
        // tvEmpty is shown while the slot list is empty, for example before any day is picked.
        ngvTimeChildContent.setEmptyView(tvEmpty);
        ngvTimeChildContent.setOnItemClickListener(mHoursItemClickListener);
    }

    private void initBtnConfirmClick() {
        // throttleFirst passes only the first click in each one-second window, so a double tap
        // sends at most one booking request.
        Observable.create(new RxOneClick(btnConfirm)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<View>() {
            @Override
            public void accept(View v) throws Exception {
                appointmentClick();
            }
        });
    }

    private RecyclerView.OnScrollListener mScrollLinstener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            if (lm instanceof LinearLayoutManager) {
                LinearLayoutManager linearManager = (LinearLayoutManager) lm;
                // The header month follows the first fully visible day; CalendarUtil.getMonthByDay
                // maps that adapter position to its month.
                int position = linearManager.findFirstCompletelyVisibleItemPosition();
                int month = CalendarUtil.getMonthByDay(position);
                tvMonth.setText(getString(R.string.unit_month, String.valueOf(month)));
            }
        }
    };

    private OnItemClickListener<Integer> mItemClickListener = new OnItemClickListener<Integer>() {
        @Override
        public void onItemClick(Integer info, int position) {
            // Acts only while tvMonth is bound.
            if (tvMonth != null){
                timeStamp = info;
                // Picking a day drops any earlier time: seconds returns to 0 and the label to the
                // placeholder, so a slot from another day is never combined with this timestamp.
                seconds = 0;
                tvFinalTime.setText("--:--");

                int month = CalendarUtil.getMonthByDay(position);
                tvMonth.setText(getString(R.string.unit_month, String.valueOf(month)));

                showDataTips(info);
                // The slots for this day arrive later through showBookTime.
                mPresenter.getBookTime(info);
                // Clears the hour selection, so appointmentClick refuses to book until a new slot
                // is tapped.
                mHourAdapter.setSelected(-1);
            }

        }
    };

    private AdapterView.OnItemClickListener mHoursItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            if (position > timeEntities.size() || position < 0)
                return;

            TimeEntity entity = timeEntities.get(position);
            // A status of 0 marks a slot that can't be chosen; tapping it sets the selection to -1
            // and leaves seconds and the label as they were, so booking is blocked until a valid
            // slot is picked.
            boolean isEmpty = entity.getStatus() == 0;
            mHourAdapter.setSelected(!isEmpty ? position : -1);
            mHourAdapter.notifyDataSetChanged();
            if (!isEmpty) {

                // CalendarUtil.formatToSecond turns the slot's time_point into the offset that
                // appointmentClick adds to timeStamp.
                seconds = CalendarUtil.formatToSecond(entity.getTime_point());
                tvFinalTime.setText(entity.getTime_point());
            }
        }
    };

    @OnClick(R.id.ibtn_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void showBookTime(BookTimeEntity entity) {
        // Cleared and refilled rather than replaced, since mHourAdapter holds this same list
        // object.
        timeEntities.clear();
        timeEntities.addAll(entity.getTime_data());
        mHourAdapter.notifyDataSetChanged();
        tvClassHours.setText(getString(R.string.unit_class_hours, entity.getClass_hours()));
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void showAppoinSuccess(CourseEntity entity) {

        // Posts the refresh event before leaving, so user info is reloaded after a successful
        // booking.
        FDEventBus.postEvent("fd_refresh_user_info");

        Intent intent = new Intent(this, StatusActivity.class);
        intent.putExtra(StatusActivity.APPOINTMENT_COURSE, entity);
        // Passes the category and grade text that showContent put in tvFinalDesc as the
        // appointment description.
        intent.putExtra(StatusActivity.APPOINTMENT_CONTENT, tvFinalDesc.getText().toString());
        intent.putExtra(StatusActivity.APPOINTMENT_STATUS, 200);
        startActivity(intent);
    }

    @Override
    public void showContent(CategoryEntity category, GradeEntity grade, GroupEntity group) {
        tvFinalDesc.setText(getString(R.string.unit_category, category.getName(), grade.getName()));
        // A null group name shows as empty text.
        tvFinalDetail.setText(group.getName() != null ? group.getName() : "");
    }

    @Override
    public void showAppointFail(RespMsgEntity entity, ApiException ex) {
        showAppointErrorDialog(entity, ex);
    }


    private void showAppointErrorDialog(RespMsgEntity entity, ApiException ex) {
        // The error code picks the dialog text. Only API_LEFT_COURSE_NOT_ENOUGH sets a click
        // listener; the other cases leave btnClickListener null.
        int errorCode = ex.getCode();

        Log.e("TimerActivity", "ErrorCode" + ex.getCode() + "ErrorMsg" + entity.getMessage());

        String title = "", tips = "", positiveBtnStr = "";
        DialogBtnClickListener btnClickListener = null;
        switch (errorCode) {
            case ApiErrorConsts.API_APPOINTMENT_COURSE_ERROR:
                title = getString(R.string.appoint_fail);
                tips = entity.getMessage();
                positiveBtnStr = getString(R.string.modify_time);
                break;
            case ApiErrorConsts.API_LEFT_COURSE_NOT_ENOUGH:
                title = getString(R.string.left_course_not_enough);

                // Left hours fall back to "0" when entity is null or the value is empty; otherwise
                // FDUtil.getFormatFloatStr formats it.
                String leftHour = "0";
                if (entity != null) {
                    leftHour = entity.getLeft_class_hours();
                }
                String left_courses_hours = TextUtils.isEmpty(leftHour) ? "0" : FDUtil.getFormatFloatStr(leftHour);
                String tipLeft = getString(R.string.unit_left_course, left_courses_hours);
                String tipBought = getString(R.string.buy_course_hourse_tips);
                tips = tipLeft + "\n" + tipBought;

                // The button label includes the support phone from GlobalSetting, the same number
                // callCs dials.
                positiveBtnStr = getString(R.string.unit_customer_tips, GlobalSetting.getCustomerPhone());
                btnClickListener = new DialogBtnClickListener() {
                    @Override
                    public void onPositive(View view) {
                        //拨打客服电话
                        callCs();
                    }

                    @Override
                    public void onNavigate(View view) {

                    }
                };
                break;
            case ApiErrorConsts.API_COURSE_TIME_CONFLICT:
                title = getString(R.string.appoint_fail);
                tips = getString(R.string.course_conflict_tips);
                positiveBtnStr = getString(R.string.modify_time);
                break;
            case ApiErrorConsts.API_COURSE_DUPLICATE_CONFLICT:
                title = getString(R.string.appoint_fail);
                tips = entity.getMessage();
                positiveBtnStr = getString(R.string.modify_time);
                break;
            // Any unlisted code gets the generic server-exception text.
            default:
                title = getString(R.string.appoint_fail);
                tips = getString(R.string.server_exception);
                positiveBtnStr = getString(R.string.modify_time);
                break;
        }

        // Built and shown at once on this activity's context; the positive button text depends on
        // the case chosen above.
        new AppointErrorDialog.SingleBtnDialogBuilder()
                .setTitle(title)
                .setTipDesc(tips)
                .setPositive(positiveBtnStr)
                .setmClickListener(btnClickListener)
                .setContext(this)
                .build()
                .show();
    }

    /**
     * 预约课程
     */
    private void appointmentClick() {
        // Both adapters use -1 for no selection, and a day tap resets the hour selection, so the
        // user must pick a day and then a time on that day.
        if (mDayAdapter.getSelected()==-1) {
            ToastUtil.showToast(getString(R.string.choose_day_tips));
            return;
        }

        if (mHourAdapter.getSelected()==-1) {
            ToastUtil.showToast(getString(R.string.choose_time_tips));
            return;
        }

        // The booked moment is the day's timestamp plus the slot's seconds; for example, timeStamp
        // 1000 and seconds 3600 give 4600.
        mPresenter.appointCourse(timeStamp + seconds);
    }

    private void showDataTips(int timeStamp) {
        // Formats the chosen day as month and day for tvDate; a null result shows empty text.
        String dataDesc = CalendarUtil.format(timeStamp, "MM月dd日");
        tvDate.setText(dataDesc == null ? "" : dataDesc);
    }

    /**
     * Body that PermissionAspect runs when it proceeds: it dials the support number with
     * ACTION_CALL, which places the call directly and so needs CALL_PHONE.
     */
    static final void callCs_aroundBody0(TimeActivity activity, JoinPoint joinPoint) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + GlobalSetting.getCustomerPhone());
        intent.setData(data);
        activity.startActivity(intent);
    }

    // The actual call runs in callCs_aroundBody0 once PermissionAspect has granted CALL_PHONE
    @NeedPermission(value = Manifest.permission.CALL_PHONE, requestCode = 100)
    public void callCs() {
        try {
            // Builds this call's JoinPoint and wraps it, with the activity, in
            // TimeActivity$AjcClosure1 so the aspect can proceed into callCs_aroundBody0.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            PermissionAspect aspect = PermissionAspect.aspectOf();
            Object[] closureState = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new TimeActivity$AjcClosure1(closureState).linkClosureAndJoinPoint(69648);
            // The NeedPermission annotation is read by reflection on first use and cached in
            // ajc$anno$0 for later calls.
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = TimeActivity.class.getDeclaredMethod("callCs").getAnnotation(NeedPermission.class);
                ajc$anno$0 = annotation;
            }
            // PermissionAspect handles the CALL_PHONE request; denyPermission and cancelPermission
            // carry the annotations for the refused and cancelled outcomes.
            aspect.AroundJoinPoint(proceedingJoinPoint, (NeedPermission) annotation);
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves unchanged through rethrow$, so callCs needs no
            // throws clause.
            throw rethrow$(thrown);
        }
    }

    @PermissionDenied
    public void denyPermission(DenyBean denyBean) {
        Toast.makeText(this, "您禁止了拨打电话功能！", Toast.LENGTH_LONG).show();
    }

    @PermissionCanceled
    public void cancelPermission() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
