/*
 * Shows a course summary's courses split across tabs: init reads a SummaryEntity from the
 * launching intent, sets the title, attaches the tab layout to the view pager through
 * SpecialTabAdapter, then asks the presenter for the tabs of that summary's id. The presenter
 * answers through showSpecialTabLayout, which rebuilds the tab and fragment lists, or through
 * showError, which shows a toast.
 */
package com.brilafen.adult.course.ui;

import android.app.Fragment;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.adult.R;
import com.brilafen.adult.course.adapter.SpecialTabAdapter;
import com.brilafen.adult.course.entity.SpecialTabEntity;
import com.brilafen.adult.course.entity.SummaryEntity;
import com.brilafen.adult.course.presenter.SpecialTabPresenter;
import com.brilafen.adult.course.presenter.contact.SpecialTabContact;
import com.brilafen.adult.view.tablayout.TabLayout;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题课程页面，按分类标签展示课程列表
 */

public class SpecialCourseActivity extends RxBaseActivity<SpecialTabPresenter> implements SpecialTabContact.IView {
    public static final String REQUEST_PARAMS = "request_product_params";
    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tbl_summary)
    TabLayout tblSummary;
    @BindView(R.id.vp_detail)
    ViewPager vpDetail;
    private SummaryEntity summaryEntity;
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Both lists are passed to the adapter once and later refilled in place, never reassigned.
     */
    private List<SpecialTabEntity> mTabNames = new ArrayList<>();
    private SpecialTabAdapter mTabAdapter;

    @Override
    protected void init() {
        summaryEntity = getIntent().getParcelableExtra(REQUEST_PARAMS);
        // Without the parcelable extra there is no id to request tabs for, so the screen closes
        // before anything reads it.
        if (summaryEntity == null) {
            finish();
            return;
        }
        tvTitle.setText(summaryEntity.getName());
        // The adapter has to exist before the tab request, because showSpecialTabLayout calls
        // notifyDataSetChanged on it.
        initBasicContainer();
        mPresenter.getSpecialTabs(summaryEntity.getId());
    }

    /**
     * 构建基本TabLayout结构
     */
    private void initBasicContainer() {
        mTabAdapter = new SpecialTabAdapter(getFragmentManager(),mFragments, mTabNames);
        tblSummary.setupWithViewPager(vpDetail);
        vpDetail.setAdapter(mTabAdapter);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_summary_detail;
    }


    @OnClick(R.id.ibtn_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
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


    @Override
    public void showSpecialTabLayout(List<SpecialTabEntity> tabs) {
        // A null result keeps whatever tabs are shown, while an empty list still produces the
        // single leading tab.
        if (tabs == null) {
            return;
        }
        mTabNames.clear();
        // A fixed tab with id 0 is prepended, so 3 returned tabs give 4 tabs and 4 fragments,
        // fragment i built from tab i.
        mTabNames.add(new SpecialTabEntity(0,"全部"));
        mTabNames.addAll(tabs);
        mFragments.clear();
        for(SpecialTabEntity tabEntity:mTabNames){
            mFragments.add(SpecialCourseListFragment.newInstance(tabEntity));
        }
        mTabAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(msg);
    }
}
