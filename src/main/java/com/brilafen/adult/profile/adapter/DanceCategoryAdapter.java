/*
 * Binds each DanceStatusEntity to one list row with text fields for category, series and grade,
 * leaving a field blank when its entity or name is null. The series check also decides whether the
 * grade row shows. The delete button shows only on rows after the first. Clicks on the three
 * picker buttons and the delete button are registered as child clicks, so the listener set on this
 * adapter decides what happens.
 */
package com.brilafen.adult.profile.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.adult.R;
import com.brilafen.adult.profile.entity.DanceStatusEntity;

import java.util.List;

public class DanceCategoryAdapter extends BaseQuickAdapter<DanceStatusEntity, BaseViewHolder> {

    public DanceCategoryAdapter(int layoutResId, @Nullable List<DanceStatusEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DanceStatusEntity item) {
        boolean isEmpty = item.getDances()==null || item.getDances().getName() == null;
        helper.setText(R.id.tiet_select_category, isEmpty ? "" : item.getDances().getName());
        // isEmpty now holds the series result and is read again below for the grade row's
        // visibility, so it must not be reassigned before that.
        isEmpty = item.getSeries()==null || item.getSeries().getName() == null;
        helper.setText(R.id.tiet_dance_series, isEmpty ? "" : item.getSeries().getName());
        // the grade row is only shown once a series is chosen
        FrameLayout flayout = helper.getView(R.id.fl_dance_grade);
        flayout.setVisibility(isEmpty?View.GONE:View.VISIBLE);
        isEmpty = item.getGrade()==null || item.getGrade().getName() == null;
        helper.setText(R.id.tiet_dance_grade, isEmpty ? "" : item.getGrade().getName());
        // Position 0 never gets a delete button; INVISIBLE rather than GONE keeps every row's
        // layout the same.
        boolean show = helper.getAdapterPosition()>0;
        ImageButton ibtn = helper.getView(R.id.ibtn_del);
        ibtn.setVisibility(show?View.VISIBLE:View.INVISIBLE);
        helper.addOnClickListener(R.id.ibtn_pop_category)
                .addOnClickListener(R.id.ibtn_pop_grade)
                .addOnClickListener(R.id.ibtn_pop_series)
                .addOnClickListener(R.id.ibtn_del);
    }
}
