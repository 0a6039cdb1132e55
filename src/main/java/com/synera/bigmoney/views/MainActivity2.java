/*
 * Shows a secondary menu whose leaderboard, invite and redeem tiles each open their screen and
 * finish this one, while the Telegram tile opens the link fetched on creation. onCreate shows a
 * loading dialog, reads the token saved under "userData" and requests the notice payload, whose
 * callback dismisses the dialog and stores the Telegram link. A back press starts MainActivity
 * again and finishes this screen, since MainActivity finished itself when it opened this one.
 */
package com.synera.bigmoney.views;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.synera.bigmoney.R;
import com.synera.bigmoney.api.ApiInterface;
import com.synera.bigmoney.api.RetrofitClient;
import com.synera.bigmoney.common.Common;
import com.synera.bigmoney.models.AppUpdateResponse;
import com.synera.bigmoney.models.DailyCheckingRequest;
import com.valdesekamdem.library.mdtoast.MDToast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity2 extends AppCompatActivity {
    LinearLayout llleaderboard,llinvitefriends,llredeem,lltelegram;

    private String notice;
    private ProgressDialog progressDialog;

    /**
     * Set by getAppUpdateData and null until that request succeeds.
     */
    private String telegram_link;
    private String how_to_work_link;
    private String privacy_link;

    ApiInterface apiInterface;
    String token;
    DailyCheckingRequest dailyCheckingRequest;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        llleaderboard = findViewById(R.id.llleaderboard);
        llinvitefriends = findViewById(R.id.llinvitefriends);
        llredeem = findViewById(R.id.llredeem);
        lltelegram = findViewById(R.id.lltelegram);

        // The non-cancelable dialog covers the tiles until getAppUpdateData answers, since each of
        // its callback branches dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading..");
        progressDialog.show();


        SharedPreferences preferences = getSharedPreferences("userData", Context.MODE_PRIVATE);

        token = preferences.getString("token", null);

        // The token is passed on with a "bearer " prefix when the request is built.
        apiInterface = RetrofitClient.getRetrofitInstance().create(ApiInterface.class);
        getAppUpdateData(token);

        llleaderboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(),LeaderBoard.class));
                finish();
            }
        });

        llinvitefriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(),Invite.class));
                finish();
            }
        });


        llredeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(),Withdraw.class));
                finish();
            }
        });


        lltelegram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the link stored by the notice request's success callback.
                Uri telegramUri = Uri.parse(telegram_link);
                Intent telegram = new Intent(Intent.ACTION_VIEW,telegramUri);
                startActivity(telegram);
                MDToast mdToast = MDToast.makeText(getApplicationContext(),"Please Wait...",MDToast.LENGTH_SHORT);
                mdToast.show();
            }
        });




    }

    /**
     * Requests the notice payload and keeps only its Telegram link; error statuses and failures
     * show a toast with the error body or exception.
     */
    private void getAppUpdateData(String token) {
        Call<AppUpdateResponse> mService = apiInterface.getAppUpdateInfo("bearer "+ token);
        mService.enqueue(new Callback<AppUpdateResponse>() {
            @Override
            public void onResponse(Call<AppUpdateResponse> call, Response<AppUpdateResponse> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    AppUpdateResponse appUpdateResponse = response.body();
                    telegram_link = appUpdateResponse.getData().getTelegram();

                }
                else {
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!"+response.errorBody(),MDToast.TYPE_ERROR,getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<AppUpdateResponse> call, Throwable t) {
                progressDialog.dismiss();
                Common.showToastMessage("Something went wrong!"+t,MDToast.TYPE_ERROR,getApplicationContext());
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Starts MainActivity again instead of only closing, because MainActivity finished itself
        // before opening this screen.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }
}
