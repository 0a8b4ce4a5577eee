/*
 * Teacher summary card inflated from layout_teacher that shows a photo, name, university,
 * companion count and star rating. Each setter updates one child view and returns this, so calls
 * can be chained after construction, as in setName(n).setStar(4.5f).
 */
package com.brilafen.adult.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brilafen.adult.R;

public class TeacherView extends FrameLayout {
    private ImageView ivTeacherPhoto;
    private TextView tvTeacherName;
    private TextView tvTeacherUniversity;
    private TextView tvSeniority;
    private RatingBar rtbStar;

    private Context mContext;

    public TeacherView(@NonNull Context context) {
        this(context, null);
    }

    public TeacherView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeacherView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        //inflate layout
        LayoutInflater.from(context).inflate(R.layout.layout_teacher, this, true);
        ivTeacherPhoto = (ImageView) findViewById(R.id.iv_teacher_photo);
        tvTeacherName = (TextView) findViewById(R.id.tv_teacher_name);
        tvTeacherUniversity = (TextView) findViewById(R.id.tv_university);
        tvSeniority = (TextView) findViewById(R.id.tv_seniority);
        rtbStar = (RatingBar) findViewById(R.id.rtb_star);
    }

    /**
     * 设置老师图片
     */
    public TeacherView setPhoto(String url) {
        // Glide loads the image at the URL into the photo view and shows ic_photo until it
        // arrives; the request is bound to the context given at construction.
        Glide.with(mContext).load(url).placeholder(R.mipmap.ic_photo).into(ivTeacherPhoto);
        return this;
    }

    /**
     * 设置老师名字
     */
    public TeacherView setName(String name) {
        // A null name is shown as empty text.
        tvTeacherName.setText(name == null ? "" : name);
        return this;
    }

    /**
     * 设置老师毕业大学
     */
    public TeacherView setUniversity(String university) {
        tvTeacherUniversity.setText(university == null ? "" : university);
        return this;
    }

    /**
     * 设置老师陪练次数
     */
    public TeacherView setSeniority(int seniority) {
        // The count is formatted into the unit_companion_count string resource, so its wording
        // comes from resources; for example, 12 fills the template's placeholder with 12.
        tvSeniority.setText(mContext.getString(R.string.unit_companion_count, seniority));
        return this;
    }

    /**
     * 设置老师评分
     */
    public TeacherView setStar(float star) {
        // The value goes straight to the RatingBar, which shows it against its own star count and
        // step size.
        rtbStar.setRating(star);
        return this;
    }
}
