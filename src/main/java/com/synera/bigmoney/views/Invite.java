/*
 * Loads the user's data with the stored token and puts the refer id into a text view that the
 * share button reads at click time. The request starts in onCreate behind a progress dialog that
 * cannot be cancelled. The Retrofit callback runs on the main thread and dismisses that dialog
 * before it touches any view. Back, from the key or the toolbar, opens MainActivity and finishes
 * this screen.
 */
package com.synera.bigmoney.views;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.synera.bigmoney.R;
import com.synera.bigmoney.api.ApiInterface;
import com.synera.bigmoney.api.RetrofitClient;
import com.synera.bigmoney.common.Common;
import com.synera.bigmoney.models.UserDataResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the user's own refer code and shares it; a friend who registers with it earns the user
 * the refer bonus.
 */
public class Invite extends AppCompatActivity {

    /**
     * Filled by the user data callback and read by the share listener, so it holds the refer id
     * only after a successful load.
     */
    private TextView tv_refer_code;
    private ProgressDialog progressDialog;
    ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Invite Friends");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        tv_refer_code = findViewById(R.id.tv_refer_code);
        Button btn_share = findViewById(R.id.btn_share);

        // Not cancellable, so it stays up until one of the two callbacks in getUserData dismisses
        // it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading..");
        progressDialog.show();

        // This is the token that Login.saveToken stored. It is null if none is stored and is
        // passed on unchanged.
        String token = getSharedPreferences("userData", MODE_PRIVATE).getString("token", null);
        apiInterface = RetrofitClient.getRetrofitInstance().create(ApiInterface.class);
        getUserData(token);

        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // Uses whatever tv_refer_code shows at the moment of the click, which is still the
                // layout's own text if the load has not finished or has failed.
                share.putExtra(Intent.EXTRA_TEXT, "Join " + getString(R.string.app_name) + " and earn with my refer code: " + tv_refer_code.getText());
                startActivity(Intent.createChooser(share, "Invite via"));
            }
        });
    }

    private void getUserData(String token) {
        // The header value is "bearer " followed by the token. RetrofitClient's callback executor
        // posts to the main looper, so both callbacks may update views directly.
        apiInterface.getUserData("bearer " + token).enqueue(new Callback<UserDataResponse>() {
            @Override
            public void onResponse(Call<UserDataResponse> call, Response<UserDataResponse> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    tv_refer_code.setText(response.body().getData().getOwnReferId());
                } else {
                    Common.showToastMessage("Something went wrong!" + response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<UserDataResponse> call, Throwable t) {
                progressDialog.dismiss();
                Common.showToastMessage("Something went wrong!" + t, MDToast.TYPE_ERROR, getApplicationContext());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up follows the same path as the back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Starts MainActivity explicitly instead of returning to the previous screen, then
        // finishes so this screen does not stay on the back stack.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }
}
