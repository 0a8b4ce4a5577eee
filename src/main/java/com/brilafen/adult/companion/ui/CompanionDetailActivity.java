/*
 * Displays a single session report that is fetched through a presenter and laid out as cards for
 * performance ratings, practice tags, quality scores and a teacher-rating form. The caller opens
 * it with a CompanionEntity parcelled under COMPANION_ENTITY_PARAMS. init reads that entity, wires
 * a pull-to-refresh whose refresh asks the presenter for the report by the entity's id, and sets
 * up the tag and quality lists. Results return through the IView callbacks: showReportDetail fills
 * every view and picks which evaluation group to show from course type and lesson position, while
 * showError toasts and stops the refresh. A teacher rating is submitted through the presenter and
 * confirmed by commentTeacherSuccess, which reuses the last loaded DetailEntity.
 */
package com.brilafen.adult.companion.ui;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brilafen.adult.R;
import com.brilafen.adult.companion.adapter.CompanionCheckAdapter;
import com.brilafen.adult.companion.adapter.CompanionFinalCheckAdapter;
import com.brilafen.adult.companion.adapter.CompanionLabelAdapter;
import com.brilafen.adult.companion.adapter.CompanionQualityAdapter;
import com.brilafen.adult.companion.adapter.TeacherCommentAdapter;
import com.brilafen.adult.companion.entity.CompanionEntity;
import com.brilafen.adult.companion.entity.CriteriaAccessEntity;
import com.brilafen.adult.companion.entity.DetailEntity;
import com.brilafen.adult.companion.entity.PerformanceEntity;
import com.brilafen.adult.companion.entity.PracticeLabelEntity;
import com.brilafen.adult.companion.entity.QualityEntity;
import com.brilafen.adult.companion.entity.TeacherCommentEntity;
import com.brilafen.adult.companion.presenter.CompanionDetailPresenter;
import com.brilafen.adult.companion.presenter.contact.CompanionDetailContact;
import com.brilafen.adult.util.CalendarUtil;
import com.brilafen.adult.util.eventbus.FDEventBus;
import com.brilafen.adult.util.glide.CircleTransform;
import com.brilafen.adult.view.CommentTeacherLayout;
import com.brilafen.adult.view.FDRatingBar;
import com.brilafen.adult.view.FlowLayoutManager;
import com.brilafen.adult.view.NestListView;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.mvp.utils.json.JsonParseUtil;
import com.brilafen.mvp.utils.statusbar.AndroidBugWorkaround;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

public class CompanionDetailActivity extends RxBaseActivity<CompanionDetailPresenter> implements CompanionDetailContact.IView {

