/*
 * Shows a user's withdrawal requests, one row per request with its amount, method name and a
 * status label, taken from the list handed to setData, which replaces the held list and redraws
 * all rows. The status arrives as a code that onBindViewHolder turns into words.
 */
package com.synera.bigmoney.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synera.bigmoney.R;
import com.synera.bigmoney.models.WithdrawListData;

import java.util.List;

public class WithdrawListAdapter extends RecyclerView.Adapter<WithdrawListAdapter.WithdrawViewHolder> {

    private List<WithdrawListData> withdrawListData;
    private Context context;

    public WithdrawListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<WithdrawListData> withdrawListData) {
        this.withdrawListData = withdrawListData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public WithdrawViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.withdraw_list_item, parent, false);
        return new WithdrawViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WithdrawViewHolder holder, int position) {
        WithdrawListData data = withdrawListData.get(position);
        holder.tv_amount.setText(data.getAmount());
        holder.tv_methodname.setText(data.getMethodName());
        // Status "1" shows Pending and "2" shows Paid; any other code sets no status text on this
        // row. equals is called on the status itself, so each item's status must not be null.
        if (data.getStatus().equals("1")) {
            holder.tv_status.setText("Pending");
        } else if (data.getStatus().equals("2")) {
            holder.tv_status.setText("Paid");
        }
    }

    @Override
    public int getItemCount() {
        return withdrawListData.size();
    }

    public class WithdrawViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_methodname, tv_amount, tv_status;

        public WithdrawViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_methodname = itemView.findViewById(R.id.tv_methodname);
            tv_amount = itemView.findViewById(R.id.tv_amount);
            tv_status = itemView.findViewById(R.id.tv_status);
        }
    }
}
