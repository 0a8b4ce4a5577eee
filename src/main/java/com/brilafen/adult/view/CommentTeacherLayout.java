/*
 * Builds a teacher-rating card from the item_type_companion_score layout. Five radio buttons hold
 * a mood score from 1 to 5, and an input field holds an optional comment. A submit button hands
 * the click to an OnCommentTeacherListener, which is expected to read getScore and getComment
 * itself. The radio group listener records the score, so setRating changes it too by checking a
 * button. setCommented switches the whole card between an editable form and a read-only summary,
 * and the commented flag is stored here and read back by isCommented.
 */
package com.brilafen.adult.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brilafen.adult.R;
import com.brilafen.adult.companion.entity.DetailEntity;
import com.brilafen.adult.util.FDUtil;
import com.brilafen.mvp.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CommentTeacherLayout extends LinearLayout {
    private TextView tvCommentStatus;
    private FDRatingBar fdRbCommentTeacher;//RatingBar
    private LinearLayout llRatingTips;//RatingTips View
    private TextView tvRatingTips;
    private List<TextView> tvRatingTextTips;//RatingTips Data
    private EditText commentText;//用户评价内容input
    private TextView tvCommentShow;//用户评价内容
    private RadioGroup rg_RadioGroup;
    private RadioButton rb_Angry;
    private RadioButton rb_Disappointment;
    private RadioButton rb_Commonly;
    private RadioButton rb_Satisfied;
    private RadioButton rb_Surprised;
    private TextView tvCommentTips;
    private Button btnSubmitScore;

    /**
     * Receives submit clicks that passed the score and emoji checks; it may stay null, in which
     * case a valid click does nothing further.
     */
    private OnCommentTeacherListener mListener;
    private Context mContext;
    private int lastIndex = -1;//-1 表示尚未选择评分

    /**
     * Whether the card shows an already submitted rating; it is set through setCommented and is
     * false until then.
     */
    private boolean commented;

    public CommentTeacherLayout(@NonNull Context context) {
        this(context, null);
    }

    public CommentTeacherLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentTeacherLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Inflating with attachToRoot true makes the layout's views children of this LinearLayout,
        // so the findViewById calls below can find them and must come after this line.
        LayoutInflater.from(context).inflate(R.layout.item_type_companion_score, this, true);
        tvCommentStatus = (TextView) findViewById(R.id.tv_comment_status);
        fdRbCommentTeacher = (FDRatingBar) findViewById(R.id.fdrb_comment_teacher);
        llRatingTips = (LinearLayout) findViewById(R.id.ll_rating_tips);
        tvRatingTips = (TextView) findViewById(R.id.tv_rating_tips);
        tvRatingTextTips = new ArrayList<>();
        // Tip labels are kept in level order, so list index 0 holds level 1 and index 4 holds
        // level 5.
        tvRatingTextTips.add((TextView) findViewById(R.id.tv_rating_level_1));
        tvRatingTextTips.add((TextView) findViewById(R.id.tv_rating_level_2));
        tvRatingTextTips.add((TextView) findViewById(R.id.tv_rating_level_3));
        tvRatingTextTips.add((TextView) findViewById(R.id.tv_rating_level_4));
        tvRatingTextTips.add((TextView) findViewById(R.id.tv_rating_level_5));
        commentText = (EditText) findViewById(R.id.et_comment_teacher);
        tvCommentShow = (TextView) findViewById(R.id.tv_comment_show);
        rg_RadioGroup = (RadioGroup) findViewById(R.id.rg_radiogroup);
        rb_Angry = (RadioButton) findViewById(R.id.rb_angry);
        rb_Disappointment = (RadioButton) findViewById(R.id.rb_disappointment);
        rb_Commonly = (RadioButton) findViewById(R.id.rb_commonly);
        rb_Satisfied = (RadioButton) findViewById(R.id.rb_satisfied);
        rb_Surprised = (RadioButton) findViewById(R.id.rb_surprised);
        tvCommentTips = (TextView) findViewById(R.id.tv_comment_tips);
        btnSubmitScore = (Button) findViewById(R.id.btn_submit_score);
        btnSubmitScore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submission is blocked until a mood button has been chosen, because lastIndex
                // stays -1 until the radio group listener sets it.
                if (lastIndex == -1) {
                    ToastUtil.showToast(mContext.getResources().getString(R.string.choose_start_tips));
                    return;
                }
                String comment = commentText.getText().toString();
                // An empty comment is allowed; a non-empty one is refused when FDUtil.isEmoji
                // reports true for it, and the listener is not told.
                if (!TextUtils.isEmpty(comment) && FDUtil.isEmoji(comment)) {
                    ToastUtil.showToast(mContext.getResources().getString(R.string.comment_teacher_emoji_error));
                    return;
                }
                // Nothing is sent from here; the listener is expected to collect the score and
                // text through getScore and getComment.
                if (mListener != null) {
                    mListener.onSubmitClick(v);
                }
            }
        });
        rg_RadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each mood button to a score from 1 (angry) to 5 (surprised); any other id,
                // such as -1 after the group is cleared, leaves the previous score in place.
                switch (checkedId) {
                    case R.id.rb_angry://点击angry
                        lastIndex = 1;
                        break;
                    case R.id.rb_disappointment://点击disappointment
                        lastIndex = 2;
                        break;
                    case R.id.rb_commonly://点击commonly
                        lastIndex = 3;
                        break;
                    case R.id.rb_satisfied://点击satisfied
                        lastIndex = 4;
                        break;
                    case R.id.rb_surprised://点击surprised
                        lastIndex = 5;
                        break;
                }
            }
        });
    }

    /**
     * 改变评分提示
     */
    private void changeRatingTips(int level) {
        if (lastIndex != -1) {
            tvRatingTextTips.get(lastIndex).setTextColor(mContext.getResources().getColor(R.color.primaryGray));
        }
        lastIndex = level - 1;
        tvRatingTextTips.get(lastIndex).setTextColor(mContext.getResources().getColor(R.color.tab_checked_color));
        setRating(level);
    }

    public boolean isCommented() {
        return commented;
    }

    /**
     * When commented is true, entity must be non-null because its teacher name goes into the
     * status text; with false it is not read. Put the comment into the input field before calling
     * this with true, or call setCommentText afterwards, because the read-only view is filled from
     * the input field here.
     */
    public void setCommented(boolean commented, DetailEntity entity) {
        this.commented = commented;
        onStatusChanged(commented, entity);
    }

    /**
     * 当评价状态改变时，对布局进行处理
     * 已评价 未评价
     */
    private void onStatusChanged(boolean commented, DetailEntity entity) {
        tvCommentStatus.setText(commented ? mContext.getString(R.string.unit_commented, entity.getTch_name()) : mContext.getString(R.string.un_commented));
        //提示评价
        tvCommentTips.setVisibility(commented ? GONE : VISIBLE);
        //RadioBtn
        rb_Angry.setClickable(!commented);
        rb_Disappointment.setClickable(!commented);
        rb_Commonly.setClickable(!commented);
        rb_Satisfied.setClickable(!commented);
        rb_Surprised.setClickable(!commented);
        //提交评分按钮
        btnSubmitScore.setVisibility(commented ? GONE : VISIBLE);
        btnSubmitScore.setEnabled(!commented);
        //留言显示View
        if (commented) {
            commentText.setVisibility(GONE);
            tvCommentShow.setVisibility(VISIBLE);
            // Copies whatever is in the input field, possibly empty, into the read-only view,
            // replacing any text set earlier through setCommentText.
            tvCommentShow.setText(getComment());
        } else {
            commentText.setVisibility(VISIBLE);
            tvCommentShow.setVisibility(GONE);
            // This branch runs only when commented is false, so the input always gets the bordered
            // shape_input background and is enabled again.
            commentText.setBackground(mContext.getResources().getDrawable(commented ? R.drawable.shape_no_border : R.drawable.shape_input));
            commentText.setEnabled(!commented);
        }
        //留言输入框
        if (commented) {
            commentText.setHint("");
        }
    }

    /**
     * 设置评分
     */
    public void setRating(float level) {
        // The float is truncated, so 3.7 checks rb_Commonly; values below 1 or from 6 up change
        // nothing. Checking a button fires the radio group listener, which stores the score, so
        // getScore returns 3 after setRating(3.7f).
        int i_level = (int) level;
        if (i_level == 1) {
            rb_Angry.setChecked(true);
            // Only the other four buttons are greyed; the checked button's text colour is left as
            // it was.
            rb_Disappointment.setTextColor(mContext.getResources().getColor(R.color.primaryGray));
            rb_Commonly.setTextColor(mContext.getResources().getColor(R.color.primaryGray));
            rb_Satisfied.setTextColor(mContext.getResources().getColor(R.color.primaryGray));
            rb_Surprised.setTextColor(mContext.getResources().getColor(R.color.primaryGray));
        } else if (i_level == 2) {
            rb_Disappointment.setChecked(true);
            rb_Angry.setTextColor(mContext.getResources().getColor(R.color.primaryGray));
            rb_Commonly.setTextColor(mContext.getResources().getColor(R.color.primaryGray));
            rb_Satisfied.setTextColor(mContext.getResources().getColor(R.color.primaryGray));
            rb_Surprised.setTextColor(mContext.getResources().getColor(R.color.primaryGray));
        } else if (i_level == 3) {
            rb_Commonly.setChecked(true);
            rb_Angry.setTextColor(mContext.getResources().getColor(R.color.primaryGray));
            rb_Disappointment.setTextColor(mContext.getResources().getColor(R.color.primaryGray));
            rb_Satisfied.setTextColor(mContext.getResources().getColor(R.color.primaryGray));
            rb_Surprised.setTextColor(mContext.getResources().getColor(R.color.primaryGray));
        } else if (i_level == 4) {
            rb_Satisfied.setChecked(true);
            rb_Angry.setTextColor(mContext.getResources().getColor(R.color.primaryGray));
            rb_Disappointment.setTextColor(mContext.getResources().getColor(R.color.primaryGray));
            rb_Commonly.setTextColor(mContext.getResources().getColor(R.color.primaryGray));
            rb_Surprised.setTextColor(mContext.getResources().getColor(R.color.primaryGray));
        } else if (i_level == 5) {
            rb_Surprised.setChecked(true);
            rb_Angry.setTextColor(mContext.getResources().getColor(R.color.primaryGray));
            rb_Disappointment.setTextColor(mContext.getResources().getColor(R.color.primaryGray));
            rb_Commonly.setTextColor(mContext.getResources().getColor(R.color.primaryGray));
            rb_Satisfied.setTextColor(mContext.getResources().getColor(R.color.primaryGray));
        }
    }

    /**
     * 设置评论文本
     */
    public void setCommentText(String comment) {
        // Null or empty text is ignored. Otherwise the read-only view replaces the input without
        // changing the commented flag or the input's content, so getComment still returns the
        // input text.
        if (!TextUtils.isEmpty(comment)) {
            tvCommentShow.setVisibility(VISIBLE);
            commentText.setVisibility(GONE);
            tvCommentShow.setText(comment);
        }
    }

    public void setOnCommentTeacherListener(OnCommentTeacherListener listener) {
        mListener = listener;
    }

    /**
     * 获取评分
     */
    public int getScore() {
        // Returns -1 while no mood is chosen; otherwise it returns the value stored by the radio
        // group listener, 1 to 5.
        return lastIndex;
    }

    /**
     * 获取评价文本
     */
    public String getComment() {
        // Reads the live input text, which is an empty string when nothing was typed.
        return commentText.getText().toString();
    }

    /**
     * Implemented by the host to perform the actual submission once a click has passed the score
     * and emoji checks.
     */
    public interface OnCommentTeacherListener {
        void onSubmitClick(View v);
    }
}
