/*
 * Screen where the user records a child's dance skills: waist skills (several choices), vertical
 * and horizontal leg splits and sit-ups (one choice each), and a single checkbox. init fills each
 * choice layout with fixed id and label items, then asks BabySkillPresenter for the user.
 * showBabySkill parses that user's dance_base_skill JSON to restore the selections. The submit
 * button checks that every required group has a choice, serializes the choices to JSON and passes
 * them to patchSkill. showPatchSuccess may open the page named by the fd_router_page extra before
 * closing, and showError shows a toast.
 */
package com.brilafen.adult.profile.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.adult.R;
import com.brilafen.adult.course.entity.DanceSkillEntity;
import com.brilafen.adult.profile.entity.UserEntity;
import com.brilafen.adult.profile.presenter.BabySkillPresenter;
import com.brilafen.adult.profile.presenter.contact.BabySkillContact;
import com.brilafen.adult.util.FDUtil;
import com.brilafen.adult.view.choice.ChoiceEntity;
import com.brilafen.adult.view.choice.MultiChoiceLayout;
import com.brilafen.adult.view.choice.SingleChoiceLayout;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.mvp.utils.json.JsonParseUtil;

import java.util.ArrayList;
import java.util.List;

public class BabySkillActivity extends RxBaseActivity<BabySkillPresenter> implements BabySkillContact.IView {

