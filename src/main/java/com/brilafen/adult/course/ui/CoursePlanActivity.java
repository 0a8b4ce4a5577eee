/*
 * Shows a course's teaching text under a fixed title, reading the text from the intent extra
 * REQUEST_PARAMS, with a back button that closes the screen.
 */
package com.brilafen.adult.course.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.brilafen.adult.R;
import com.brilafen.mvp.base.BaseActivity;

public class CoursePlanActivity extends BaseActivity {

    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_course_plan)
    TextView tvCoursePlan;
    /**
     * Intent extra key that callers use to pass the text in.
     */
    public static final String REQUEST_PARAMS="course_plan_text";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_course_plan;
    }

    @Override
    protected void init() {
        tvTitle.setText("教学内容");
        String coursePlan = getIntent().getStringExtra(REQUEST_PARAMS);
        // A missing or empty extra leaves the text view as the layout defines it.
        if (!TextUtils.isEmpty(coursePlan)){
            tvCoursePlan.setText(coursePlan);
        }
        ibtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }
}
