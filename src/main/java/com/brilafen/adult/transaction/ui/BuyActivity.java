/*
 * Shows course-hour packages in a three-column grid and lets the user pick one to pay for, or call
 * customer service. On init the presenter is asked for the packages and the phone number, and its
 * results arrive in showCoursePackage and showCustomerPhone. Item clicks keep a single checked
 * entry through selected and store its package in packageEntity. The buy button needs that package
 * before it opens PayActivity, and the tips text dials the stored number through callCs.
 */
package com.brilafen.adult.transaction.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilafen.adult.R;
import com.brilafen.adult.main.entity.CustomerPhoneEntity;
import com.brilafen.adult.transaction.adapter.BuyAdapter;
import com.brilafen.adult.transaction.entity.PackageEntity;
import com.brilafen.adult.transaction.entity.SectionPackageEntity;
import com.brilafen.adult.transaction.presenter.BuyPresenter;
import com.brilafen.adult.transaction.presenter.contact.BuyContact;
import com.brilafen.adult.util.DialogUtil;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.ninetripods.aopermission.permissionlib.annotation.NeedPermission;
import com.ninetripods.aopermission.permissionlib.annotation.PermissionDenied;
import com.ninetripods.aopermission.permissionlib.bean.DenyBean;

import java.util.ArrayList;
import java.util.List;
import java.lang.annotation.Annotation;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.ninetripods.aopermission.permissionlib.aop.PermissionAspect;

/**
 * 购买课程页面
 */
