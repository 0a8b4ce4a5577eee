/*
 * Shows a bottom-anchored panel where the user picks a category and then a series from two grids.
 * init reads the request source from the intent. On a first launch where the presenter already has
 * a category, it goes straight to ContentActivity; otherwise it sizes the window, builds both
 * grids and asks the presenter for categories. The presenter answers through showCategoryList and
 * showSeries, which refill the same lists the adapters were built over. Picking a category fetches
 * its series and clears the series pick. The next button saves both picks and either opens
 * ContentActivity or returns RESULT_OK to the caller.
 */
package com.brilafen.adult.appointment.ui;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.adult.R;
import com.brilafen.adult.appointment.adapter.CategoryAdapter;
import com.brilafen.adult.appointment.adapter.SeriesAdapter;
import com.brilafen.adult.appointment.entity.CategoryEntity;
import com.brilafen.adult.appointment.entity.SeriesEntity;
import com.brilafen.adult.appointment.presenter.CategoryPresenter;
import com.brilafen.adult.appointment.presenter.contact.CategoryContact;
import com.brilafen.adult.view.NestGridView;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CategoryActivity extends RxBaseActivity<CategoryPresenter> implements CategoryContact.IView {
    /**
     * Intent extra key whose value is REQUEST_TYPE_FIRST or REQUEST_TYPE_MODIFY. A missing extra
     * is read as REQUEST_TYPE_FIRST.
     */
    public static final String REQUEST_TYPE_SOURCE = "request_source";
    public static final int REQUEST_TYPE_FIRST = 1;
    public static final int REQUEST_TYPE_MODIFY = 2;

    /**
     * Decides two things: whether init may skip this screen, and where saveCategory goes after
     * saving.
     */
    private int sourceType = REQUEST_TYPE_FIRST;

    private CategoryAdapter mCategoryAdapter;
    private SeriesAdapter mSeriesAdapter;

    /**
     * initView hands these lists to the adapters, and later results are copied into them in place,
     * so each adapter always reads the current data.
     */
    private List<CategoryEntity> categoryEntities;
    private List<SeriesEntity> seriesEntities;

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_appointment_dance_category;
    }

    @BindView(R.id.ngv_category)
    NestGridView ngvCategory;
    @BindView(R.id.ngv_department)
    NestGridView ngvDepartment;
    @BindView(R.id.ibtn_close)
    ImageButton ibtnClose;
    @BindView(R.id.btn_h1_next)
    Button btnH1Next;

    /**
     * 科目选择项
     */
    private AdapterView.OnItemClickListener categoryItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // A position past the end of the loaded list is ignored.
            if (position < categoryEntities.size()) {
                CategoryEntity entity = categoryEntities.get(position);
                //拉取课程
                if (0 != entity.getId())
                    mPresenter.getSeriesById(entity.getId());
                // A category whose id is 0 fetches no series but is still marked selected.
                mCategoryAdapter.setSelected(position);
                mCategoryAdapter.notifyDataSetChanged();

                // 重置课程选择
                mSeriesAdapter.setSelected(-1);
                mSeriesAdapter.notifyDataSetChanged();
            }

        }
    };

    /**
     * 课程选择项
     */
    private AdapterView.OnItemClickListener seriesItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Entries that are null or have id 0 are not selectable by click, so they never become
            // the series pick.
            if (position < seriesEntities.size()) {
                SeriesEntity entity = seriesEntities.get(position);
                if (null == entity || 0 == entity.getId())
                    return;
                mSeriesAdapter.setSelected(position);
                mSeriesAdapter.notifyDataSetChanged();
            }

        }
    };


    @Override
    protected void init() {
        // This must be read first because both the skip check below and saveCategory use it.
        sourceType = getIntent().getIntExtra(REQUEST_TYPE_SOURCE, REQUEST_TYPE_FIRST);
        // Only a first-time launch with an existing category skips this screen. The return stops
        // window setup and the category request for an activity that is already finishing.
        if (sourceType == REQUEST_TYPE_FIRST && mPresenter.hasCategory()) {
            Intent intent = new Intent(this, ContentActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        // initView must run before getCategoryList, because showCategoryList writes into the list
        // and adapter that initView creates.
        initWindow();
        initView();
        mPresenter.getCategoryList();
    }

    /**
     * Fills the screen width and 90% of its height, anchored to the bottom. For example, a 2000 px
     * tall display gives an 1800 px window; the int cast drops any fraction.
     */
    private void initWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.pay_pop_anim);
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = getResources().getDisplayMetrics().widthPixels; //宽度设置为屏幕
        p.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.9); //高度设置为屏幕的0.9

        window.setAttributes(p);     //设置生效
    }

    private void initView() {
        categoryEntities = new ArrayList<>();
        mCategoryAdapter = new CategoryAdapter(this, categoryEntities, R.layout.item_32_content);
        ngvCategory.setAdapter(mCategoryAdapter);
        ngvCategory.setOnItemClickListener(categoryItemClickListener);
        seriesEntities = new ArrayList<>();
        mSeriesAdapter = new SeriesAdapter(this, seriesEntities, R.layout.item_32_content);
        ngvDepartment.setAdapter(mSeriesAdapter);
        ngvDepartment.setOnItemClickListener(seriesItemClickListener);
    }

    @OnClick({R.id.ibtn_close, R.id.btn_h1_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // RESULT_CANCELED makes ContentActivity's onActivityResult ignore the return, so its
            // current category and picks stay as they were.
            case R.id.ibtn_close:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.btn_h1_next:
                saveCategory();
                break;
        }
    }

    @Override
    public void showCategoryList(List<CategoryEntity> categories) {
        // The contents are replaced rather than the field reassigned, because the adapter holds
        // this exact list object.
        categoryEntities.clear();
        categoryEntities.addAll(categories);
        mCategoryAdapter.notifyDataSetChanged();

    }

    @Override
    public void showSeries(List<SeriesEntity> seriesEntities) {
        // The parameter shadows the field, so the this prefix makes sure the adapter's list is the
        // one refilled.
        this.seriesEntities.clear();
        this.seriesEntities.addAll(seriesEntities);
        mSeriesAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErorr(String msg) {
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

    private void saveCategory() {
        // An index of -1 means nothing has been picked in that grid.
        if (mCategoryAdapter.getSelected() == -1) {
            ToastUtil.showToast(getString(R.string.choose_category_tips));
            return;
        }
        if (mSeriesAdapter.getSelected() == -1) {
            ToastUtil.showToast(getString(R.string.choose_series_tips));
            return;
        }
        CategoryEntity categoryEntity = categoryEntities.get(mCategoryAdapter.getSelected());
        SeriesEntity seriesEntity = seriesEntities.get(mSeriesAdapter.getSelected());
        // Both picks are passed as entity objects, looked up from the current lists by the
        // adapters' selected indices.
        mPresenter.saveCategory(categoryEntity, seriesEntity);
        // A first launch continues to ContentActivity. In modify mode this screen was opened for a
        // result by ContentActivity, and RESULT_OK tells it to reload the category and clear its
        // grade and group picks.
        if (sourceType == REQUEST_TYPE_FIRST) {
            Intent intent = new Intent(CategoryActivity.this, ContentActivity.class);
            startActivity(intent);
        } else {
            setResult(RESULT_OK);
        }
        finish();
    }


}
