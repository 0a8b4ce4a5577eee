/*
 * Fills a fixed-length list of day rows by asking CalendarUtil, for each position, for a day
 * number, a weekday name and a timestamp. One selected position drives the highlight. A click
 * first reports the row's timestamp and position to the listener, then moves the selection and
 * redraws the old and new rows.
 */
package com.brilafen.adult.appointment.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilafen.adult.R;
import com.brilafen.adult.util.CalendarUtil;
import com.brilafen.adult.view.OnItemClickListener;

public class DayAdapter extends RecyclerView.Adapter<DayAdapter.DayViewHolder> {

    private static final int DAY_LIMIT = 14;

    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Index of the highlighted row; the start value -1 matches no position, so nothing is
     * highlighted.
     */
    private int selected = -1;
    /**
     * May be null; a click then only moves the selection.
     */
    private OnItemClickListener<Integer> mItemClickListener;

    public DayAdapter(Context mContext, OnItemClickListener<Integer> itemClickListener) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.mItemClickListener = itemClickListener;
    }

    public int getSelected() {
        return selected;
    }

    /**
     * Only stores the index; rows already on screen change their look only after the caller
     * refreshes them.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }

    public void setmItemClickListener(OnItemClickListener<Integer> mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @NonNull
    @Override
    public DayAdapter.DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_day, parent, false);
        return new DayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DayViewHolder holder, final int position) {
        int nextDay = CalendarUtil.getNextDay(position);
        holder.tvDay.setText(String.valueOf(nextDay));

        String weekDay = CalendarUtil.getNextWeekDay(position);
        final int timeStamp = CalendarUtil.getNextTimeStamp(position);
        holder.tvWeekDay.setText(weekDay);
        // The timestamp is also kept on the row as an Integer tag.
        holder.llDay.setTag(timeStamp);

        // Both states are styled explicitly because a recycled holder keeps whatever a previous
        // position set.
        boolean isChecked = (selected == position);
        holder.llDay.setBackground(mContext.getResources().getDrawable(isChecked ? R.drawable.shape_checked_content : R.drawable.shape_normal_content));

        int textColor = mContext.getResources().getColor(isChecked ? R.color.tab_checked_color : R.color.primaryBlack);
        holder.tvWeekDay.setTextColor(textColor);
        holder.tvDay.setTextColor(textColor);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(timeStamp, position);
                }
                // The old row is notified before selected changes, or it would never be redrawn
                // plain. With selected 3 and a tap on 5, rows 3 and 5 are rebound, 3 plain and 5
                // highlighted.
                notifyItemChanged(selected);
                selected = position;
                notifyItemChanged(selected);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Fixed at 60, so positions 0 to 59 go to CalendarUtil.
        return 60;
    }

    public class DayViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_day)
        LinearLayout llDay;
        @BindView(R.id.tv_week_day)
        TextView tvWeekDay;
        @BindView(R.id.tv_day)
        TextView tvDay;

        public DayViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through DayAdapter$DayViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

}
