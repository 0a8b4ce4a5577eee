/*
 * Lists the user's transactions in a vertical RecyclerView, loading them in pages of five through
 * the presenter whenever SmartRefreshLayout fires a refresh or load-more. The presenter answers
 * through showTransactions or showError. Both read the shared page counter to decide whether to
 * replace or append rows and which spinner to stop. The list is mutated in place and redrawn with
 * notifyDataSetChanged.
 */
package com.brilafen.adult.transaction.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.adult.R;
import com.brilafen.adult.transaction.adapter.OrderAdapter;
import com.brilafen.adult.transaction.entity.TransactionEntity;
import com.brilafen.adult.transaction.presenter.OrderPresenter;
import com.brilafen.adult.transaction.presenter.contact.OrderContact;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends RxBaseActivity<OrderPresenter> implements OrderContact.IView {
    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private List<TransactionEntity> mTransactions;
    private OrderAdapter mOrderAdapter;
    /**
     * Current 1-based page. It stays 0 until the first refresh sets it to 1, and it is rolled back
     * by showError when a load-more fails.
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
        initRecyclerView();

        // Must run after initRecyclerView, because autoRefresh triggers the onRefresh callback set
        // there, which requests page 1.
        smartRefreshLayout.autoRefresh();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mTransactions = new ArrayList<>();
        mOrderAdapter = new OrderAdapter(mTransactions, this);
        recyclerView.setAdapter(mOrderAdapter);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so showError has to undo it if the request
                // fails.
                page++;
                mPresenter.getTransactions(page, 5);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getTransactions(page, 5);
            }
        });
    }

    @OnClick(R.id.ibtn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showTransactions(List<TransactionEntity> transactions) {
        // A page-1 response replaces the old rows instead of appending to them, and it stops the
        // refresh spinner rather than the load-more one.
        if (page == 1) {
            mTransactions.clear();
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }

        // A page shorter than the size of 5 marks the end: 3 rows disables further load-more, and
        // so does null. A final page of exactly 5 keeps it enabled until the next request returns
        // fewer.
        boolean nomoredata = transactions == null || transactions.size() < 5;
        if (transactions != null) {
            mTransactions.addAll(transactions);
        }
        smartRefreshLayout.setNoMoreData(nomoredata);

        mOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
        if (page == 1)
            smartRefreshLayout.finishRefresh();
        else {
            smartRefreshLayout.finishLoadMore();
            // Rolls the counter back so a retry asks for the same page; for example, failing page
            // 3 returns page to 2, and the next load-more requests 3 again.
            page--;
        }
        ToastUtil.showToast(msg);
    }
}
