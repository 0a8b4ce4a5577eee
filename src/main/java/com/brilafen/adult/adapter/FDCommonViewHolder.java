/*
 * Per-row view cache: each id goes to findViewById once and is then served from a sparse array.
 */
package com.brilafen.adult.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * FDCommonAdapter 的条目 holder，缓存查找过的 view
 */
public class FDCommonViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    final View mConvertView;

    FDCommonViewHolder(View convertView) {
        mConvertView = convertView;
        convertView.setTag(this);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findTheView(int id) {
        // A missing id caches null, and since get then returns null again, the next call repeats
        // the search.
        View view = mViews.get(id);
        if (view == null) {
            view = mConvertView.findViewById(id);
            mViews.put(id, view);
        }
        return (V) view;
    }

    public void setTextViewText(int id, CharSequence text) {
        // If the id is not a TextView, the assignment throws ClassCastException.
        TextView textView = findTheView(id);
        textView.setText(text);
    }
}
