/*
 * Shows a phone or computer picture and matching text chosen from the EnterStatusEntity's device
 * type, and lets the user confirm quitting for the course from the intent. Quitting takes two
 * presenter steps: quitRoom gets quit parameters from the course's temp class id, then
 * getQuitParamSuccess passes them to sendOtherDeviceQuit. The loading dialog shown on confirm is
 * dismissed on either error path or on success, and success also finishes the screen.
 */
package com.brilafen.adult.room.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.R;
import com.brilafen.adult.course.entity.CourseEntity;
import com.brilafen.adult.room.entity.EnterStatusEntity;
import com.brilafen.adult.room.entity.QuitEntity;
import com.brilafen.adult.room.presenter.EnterStatusPresenter;
import com.brilafen.adult.room.presenter.contact.EnterStatusContact;
import com.brilafen.adult.view.dialog.DialogBtnClickListener;
import com.brilafen.adult.view.dialog.DoubleConfirmDialog;
import com.brilafen.adult.view.dialog.LoadingDialog;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;

public class EnterStatusActivity extends RxBaseActivity<EnterStatusPresenter> implements EnterStatusContact.IView{
    /**
     * Intent extra keys; both extras are required and init checks them.
     */
    public static final String ENTER_STATUS_PARAMS="room_enter_status_params";
    public static final String COURSE_PARAMS="room_enter_course_params";
    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_tip_pic)
    ImageView ivTipPic;
    @BindView(R.id.tv_enter_type)
    TextView tvEnterType;
    @BindView(R.id.btn_quit_room)
    Button btnQuitRoom;
    private EnterStatusEntity enterStatusEntity;
    private CourseEntity courseEntity;
    private LoadingDialog loadingDialog;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_enter_room_status;
    }

    @Override
    protected void init() {
        enterStatusEntity=getIntent().getParcelableExtra(ENTER_STATUS_PARAMS);
        courseEntity=getIntent().getParcelableExtra(COURSE_PARAMS);
        // finish does not stop init, so initData still runs. It checks for null itself, so the
        // missing-extra case only toasts and closes.
        if(enterStatusEntity==null||courseEntity==null){
            ToastUtil.showToast(getString(R.string.error_params));
            finish();
        }
        initData();
    }

    private void initData(){
        if(enterStatusEntity!=null){
            // A device type of 1 selects the phone picture and text; any other value, 0 included,
            // selects the computer and web variants.
            boolean isPhone=(enterStatusEntity.getDevice_type()==1);
            ivTipPic.setImageResource(isPhone? R.mipmap.ic_phone_red: R.mipmap.ic_computer_red);
            tvEnterType.setText(isPhone?getString(R.string.enter_on_other_phone):getString(R.string.enter_on_other_web));
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
    @Override
    public boolean isFullScreen() {
        return true;
    }
    @OnClick({R.id.ibtn_back, R.id.btn_quit_room})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.btn_quit_room:
                popQuitDialog();
                break;
        }
    }

    /**
     * Two-button dialog; confirming runs dialogBtnClickListener.onPositive, while cancelling does
     * nothing.
     */
    private void popQuitDialog(){
        new DoubleConfirmDialog.DConfirmBuilder()
                .setContext(this)
                .setTitle(getString(R.string.quit_other_device))
                .setPositive(getString(R.string.commit))
                .setNavigate(getString(R.string.cancle))
                .setTipDesc(getString(R.string.quit_other_device_tips))
                .setmClickListener(dialogBtnClickListener)
                .build()
                .show();
    }

    @Override
    public void sendSingleMsgSuccess(String result) {
            // Posts the dismiss and finish to the UI thread, so they run there whichever thread
            // the presenter calls from.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(loadingDialog!=null){
                        loadingDialog.dismiss();
                    }
                    finish();
                }
            });
    }

    @Override
    public void sendSingleMsgError(final String msg) {
        // Same UI-thread posting as the success path; the screen stays open so the user can try
        // again.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(loadingDialog!=null){
                    loadingDialog.dismiss();
                }
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * With no course nothing happens. Otherwise the first presenter step starts and a single
     * reused loading dialog shows until one of the result callbacks dismisses it.
     */
    private DialogBtnClickListener dialogBtnClickListener=new DialogBtnClickListener() {
        @Override
        public void onPositive(View view) {
            if(courseEntity!=null){
                mPresenter.quitRoom(courseEntity.getTemp_class_id());
                if(loadingDialog==null){
                    loadingDialog=new LoadingDialog(EnterStatusActivity.this);
                }
                loadingDialog.show();
            }
        }

        @Override
        public void onNavigate(View view) {

        }
    };

    @Override
    public void getQuitParamSuccess(QuitEntity quitEntity) {
        // Second step of the quit; it passes GlobalSetting.mContext rather than this activity. The
        // outcome arrives through sendSingleMsgSuccess or sendSingleMsgError.
        mPresenter.sendOtherDeviceQuit(GlobalSetting.mContext,quitEntity);
    }

    @Override
    public void getQuitParamError(String msg) {
         ToastUtil.showToast(msg);
         if(loadingDialog!=null){
             loadingDialog.dismiss();
         }
    }
}
