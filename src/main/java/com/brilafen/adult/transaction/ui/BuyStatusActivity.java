/*
 * Shows the outcome of a course-hour purchase, chosen by the integer passed in the PAY_STATUS
 * extra and read once in init. Status 0 or 1 shows a waiting message, 3 shows that the hours have
 * arrived, and both buttons are always relabelled. Every exit (the two buttons, the back arrow and
 * the hardware back key) starts MainActivity and then finishes this screen. The two buttons also
 * post a named FDEventBus event after starting MainActivity.
 */
package com.brilafen.adult.transaction.ui;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.adult.R;
import com.brilafen.adult.main.ui.MainActivity;
import com.brilafen.adult.transaction.presenter.BuyStatusPresenter;
import com.brilafen.adult.transaction.presenter.contact.BuyStatusContact;
import com.brilafen.adult.util.eventbus.FDEventBus;
import com.brilafen.mvp.base.RxBaseActivity;

/**
 * @description 购买结果状态
 */
public class BuyStatusActivity extends RxBaseActivity<BuyStatusPresenter> implements BuyStatusContact.IView{
    @BindView(R.id.iv_pay_status)
    ImageView ivPayStatus;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.tv_package_course_times)
    TextView tvPackageCourseTimes;
    @BindView(R.id.btn_pay_result)
    Button btnPayResult;
    @BindView(R.id.btn_to_home)
    Button btnToHome;
    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    //支付状态
    public static final String PAY_STATUS = "fd_cousre_pay_status";
    //支付套餐类型
    public static final String PAY_TYPE = "fd_cousre_pay_type";
    //套餐内容
    public static final String PACKAGE_INFO = "fd_course_pay_package";
    /**
     * Read once from the intent in init; it is -1 when the PAY_STATUS extra is absent.
     */
    private int status;

    @Override
    protected void init() {
        status = getIntent().getIntExtra(PAY_STATUS,-1);
        // 0 and 1 share the waiting state; any other value, including the -1 default, leaves the
        // layout's own text and image in place, while the two button labels below are still set.
        if(status == 1 || status == 0){
            tvPackageCourseTimes.setText("系统繁忙，您可以稍后在【课时明细】中查看课时到账状态~");
            tvTitle.setText("等待中");
            tvPayStatus.setText("等待中…");
            ivPayStatus.setImageResource(R.mipmap.ic_loading_clock);
        } else if (status == 3){
            tvPackageCourseTimes.setText("课时已充入您的账户，请及时查看~");
            tvTitle.setText("已到账");
            tvPayStatus.setText("已到账");
            ivPayStatus.setImageResource(R.mipmap.ic_smile);
        }
        btnPayResult.setText("课时明细");
        btnToHome.setText("返回首页");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pay_status;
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
    public void onPaySuccess() {

    }

    @Override
    public void onPayFail() {

    }

    @Override
    public void onError(String msg) {

    }

    @OnClick({R.id.btn_pay_result, R.id.btn_to_home, R.id.ibtn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Starts MainActivity first and then posts the event string, so a receiver keyed on
            // that exact string can switch to the matching page.
            case R.id.btn_pay_result:
                startActivity(new Intent(this, MainActivity.class));
                FDEventBus.postEvent("fd_show_profile");
                finish();
                break;
            case R.id.btn_to_home:
                startActivity(new Intent(this, MainActivity.class));
                FDEventBus.postEvent("fd_to_home_page");
                finish();
                break;
            // The back arrow takes the same path as the hardware back key, with no event posted.
            case R.id.ibtn_back:
                cancle();
                break;
        }
    }

    /**
     * Finishing after starting MainActivity keeps this result screen from staying on the back
     * stack.
     */
    private void cancle(){
        startActivity(new Intent(this,MainActivity.class));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is consumed by the return true below, so the default finish-only behaviour
            // never runs; other keys fall through to super.
            case KeyEvent.KEYCODE_BACK:
                cancle();
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return true;
    }
}
