/*
 * Lets the user pick a grade and then a group under the category chosen in CategoryActivity, then
 * go on to TimeActivity. init asks for the current category text and sets a pull-to-refresh
 * handler that asks the presenter for grades. The presenter answers through showCategory,
 * showGrade and showGroup, which refill the lists the adapters hold. showCategory also starts a
 * refresh, so the grades follow whatever category is shown. Change category opens CategoryActivity
 * in modify mode, and a RESULT_OK return reloads the category and clears the grade and group lists
 * and picks.
 */
package com.brilafen.adult.appointment.ui;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.adult.R;
import com.brilafen.adult.appointment.adapter.GradeAdapter;
import com.brilafen.adult.appointment.adapter.GroupAdapter;
import com.brilafen.adult.appointment.entity.GradeEntity;
import com.brilafen.adult.appointment.entity.GroupEntity;
import com.brilafen.adult.appointment.presenter.ContentPresenter;
import com.brilafen.adult.appointment.presenter.contact.ContentContact;
import com.brilafen.adult.view.NestGridView;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ContentActivity extends RxBaseActivity<ContentPresenter> implements ContentContact.IView {
    /**
     * Only needs to match the check in onActivityResult; the value itself has no other meaning.
     */
    private static final int REQUEST_CHANGE_CATEGORY = 0x123;

    /**
     * Its selected index, or -1 for none, is what saveData and the grade click rely on.
     */
    private GradeAdapter mGradeAdapter;

    private GroupAdapter mGroupAdapter;
    private List<GroupEntity> groupEntities;

    private List<GradeEntity> gradeEntities;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_appoinment_content;
    }

    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_change_category)
    Button btnChangeCategory;
    @BindView(R.id.ngv_level)
    NestGridView ngvLevel;
    @BindView(R.id.ngv_level_child_content)
    NestGridView ngvLevelChildContent;
    @BindView(R.id.tv_category_series)
    TextView tvCategorySeries;
    @BindView(R.id.btn_h1_next)
    Button btnH1Next;
    @BindView(R.id.cdv_opration)
    CardView cdvOpration;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * 年级点击项
     */
    private AdapterView.OnItemClickListener mGradeItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The highlighted grade only moves for a position inside the list.
            if (position < gradeEntities.size()) {
                mGradeAdapter.setSelected(position);
                mGradeAdapter.notifyDataSetChanged();
            }
            // Groups are fetched per grade. The group pick is reset so that an index from the
            // previous grade's group list is not saved against the new grade.
            GradeEntity entity = gradeEntities.get(position);
            //拉取年级班级
            mPresenter.getGroup(entity.getId());
            //重置group选中
            mGroupAdapter.setSelected(-1);
            mGroupAdapter.notifyDataSetChanged();

        }
    };

    /**
     * 班级点击项
     */
    private AdapterView.OnItemClickListener mGroupItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Tapping a group only marks it; nothing is fetched.
            if (position < groupEntities.size()) {
                mGroupAdapter.setSelected(position);
                mGroupAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void init() {
        tvTitle.setText(R.string.content_appointment);
        // showCategory also calls autoRefresh, so grades are requested again once the category
        // text arrives.
        mPresenter.getCategory();
        // The refresh listener must be set before autoRefresh below; otherwise that refresh would
        // not call getGrade.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getGrade();
            }
        });
        // The lists and adapters must exist before the refresh, because showGrade writes into
        // them.
        initGridView();
        refreshLayout.autoRefresh();
    }

    private void initGridView() {
        gradeEntities = new ArrayList<>();
        mGradeAdapter = new GradeAdapter(this, gradeEntities, R.layout.item_28_content);
        ngvLevel.setAdapter(mGradeAdapter);
        ngvLevel.setOnItemClickListener(mGradeItemClickListener);
        groupEntities = new ArrayList<>();
        mGroupAdapter = new GroupAdapter(this, groupEntities, R.layout.item_24_group_content);
        ngvLevelChildContent.setAdapter(mGroupAdapter);
        // tvEmpty is shown whenever the group list has no items, such as before any grade is
        // tapped or after a category change.
        ngvLevelChildContent.setEmptyView(tvEmpty);
        ngvLevelChildContent.setOnItemClickListener(mGroupItemClickListener);
    }

    @OnClick({R.id.ibtn_back, R.id.btn_change_category, R.id.btn_h1_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.btn_change_category:
                Intent intent = new Intent(this, CategoryActivity.class);
                // MODIFY makes CategoryActivity skip its first-launch shortcut and return a result
                // instead of opening another ContentActivity.
                intent.putExtra(CategoryActivity.REQUEST_TYPE_SOURCE, CategoryActivity.REQUEST_TYPE_MODIFY);
                startActivityForResult(intent, REQUEST_CHANGE_CATEGORY);
                break;
            case R.id.btn_h1_next:
                saveData();
                break;
        }
    }

    @Override
    public void showCategory(String category) {
        // A null category is shown as empty text.
        tvCategorySeries.setText(category == null ? "" : category);
        // Grades are reloaded each time the category text arrives, including after a category
        // change.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showGrade(List<GradeEntity> gradeEntities) {
        this.gradeEntities.clear();
        this.gradeEntities.addAll(gradeEntities);
        this.mGradeAdapter.notifyDataSetChanged();
        // finishRefresh stops the spinner started by autoRefresh or a pull. showGroup stops it
        // too.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showGroup(List<GroupEntity> groupEntities) {
        this.groupEntities.clear();
        this.groupEntities.addAll(groupEntities);
        mGroupAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    private void saveData() {
        // An index of -1 means no pick in that grid.
        if (mGradeAdapter.getSelected() == -1) {
            ToastUtil.showToast(getString(R.string.choose_grade_tips));
            return;
        }
        if (mGroupAdapter.getSelected() == -1) {
            ToastUtil.showToast(getString(R.string.choose_group_tips));
            return;
        }
        GradeEntity gradeEntity = gradeEntities.get(mGradeAdapter.getSelected());
        GroupEntity groupEntity = groupEntities.get(this.mGroupAdapter.getSelected());
        // The picks are saved before TimeActivity opens. This activity is not finished, so back
        // returns here.
        mPresenter.saveContent(gradeEntity, groupEntity);
        Intent intent = new Intent(this, TimeActivity.class);
        startActivity(intent);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a confirmed change resets state. The lists are cleared and both indices set to -1
        // so saveData cannot read indices into outdated lists. getCategory then leads through
        // showCategory to a fresh grade load.
        if (requestCode == REQUEST_CHANGE_CATEGORY && resultCode == RESULT_OK) {
            mPresenter.getCategory();
            gradeEntities.clear();
            groupEntities.clear();
            mGradeAdapter.setSelected(-1);
            mGroupAdapter.setSelected(-1);
            mGradeAdapter.notifyDataSetChanged();
            mGroupAdapter.notifyDataSetChanged();
        }
    }
}
