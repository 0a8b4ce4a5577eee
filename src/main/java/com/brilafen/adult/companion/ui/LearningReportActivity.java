/*
 * Shows a learning report for one course: the report record passed in the launching Intent
 * supplies the id, the course name and the rows of two lists, and the user's profile from
 * GlobalSetting supplies the photo and name. init reads that record, fills the header, builds one
 * RecyclerView adapter for quality items and one for practice labels, then asks the presenter for
 * the report details. When the presenter answers through showReportDetail, each adapter receives
 * the fetched entity's list as extra context, while its displayed rows come from the Intent's
 * record.
 */
package com.brilafen.adult.companion.ui;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.R;
import com.brilafen.adult.companion.adapter.LearningReportQualityAdapter;
import com.brilafen.adult.companion.adapter.LearningReportResultAdapter;
import com.brilafen.adult.companion.entity.DetailEntity;
import com.brilafen.adult.companion.entity.PracticeLabelEntity;
import com.brilafen.adult.companion.entity.QualityEntity;
import com.brilafen.adult.companion.presenter.LearningReportPresenter;
import com.brilafen.adult.companion.presenter.contact.LearningReportContact;
import com.brilafen.adult.util.StatusUtil;
import com.brilafen.adult.util.glide.CircleTransform;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;

import java.util.List;

public class LearningReportActivity extends RxBaseActivity<LearningReportPresenter> implements LearningReportContact.IView {

    /**
     * Intent extra name; the caller must put a Parcelable DetailEntity under it, or the screen
     * closes as soon as it starts.
     */
    public static final String LAST_REPORT_KEY = "last_report_key";

    @BindView(R.id.iv_student_photo)
    ImageView ivStudentPhoto;
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.tv_first_test)
    TextView tvFirstTest;
    @BindView(R.id.tv_detail_suggest_age)
    TextView tvDetailSuggestAge;
    @BindView(R.id.tv_discipline_score)
    TextView tvDisciplineScore;
    @BindView(R.id.tv_concentration_score)
    TextView tvConcentrationScore;
    @BindView(R.id.tv_quality)
    TextView tvQuality;
    @BindView(R.id.rv_quality_list)
    RecyclerView rvQualityList;
    @BindView(R.id.tv_practice_problem)
    TextView tvPracticeProblem;
    @BindView(R.id.tv_practice_normal)
    TextView tvPracticeNormal;
    @BindView(R.id.rv_practice_list)
    RecyclerView rvPracticeList;
    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_course_performance)
    TextView tvCoursePerformance;
    @BindView(R.id.cv_practice_view)
    CardView cvPracticeView;

    /**
     * Record read from the Intent in init; it is non-null after init returns normally and stays
     * the source of the list rows.
     */
    private DetailEntity detailEntityLast;
    private LearningReportResultAdapter learningReportResultAdapter;
    private LearningReportQualityAdapter learningReportQualityAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_learningreport;
    }

    @Override
    protected void init() {
        tvTitle.setText(getString(R.string.study_report));
        detailEntityLast = getIntent().getParcelableExtra(LAST_REPORT_KEY);
        // Leaving before any view setup or presenter call lets the later methods dereference
        // detailEntityLast without checks.
        if (detailEntityLast == null) {
            finish();
            return;
        }

        showTopData();
        initQualityList();
        initLabelList();
        // Runs only after both adapters exist, because showReportDetail writes to both of them.
        mPresenter.getReportDetail(detailEntityLast.getId());
    }

    private void initQualityList() {
        LinearLayoutManager manager = new LinearLayoutManager(LearningReportActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        // Items are laid out at a fixed size, and the list does not scroll on its own.
        rvQualityList.setHasFixedSize(true);
        rvQualityList.setNestedScrollingEnabled(false);
        rvQualityList.setLayoutManager(manager);
        learningReportQualityAdapter = new LearningReportQualityAdapter(R.layout.item_report_quality);
        rvQualityList.setAdapter(learningReportQualityAdapter);
    }

    private void initLabelList() {

        LinearLayoutManager manager = new LinearLayoutManager(LearningReportActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rvPracticeList.setLayoutManager(manager);
        learningReportResultAdapter = new LearningReportResultAdapter(R.layout.item_report_result);
        rvPracticeList.setAdapter(learningReportResultAdapter);
    }

    private void showTopData() {
        // The avatar resource is picked from the user's sex by StatusUtil, then drawn cropped to a
        // circle, with ic_photo shown while it loads.
        int sex = GlobalSetting.getUserInfo().getSex();
        int userHead = StatusUtil.getUserWhiteBGAvatar(sex);
        Glide.with(this).load(userHead).placeholder(R.mipmap.ic_photo).bitmapTransform(new CircleTransform(this)).into(ivStudentPhoto);
        String name = GlobalSetting.getUserInfo().getName();
        tvStudentName.setText(name);
        // The course name of the passed-in record is written into the suggested-age field.
        tvDetailSuggestAge.setText(detailEntityLast.getCourse_name());


    }

    @Override
    public Context getContext() {
        return null;
    }


    @OnClick(R.id.ibtn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showReportDetail(DetailEntity detailEntity) {
        // The fetched entity's practice labels are handed to the adapter as a reference list,
        // apart from the rows it displays.
        learningReportResultAdapter.setLabelEntities(detailEntity.getPractice());
        List<PracticeLabelEntity> practiceLabelEntityList = detailEntityLast.getPractice();
        // A null or empty practice list on the Intent's record hides the whole practice card;
        // otherwise the card is shown and that list becomes the adapter's rows.
        if (practiceLabelEntityList == null || practiceLabelEntityList.size() == 0) {
            cvPracticeView.setVisibility(View.GONE);
        } else {
            cvPracticeView.setVisibility(View.VISIBLE);
            learningReportResultAdapter.setNewData(practiceLabelEntityList);
        }

        // Same split as for practice: the fetched quality list is passed as the adapter's last
        // quality, and the Intent record's list supplies the rows, even when it is empty or null.
        learningReportQualityAdapter.setLastQuality(detailEntity.getComprehensive_quality());
        List<QualityEntity> qualityEntityList = detailEntityLast.getComprehensive_quality();
        learningReportQualityAdapter.setNewData(qualityEntityList);


    }

    @Override
    public void showError(String msg) {
        // A failed request only shows a toast, so the header and empty lists set up in init stay
        // on screen.
        ToastUtil.showToast(msg);
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }
}
