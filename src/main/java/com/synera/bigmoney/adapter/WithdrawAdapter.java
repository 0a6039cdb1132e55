/*
 * Lists withdrawal methods, each row showing a method name and the minimum dollar amount it needs,
 * and reports taps on a row to a listener the caller sets. The whole row view is the click target,
 * and the holder turns a tap into the row's adapter position so the caller can look the method up
 * in its own list. Data comes in through setData, which replaces the list and redraws every row.
 */
package com.synera.bigmoney.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synera.bigmoney.R;
import com.synera.bigmoney.interfaces.ItemClickListener;
import com.synera.bigmoney.models.WithdrawMethodData;

import java.util.List;

public class WithdrawAdapter extends RecyclerView.Adapter<WithdrawAdapter.WithdrawViewHolder> {

    private List<WithdrawMethodData> withdrawMethodsList;
    private Context context;
    private ItemClickListener mClickListener;

    /**
     * Can be set before or after rows exist, because each tap reads this field at click time; with
     * no listener set, taps are ignored.
     */
    public void setClickListener(ItemClickListener itemClickListener) {
        mClickListener = itemClickListener;
    }


    public WithdrawAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<WithdrawMethodData> withdrawMethodsList) {
        this.withdrawMethodsList = withdrawMethodsList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public WithdrawViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.withdraw_item, parent, false);
        return new WithdrawViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WithdrawViewHolder holder, int position) {
        WithdrawMethodData data = withdrawMethodsList.get(position);
        holder.tv_methodname.setText(data.getName());
        // For a minimum of 5 this reads "Need 5 Dollar for Redeem".
        holder.tv_dollar.setText("Need "+data.getMinDollar()+" Dollar for Redeem");
    }

    @Override
    public int getItemCount() {
        return withdrawMethodsList.size();
    }

    public class WithdrawViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_methodname, tv_dollar;
        private ImageView iv_companylogo;

        public WithdrawViewHolder(@NonNull View itemView) {
            super(itemView);

            iv_companylogo = itemView.findViewById(R.id.iv_companylogo);
            tv_methodname = itemView.findViewById(R.id.tv_methodname);
            tv_dollar = itemView.findViewById(R.id.tv_dollar);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position passed on is the row's place in the adapter's current data, so the
            // listener indexes the same list that setData last supplied.
            if (mClickListener != null)
                mClickListener.onItemClick(view, getAdapterPosition());
        }
    }
}
