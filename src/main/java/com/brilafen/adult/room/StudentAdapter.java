/*
 * List adapter built on BaseQuickAdapter that shows StudentEntity rows, all using one item layout.
 */
package com.brilafen.adult.room;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.adult.room.entity.StudentEntity;

import java.util.List;

public class StudentAdapter extends BaseQuickAdapter<StudentEntity, BaseViewHolder> {
    public StudentAdapter(int layoutResId, @Nullable List<StudentEntity> data) {
        super(layoutResId, data);
    }

    /**
     * The body is empty, so each inflated row keeps its layout defaults whatever the item holds.
     */
    @Override
    protected void convert(BaseViewHolder helper, StudentEntity item) {

    }
}