    /**
     * Intent extra key under which the caller must put a Parcelable CompanionEntity; without it
     * init finishes the activity at once.
     */
    public static final String COMPANION_ENTITY_PARAMS = "compainion_entity_params";
    @BindView(R.id.tv_course_performance)
    TextView tvCoursePerformance;
    @BindView(R.id.tv_report_content)
    TextView tvReportContent;
    @BindView(R.id.rb_comment_discipline)
    FDRatingBar rbCommentDiscipline;
    @BindView(R.id.rb_comment_concentration)
    FDRatingBar rbCommentConcentration;
    @BindView(R.id.tv_practice_problem)
    TextView tvPracticeProblem;
    @BindView(R.id.tv_practice_normal)
    TextView tvPracticeNormal;
    @BindView(R.id.rv_practice_list)
    RecyclerView rvPracticeList;
    @BindView(R.id.tv_teacher_comment)
    TextView tvTeacherComment;
    @BindView(R.id.nlv_teacher_comment)
    NestListView nlvTeacherComment;
    @BindView(R.id.tv_teacher_comment_tips)
    TextView tvTeacherCommentTips;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_quality)
    TextView tvQuality;
    @BindView(R.id.rv_quality_list)
    RecyclerView rvQualityList;
    @BindView(R.id.tv_course_desc)
    TextView tvCourseDesc;
    @BindView(R.id.iv_teacher_head)
    ImageView ivTeacherHead;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_university)
    TextView tvUniversity;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.comment_teacher_layout)
    CommentTeacherLayout commentTeacherLayout;
    @BindView(R.id.ll_companion_first)
    LinearLayout llCompanionFirst;
    @BindView(R.id.nlv_first)
    NestListView nlvFirst;
    @BindView(R.id.ll_companion_final)
    LinearLayout llCompanionFinal;
    @BindView(R.id.nlv_final)
    NestListView nlvFinal;
    @BindView(R.id.ll_student)
    LinearLayout llStudent;
    @BindView(R.id.cv_course_performance)
    CardView cvCoursePerformance;
    @BindView(R.id.cv_practice_view)
    CardView cvPracticeView;
    @BindView(R.id.cv_quality_view)
    CardView cvQualityView;
    @BindView(R.id.rl_check_report)
    RelativeLayout rlCheckReport;
    @BindView(R.id.tv_power_words)
    TextView tvPowerWords;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Session passed in by the intent; its id drives both the report request and the
     * teacher-rating submission.
     */
    private CompanionEntity companionEntity;
    private CompanionLabelAdapter companionLabelAdapter;
    private CompanionQualityAdapter companionQualityAdapter;
    private List<TeacherCommentEntity> teacherCommentEntities;
    private TeacherCommentAdapter teacherCommentAdapter;

    private CompanionCheckAdapter firstCheckAdapter;

    private CompanionFinalCheckAdapter finalCheckAdapter;
    /**
     * Last report shown; it stays null until showReportDetail first runs, and is reused by
     * commentTeacherSuccess and by the check-report click.
     */
    private DetailEntity detailEntity;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_companion_detail;
    }

    @Override
    protected void init() {
        AndroidBugWorkaround.assistActivity(this);
        companionEntity = (CompanionEntity) getIntent().getParcelableExtra(COMPANION_ENTITY_PARAMS);
        // With no entity there is no id to request, so the activity closes before any listener is
        // attached and no refresh is ever started.
        if (companionEntity == null) {
            finish();
            return;
        }
        initRefreshLayout(companionEntity);

        initTeacherComment();

        //综合素质
        initQualityList();
        //练习标签
        initLabelList();

    }

    /**
     * Practice tags wrap line by line via FlowLayoutManager; auto-measure lets the list take its
     * full content height, and disabled nested scrolling leaves all scrolling to the surrounding
     * NestedScrollView. The adapter starts empty and is filled by showReportDetail.
     */
    private void initLabelList() {
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        flowLayoutManager.setAutoMeasureEnabled(true);
        rvPracticeList.setHasFixedSize(true);
        rvPracticeList.setNestedScrollingEnabled(false);
        rvPracticeList.setLayoutManager(flowLayoutManager);
        companionLabelAdapter = new CompanionLabelAdapter(R.layout.item_compainion_label);
        rvPracticeList.setAdapter(companionLabelAdapter);
    }

    /**
     * Same measuring and scrolling setup as the tag list, but as a plain vertical list for the
     * quality entries.
     */
    private void initQualityList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rvQualityList.setHasFixedSize(true);
        rvQualityList.setNestedScrollingEnabled(false);
        rvQualityList.setLayoutManager(layoutManager);
        companionQualityAdapter = new CompanionQualityAdapter(R.layout.item_qulity_layout);
        rvQualityList.setAdapter(companionQualityAdapter);
    }

    private void showLastCompanion(String record_report_card) {
        //不显示学伴表现


    }


    /**
     * The listener captures entity, so every later pull reloads the same session; autoRefresh
     * shows the header and fires this listener, which is what loads the report the first time.
     */
    private void initRefreshLayout(CompanionEntity entity) {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mPresenter.getReportDetail(entity.getId());
            }
        });
        refreshLayout.autoRefresh();
    }

    /**
     * On submit, the session id is sent together with the score and text read from the layout at
     * that moment; the layout is switched to its commented state only when commentTeacherSuccess
     * is called.
     */
    private void initTeacherComment() {
        commentTeacherLayout.setOnCommentTeacherListener(new CommentTeacherLayout.OnCommentTeacherListener() {
            @Override
            public void onSubmitClick(View v) {
                mPresenter.commentTeacher(companionEntity.getId(), commentTeacherLayout.getScore(), commentTeacherLayout.getComment());
            }
        });
    }

    /**
     * Callback with a loaded report: it reveals the content, records the entity, fills the header,
     * the rating form and the teacher card, then the section cards, and ends by choosing which
     * evaluation group to show.
     */
    @Override
    public void showReportDetail(final DetailEntity detailEntity) {
        llContent.setVisibility(View.VISIBLE);
        this.detailEntity = detailEntity;
        tvTitle.setText(CalendarUtil.format(detailEntity.getStart_time(), null));
        tvCourseDesc.setText(detailEntity.getCourse_name());
        tvTeacherComment.setText(detailEntity.getEnding_comment());

        // A teacher score of "0" means the student has not yet rated the teacher, so the form
        // stays editable; any other number, for example "4", gives isComment false, marks the
        // layout commented and shows 4.0 stars with the saved comment text.
        boolean isComment = Integer.parseInt(detailEntity.getTch_score()) == 0 ? true : false;
        commentTeacherLayout.setCommented(!isComment, detailEntity);
        if (!isComment) {
            commentTeacherLayout.setRating(Float.parseFloat(detailEntity.getTch_score()));
            commentTeacherLayout.setCommentText(detailEntity.getTch_comment());
        }

        // Stops the pull animation and marks load-more as having no more data, since the screen
        // shows one report and has no further pages.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMoreWithNoMoreData();
        // Only a session flagged as new posts this event key, so listeners keyed on it are told
        // when such a report has been opened.
        if (companionEntity.isIs_new()) {
            FDEventBus.postEvent("fd_get_companion_count");
        }

        // The rating form is revealed only once a report has arrived, so it never appears before
        // the stored teacher score has been applied.
        commentTeacherLayout.setVisibility(View.VISIBLE);

        //学伴底部剪初始化
        Glide.with(this).load(detailEntity.getTch_avatar())
                .placeholder(R.mipmap.ic_photo)
                .transform(new CircleTransform(this))
                .into(ivTeacherHead);
        tvTeacherName.setText(detailEntity.getTch_name());
        tvUniversity.setText(detailEntity.getTch_university());
        // The course name is wrapped in bold monospace tags between two string resources, and
        // Html.fromHtml turns those tags into styling.
        String reportContent = getString(R.string.companion_call) +
                "<b><tt>" +
                detailEntity.getCourse_name() +
                "</tt></b>" +
                getString(R.string.companion_check_report);
        tvReportContent.setText(Html.fromHtml(reportContent));

        //学习表现
        List<PerformanceEntity> performanceList = detailEntity.getPerformance();
        // Ratings are read by position: the first entry sets discipline and the second, if
        // present, sets concentration. With a single entry the concentration bar is not set by
        // this call. An empty or null list hides the whole card.
        if (performanceList != null && performanceList.size() != 0) {
            cvCoursePerformance.setVisibility(View.VISIBLE);
            int discipline = performanceList.get(0).getValue();
            rbCommentDiscipline.setmRating(discipline);

            if (performanceList.size() > 1) {
                int concentration = performanceList.get(1).getValue();
                rbCommentConcentration.setmRating(concentration);
            }
        } else {
            cvCoursePerformance.setVisibility(View.GONE);
        }
        //练习标签

        List<PracticeLabelEntity> practiceLabel = detailEntity.getPractice();
        // An empty or null tag list hides the practice card; otherwise the adapter's data is
        // replaced with the new tags.
        if (practiceLabel != null && practiceLabel.size() != 0) {
            cvPracticeView.setVisibility(View.VISIBLE);
            companionLabelAdapter.setNewData(practiceLabel);
        } else {
            cvPracticeView.setVisibility(View.GONE);
        }
        //综合能力
        List<QualityEntity> comprehensive_quality = detailEntity.getComprehensive_quality();
        // The quality list is passed on without a size check; cvQualityView's visibility is set by
        // isFirstAndLastCourse below, not by this list.
        companionQualityAdapter.setNewData(comprehensive_quality);

        //学"我"检查
        if (detailEntity.getCourse_type() == 2) {
            if (detailEntity.getCourse_plan_idx() == 1) {
                isFirstAndLastCourse(1);
            } else if (detailEntity.getCourse_plan_idx() == detailEntity.getCourse_plan_total()) {
                isFirstAndLastCourse(2);
            } else {
                isFirstAndLastCourse(3);
            }
        } else {
            isFirstAndLastCourse(3);
        }


    }

    /**
     * Maps the mode to three views: 1 shows the student and quality cards with the evaluation
     * wording, 2 also shows the report entry and uses the check wording, and 3 hides all three and
     * leaves tvPowerWords unchanged. Any other value changes nothing.
     */
    private void isFirstAndLastCourse(int type) {
        if (type == 1) {//首节课
            llStudent.setVisibility(View.VISIBLE);
            cvQualityView.setVisibility(View.VISIBLE);
            rlCheckReport.setVisibility(View.GONE);
            tvPowerWords.setText(getString(R.string.detail_power_evaluation));
        } else if (type == 2) {//学“我”检查
            llStudent.setVisibility(View.VISIBLE);
            cvQualityView.setVisibility(View.VISIBLE);
            rlCheckReport.setVisibility(View.VISIBLE);
            tvPowerWords.setText(getString(R.string.detail_power_check));

        } else if (type == 3) {//其他课
            llStudent.setVisibility(View.GONE);
            cvQualityView.setVisibility(View.GONE);
            rlCheckReport.setVisibility(View.GONE);
        }
    }


    private void showCompanion(String firstCheckJson, String finalCheckJson) {
        List<CriteriaAccessEntity> firstCheckEntities = JsonParseUtil.fromJsonArray(firstCheckJson, CriteriaAccessEntity.class);
        List<CriteriaAccessEntity> finalCheckEntities = JsonParseUtil.fromJsonArray(finalCheckJson, CriteriaAccessEntity.class);
        if (firstCheckEntities == null || firstCheckEntities.size() == 0) {
            if (finalCheckEntities == null || finalCheckEntities.size() == 0) {
                llCompanionFirst.setVisibility(View.GONE);
            } else {
                llCompanionFirst.setVisibility(View.VISIBLE);
                showFirstCourseCheck(finalCheckEntities);
            }
        } else {
            llCompanionFirst.setVisibility(View.VISIBLE);
            showFirstCourseCheck(firstCheckEntities);
            if (finalCheckEntities == null || finalCheckEntities.size() == 0) {
                llCompanionFinal.setVisibility(View.GONE);
            } else {
                HashMap<String, Integer> firstMap = new HashMap<>();
                if (firstCheckEntities != null) {
                    for (CriteriaAccessEntity entity : firstCheckEntities) {
                        firstMap.put(entity.getItem(), entity.getValue());
                    }
                }
                showLastCourseCheck(finalCheckEntities, firstMap);
                llCompanionFinal.setVisibility(View.VISIBLE);
            }


        }
    }

    private void showFirstCourseCheck(List<CriteriaAccessEntity> firstCheckEntities) {
        if (firstCheckAdapter == null) {
            firstCheckAdapter = new CompanionCheckAdapter(this, firstCheckEntities, R.layout.item_companion_check);
            nlvFirst.setAdapter(firstCheckAdapter);
        } else {
            firstCheckAdapter.setData(firstCheckEntities);
        }
    }

    private void showLastCourseCheck(List<CriteriaAccessEntity> finalCheckEntities, HashMap<String, Integer> firstCheckEntities) {
        if (finalCheckAdapter == null) {
            finalCheckAdapter = new CompanionFinalCheckAdapter(this, finalCheckEntities, R.layout.item_companion_check, firstCheckEntities);
            nlvFinal.setAdapter(finalCheckAdapter);
        } else {
            finalCheckAdapter.setData(finalCheckEntities, firstCheckEntities);
        }
    }

    /**
     * Stops the refresh header so a failed load does not leave it spinning; the content keeps
     * whatever it showed before.
     */
    @Override
    public void showError(String message) {
        ToastUtil.showToast(message);
        refreshLayout.finishRefresh();
    }

    /**
     * Switches the rating form to its read-only state, passing along the last loaded report.
     */
    @Override
    public void commentTeacherSuccess() {
        commentTeacherLayout.setCommented(true, detailEntity);
    }

    @OnClick({R.id.ibtn_back, R.id.rl_check_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            // The report entry is made visible only by mode 2, which runs after detailEntity has
            // been set, so the next screen receives the loaded report as an extra under its
            // LAST_REPORT_KEY.
            case R.id.rl_check_report:
                Intent intent = new Intent(CompanionDetailActivity.this, LearningReportActivity.class);
                intent.putExtra(LearningReportActivity.LAST_REPORT_KEY, detailEntity);
                startActivity(intent);
                break;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }
}
