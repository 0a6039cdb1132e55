/*
 * Shows leaderboard rows in a RecyclerView: a caller hands a list to setData, which replaces the
 * held list and redraws everything, and each row then shows its rank, name and dollar amount. The
 * rank comes from the row's place in the list, not from the data, so the list must arrive already
 * in rank order.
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
import com.synera.bigmoney.models.LeaderboardData;

import java.util.List;

public class LeaderBoardAdapter extends RecyclerView.Adapter<LeaderBoardAdapter.LeaderboardViewHolder> {
    private List<LeaderboardData> leaderboardDataList;
    private Context context;

    public LeaderBoardAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list reference and redraws all rows; later changes made to that same
     * list show only after another notify call.
     */
    public void setData(List<LeaderboardData> leaderboardDataList) {
        this.leaderboardDataList = leaderboardDataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LeaderboardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.leaderboard_item, parent, false);
        return new LeaderboardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LeaderboardViewHolder holder, int position) {
        LeaderboardData data = leaderboardDataList.get(position);
        // Rank is 1-based: position 0 shows 1 and position 4 shows 5.
        holder.tv_position.setText(String.valueOf(position+1));
        holder.tv_name.setText(data.getName());
        holder.tv_dollar.setText(data.getDollar()+" $");
    }

    @Override
    public int getItemCount() {
        return leaderboardDataList.size();
    }

    public class LeaderboardViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_position, tv_name, tv_dollar;

        public LeaderboardViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_position = itemView.findViewById(R.id.tv_position);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_dollar = itemView.findViewById(R.id.tv_dollar);

        }
    }
}
