/*
 * Shows one product tab's courses as a paged, pull-to-refresh list and opens the detail screen for
 * a tapped item. init reads the tab from the fragment arguments and asks the presenter for page 1.
 * Pull-down restarts at page 1 and pull-up asks for the next page, with five items per request.
 * The presenter answers through showProductCourse or showError, which share the page counter to
 * decide between refresh and load-more handling. The course list is a single list object handed to
 * the adapter, changed in place, and followed by a notify call.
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
import com.brilafen.adult.course.adapter.ProductCourseAdapter;
import com.brilafen.adult.course.entity.ProductTabEntity;
import com.brilafen.adult.course.entity.ScheduleCourseEntity;
import com.brilafen.adult.course.presenter.ProductCourseListPresenter;
import com.brilafen.adult.course.presenter.contact.ProductCourseListContact;
import com.brilafen.mvp.base.RxBaseFragment;
import com.brilafen.mvp.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品定制的tab
 */

public class ProductCourseListFragment extends RxBaseFragment<ProductCourseListPresenter> implements ProductCourseListContact.IView {
    /**
     * Bundle key under which newInstance stores the tab and init reads it back.
     */
    private static final String REQUEST_PARAMS = "request_params_product_tabs";
    @BindView(R.id.rcv_detail)
    RecyclerView rcvDetail;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ProductTabEntity mTab;
    private ProductCourseAdapter mAdapter;
    /**
     * Page last requested, counted from 1. It stays 0 if init found no tab, and the result
     * handlers compare it with 1 to tell a refresh from a load-more.
     */
    private int page = 0;
    /**
     * Passed to the adapter's constructor and refilled by showProductCourse, so clicks and the
     * list share the same entries.
     */
    private List<ScheduleCourseEntity> mScheduleCourseEntities = new ArrayList<>();

    private BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Rejects negative positions before the entity at that index is sent to the detail
            // screen as a parcel extra.
            if (position < 0 || position > mScheduleCourseEntities.size()) {
                return;
            }
            Intent intent = new Intent(getActivity(), ProductCourseDetailActivity.class);
            intent.putExtra(ProductCourseDetailActivity.REQUEST_PARAMS, mScheduleCourseEntities.get(position));
            startActivity(intent);
        }
    };

    public static ProductCourseListFragment newInstance(ProductTabEntity productTab) {
        ProductCourseListFragment fragment = new ProductCourseListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(REQUEST_PARAMS, productTab);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        // A missing tab leaves mTab null, so neither this method nor the refresh listeners below
        // send any request.
        mTab = getArguments().getParcelable(REQUEST_PARAMS);
        if (mTab == null) {
            return;
        }
        page = 1;
        mPresenter.getProductCourseTabes(mTab.getId(),mTab.getSeries_id(), page, 5);
    }


    @Override
    protected void initView(View view) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvDetail.setLayoutManager(layoutManager);
        // The adapter is created once per fragment instance and reattached whenever the view is
        // rebuilt, keeping the loaded list and its click listener.
        if (mAdapter == null) {
            mAdapter = new ProductCourseAdapter(R.layout.item_product_course, mScheduleCourseEntities);
            mAdapter.setOnItemClickListener(onItemClickListener);
        }
        rcvDetail.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter moves ahead before the request is sent. showError moves it back if
                // that page fails.
                page++;
                if (mTab != null) {
                    mPresenter.getProductCourseTabes(mTab.getId(),mTab.getSeries_id(), page, 5);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                if (mTab != null) {
                    mPresenter.getProductCourseTabes(mTab.getId(),mTab.getSeries_id(), page, 5);
                }
            }
        });
    }

    @Override
    public void showProductCourse(List<ScheduleCourseEntity> list) {
        boolean isNoMore = true;
        // Page 1 replaces the list contents, and any later page appends to them.
        if (page == 1) {
            refreshLayout.finishRefresh();
            mScheduleCourseEntities.clear();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (list != null) {
            mScheduleCourseEntities.addAll(list);
        }
        // Five is the page size requested above, so a shorter page, including an empty or null
        // result, ends paging. A page of 5 items leaves load-more on, while 3 items turns it off
        // and shows the no-more footer.
        if (list != null && list.size() >= 5) {
            isNoMore = false;
        }
        refreshLayout.setNoMoreData(isNoMore);
        mAdapter.notifyDataSetChanged();
        // Clearing footers first keeps at most one no-more footer however many pages arrive.
        mAdapter.removeAllFooterView();
        if (isNoMore) {
            mAdapter.addFooterView(getFooterView());
        } else {
            mAdapter.removeAllFooterView();
        }
        // A fresh empty view is inflated on every result. BaseQuickAdapter shows it only while the
        // list has no items.
        mAdapter.setEmptyView(getEmptyView());
    }

    private View getFooterView() {
        return getActivity().getLayoutInflater().inflate(R.layout.layout_no_more_course, null, false);
    }

    private View getEmptyView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, null, false);
        TextView title = view.findViewById(R.id.tv_first_tips);
        title.setText(getString(R.string.no_course_tips));
        view.findViewById(R.id.tv_sec_tips).setVisibility(View.GONE);
        return view;
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(msg);
        // A failed first page only stops the refresh animation, and the list keeps what it already
        // had.
        if(page<=1){
            refreshLayout.finishRefresh();
        }else {
            // 加载失败，页码退回，下次上拉仍请求这一页
            page--;
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_course;
    }
}
