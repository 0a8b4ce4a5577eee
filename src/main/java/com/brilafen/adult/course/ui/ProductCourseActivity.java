/*
 * Shows a product's courses split into tabs, with one ProductCourseListFragment per tab in a
 * ViewPager. init reads the SummaryEntity from the launching Intent and sets the title. It then
 * links the tab bar to the pager and asks ProductTabPresenter for the tab list using the entity's
 * id. The presenter answers through showProductTabLayout, which rebuilds the tabs and fragments,
 * or through showError, which only shows a toast.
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
import com.brilafen.adult.course.adapter.ProductTabAdapter;
import com.brilafen.adult.course.entity.ProductTabEntity;
import com.brilafen.adult.course.entity.SummaryEntity;
import com.brilafen.adult.course.presenter.ProductTabPresenter;
import com.brilafen.adult.course.presenter.contact.ProductTabContact;
import com.brilafen.adult.view.tablayout.TabLayout;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductCourseActivity extends RxBaseActivity<ProductTabPresenter> implements
    ProductTabContact.IView {

  /**
   * Intent extra key for the Parcelable SummaryEntity that this screen needs in order to start.
   */
  public static final String REQUEST_PRODUCT = "request_product_params";
  @BindView(R.id.ibtn_back)
  ImageButton ibtnBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tbl_summary)
  TabLayout tblSummary;
  @BindView(R.id.vp_detail)
  ViewPager vpDetail;
  private ProductTabAdapter mTabAdapter;
  private SummaryEntity summaryEntity;
  /**
   * Passed to mTabAdapter once and later refilled in place, so index i of mFragments and index i
   * of mTabNames always describe the same tab.
   */
  private List<Fragment> mFragments = new ArrayList<>();
  private List<ProductTabEntity> mTabNames = new ArrayList<>();

  @Override
  protected int getContentViewId() {
    return R.layout.activity_summary_detail;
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
    summaryEntity = getIntent().getParcelableExtra(REQUEST_PRODUCT);
    if (summaryEntity == null) {//防止空指针异常，不应该发生
      finish();
      return;
    }
    tvTitle.setText(summaryEntity.getName());
    initBasicContainer();
    mPresenter.getProductCourseTabes(summaryEntity.getId());
  }

  private void initBasicContainer() {
    mTabAdapter = new ProductTabAdapter(getFragmentManager(), mFragments, mTabNames);
    tblSummary.setupWithViewPager(vpDetail);
    vpDetail.setAdapter(mTabAdapter);
  }

  @OnClick({R.id.ibtn_back})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ibtn_back:
        finish();
        break;
    }
  }

  @Override
  public void showProductTabLayout(List<ProductTabEntity> tabs) {
    // A null list keeps the current tabs. An empty list still produces the single fixed first tab.
    if (tabs == null) {
      return;
    }
    mTabNames.clear();
    // The fixed first tab goes before the server's tabs, so three returned tabs give four tabs and
    // four fragments.
    mTabNames.add(new ProductTabEntity(0, 3000000, "全部"));
    mTabNames.addAll(tabs);
    mFragments.clear();
    //创建Fragment
    for (ProductTabEntity tabEntity : mTabNames) {
      mFragments.add(ProductCourseListFragment.newInstance(tabEntity));
    }
    mTabAdapter.notifyDataSetChanged();
  }

  @Override
  public void showError(String message) {
    ToastUtil.showToast(message);
  }
}
