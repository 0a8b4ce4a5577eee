/*
 * Screen where the user enters a child's nickname, birthday and sex and submits them through
 * BabyInfoPresenter. init asks the presenter for stored info, which comes back through
 * showDefaultInfo to prefill the fields. The finish button validates input in saveUserInfo, then
 * prepareSubmit converts it and calls updateStudentInfo. The presenter answers with onSuccess,
 * which broadcasts a refresh event, may open the page named by the fd_router_page extra, and
 * closes the screen, or with onError, which shows a toast.
 */
package com.brilafen.adult.profile.ui;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.adult.R;
import com.brilafen.adult.profile.entity.DanceStatusEntity;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.adult.profile.presenter.BabyInfoPresenter;
import com.brilafen.adult.profile.presenter.contact.BabyInfoContact;
import com.brilafen.adult.util.CalendarUtil;
import com.brilafen.adult.util.FDUtil;
import com.brilafen.adult.util.eventbus.FDEventBus;
import com.brilafen.adult.view.datepicker.CustomDatePicker;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.mvp.utils.statusbar.AndroidBugWorkaround;

import java.util.List;

public class BabyInfoActivity extends RxBaseActivity<BabyInfoPresenter> implements BabyInfoContact.IView {

    /**
     * Sex codes sent to the presenter and compared in showDefaultInfo; any stored value other than
     * SEX_BOY is shown as a girl.
     */
    public static final int SEX_GIRL = 2;
    public static final int SEX_BOY = 1;

    @BindView(R.id.til_name)
    TextInputLayout tilName;
    @BindView(R.id.et_nickname)
    TextInputEditText etNickname;
    @BindView(R.id.til_birthday)
    TextInputLayout tilBirthday;
    @BindView(R.id.tv_birthday)
    TextInputEditText etBirthday;
    @BindView(R.id.rb_girl)
    RadioButton rbGirl;
    @BindView(R.id.rb_boy)
    RadioButton rbBoy;
    @BindView(R.id.rg_sex_choose)
    RadioGroup rgSexChoose;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    @BindView(R.id.btn_choose_day)
    ImageButton btnChooseDay;
    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    private CustomDatePicker mDatePicker;
    /**
     * Value of the fd_router_page extra, resolved by FDUtil.getTargetClass after a successful save
     * to choose the next screen; null or empty means the screen just closes.
     */
    private String routerPage;

    @Override
    protected int getContentViewId() {
        return R.layout.layout_baby_info;
    }


    @Override
    protected void init() {
        routerPage = getIntent().getStringExtra("fd_router_page");
        ibtnBack.setVisibility(View.INVISIBLE);
        // The date picker must exist before the birthday listeners can call showDatePicker.
        initDatePicker();
        initDateViewClick();
        initRecyclerView();

        mPresenter.showUserInfo();
    }

    private void initDateViewClick() {
        AndroidBugWorkaround.assistActivity(this);
        // Consuming ACTION_DOWN keeps the tap from reaching the text field's own handling, so a
        // tap opens the picker instead of starting text entry; other actions fall through.
        etBirthday.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    showDatePicker();
                    return true;
                }
                return false;
            }
        });
        // Covers focus that arrives without a tap, such as keyboard navigation, so the picker
        // still opens.
        etBirthday.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    showDatePicker();
                }
            }
        });
    }

    @OnClick({R.id.btn_finish, R.id.btn_choose_day, R.id.ibtn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_finish:
                saveUserInfo();
                break;
            case R.id.btn_choose_day:
                showDatePicker();
                break;
            case R.id.ibtn_back:
                finish();
                break;
        }
    }

    /**
     * Checks run in order: empty nickname, then emoji in the nickname, then empty birthday. The
     * first failure sets the matching TextInputLayout error and stops, and each error is cleared
     * with an empty string once its check passes.
     */
    private void saveUserInfo() {
        String nickName = etNickname.getText().toString().trim();
        if(TextUtils.isEmpty(nickName)){
            tilName.setError(getString(R.string.name_error));
            etNickname.requestFocus();
            return;
        }
        if(FDUtil.isEmoji(nickName)){
            tilName.setError(getString(R.string.name_emoji_error));
            return;
        }
        tilName.setError("");
        if (TextUtils.isEmpty(etBirthday.getText().toString())) {
            tilBirthday.setError(getString(R.string.birthday_error));
            return;
        }
        tilBirthday.setError("");
        // No dance levels are collected on this screen, so null goes through to the presenter.
        prepareSubmit(null);
    }

    @Override
    public void prepareSubmit(List<DanceStatusEntity> danceStatusEntityList) {
        // The birthday text becomes an int Unix time through CalendarUtil. The radio group maps
        // rb_boy to 1 and anything else to 2, including no selection, so a checked girl button or
        // no button gives sex 2. Dance type is always sent as 0.
        int unixTime = CalendarUtil.getModifyUnixTime(etBirthday.getText().toString());
        int sex;
        if(rgSexChoose.getCheckedRadioButtonId()==R.id.rb_boy){
            sex = SEX_BOY;
        }else{
            sex = SEX_GIRL;
        }
        String nickName = etNickname.getText().toString().trim();
        mPresenter.updateStudentInfo(nickName, unixTime, sex, 0, danceStatusEntityList);

    }

    /**
     * Opens the picker at the current birthday text, or at the current time when the field is
     * empty.
     */
    private void showDatePicker() {
        if (TextUtils.isEmpty(etBirthday.getText().toString())) {
            mDatePicker.show(CalendarUtil.getCurrentTime());
        } else {
            mDatePicker.show(etBirthday.getText().toString());
        }
    }

    private void initDatePicker() {
        String dateTime = CalendarUtil.getCurrentTime();
        // The picker is limited to the range from 1950-01-01 up to the moment it is built; the
        // chosen time is reformatted by CalendarUtil.format before it fills the birthday field.
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                String currentData = CalendarUtil.format(time, null);
                etBirthday.setText(currentData);
            }
        }, "1950-01-01 00:00", dateTime);
        mDatePicker.setIsLoop(true);// 设置是否循环滚动
        mDatePicker.showSpecificTime(false); // 不显示时和分

    }




    @Override
    public void onSuccess(String msg) {

        // Lets other screens know the user info changed before this one closes.
        FDEventBus.postEvent("fd_refresh_user_info");
        if(!TextUtils.isEmpty(routerPage)){
            Class target = FDUtil.getTargetClass(routerPage);
            if(target!=null) {
                Intent intent = new Intent(this, target);
                startActivity(intent);
            }
        }
        // The screen closes whether or not a follow-up page was opened.
        finish();

    }

    @Override
    public void onError(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void showDefaultInfo(UserEntity userEntity) {
        // A null name becomes an empty string. The birthday is prefilled only when a name exists,
        // so a record with no name also leaves the birthday blank.
        etNickname.setText(userEntity.getName()!=null?userEntity.getName():"");
        if(!TextUtils.isEmpty(userEntity.getName())){
            String defaultBirthday = CalendarUtil.format(userEntity.getBirthday(), "yyyy-MM-dd");
            etBirthday.setText(defaultBirthday==null?"":defaultBirthday);
        }
        rgSexChoose.check(userEntity.getSex() == SEX_BOY ?R.id.rb_boy:R.id.rb_girl);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    private void initRecyclerView() {
    }

}
