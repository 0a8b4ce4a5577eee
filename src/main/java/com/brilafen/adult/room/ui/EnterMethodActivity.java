/*
 * Screen that offers three ways into the live room for the course passed in the intent: enter
 * directly, copy a room link that the presenter loads on start, or scan a QR code to authorise
 * another device. Entering and scanning each pass through PermissionAspect before their real
 * bodies run. Entering asks the presenter for live parameters and, on success, opens RoomActivity
 * for a result. A scan result goes to the presenter with the course's temp class id, and a loading
 * dialog stays up until the presenter reports back. A positive result from the room shows a
 * forced-exit dialog that finishes this screen.
 */
package com.brilafen.adult.room.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.duoyi.qrscan.activity.MipcaCaptureActivity;
import com.brilafen.adult.R;
import com.brilafen.adult.course.entity.CourseEntity;
import com.brilafen.adult.room.entity.LiveEntity;
import com.brilafen.adult.room.entity.UrlEntity;
import com.brilafen.adult.room.presenter.EnterMethodPresenter;
import com.brilafen.adult.room.presenter.contact.EnterMethodContact;
import com.brilafen.adult.view.dialog.CommonErrorDialog;
import com.brilafen.adult.view.dialog.DialogBtnClickListener;
import com.brilafen.adult.view.dialog.DoubleConfirmDialog;
import com.brilafen.adult.view.dialog.LoadingDialog;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.http.error.ApiErrorConsts;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.RxOneClick;
import com.brilafen.mvp.utils.SystemUtil;
import com.brilafen.mvp.utils.ToastUtil;
import com.ninetripods.aopermission.permissionlib.annotation.NeedPermission;
import com.ninetripods.aopermission.permissionlib.annotation.PermissionCanceled;
import com.ninetripods.aopermission.permissionlib.annotation.PermissionDenied;
import com.ninetripods.aopermission.permissionlib.bean.DenyBean;
import com.ninetripods.aopermission.permissionlib.util.SettingUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.lang.annotation.Annotation;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.ninetripods.aopermission.permissionlib.aop.PermissionAspect;

