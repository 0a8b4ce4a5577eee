/*
 * Shows a month calendar above a list of the courses on the selected day, and the presenter fills
 * both. Selecting a day clears the shared list sectionCourseEntities down to one date header row
 * and asks the presenter for that day's courses. showList then appends each returned course as a
 * row and puts dots on the days flagged in the reply. Changing month updates the year and month
 * labels and asks the presenter for that month's dots, which showMonthDot draws. The back button
 * closes the screen, and the today button scrolls the calendar to the current date.
 */
package com.brilafen.adult.course.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilafen.adult.R;
import com.brilafen.adult.course.adapter.CourseSectionAdapter;
import com.brilafen.adult.course.entity.CancelCourseEntity;
import com.brilafen.adult.course.entity.CourseEntity;
import com.brilafen.adult.course.entity.ScheduleCalendarEntity;
import com.brilafen.adult.course.entity.ScheduleEntity;
import com.brilafen.adult.course.entity.SectionCourseEntity;
import com.brilafen.adult.course.presenter.CourseListPresenter;
import com.brilafen.adult.course.presenter.contact.CourseListContact;
import com.brilafen.adult.util.CalendarUtil;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CourseListActivity extends RxBaseActivity<CourseListPresenter> implements CourseListContact.IView {

    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.btn_today)
    Button btnToday;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.ibtn_pre_month)
    ImageButton ibtnPreMonth;
    @BindView(R.id.ibtn_next_month)
    ImageButton ibtnNextMonth;
    private CourseSectionAdapter mAdapter;
    /**
     * Last selected day, kept only to ignore a repeated selection of the same day; it starts null.
     */
    private Calendar mCurrentCalendar;
    /**
     * Rows behind mAdapter: a date header followed by course rows. The list is changed in place
     * because the adapter was given this same list, so it shows changes after
     * notifyDataSetChanged.
     */
    private List<SectionCourseEntity> sectionCourseEntities;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_course_list;
    }

    @Override
    protected void init() {
        tvTitle.setText(getString(R.string.fd_my_class_list));
        // The recycler must be set up first, because the calendar listeners registered next clear
        // and fill sectionCourseEntities and call mAdapter, which would otherwise still be null.
        initRecycler();
        initCalendarView();
    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void showList(ScheduleEntity entity) {

        List<CourseEntity> schedule_datas = entity.getSchedule_datas();
        // Courses are appended below the header row added in onCalendarSelect; a null or empty
        // list leaves only that header.
        if (schedule_datas!=null&&schedule_datas.size()>0){
            for (CourseEntity course : schedule_datas) {
                sectionCourseEntities.add(new SectionCourseEntity(course));
            }

        }
        // Refreshes even when nothing was added, so the header alone is still shown.
        mAdapter.notifyDataSetChanged();

        List<ScheduleCalendarEntity> calendar = entity.getCalendar();
        // Without calendar data the dots already on the calendar are left as they are.
        if (calendar==null)return;

        Map<String, Calendar> map = new HashMap<>();
        for (ScheduleCalendarEntity scheduleCalendarEntity : calendar) {
            // Only entries with flag 1 get a dot. CalendarUtil.format splits getTime into an array
            // whose first three values are used as year, month and day.
            if (scheduleCalendarEntity.getFlag() == 1) {
                //日历day点
                int[] format = CalendarUtil.format(scheduleCalendarEntity.getTime());
                Calendar schemeCalendar = getSchemeCalendar(format[0],format[1],format[2]);
                // Keyed by the Calendar's string form, so entries with equal keys overwrite each
                // other and a day gets one marker.
                map.put(schemeCalendar.toString(), schemeCalendar);
            }
        }
        calendarView.setSchemeDate(map);
    }

    @Override
    public void cancelCourseSuccess(CancelCourseEntity entity) {

    }

    @Override
    public void cancelCourseError(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void changeTeacherSuccess(CourseEntity entity) {

    }

    @Override
    public void changeTeacherError(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(msg);
    }




    private void initRecycler() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        sectionCourseEntities=new ArrayList<>();
        // The adapter uses one layout for course rows and a second for header rows, and it reads
        // sectionCourseEntities directly.
        mAdapter=new CourseSectionAdapter(R.layout.item_course_section, R.layout.item_course_section_head, sectionCourseEntities);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(onItemChildClickListener);
    }

    private void initCalendarView() {
        calendarView.setOnCalendarSelectListener(mCalendarSelectListener);
        calendarView.setOnYearChangeListener(mYearChangeListener);
        calendarView.setOnMonthChangeListener(mMonthChangeListener);
    }

    private CalendarView.OnCalendarSelectListener mCalendarSelectListener=new CalendarView.OnCalendarSelectListener() {
        @Override
        public void onCalendarOutOfRange(Calendar calendar) {

        }

        @Override
        public void onCalendarSelect(Calendar calendar, boolean isClick) {
            // Reselecting the day already shown (same time in millis) returns early, so the list
            // is not cleared and fetched again. The first selection always passes because
            // mCurrentCalendar starts null.
            if (mCurrentCalendar!=null&&mCurrentCalendar.getTimeInMillis()==calendar.getTimeInMillis())return;
            mCurrentCalendar=calendar;
            // Header text is the month, 月, the day and 日; for example, month 3 and day 8 give
            // "3月8日".
            String date=calendar.getMonth()+"月"+calendar.getDay()+"日";
            // Clearing before the request drops the previous day's rows; showList later appends
            // the new ones below this header.
            sectionCourseEntities.clear();
            sectionCourseEntities.add(new SectionCourseEntity(true,date));
            mAdapter.notifyDataSetChanged();
           // The date string has no zero padding (for example, month 3 and day 8 end in "-3-8"),
           // and CalendarUtil turns it into the int time the presenter takes.
           int time= CalendarUtil.getModifyUnixTime(calendar.getYear()+"-"+calendar.getMonth()+"-"+calendar.getDay());
            mPresenter.getCourseList(time);
        }
    };

    private CalendarView.OnMonthChangeListener mMonthChangeListener=new CalendarView.OnMonthChangeListener() {
        @Override
        public void onMonthChange(int year, int month) {
            tvYear.setText(getString(R.string.unit_year,year));
            tvMonth.setText(getString(R.string.unit_month,String.valueOf(month)));
            // Requests the dots for the whole month by passing the time of its first day.
            int time =CalendarUtil.getModifyUnixTime(year+"-"+month+"-"+"1");
            mPresenter.getMonthDot(time);
        }
    };

    private CalendarView.OnYearChangeListener mYearChangeListener=new CalendarView.OnYearChangeListener() {
        @Override
        public void onYearChange(int year) {
            // Only the year label changes here; onMonthChange sets the month label.
            tvYear.setText(getString(R.string.unit_year,year));
        }
    };

    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener=new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        }
    };

    @OnClick({R.id.ibtn_back, R.id.btn_today})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.btn_today:
                scrollToToday();
                break;
        }
    }

    @OnClick(R.id.btn_today)
    public void onViewClicked() {

    }

    /**
     * java.util.Calendar counts months from 0, so month+1 below converts it for the calendar view.
     */
    private void scrollToToday(){
        java.util.Calendar calendar = java.util.Calendar.getInstance(Locale.CHINA);
        int year = calendar.get(java.util.Calendar.YEAR);
        int month = calendar.get(java.util.Calendar.MONTH);
        int day = calendar.get(java.util.Calendar.DATE);
        calendarView.scrollToCalendar(year, month+1, day,true);
    }
    /**
     * Builds a Calendar with only year, month and day set, used both as a dot marker and, through
     * toString, as its map key.
     */
    private Calendar getSchemeCalendar(int year,int month,int day){
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    @Override
    public void showMonthDot(ScheduleEntity entity) {
        List<ScheduleCalendarEntity> calendar = entity.getCalendar();
        if (calendar==null)return;

        Map<String, Calendar> map = new HashMap<>();
        for (ScheduleCalendarEntity scheduleCalendarEntity : calendar) {
            if (scheduleCalendarEntity.getFlag() == 1) {
                //日历day点
                int[] format = CalendarUtil.format(scheduleCalendarEntity.getTime());
                Calendar schemeCalendar = getSchemeCalendar(format[0],format[1],format[2]);
                map.put(schemeCalendar.toString(), schemeCalendar);
            }
        }
        calendarView.setSchemeDate(map);
    }
}
