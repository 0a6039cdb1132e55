/*
 * Loads the withdraw methods with the stored bearer token and lists them in a RecyclerView.
 * Tapping a row opens a dialog for account number and amount, and Submit sends a WithdrawRequest
 * built from the method name and those two strings. onItemClick indexes withdrawMethodData by
 * adapter position, so the adapter and that list must hold the same items in the same order. The
 * single progressDialog covers both the initial load and each submission, and every callback
 * dismisses it.
 */
package com.synera.bigmoney.views;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synera.bigmoney.R;
import com.synera.bigmoney.adapter.WithdrawAdapter;
import com.synera.bigmoney.api.ApiInterface;
import com.synera.bigmoney.api.RetrofitClient;
import com.synera.bigmoney.common.Common;
import com.synera.bigmoney.interfaces.ItemClickListener;
import com.synera.bigmoney.models.WidrawRequestResponse;
import com.synera.bigmoney.models.WithdrawMethodData;
import com.synera.bigmoney.models.WithdrawMethodResponse;
import com.synera.bigmoney.models.WithdrawRequest;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the payment methods; tapping one asks for the account number and amount and sends the
 * withdraw request.
 */
public class Withdraw extends AppCompatActivity implements ItemClickListener {

    RecyclerView recyclerview;
    private WithdrawAdapter withdrawAdapter;
    private ProgressDialog progressDialog;
    /**
     * Set only on a successful method response. Rows exist only once the adapter is attached in
     * that same branch, so clicks never see it unset.
     */
    List<WithdrawMethodData> withdrawMethodData;
    ApiInterface apiInterface;
    /**
     * Read once in onCreate and reused by submitWithdrawRequest for its authorization header.
     */
    String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Withdraw");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        withdrawAdapter = new WithdrawAdapter(this);
        withdrawAdapter.setClickListener(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading..");
        // Because it is non-cancelable, Back cannot close it while the first request is running;
        // only a callback dismisses it.
        progressDialog.show();

        SharedPreferences sharedPreferences = getSharedPreferences("userData", MODE_PRIVATE);
        token = sharedPreferences.getString("token", null);
        apiInterface = RetrofitClient.getRetrofitInstance().create(ApiInterface.class);
        getWithdrawMethod(token);
    }

    private void getWithdrawMethod(String token) {
        apiInterface.getWithdraMethod("bearer " + token).enqueue(new Callback<WithdrawMethodResponse>() {
            @Override
            public void onResponse(Call<WithdrawMethodResponse> call, Response<WithdrawMethodResponse> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    withdrawMethodData = response.body().getData();
                    withdrawAdapter.setData(withdrawMethodData);
                    // The adapter is attached only after data arrives, so on an error response or
                    // a failure the list stays empty.
                    recyclerview.setAdapter(withdrawAdapter);
                } else {
                    Common.showToastMessage("Something went wrong!" + response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<WithdrawMethodResponse> call, Throwable t) {
                progressDialog.dismiss();
                Common.showToastMessage("Something went wrong!" + t, MDToast.TYPE_ERROR, getApplicationContext());
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // NO_POSITION can arrive when a row is tapped while it is being rebound or removed.
        // Indexing the list with it would throw.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Final so the submit listener, which runs later, sends the same method that the dialog
        // title shows.
        final String methodName = withdrawMethodData.get(position).getName();
        AlertDialog.Builder builder = new AlertDialog.Builder(Withdraw.this);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // The content view is passed as parent only so layout params resolve; attachToRoot false
        // leaves attaching to setView.
        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);
        final EditText et_account_number = dialogView.findViewById(R.id.et_account_number);
        final EditText et_amount = dialogView.findViewById(R.id.et_amount);
        builder.setTitle(methodName);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        // Submit is a view inside the custom layout, not a dialog button, so a click with invalid
        // input leaves the dialog open for correction.
        dialogView.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String accountNumber = et_account_number.getText().toString().trim();
                String amount = et_amount.getText().toString().trim();
                // The account is checked before the amount, so with both empty only the account
                // field gets an error. Both values are sent trimmed, e.g. " 25 " becomes "25".
                if (accountNumber.isEmpty()) {
                    et_account_number.setError(" Enter your account number ");
                    et_account_number.requestFocus();
                } else if (amount.isEmpty()) {
                    et_amount.setError(" Enter the amount ");
                    et_amount.requestFocus();
                } else {
                    WithdrawRequest withdrawRequest = new WithdrawRequest();
                    withdrawRequest.setMethod_name(methodName);
                    withdrawRequest.setAccount_number(accountNumber);
                    withdrawRequest.setAmount(amount);
                    submitWithdrawRequest(withdrawRequest, alertDialog);
                }
            }
        });
    }

    private void submitWithdrawRequest(WithdrawRequest withdrawRequest, final AlertDialog alertDialog) {
        // Reuses the non-cancelable dialog from onCreate, which blocks further taps on Submit
        // until a callback dismisses it.
        progressDialog.show();
        apiInterface.submitWithdraRequest("bearer " + token, withdrawRequest).enqueue(new Callback<WidrawRequestResponse>() {
            @Override
            public void onResponse(Call<WidrawRequestResponse> call, Response<WidrawRequestResponse> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    // The input dialog closes only on success. On an error response it stays open
                    // with the typed values, and the message taken from the error body is shown,
                    // so the user can retry.
                    alertDialog.dismiss();
                    Common.showToastMessage(response.body().getMessage(), MDToast.TYPE_SUCCESS, getApplicationContext());
                } else {
                    Common.showToastMessage(Common.getErrorMessage(response.errorBody()), MDToast.TYPE_ERROR, getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<WidrawRequestResponse> call, Throwable t) {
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
        // Back and the up arrow both start a fresh MainActivity and finish here, rather than
        // returning to whatever screen was below.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }
}
