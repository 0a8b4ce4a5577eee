/*
 * Generic list adapter that inflates one layout per row, reuses recycled rows through the holder
 * tagged on them, and leaves binding each row to subclasses through fillViewData.
 */
package com.brilafen.adult.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * GridView / ListView 的通用适配器：子类在 fillViewData 中填充条目
 */
public abstract class FDCommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mBaseDatas;
    private final int mLayoutId;

    public FDCommonAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mBaseDatas = datas;
        this.mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem has no such check, so it must only be called
        // for positions below getCount.
        return mBaseDatas == null ? 0 : mBaseDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mBaseDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new holder tags itself onto its view in its constructor, so every recycled convertView
        // already carries one; fillViewData must set every field each time because a reused holder
        // keeps the previous row's content.
        FDCommonViewHolder holder = convertView == null
                ? new FDCommonViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false))
                : (FDCommonViewHolder) convertView.getTag();
        fillViewData(holder, position);
        return holder.mConvertView;
    }

    public abstract void fillViewData(FDCommonViewHolder holder, int position);
}