    @BindView(R.id.multi_waist)
    MultiChoiceLayout multiWaist;
    @BindView(R.id.single_leg)
    SingleChoiceLayout singleLeg;
    @BindView(R.id.single_2_leg)
    SingleChoiceLayout single2Leg;
    @BindView(R.id.cb_multi)
    CheckedTextView cbMulti;
    @BindView(R.id.single_situp)
    SingleChoiceLayout singleSitup;
    @BindView(R.id.btn_submit_skill)
    Button btnSubmitSkill;
    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Value of the fd_router_page extra; when it is null the screen just closes after saving.
     */
    private String routerPage;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_baby_skill;
    }

    @Override
    protected void init() {

        routerPage = getIntent().getStringExtra("fd_router_page");
        initWaist();
        initLeg();
        initSitup();
        // CheckedTextView does not toggle itself on click, so this listener flips its state.
        cbMulti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbMulti.setChecked(!cbMulti.isChecked());
            }
        });
        mPresenter.getBabySkill();

    }

    /**
     * Waist choices carry ids 1 to 4 and allow several to be picked.
     */
    private void initWaist() {
        multiWaist.setTitle(getString(R.string.waist_skill));
        List<ChoiceEntity> choiceEntities = new ArrayList<>();
        choiceEntities.add(new ChoiceEntity(1, "卷腰"));
        choiceEntities.add(new ChoiceEntity(2, "元宝腰"));
        choiceEntities.add(new ChoiceEntity(3, "跪下腰"));
        choiceEntities.add(new ChoiceEntity(4, "站下腰"));
        multiWaist.setChoiceItems(choiceEntities);
    }

    /**
     * Vertical split choices use ids 1 to 3 and horizontal ones use ids 1 to 2, each in its own
     * single-choice layout under the same title.
     */
    private void initLeg() {

        singleLeg.setTitle(getString(R.string.leg_skill));
        List<ChoiceEntity> verticalItems = new ArrayList<>();
        verticalItems.add(new ChoiceEntity(1, "竖叉小于180º"));
        verticalItems.add(new ChoiceEntity(2, "竖叉180º"));
        verticalItems.add(new ChoiceEntity(3, "竖叉大于180º"));
        singleLeg.setChoiceItem(verticalItems);


        single2Leg.setTitle(getString(R.string.leg_skill));
        List<ChoiceEntity> horizontalItems = new ArrayList<>();
        horizontalItems.add(new ChoiceEntity(1, "横叉180º"));
        horizontalItems.add(new ChoiceEntity(2, "横叉大于180º"));
        single2Leg.setChoiceItem(horizontalItems);

    }

    private void initSitup() {

        singleSitup.setTitle(getString(R.string.situp));
        List<ChoiceEntity> situpItems = new ArrayList<>();
        situpItems.add(new ChoiceEntity(1, "15个以下"));
        situpItems.add(new ChoiceEntity(2, "15个~30个"));
        situpItems.add(new ChoiceEntity(3, "30个以上"));
        singleSitup.setChoiceItem(situpItems);

    }

    @Override
    public void showBabySkill(UserEntity entity) {

        // When parsing yields null, no selection is restored; otherwise each group is restored
        // only when its field is present.
        DanceSkillEntity danceSkillEntity = JsonParseUtil.fromJsonObject(entity.getDance_base_skill(), DanceSkillEntity.class);
        if(danceSkillEntity==null){

            return;
        }

        if (danceSkillEntity.getWaist() != null) {
            // Each stored waist item is selected in turn.
            for (ChoiceEntity item:  danceSkillEntity.getWaist()){
                multiWaist.setChoice(item);
            }
        }
        if (danceSkillEntity.getLeg_vertical() != null) {
            singleLeg.setChoice(danceSkillEntity.getLeg_vertical());
        }
        if (danceSkillEntity.getLeg_horizontal() != null) {
            single2Leg.setChoice(danceSkillEntity.getLeg_horizontal());
        }
        if (danceSkillEntity.getSitup() != null) {
            singleSitup.setChoice(danceSkillEntity.getSitup());
        }
        // The checkbox is ticked only for a stored item with a non-zero id. submitSkill writes id
        // 1 when ticked and null otherwise, so a saved tick comes back checked.
        if (danceSkillEntity.getLeg_frog()!=null && danceSkillEntity.getLeg_frog().getId()!=0) {
            cbMulti.setChecked(true);
        }

    }
    /**
     * Checks run in screen order: waist needs at least one choice, then the vertical leg,
     * horizontal leg and sit-up groups each need one. The first missing group shows a toast and
     * nothing is sent. The checkbox is optional.
     */
    private void submitSkill(){

        DanceSkillEntity skill = new DanceSkillEntity();
        //腰部
        if(multiWaist.getChoice().size()==0){
            ToastUtil.showToast("请选择腰部技能");
            return;
        }
        skill.setWaist(multiWaist.getChoice());
        //腿
        if(singleLeg.getChoice()==null){
            ToastUtil.showToast("请选择腿部技能");
            return;
        }
        skill.setLeg_vertical(singleLeg.getChoice());
        if(single2Leg.getChoice()==null){
            ToastUtil.showToast("请选择腿部技能");
            return;
        }
        skill.setLeg_horizontal(single2Leg.getChoice());

        // When the box is unticked the field stays null rather than holding an item with id 0.
        ChoiceEntity frog = null;
        if(cbMulti.isChecked()){ //选中
            frog = new ChoiceEntity(1, "趴青蛙");
        }
        skill.setLeg_frog(frog);

        if(singleSitup.getChoice()==null){
            ToastUtil.showToast("请选择仰卧起坐");
            return;
        }
        skill.setSitup(singleSitup.getChoice());

        String skillJson = JsonParseUtil.toJsonObject(skill);

        mPresenter.patchSkill(skillJson);

    }
    @Override
    public void showPatchSuccess(String msg) {

        // Only a null routerPage skips navigation. The target is also skipped when it resolves to
        // this activity, so saving does not reopen the same screen.
        if(routerPage!=null) {
            Class<?> targetClass = FDUtil.getTargetClass(routerPage);
            if (targetClass != null && targetClass != BabySkillActivity.class) {
                Intent intent = new Intent(this, targetClass);
                startActivity(intent);
            }
        }
        // Closes in every case, after any follow-up screen has been started.
        finish();
    }

    @Override
    public void showError(String msg) {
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

    @OnClick({R.id.btn_submit_skill, R.id.ibtn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit_skill:
                submitSkill();
                break;
            case R.id.ibtn_back:
                finish();
                break;
        }
    }
}
