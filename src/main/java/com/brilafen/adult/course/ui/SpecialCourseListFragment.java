/*
 * Lists the special courses of one tab in a vertical RecyclerView with pull-to-refresh.
 * newInstance puts the tab in the arguments, init reads it and asks the presenter for that tab's
 * courses, and each refresh repeats the request with the same tab id. The presenter answers
 * through showSpecialCourse or showError, and both end the refresh animation. The fragment keeps
 * its own copy of the list, which the item click listener indexes to open
 * SpecialCourseDetailActivity with the tapped course.
 */
package com.brilafen.adult.course.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilafen.adult.R;
import com.brilafen.adult.course.adapter.SpecialCourseAdapter;
import com.brilafen.adult.course.entity.SpecialTabEntity;
import com.brilafen.adult.course.entity.SummaryDetailEntity;
import com.brilafen.adult.course.presenter.SpecialCourseListPresenter;
import com.brilafen.adult.course.presenter.contact.SpecialCourseListContact;
import com.brilafen.mvp.base.RxBaseFragment;
import com.brilafen.mvp.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SpecialCourseListFragment extends RxBaseFragment<SpecialCourseListPresenter> implements SpecialCourseListContact.IView {

    @BindView(R.id.rcv_detail)
    RecyclerView rcvDetail;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created only once and reused when the view is rebuilt, so it keeps its click listener and
     * data.
     */
    private SpecialCourseAdapter mAdapter;

    private SpecialTabEntity mTab;

    private static final String REQUEST_PARAMS = "request_params_product_tabs";

    public static SpecialCourseListFragment newInstance(SpecialTabEntity tab) {
        SpecialCourseListFragment fragment = new SpecialCourseListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(REQUEST_PARAMS, tab);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Local copy of the shown courses for the click listener; each load replaces its contents.
     */
    private List<SummaryDetailEntity> mSpecialCourseEntities = new ArrayList<>();

    @Override
    protected void initView(View rootView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvDetail.setLayoutManager(linearLayoutManager);
        if (mAdapter == null) {
            mAdapter = new SpecialCourseAdapter(R.layout.item_special_course, mSpecialCourseEntities);
            mAdapter.setOnItemClickListener(onItemClickListener);
        }
        // The adapter is attached on every initView call because the RecyclerView may be a new
        // view.
        rcvDetail.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh sends no request when no tab was passed.
                if (mTab != null)
                    mPresenter.getSpecialCourseList(mTab.getId());
            }
        });

    }

    private BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // An out-of-range position, such as 3 in a list of 3, opens nothing.
            if (!(position < 0 || position >= mSpecialCourseEntities.size())) {
                Intent specialCourseDetailIntent = new Intent(getActivity(), SpecialCourseDetailActivity.class);
                // Only the course extra is passed, so the detail screen shows it without teacher
                // or schedule data.
                specialCourseDetailIntent.putExtra(SpecialCourseDetailActivity.REQUEST_PARAMS, mSpecialCourseEntities.get(position));
                startActivity(specialCourseDetailIntent);
            }
        }
    };

    @Override
    protected void init() {
        // The tab comes from the arguments set by newInstance; a null tab skips the first load.
        mTab = getArguments().getParcelable(REQUEST_PARAMS);
        if (mTab == null) {
            return;
        }
        mPresenter.getSpecialCourseList(mTab.getId());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_course;
    }

    @Override
    public void showSpecialCourse(List<SummaryDetailEntity> courseList) {
        refreshLayout.finishRefresh();
        // The local list is cleared first, so a null result leaves it empty and every click is
        // ignored.
        mSpecialCourseEntities.clear();
        if (courseList != null) {
            mSpecialCourseEntities.addAll(courseList);
        }
        // The adapter gets the presenter's list itself, not the local copy; both lists hold the
        // same items.
        mAdapter.setNewData(courseList);
        mAdapter.notifyDataSetChanged();
        // Old footers are removed before a new one is inflated, so repeated loads leave a single
        // footer, and the empty view is rebuilt on each load.
        mAdapter.removeAllFooterView();
        mAdapter.setEmptyView(getEmptyView());
        mAdapter.addFooterView(getFooterView());
    }


    private View getFooterView() {
        return getActivity().getLayoutInflater().inflate(R.layout.layout_no_more_course, null, false);
    }

    private View getEmptyView() {
        // Shows only the first tip line, set to the no-course text, and hides the second.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, null, false);
        TextView firstTips = emptyView.findViewById(R.id.tv_first_tips);
        firstTips.setText(getString(R.string.no_course_tips));
        emptyView.findViewById(R.id.tv_sec_tips).setVisibility(View.GONE);
        return emptyView;
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(msg);
        // Ends the refresh animation on failure too, so the spinner does not keep running after an
        // error.
        refreshLayout.finishRefresh();
    }
}
