/*
 * Shows a paged list of changed-course records in a RecyclerView inside a SmartRefreshLayout.
 * Pull-to-refresh requests page 1 and pull-up requests the next page, five records at a time,
 * through the presenter. The presenter answers with showList or showError, which close the
 * matching refresh or load-more animation. The page field is shared by both listeners and both
 * callbacks, so it also tells a callback whether a reply belongs to a refresh or to a load-more.
 */
package com.brilafen.adult.course.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.adult.R;
import com.brilafen.adult.course.adapter.ChangedCoursesAdapter;
import com.brilafen.adult.course.entity.ChangedCourseEntity;
import com.brilafen.adult.course.presenter.ChangedCoursesPresenter;
import com.brilafen.adult.course.presenter.contact.ChangedCoursesContact;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 课时明细：分页显示课时的变动
 */
public class ChangedCoursesActivity extends RxBaseActivity<ChangedCoursesPresenter> implements ChangedCoursesContact.IView {
    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private List<ChangedCourseEntity> mCourses;
    private ChangedCoursesAdapter mAdapter;
    /**
     * Starts at 0; the autoRefresh call in init sets it to 1 before the first request.
     */
    private int page;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void init() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        mCourses = new ArrayList<>();
        // The adapter is given mCourses itself, so showList edits that list in place and then
        // calls notifyDataSetChanged.
        mAdapter = new ChangedCoursesAdapter(R.layout.item_changed_course, mCourses);
        recyclerView.setAdapter(mAdapter);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                mPresenter.getChangedCourses(page, 5);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getChangedCourses(page, 5);
            }
        });
        // Fires onRefresh for the first load, so the list fills without any user action.
        smartRefreshLayout.autoRefresh();
    }

    @OnClick(R.id.ibtn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showList(List<ChangedCourseEntity> courseEntities) {
        if (page == 1) {
            mCourses.clear();
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
        if (courseEntities != null) {
            mCourses.addAll(courseEntities);
        }
        // A short page ends paging. With a page size of 5, a reply of 3 records or null turns
        // pull-up off, while a full 5 leaves it on.
        smartRefreshLayout.setNoMoreData(courseEntities == null || courseEntities.size() < 5);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
        if (page == 1)
            smartRefreshLayout.finishRefresh();
        else {
            // 加载失败，页码退回，下次上拉仍请求这一页
            page--;
            smartRefreshLayout.finishLoadMore();
        }
        ToastUtil.showToast(msg);
    }
}
