/*
 * Shows the list of basic-type items for one level that is passed in through the fragment
 * arguments. init reads the level and asks the presenter for its items by id. Pull-to-refresh
 * repeats the same request. The presenter answers through showBasicList or showMsg, and both end
 * the refresh animation. Tapping an item opens CourseDetailActivity with that item and a tag for
 * the page it came from.
 */
package com.brilafen.adult.course.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilafen.adult.R;
import com.brilafen.adult.course.adapter.SummaryDetailNewItemAdapter;
import com.brilafen.adult.course.entity.BasicLevelEntity;
import com.brilafen.adult.course.entity.BasicTypeItemEntity;
import com.brilafen.adult.course.entity.ScheduleCourseEntity;
import com.brilafen.adult.course.presenter.SummaryDetailItemPresenter;
import com.brilafen.adult.course.presenter.contact.SummaryDetailItemContact;
import com.brilafen.mvp.base.RxBaseFragment;
import com.brilafen.mvp.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class SummaryDetailItemFragment extends RxBaseFragment<SummaryDetailItemPresenter> implements SummaryDetailItemContact.IView{

    /**
     * Bundle key that newInstance writes the level under and init reads it back from, so both must
     * use the same constant.
     */
    private static final String REQUEST_PARAMS = "request_params_summary_detail";

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rcv_detail)
    RecyclerView rcvDetail;

    @BindView(R.id.tv_suggest_age)
    TextView tvSuggestAge;
    @BindView(R.id.tv_course_times)
    TextView tvCourseTimes;

    private BasicLevelEntity mDetail;

    private SummaryDetailNewItemAdapter mAdapter;

    /**
     * Stores the level in the arguments bundle rather than a field, so Android restores it if it
     * recreates the fragment.
     */
    public static SummaryDetailItemFragment newInstance(BasicLevelEntity BasicLevelEntity){

        SummaryDetailItemFragment fragment = new SummaryDetailItemFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable(REQUEST_PARAMS,BasicLevelEntity);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_summary_detail_item;
    }

    @Override
    protected void initView(View view) {
        initRecyclerView();
    }

    @Override
    protected void init() {

        // Relies on newInstance having set the arguments.
        mDetail = getArguments().getParcelable(REQUEST_PARAMS);

        // With no level, no request is sent and the list stays unfilled.
        if (mDetail == null){
            return;
        }

        mPresenter.getBasicIPresenter(mDetail.getId());
    }

    private void initRecyclerView(){

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rcvDetail.setLayoutManager(layoutManager);

        // Reuses an existing adapter, and the data it holds, when the view is built again.
        if (mAdapter == null)
            mAdapter = new SummaryDetailNewItemAdapter(R.layout.item_summary_detail_item_new);

        //设置列表点击监听，跳转至节详情
        mAdapter.setOnItemClickListener(onItemClickListener);

        rcvDetail.setAdapter(mAdapter);

        // Refresh reloads the same level id that init used.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (mDetail != null){
                    mPresenter.getBasicIPresenter(mDetail.getId());
                }
            }
        });
    }

    private BaseQuickAdapter.OnItemClickListener onItemClickListener= new BaseQuickAdapter.OnItemClickListener(){

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            List lists = adapter.getData();
            // Ignores positions outside the current data, such as taps that arrive just after the
            // list was replaced.
            if (position < 0 || position >= lists.size()){
                return;
            }

            Intent intent = new Intent(getActivity(),CourseDetailActivity.class);
            // Casts the item to Parcelable to pass it as an extra. FROM_PAGE tells the detail
            // screen which page opened it.
            intent.putExtra(CourseDetailActivity.REQUEST_PARAMS,(Parcelable) lists.get(position));
            intent.putExtra(CourseDetailActivity.FROM_PAGE,CourseDetailActivity.PAGE_SUMMARY_DETAIL_ITEM_FRAGMENT);
            startActivity(intent);
        }
    };

    @Override
    public void showCourseList(List<ScheduleCourseEntity> ScheduleCourseEntitys) {}

    @Override
    public void showBasicList(List<BasicTypeItemEntity> BasicTypeItemEntitys) {

        // Ends the spinner for both the first load and a pull-to-refresh.
        refreshLayout.finishRefresh();

        mAdapter.setNewData(BasicTypeItemEntitys);

        // Drops the old footer before adding a new one, so after two refreshes there is still only
        // one footer.
        mAdapter.removeAllFooterView();

        // Shown by the adapter in place of rows when the new list is empty.
        mAdapter.setEmptyView(getEmptyView());

        mAdapter.addFooterView(getFooterView());
    }

    private View getFooterView(){
        return getActivity().getLayoutInflater().inflate(R.layout.layout_no_more_course, null, false);
    }

    private View getEmptyView(){

        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty,null,false);

        TextView tvTips = emptyView.findViewById(R.id.tv_first_tips);
        tvTips.setText(getString(R.string.no_course_tips));

        TextView tvSecTips = emptyView.findViewById(R.id.tv_sec_tips);
        // Hides the second tip line so only the no-course message is shown.
        tvSecTips.setVisibility(View.GONE);

        return emptyView;
    }

    @Override
    public void showMsg(String msg) {

        // Errors also end the refresh. The rows already shown are left in place and the message
        // appears as a toast.
        refreshLayout.finishRefresh();

        ToastUtil.showToast(msg);
    }
}