public class EnterMethodActivity extends RxBaseActivity<EnterMethodPresenter> implements EnterMethodContact.IView {
    /**
     * Per guarded method, one join point descriptor built in the static initializer and one
     * NeedPermission annotation looked up by reflection on first call and then cached.
     */
    private static Annotation ajc$anno$0;
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static Annotation ajc$anno$1;
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        ajc$preClinit();
    }

    /**
     * Builds the static join point parts for requestEnterRoomPermission and requestScanQrcode
     * once, so each call only has to create a join point bound to this instance.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("EnterMethodActivity.java", EnterMethodActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "requestEnterRoomPermission", "com.brilafen.adult.room.ui.EnterMethodActivity", "", "", "", "void"), 94);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "requestScanQrcode", "com.brilafen.adult.room.ui.EnterMethodActivity", "", "", "", "void"), 99);
    }

    /**
     * Request codes passed to startActivityForResult; onActivityResult uses them to tell a scan
     * result from a return out of RoomActivity.
     */
    public static final int REQUEST_SCAN_QRCODE=1057;
    public static final int REQUEST_ENTER_ROOM=1058;
    /**
     * Intent extra key under which callers put the CourseEntity that init reads.
     */
    public static final String COURSE_PARAMS="room_course_params";
    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_enter_room)
    Button btnEnterRoom;
    @BindView(R.id.tv_room_link)
    TextView tvRoomLink;
    @BindView(R.id.btn_copy_link)
    Button btnCopyLink;
    @BindView(R.id.btn_scan)
    Button btnScan;
    /**
     * May be null when the extra is missing; entering the room and submitting a scan then do
     * nothing.
     */
    private CourseEntity courseEntity;
    /**
     * Created on the first scan submission and reused after that; dismissed when the presenter
     * reports success or error.
     */
    private LoadingDialog loadingDialog;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_enter_method;
    }

    @Override
    protected void init() {
        courseEntity=getIntent().getParcelableExtra(COURSE_PARAMS);
        tvTitle.setText(getString(R.string.enter_method_title));
        // The link arrives later through showRoomLink, so tvRoomLink stays as laid out until then.
        mPresenter.getRoomLink();
        initEnterRoomClick();
    }
    private void initEnterRoomClick(){
        // throttleFirst keeps only the first click in each one-second window, so quick repeated
        // taps make one permission request and one getLiveParams call.
        Observable.create(new RxOneClick(btnEnterRoom))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<View>() {
                    @Override
                    public void accept(View v) throws Exception {
                        if(courseEntity!=null){
                            requestEnterRoomPermission();
                        }
                    }
                });
    }

    /**
     * Real body of requestEnterRoomPermission, run through the closure only when the aspect
     * proceeds; the presenter answers with getLiveParamsSuccess or getLiveParamsError.
     */
    static final void requestEnterRoomPermission_aroundBody0(EnterMethodActivity activity, JoinPoint joinPoint) {
        activity.mPresenter.getLiveParams(activity.courseEntity);
    }

    /**
     * The work is not done here. The body is wrapped in a ProceedingJoinPoint and passed, with
     * this method's NeedPermission annotation for RECORD_AUDIO and MODIFY_AUDIO_SETTINGS, to
     * PermissionAspect.AroundJoinPoint. The aspect decides whether the body runs; denials come
     * back through denyPermission.
     */
    @NeedPermission(requestCode = 101, value = {Manifest.permission.RECORD_AUDIO,
            Manifest.permission.MODIFY_AUDIO_SETTINGS})
    public void requestEnterRoomPermission() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            PermissionAspect aspect = PermissionAspect.aspectOf();
            Object[] closureState = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint =
                    new EnterMethodActivity$AjcClosure1(closureState).linkClosureAndJoinPoint(69648);
            // The reflective lookup runs only while the cache is empty; later calls reuse the
            // stored annotation.
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = EnterMethodActivity.class.getDeclaredMethod("requestEnterRoomPermission").getAnnotation(NeedPermission.class);
                ajc$anno$0 = annotation;
            }
            aspect.AroundJoinPoint(proceedingJoinPoint, (NeedPermission) annotation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Real body of requestScanQrcode: opens the capture screen, whose answer returns to
     * onActivityResult under REQUEST_SCAN_QRCODE.
     */
    static final void requestScanQrcode_aroundBody2(EnterMethodActivity activity, JoinPoint joinPoint) {
        Intent intent=new Intent(activity, MipcaCaptureActivity.class);
        activity.startActivityForResult(intent,REQUEST_SCAN_QRCODE);
    }

    /**
     * Same pattern as requestEnterRoomPermission, but guarded by CAMERA and running
     * requestScanQrcode_aroundBody2.
     */
    @NeedPermission(requestCode = 102, value = {Manifest.permission.CAMERA})
    public void requestScanQrcode() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
            PermissionAspect aspect = PermissionAspect.aspectOf();
            Object[] closureState = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint =
                    new EnterMethodActivity$AjcClosure3(closureState).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$1;
            if (annotation == null) {
                annotation = EnterMethodActivity.class.getDeclaredMethod("requestScanQrcode").getAnnotation(NeedPermission.class);
                ajc$anno$1 = annotation;
            }
            aspect.AroundJoinPoint(proceedingJoinPoint, (NeedPermission) annotation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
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


    /**
     * The copy case copies whatever tvRoomLink shows, which is an empty string if showRoomLink got
     * null, and toasts success or failure from SystemUtil.copy's result.
     */
    @OnClick({R.id.ibtn_back, R.id.btn_copy_link,R.id.btn_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.btn_copy_link:
                if(SystemUtil.copy(this,tvRoomLink.getText().toString())){
                    ToastUtil.showToast("复制成功");
                }else{
                    ToastUtil.showToast("复制失败");
                }
                break;
            case R.id.btn_scan:
                // Goes through the CAMERA-guarded wrapper rather than starting the capture screen
                // directly.
                requestScanQrcode();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scan counts only with RESULT_OK, a non-empty "result" extra and a known course;
        // otherwise nothing is sent and no loading dialog appears.
        if(requestCode==REQUEST_SCAN_QRCODE && resultCode==RESULT_OK){
            if(!TextUtils.isEmpty(data.getStringExtra("result")) && courseEntity!=null){
                mPresenter.requestOtherDeviceEnter(data.getStringExtra("result"),courseEntity.getTemp_class_id());
                if(loadingDialog==null){
                    loadingDialog=new LoadingDialog(this);
                }
                loadingDialog.show();
            }
        }
        // Kept apart from the scan check so that each request code is handled on its own.
        if(requestCode==REQUEST_ENTER_ROOM&& resultCode==RESULT_OK){
           popForceLogoutDialog();
        }
    }
    /**
     * Single button and not cancelable, so the only way out is the button, and either callback
     * finishes this screen.
     */
    private void popForceLogoutDialog(){
        new DoubleConfirmDialog.DConfirmBuilder()
                .setContext(this)
                .setTitle("已退出")
                .setTipDesc("您已被强制退出直播间")
                .setNavigate("确认")
                .setSingleBtn(true)
                .setCancelable(false)
                .setmClickListener(new DialogBtnClickListener() {
                    @Override
                    public void onPositive(View view) {
                        finish();
                    }

                    @Override
                    public void onNavigate(View view) {
                        finish();
                    }
                })
                .build()
                .show();
    }

    @Override
    public void showOtherDeviceEnterSuccess() {
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
        new DoubleConfirmDialog.DConfirmBuilder()
                .setContext(this)
                .setTitle("授权提示")
                .setTipDesc("授权成功")
                .setNavigate("确认")
                .setSingleBtn(true)
                .setCancelable(false)
                .setmClickListener(new DialogBtnClickListener() {
                    @Override
                    public void onPositive(View view) {
                        finish();
                    }

                    @Override
                    public void onNavigate(View view) {
                        finish();
                    }
                })
                .build()
                .show();
    }

    @Override
    public void showOtherDeviceEnterError(String message) {
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
        ToastUtil.showToast(message);
    }

    @Override
    public void getLiveParamsSuccess(LiveEntity liveEntity) {
        if(courseEntity!=null){
            final Intent intent = new Intent(this,RoomActivity.class);
            intent.putExtra(RoomActivity.LIVE_PARAMS,liveEntity);
            intent.putExtra(RoomActivity.COURSE_PARAMS,courseEntity);
            startActivityForResult(intent,REQUEST_ENTER_ROOM);
        }
    }


    @Override
    public void getLiveParamsError(ApiException e) {
        String errorMessage;
        // 609: already inside another live room
        if(e.getCode()==ApiErrorConsts.API_ENTER_ROOM_CONFLICT){
            errorMessage=getString(R.string.enter_room_conflict);
        }else{
            errorMessage=getString(R.string.enter_room_fail);
        }
        new CommonErrorDialog.SingleBtnDialogBuilder()
                .setTitle(getString(R.string.enter_room_error))
                .setTipDesc(errorMessage)
                .setContext(this)
                .setPositive(getString(R.string.commit))
                .setmClickListener(new DialogBtnClickListener() {
                    @Override
                    public void onNavigate(View view) {

                    }

                    @Override
                    public void onPositive(View view) {

                    }
                })
                .build()
                .show();
    }

    /**
     * Builds the message from a label for each denied permission it knows and skips any others.
     * For example, denying RECORD_AUDIO and MODIFY_AUDIO_SETTINGS gives "录音麦克风 " followed by the
     * fixed suffix, because the audio label has no trailing space. The positive button opens the
     * app's system settings.
     */
    @PermissionDenied
    public void denyPermission(DenyBean denyBean) {
        List<String> denyList = denyBean.getDenyList();
         StringBuilder content=new StringBuilder();
        for (int i = 0; i < denyList.size(); i++) {
            if(Manifest.permission.CALL_PHONE.equals(denyList.get(i))){
                content.append("电话 ");
            }else if(Manifest.permission.CAMERA.equals(denyList.get(i))){
                content.append("相机 ");
            }else if(Manifest.permission.RECORD_AUDIO.equals(denyList.get(i))){
                content.append("录音");
            }else if(Manifest.permission.MODIFY_AUDIO_SETTINGS.equals(denyList.get(i))){
                content.append("麦克风 ");
            }else if(Manifest.permission.BLUETOOTH.equals(denyList.get(i))||Manifest.permission.BLUETOOTH_ADMIN.equals(denyList.get(i))){
                content.append("蓝牙");
            }
        }
        content.append("权限被禁止，需要手动打开");
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(content)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogAble, int which) {
                        dialogAble.dismiss();
                        SettingUtil.go2Setting(EnterMethodActivity.this);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogAble, int which) {
                        dialogAble.dismiss();
                    }
                })
                .create()
                .show();
    }
    /**
     * A cancelled permission request is ignored, so the guarded action simply does not happen.
     */
    @PermissionCanceled
    public void cancelPermission() {

    }

    @Override
    public void showRoomLink(UrlEntity urlEntity) {
        // A null entity clears the text instead of failing.
        tvRoomLink.setText(urlEntity==null?"":urlEntity.getUrl());
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
     * RuntimeException return type lets callers write "throw sneakyThrow(...)" and end their
     * method there.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
