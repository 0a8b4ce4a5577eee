/*
 * Shows a list of transactions, one item_transaction row each, with the time, remark text, amount
 * and status. Each holder binds its views once when it is created, and each bind fills all four
 * text views from the entity at that position. A status of 4 turns every text gray instead of
 * black. The remark text is parsed from a JSON string stored on the item.
 */
package com.brilafen.adult.transaction.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilafen.adult.R;
import com.brilafen.adult.transaction.entity.TransactionEntity;
import com.brilafen.adult.transaction.entity.TransactionRemarkEntity;
import com.brilafen.adult.util.CalendarUtil;
import com.brilafen.adult.util.StatusUtil;
import com.brilafen.mvp.utils.json.JsonParseUtil;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;

    private List<TransactionEntity> mData;

    public OrderAdapter(List<TransactionEntity> data, Context mContext) {
        this.mData = data;
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows nothing rather than failing.
        return mData == null ? 0 : mData.size();
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself while the row
        // still gets layout params from the parent.
        View view = mInflater.inflate(R.layout.item_transaction, viewGroup, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder orderViewHolder, int position) {
        TransactionEntity item = mData.get(position);
        // Only status 4 changes the color, and the same color goes to all four views, so a row is
        // either all gray or all black.
        boolean isClose = item.getStatus() == 4;
        int color = mContext.getResources().getColor(isClose ? R.color.primaryGray : R.color.primaryBlack);

        String order_time = CalendarUtil.format(item.getCreate_time(), null);
        orderViewHolder.tvOrderTime.setText(order_time);
        orderViewHolder.tvOrderTime.setTextColor(color);

        // If parsing gives null, the title falls back to empty text, so a reused holder never
        // keeps the previous row's title.
        TransactionRemarkEntity remark = JsonParseUtil.fromJsonObject(item.getRemark(), TransactionRemarkEntity.class);
        String remarkString = "";
        if (remark != null) {
            remarkString = remark.getText();
        }
        orderViewHolder.tvOrderTitle.setText(remarkString);
        orderViewHolder.tvOrderTitle.setTextColor(color);

        // The amount is turned into a string and placed into the unit_monetary format resource; an
        // amount of 99 fills its placeholder with "99".
        orderViewHolder.tvOrderCost.setText(mContext.getString(R.string.unit_monetary, String.valueOf(item.getAmount())));
        orderViewHolder.tvOrderCost.setTextColor(color);

        orderViewHolder.orderStatus.setText(StatusUtil.getTranStutus(mContext, item.getStatus()));
        orderViewHolder.orderStatus.setTextColor(color);
    }

    public class OrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_order_title)
        TextView tvOrderTitle;
        @BindView(R.id.tv_order_cost)
        TextView tvOrderCost;
        @BindView(R.id.order_status)
        TextView orderStatus;

        public OrderViewHolder(View view) {
            super(view);
            // Binding in the constructor runs once per holder, so onBindViewHolder only has to set
            // content.
            ButterKnife.bind(this, view);
        }
    }
}
