/*
 * Shows the logged-in user's companion reports as a paged pull-to-refresh list, and opens a detail
 * or course-plan screen from buttons in each row. Refresh and load-more gestures ask
 * CompanionPresenter for a page of five. The presenter answers through showCompanionList or
 * showErro, which read the shared page counter to decide whether to replace or append and which
 * gesture to finish. Without a login no request is made, and the empty layout is shown.
 */
package com.brilafen.adult.companion.ui;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.R;
import com.brilafen.adult.companion.adapter.CompanionListAdapter;
import com.brilafen.adult.companion.entity.CompanionEntity;
import com.brilafen.adult.companion.presenter.CompanionPresenter;
import com.brilafen.adult.companion.presenter.contact.CompanionContact;
import com.brilafen.adult.course.ui.CoursePlanActivity;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CompanionListActivity extends RxBaseActivity<CompanionPresenter> implements CompanionContact.IView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Backing list handed to the adapter. It is changed in place and the adapter is then notified,
     * so it must stay the same instance.
     */
    private List<CompanionEntity> companionEntities;
    private CompanionListAdapter mAdapter;
    /**
     * The page last requested, where 1 is the first page. showCompanionList and showErro read it
     * to tell a refresh from a load-more.
     */
    private int page = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_companion_list;
    }

    @Override
    protected void init() {
        tvTitle.setText(getString(R.string.fd_my_companion_list));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        companionEntities = new ArrayList<>();
        mAdapter = new CompanionListAdapter(R.layout.item_companion, companionEntities);
        mAdapter.setOnItemChildClickListener(mItemChildClickListener);
        recyclerView.setAdapter(mAdapter);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1 with a page size of 5. When logged out it
                // only stops the spinner.
                if (GlobalSetting.isUserLogin()) {
                    page = 1;
                    mPresenter.getReportList(page, 5);
                } else {
                    smartRefreshLayout.finishRefresh();
                }
            }
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (GlobalSetting.isUserLogin()) {
                    // The counter moves before the request, so the reply handler sees the new page
                    // number, for example 2 after one load-more.
                    page++;
                    mPresenter.getReportList(page, 5);
                }else {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        if (GlobalSetting.isUserLogin()) {
            // autoRefresh triggers onRefresh above, which makes the first request with page set to
            // 1.
            smartRefreshLayout.autoRefresh();
        } else {
            mAdapter.setEmptyView(getEmptyView());
        }
    }

    private View getEmptyView() {
        return LayoutInflater.from(CompanionListActivity.this).inflate(R.layout.layout_companion_empty, null);
    }

    @Override
    public void showCompanionList(List<CompanionEntity> dataList) {
        // A first-page reply replaces the list, while replies for later pages are appended after
        // the existing rows.
        if (page == 1) {
            companionEntities.clear();
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
        if(dataList!=null){
            companionEntities.addAll(dataList);
        }
        if (companionEntities == null || companionEntities.size() == 0) {
            mAdapter.setEmptyView(getEmptyView());
        }

        // Fewer than five rows means there is nothing further. For example, 3 rows marks no more
        // data and stops load-more, exactly 5 keeps it enabled, and null also ends paging.
        smartRefreshLayout.setNoMoreData(dataList == null||(dataList!=null&&dataList.size()<5));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErro(String msg) {
        ToastUtil.showToast(msg);
        // A first-page failure also sets the empty layout. In every case further loading is
        // switched off until a later successful reply sets the flag again.
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
            mAdapter.setEmptyView(getEmptyView());
        } else {
            smartRefreshLayout.finishLoadMore();
        }
        smartRefreshLayout.setNoMoreData(true);
    }

    @Override
    public Context getContext() {
        return this;
    }

    private BaseQuickAdapter.OnItemChildClickListener mItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // position indexes companionEntities directly, which lines up because the adapter was
            // built on this same list.
            CompanionEntity entity = companionEntities.get(position);
            switch (view.getId()) {
                case R.id.btn_view_comment:
                    // Clears the unread flag locally and redraws only that row before opening the
                    // detail screen.
                    if(entity.isIs_new()){
                        entity.setIs_new(false);
                        mAdapter.notifyItemChanged(position);
                    }
                    Intent intent = new Intent(CompanionListActivity.this, CompanionDetailActivity.class);
                    // The whole entity is passed as an extra, and CompanionDetailActivity reads it
                    // back under COMPANION_ENTITY_PARAMS.
                    intent.putExtra(CompanionDetailActivity.COMPANION_ENTITY_PARAMS, entity);
                    startActivity(intent);
                    break;
                case R.id.btn_view_course_content:
                    Intent planIntent = new Intent(CompanionListActivity.this, CoursePlanActivity.class);
                    // The course-plan screen receives only the entity's schedule plan value.
                    planIntent.putExtra(CoursePlanActivity.REQUEST_PARAMS, entity.getSchedule_plan());
                    startActivity(planIntent);
                    break;
            }
        }
    };

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @OnClick(R.id.ibtn_back)
    public void onBackClick(View view) {
        finish();
    }
}