public class BuyActivity extends RxBaseActivity<BuyPresenter> implements BuyContact.IView {
    /**
     * Hold the NeedPermission annotation of callCs and its join-point descriptor. The descriptor
     * is built once by the static initializer, and the annotation is looked up lazily on the first
     * call.
     */
    private static Annotation ajc$anno$0;
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    /**
     * Describes the method-execution join point for callCs that is handed to PermissionAspect.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("BuyActivity.java", BuyActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "callCs", "com.brilafen.adult.transaction.ui.BuyActivity", "", "", "", "void"), 157);
    }

    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_bottom_tips)
    TextView tvBottomTips;
    @BindView(R.id.btn_buy)
    Button btnBuy;

    /**
     * Package of the checked item; it stays null until an item is picked.
     */
    private PackageEntity packageEntity;
    /**
     * Backing list shared with mAdapter; it is cleared and refilled in place so the adapter keeps
     * the same reference.
     */
    private List<SectionPackageEntity> packageEntities;
    private BuyAdapter mAdapter;
    /**
     * Adapter position of the checked item, or -1 when nothing is checked.
     */
    private int selected = -1;
    /**
     * Number dialed by callCs, replaced whenever showCustomerPhone receives a result.
     */
    private String phone = "";


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_buy_course;
    }

    @Override
    public boolean isFullScreen() {
        return false;

    }

    @Override
    protected void init() {
        tvTitle.setText(R.string.fd_buy_class);
        initRefreshLayout();
    }

    /**
     * The list is created before the adapter so both refer to the same object. The presenter loads
     * start last, after the adapter and click listener are in place.
     */
    private void initRefreshLayout() {
        GridLayoutManager manager = new GridLayoutManager(this,3);
        recyclerView.setLayoutManager(manager);
        packageEntities = new ArrayList<>();
        mAdapter = new BuyAdapter(R.layout.item_goods,R.layout.item_package_section_title,packageEntities);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(onItemClickListener);
        mPresenter.getCoursePackage();
        mPresenter.getCustomerPhone();

    }

    // 选择支付方式后，带上所选课时包和支付方式进入支付状态页
    private PayPopupWindow.OnPayTypeSelectListener mPayTypeSelectListener = new PayPopupWindow.OnPayTypeSelectListener() {
        @Override
        public void selectPayType(int type) {

            Intent intent = new Intent(BuyActivity.this, BuyStatusActivity.class);
            intent.putExtra("fd_course_pay_package", packageEntity);
            intent.putExtra("fd_cousre_pay_type",type);
            startActivity(intent);
        }
    };

    private BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            if(position>=packageEntities.size()&&position<0){
                // 异常情况
                return;
            }else {
                SectionPackageEntity section = packageEntities.get(position);
                // Headers are section titles, not packages, so clicking one changes nothing.
                if(section.isHeader){
                    return;
                }else {
                    // Unchecks the previous item first so at most one entry is checked. For
                    // example, picking position 4 after position 2 clears 2, checks 4 and
                    // refreshes only those two rows.
                    if(selected!=-1){
                        packageEntities.get(selected).setChecked(false);
                        mAdapter.notifyItemChanged(selected);
                    }
                    selected = position;
                    packageEntities.get(position).setChecked(true);
                    mAdapter.notifyItemChanged(position);

                    // Remembers the chosen package for the buy button and the pay popup.
                    packageEntity = packageEntities.get(position).t;
                }
            }
        }
    };

    @OnClick({R.id.ibtn_back, R.id.tv_bottom_tips, R.id.btn_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.tv_bottom_tips:
                 callCs();
                break;
            case R.id.btn_buy:
                // Buying needs a selected package; without one a toast asks the user to choose.
                if(packageEntity != null){
                    Intent intent = new Intent(this, PayActivity.class);
                    intent.putExtra("request_buy_goods_info",packageEntity);
                    startActivity(intent);
                }else {
                    ToastUtil.showToast("请选择要购买的课时");
                }
                break;
        }
    }

    /**
     * Dials activity.phone with ACTION_CALL, which places the call directly and needs CALL_PHONE.
     * It is reached through the closure that callCs hands to the aspect.
     */
    static final void callCs_aroundBody0(BuyActivity activity, JoinPoint joinPoint) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + activity.phone));
        activity.startActivity(intent);
    }

    @NeedPermission(value = Manifest.permission.CALL_PHONE,requestCode = 100)
    public void callCs() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            PermissionAspect aspect = PermissionAspect.aspectOf();
            Object[] closureState = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint =
                    new BuyActivity$AjcClosure1(closureState).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = BuyActivity.class.getDeclaredMethod("callCs").getAnnotation(NeedPermission.class);
                ajc$anno$0 = annotation;
            }
            aspect.AroundJoinPoint(proceedingJoinPoint, (NeedPermission) annotation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void showCoursePackage(List<SectionPackageEntity> packageEntities) {
        // A null result leaves the shown list as it is. Otherwise the list is replaced in place
        // and the whole adapter is refreshed.
        if (packageEntities == null){
            return;
        }
        this.packageEntities.clear();
        this.packageEntities.addAll(packageEntities);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void showCustomerPhone(CustomerPhoneEntity customerPhoneEntity) {
        // Appends the number inside an HTML font tag to the pay_toast text, so only the number is
        // shown in blue.
        if (customerPhoneEntity!=null){
            phone = customerPhoneEntity.getPhone();
            String cs = getString(R.string.pay_toast) + "<font color=\"#397dc3\">"+phone +"</font>";
            tvBottomTips.setText(Html.fromHtml(cs));
        }
    }


    @Override
    public void showError(String msg) {
        ToastUtil.showToast(msg);
    }

    @NeedPermission(value = {Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE},requestCode = 111)
    private void toBuyCourse(final View view) {
        new PayPopupWindow(this,packageEntity.getAmount(),mPayTypeSelectListener).showAtLocation(view, Gravity.BOTTOM,0,0);
    }

    /**
     * Shows the permission dialog with the DenyBean details when a requested permission is
     * refused.
     */
    @PermissionDenied
    private void denyPermission(DenyBean denyBean) {
        DialogUtil.showPermissionDialog(BuyActivity.this, denyBean);
    }


    /**
     * The unchecked cast to T lets a checked Throwable be thrown without declaring it. The method
     * never returns normally; its RuntimeException return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
