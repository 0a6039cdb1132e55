/*
 * Fetches the leaderboard list with the stored token and hands it to a LeaderBoardAdapter on a
 * vertical RecyclerView. The adapter is created in onCreate but attached only after data arrives,
 * so on an error code or a failure the list stays empty and a toast appears instead. The progress
 * dialog shown at start is dismissed in both callbacks. Back or Up returns to MainActivity.
 */
package com.synera.bigmoney.views;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synera.bigmoney.R;
import com.synera.bigmoney.adapter.LeaderBoardAdapter;
import com.synera.bigmoney.api.ApiInterface;
import com.synera.bigmoney.api.RetrofitClient;
import com.synera.bigmoney.common.Common;
import com.synera.bigmoney.models.LeaderboardResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The leaderboard in the server's order: rank, name and dollars.
 */
public class LeaderBoard extends AppCompatActivity {

    RecyclerView recyclerview;
    private LeaderBoardAdapter leaderBoardAdapter;
    private ProgressDialog progressDialog;
    ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_board);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Leaderboard");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        recyclerview = findViewById(R.id.recyclerview);
        // The RecyclerView needs a layout manager before it can lay out rows; this one stacks them
        // vertically.
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        leaderBoardAdapter = new LeaderBoardAdapter(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading..");
        progressDialog.show();

        // Reads the token that Login stored; if none exists, null is returned and used as is.
        String token = getSharedPreferences("userData", MODE_PRIVATE).getString("token", null);
        apiInterface = RetrofitClient.getRetrofitInstance().create(ApiInterface.class);
        getLeaderboard(token);
    }

    private void getLeaderboard(String token) {
        apiInterface.getLeaderboard("bearer " + token).enqueue(new Callback<LeaderboardResponse>() {
            @Override
            public void onResponse(Call<LeaderboardResponse> call, Response<LeaderboardResponse> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    // Data is set before the adapter is attached, so the first layout pass already
                    // sees every row.
                    leaderBoardAdapter.setData(response.body().getData());
                    recyclerview.setAdapter(leaderBoardAdapter);
                } else {
                    Common.showToastMessage("Something went wrong!" + response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<LeaderboardResponse> call, Throwable t) {
                progressDialog.dismiss();
                Common.showToastMessage("Something went wrong!" + t, MDToast.TYPE_ERROR, getApplicationContext());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Opens MainActivity and finishes, so back always lands on the main screen whatever the
        // stack holds.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }
}
