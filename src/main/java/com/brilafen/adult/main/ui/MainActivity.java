/*
 * Hosts the main screen: a radio-group tab bar swaps three fragments in one container, and an
 * event-bus subscriber turns named action strings into tab switches or presenter navigation calls.
 * init sets the tab listener before checking the home tab, registers with the event bus (undone in
 * onDestroy), registers for push and asks the presenter for an update check. The presenter answers
 * through showCompanionCount, showCheckUpdate, logoutSuccess and showError. Leaving needs two back
 * presses within two seconds, and callCustomService dials support only through the CALL_PHONE
 * permission aspect.
 */
package com.brilafen.adult.main.ui;

import android.Manifest;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.brilafen.adult.GlobalSetting;
import com.brilafen.adult.R;
import com.brilafen.adult.companion.entity.CompanionCountEntity;
import com.brilafen.adult.main.FragmentController;
import com.brilafen.adult.main.entity.AppInfoEntity;
import com.brilafen.adult.main.presenter.MainPresenter;
import com.brilafen.adult.main.presenter.contact.MainContact;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.adult.util.eventbus.CommunicateEntity;
import com.brilafen.adult.util.eventbus.FDEventBus;
import com.brilafen.adult.util.xgpush.XGUtils;
import com.brilafen.adult.view.dialog.DialogBtnClickListener;
import com.brilafen.adult.view.dialog.DoubleConfirmDialog;
import com.brilafen.adult.view.navigation.NavigationButton;
import com.brilafen.mvp.app.AppConfig;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.SystemUtil;
import com.brilafen.mvp.utils.ToastUtil;
import com.zalvanix.analytics.Analytics;
import com.ninetripods.aopermission.permissionlib.annotation.NeedPermission;
import com.ninetripods.aopermission.permissionlib.aop.PermissionAspect;
import com.tencent.android.tpush.XGIOperateCallback;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends RxBaseActivity<MainPresenter> implements MainContact.IView {
    private static final String TAG = MainActivity.class.getSimpleName();

    // AspectJ join point data for the @NeedPermission advice on callCustomService
    private static Annotation sCallCustomServiceAnnotation;
    private static final JoinPoint.StaticPart CALL_CUSTOM_SERVICE_PART;

    static {
        // Built once when the class loads; it describes the execution of callCustomService, which
        // takes no arguments and returns void, and callCustomService pairs it with the current
        // instance on each call.
        Factory factory = new Factory("MainActivity.java", MainActivity.class);
        CALL_CUSTOM_SERVICE_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "callCustomService", "com.brilafen.adult.main.ui.MainActivity", "", "", "",
                        "void"), 270);
    }

    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.navigation_bar)
    RadioGroup navigationBar;
    /**
     * Despite its name, this field is the companion-list tab button; its indicator marks a pending
     * companion count.
     */
    @BindView(R.id.rb_tab_companion_list)
    NavigationButton rbTabProfile;

    /**
     * Time of the last unconsumed back press; starting at 0 puts the first press outside the
     * two-second window.
     */
    private long mLastKeyBackTime = 0;
    /**
     * Tag of the fragment now shown; null until the first successful switch.
     */
    private String mLastFragmentTag;
    private static final int REQUEST_CATEGORY_ACTIVITY = 0x124;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        // The listener must be attached before check, so that checking the home tab fires it and
        // adds the home fragment on first start.
        navigationBar.setOnCheckedChangeListener(mOnCheckedChangeListener);
        navigationBar.check(R.id.rb_tab_home);
        FDEventBus.register(this);
        initXgPush();

        mPresenter.checkUpdate();
    }

    /**
     * Delivered on the main thread, since most branches touch views. Two actions open the
     * appointment tab, "fd_show_profile" goes to the login page when the user is logged out,
     * "fd_show_home" only sends logged-out users to login without changing tab, and
     * "fd_logout_success" does nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommunicateEntity entity) {
        if (entity.getAction().equals("fd_show_my_course") || entity.getAction().equals("fd_to_course_list")) {
            mPresenter.toCoursePage(this);
        } else if (entity.getAction().equals("fd_course_to_appointment")) {
            navigationBar.check(R.id.rb_tab_appoint_class);
        } else if (entity.getAction().equals("fd_order_list")) {
            mPresenter.toOrderPage(this);
        } else if (entity.getAction().equals("fd_baby_info")) {
            mPresenter.toBayInfoPage(this);
        } else if (entity.getAction().equals("fd_cost_course_list")) {
            mPresenter.toChangedCoursesPage(this);
        } else if (entity.getAction().equals("fd_companion_list")) {
            mPresenter.toCompanionPage(this);
        } else if (entity.getAction().equals("fd_show_profile")) {
            if (mPresenter.isUserLogin(this)) {
                navigationBar.check(R.id.rb_tab_companion_list);
            } else {
                mPresenter.toLoginPage(this, "");
            }
        } else if (entity.getAction().equals("fd_show_home")) {
            if (!mPresenter.isUserLogin(this)) {
                mPresenter.toLoginPage(this, "");
            }
        } else if (entity.getAction().equals("fd_course_manager_list")) {
            mPresenter.toCourseManagerPage(this);
        } else if (entity.getAction().equals("fd_main_to_guide")) {
            mPresenter.toGuide(this, entity.getStrValue());
        } else if (entity.getAction().equals("fd_one_step_to_appointment")) {
            navigationBar.check(R.id.rb_tab_appoint_class);
        } else if (entity.getAction().equals("fd_to_home_page")) {
            navigationBar.check(R.id.rb_tab_home);
        } else if (entity.getAction().equals("fd_logout_success")) {
        } else if (entity.getAction().equals("fd_to_pay_course")) {
            mPresenter.toBuyPage(this);
        } else if (entity.getAction().equals("fd_get_companion_count")) {
            mPresenter.getCompanionCount();
        }
    }

    @Override
    public void showCompanionCount(CompanionCountEntity bean) {
        if (bean == null) {
            return;
        }
        // The badge is hidden while the companion tab is open or when the count is zero or less;
        // for example, a count of 3 with the home tab checked shows it.
        if (navigationBar.getCheckedRadioButtonId() == R.id.rb_tab_companion_list || bean.getCount() <= 0) {
            rbTabProfile.hideIndicator();
        } else {
            rbTabProfile.showIndicator();
        }
        // post通知角标数目
        FDEventBus.postEvent("fd_show_companion_count", bean.getCount());
    }

    /**
     * Maps each tab id to a fragment tag and ignores any other id; selecting the companion tab
     * also clears its badge.
     */
    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkId) {
            switch (checkId) {
                case R.id.rb_tab_home:
                    changeFragmentByTag(FragmentController.HOME_TAG);
                    break;
                case R.id.rb_tab_appoint_class:
                    changeFragmentByTag(FragmentController.SUMMARY_TAG);
                    break;
                case R.id.rb_tab_companion_list:
                    rbTabProfile.hideIndicator();
                    changeFragmentByTag(FragmentController.PROFILE_TAG);
                    break;
            }
        }
    };

    /**
     * 通过Tag进行切换,
     *
     * @param tag 要切换的fragment tag
     */
    private void changeFragmentByTag(String tag) {
        // Avoids starting a fragment transaction while the activity is shutting down.
        if (isFinishing()) {
            return;
        }
        //这里的逻辑主要判断要切换的tag是否和上次的一样,一样的话,我就不去切换
        if (tag.equals(mLastFragmentTag)) {
            return;
        }
        // Reuses a fragment already added under the tag by showing it, otherwise creates one and
        // adds it to the container, then hides the previous one. Fragments are hidden, not
        // removed, so each tab keeps its state.
        try {
            FragmentManager fm = getFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            Fragment accessFragment = fm.findFragmentByTag(tag);
            if (accessFragment != null) {
                transaction.show(accessFragment);
            } else {
                accessFragment = FragmentController.newInstance(tag);
                transaction.add(R.id.fragment_container, accessFragment, tag);
            }
            Fragment lastFragment = fm.findFragmentByTag(mLastFragmentTag);
            if (lastFragment != null) {
                transaction.hide(lastFragment);
            }
            // Commits even after state has been saved, which avoids an IllegalStateException at
            // the cost of possibly losing this switch, and runs the transaction at once.
            transaction.commitAllowingStateLoss();
            fm.executePendingTransactions();
            // Updated only when the transaction succeeds; after an exception the old tag stays, so
            // the same tab can be tried again.
            mLastFragmentTag = tag;
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys other than back go to the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        long nowTime = System.currentTimeMillis();
        boolean onKeyBack = false;
        // Example: a press at 10000 ms with the last at 0 is outside the window, so it records
        // 10000, shows the toast and returns true to consume it; a press at 11500 ms is within
        // 2000 ms and falls through to the default back handling.
        if ((nowTime - mLastKeyBackTime <= 2000)) {
            onKeyBack = true;
        }
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (!onKeyBack) {
                mLastKeyBackTime = nowTime;
                ToastUtil.showToast(R.string.back_again_exit);
            }
        }
        if (onKeyBack && super.onKeyDown(keyCode, event)) {
            return true;
        }
        // Returns true (consumed) on a first press; on a second press it returns false unless the
        // default handler already took it.
        return !onKeyBack;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in init so the bus holds no reference to a destroyed activity.
        FDEventBus.unRegister(this);
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public Context getContext() {
        return MainActivity.this;
    }


    @Override
    public void logoutSuccess() {
        AppConfig.exitApp();
    }

    @Override
    public void showError(String message) {
        ToastUtil.showToast(message);
    }

    /**
     * Dials the customer service number directly with ACTION_CALL, which needs the CALL_PHONE
     * permission to be granted.
     */
    static final void callCustomServiceAroundBody(MainActivity activity, JoinPoint point) {
        String phone = GlobalSetting.getCustomerPhone();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

    /**
     * Builds a join point for this call and passes it, together with the method's NeedPermission
     * annotation, to PermissionAspect's around advice, which handles the CALL_PHONE request.
     */
    @NeedPermission(requestCode = 100, value = {Manifest.permission.CALL_PHONE})
    public void callCustomService() {
        try {
            JoinPoint point = Factory.makeJP(CALL_CUSTOM_SERVICE_PART, this, this);
            PermissionAspect aspect = PermissionAspect.aspectOf();
            // Holds the activity and the join point for the closure.
            Object[] state = {this, point};
            ProceedingJoinPoint proceedingPoint = new CallCustomServiceClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = sCallCustomServiceAnnotation;
            // The annotation is looked up by reflection once and cached in the static field for
            // later calls.
            if (annotation == null) {
                annotation = MainActivity.class.getDeclaredMethod("callCustomService")
                        .getAnnotation(NeedPermission.class);
                sCallCustomServiceAnnotation = annotation;
            }
            aspect.AroundJoinPoint(proceedingPoint, (NeedPermission) annotation);
        } catch (Throwable throwable) {
            // Any Throwable from the aspect, checked or not, is passed on unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * 启动信鸽推送服务
     */
    private void initXgPush() {
        XGUtils.setEnableOtherPush(GlobalSetting.mContext,this);

        XGUtils.registerPush(this, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                // Stores the returned device token before tagging, so it is saved even when no
                // account is bound.
                Log.e(TAG, "注册成功设备, token:" + data);
                GlobalSetting.setPushToken((String) data);
                if (!GlobalSetting.isUserLogin()) {
                    XGUtils.setTag(GlobalSetting.mContext, "guest");
                } else {
                    UserEntity userEntity = GlobalSetting.getUserInfo();
                    // A logged-in user with no user info or an empty uid gets neither an account
                    // binding nor a tag.
                    if (userEntity == null || TextUtils.isEmpty(userEntity.getUid())) {
                        return;
                    }
                    // Joins uid and device id with an underscore, e.g. uid "42" and device id
                    // "abc" give "42_abc"; it is stored and then bound, and the device is tagged
                    // "member".
                    String bindAccount = userEntity.getUid() + "_" + SystemUtil.getDeviceId(GlobalSetting.mContext);
                    GlobalSetting.setFdPushBindAccount(bindAccount);
                    XGUtils.bindAccount(GlobalSetting.mContext, bindAccount);
                    XGUtils.setTag(GlobalSetting.mContext, "member");
                }
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                // Registration failure is only logged; no retry happens here.
                Log.e(TAG, "注册失败 erroCode:" + errCode + "errmsg:" + msg);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Started after super and ended before super in onPause, so the page calls sit inside the
        // resume and pause calls in mirrored order.
        Analytics.onResume(this);
        Analytics.onPageStart(TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onPageEnd(TAG);
        Analytics.onPause(this);
    }

    @Override
    public void showCheckUpdate(final AppInfoEntity appInfoEntity) {
        // No dialog is shown unless the server info exists and asks for a notice.
        if (appInfoEntity == null
                || !appInfoEntity.isNeed_notify_update()) {
            return;
        }
        DialogBtnClickListener listener = new DialogBtnClickListener() {
            @Override
            public void onNavigate(View view) {

            }

            @Override
            public void onPositive(View view) {
                // Passes this app's package name to SystemUtil.shareAppShop.
                SystemUtil.shareAppShop(MainActivity.this, SystemUtil.getPackageName(MainActivity.this));
            }
        };
        new DoubleConfirmDialog.DConfirmBuilder()
                .setContext(MainActivity.this)
                .setTitle(getString(R.string.label_version_update))
                .setPositive(getString(R.string.commit))
                .setNavigate(getString(R.string.cancle))
                .setSingleBtn(appInfoEntity.isForce_update())
                .setCancelable(!appInfoEntity.isForce_update())
                .setTipDesc(appInfoEntity.getUpdate_text())
                .setmClickListener(listener)
                .build().show();
    }

    // rethrows checked throwables without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable leaves as it is; the
        // RuntimeException return type lets callers write throw rethrow(t), and the method never
        // returns normally.
        throw (T) thrown;
    }
}
