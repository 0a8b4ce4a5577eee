/*
 * Shows the detail screen for one summary. init reads a SummaryEntity from the launching intent
 * and titles the screen with its name. It then ties the tab strip to the pager and asks the
 * presenter for the tab levels. The presenter's answer arrives in showTabLayoutNew, which refills
 * the same two list instances that were passed to TabAdapter, one fragment per tab, and then calls
 * notifyDataSetChanged instead of building a new adapter. If the intent extra is missing, the
 * activity finishes before any view or presenter work.
 */
package com.brilafen.adult.course.ui;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.adult.R;
import com.brilafen.adult.course.adapter.TabAdapter;
import com.brilafen.adult.course.entity.BasicLevelEntity;
import com.brilafen.adult.course.entity.SummaryDetailEntity;
import com.brilafen.adult.course.entity.SummaryEntity;
import com.brilafen.adult.course.presenter.SummaryDetailPresenter;
import com.brilafen.adult.course.presenter.contact.SummaryDetailContact;
import com.brilafen.adult.view.tablayout.TabLayout;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SummaryDetailActivity extends RxBaseActivity<SummaryDetailPresenter>
        implements SummaryDetailContact.IView{

    /**
     * Intent extra key; a caller must store a Parcelable SummaryEntity under it, otherwise init
     * closes the activity.
     */
    public static final String REQUEST_SUMMARY = "request_summary_params";

    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tbl_summary)
    TabLayout tblSummary;

    @BindView(R.id.vp_detail)
    ViewPager vpDetail;

    private TabAdapter mTabAdapter;

    /**
     * Kept index-aligned with mTabNames: the fragment at position i is built from the tab entity
     * at position i.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<BasicLevelEntity> mTabNames = new ArrayList<>();

    private SummaryEntity summaryEntity;

    @Override
    protected void init() {

        Intent intent = getIntent();

        // getParcelableExtra yields null when the key is absent, which the check below turns into
        // finish plus return so nothing later dereferences it.
        summaryEntity = intent.getParcelableExtra(REQUEST_SUMMARY);
        if (summaryEntity == null){
            finish();
            return;
        }

        tvTitle.setText(summaryEntity.getName());

        // This runs before the presenter request so that mTabAdapter already exists when
        // showTabLayoutNew calls notifyDataSetChanged on it.
        initBasicContainer();

        mPresenter.getTabLayoutIPresenter();
    }

    private void initBasicContainer(){

        // The platform getFragmentManager matches the android.app.Fragment type held in
        // mFragments.
        mTabAdapter = new TabAdapter(getFragmentManager(),mFragments,mTabNames);

        tblSummary.setupWithViewPager(vpDetail);

        // Both lists are still empty here, so the pager shows no pages until the presenter
        // delivers tabs.
        vpDetail.setAdapter(mTabAdapter);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_summary_detail;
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
    public void showTabLayout(List<SummaryDetailEntity> summaryDetails) {
    }

    @Override
    public void showTabLayoutNew(List<BasicLevelEntity> lists) {

        // A null or empty reply leaves the current tabs and pages as they were.
        if (lists == null || lists.size() == 0) {
            return;
        }

        // For a reply [A, B], mTabNames becomes [id-0 tab, A, B], and the loop below then creates
        // three fragments.
        mTabNames.clear();
        //默认添加tab 全部
        mTabNames.add(0,new BasicLevelEntity(0,"全部"));
        mTabNames.addAll(lists);

        // The fragments are rebuilt from scratch on every reply so their order always matches
        // mTabNames.
        mFragments.clear();

        for (BasicLevelEntity item : mTabNames){
            mFragments.add(SummaryDetailItemFragment.newInstance(item));
        }

        mTabAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showToast(msg);
    }

    @OnClick(R.id.ibtn_back)
    public void onViewClicked(View view) {
        // Only the back button is bound to this handler, and it closes the activity.
        if (view.getId() == R.id.ibtn_back) finish();
    }
}
