/*
 * Routes the launch. With no token in the private userData preferences, it opens Login at once.
 * Otherwise it shows a non-cancelable progress dialog and asks the app-update endpoint using the
 * token as a bearer header. A successful answer stores startapp_app_id and opens MainActivity,
 * while any other answer opens Login; in both cases the splash finishes. A network failure only
 * dismisses the dialog and shows an error toast, so the splash stays open.
 */
package com.synera.bigmoney.views;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.synera.bigmoney.api.ApiInterface;
import com.synera.bigmoney.api.RetrofitClient;
import com.synera.bigmoney.common.Common;
import com.synera.bigmoney.models.AppUpdateResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher. Without a stored token it opens Login; with one it asks app-update, keeps the ad
 * app id for MainActivity and opens MainActivity, or Login when the server refuses the token.
 */
public class SplashScreen extends AppCompatActivity {
    /**
     * Static so it outlives this activity and can still be read through getStartapp_app_id after
     * finish. It is null until a successful response sets it.
     */
    private static String startapp_app_id;

    private ProgressDialog progressDialog;
    ApiInterface apiInterface;

    public static String getStartapp_app_id() {
        return startapp_app_id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences preferences = getSharedPreferences("userData", Context.MODE_PRIVATE);
        String token = preferences.getString("token", null);
        // No token means no session, so no request is made. The return keeps the dialog and API
        // setup from running on an activity that is already finishing.
        if (token == null) {
            startActivity(new Intent(getApplicationContext(), Login.class));
            finish();
            return;
        }

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading..");
        progressDialog.show();

        apiInterface = RetrofitClient.getRetrofitInstance().create(ApiInterface.class);
        getAppUpdateData(token);
    }

    private void getAppUpdateData(String token) {
        apiInterface.getAppUpdateInfo("bearer " + token).enqueue(new Callback<AppUpdateResponse>() {
            @Override
            public void onResponse(Call<AppUpdateResponse> call, Response<AppUpdateResponse> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    // The body is read only inside the isSuccessful branch, where a parsed
                    // response body is expected.
                    startapp_app_id = response.body().getData().getStartappAppId();
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                } else {
                    startActivity(new Intent(getApplicationContext(), Login.class));
                }
                // Finishing removes the splash from the back stack, so Back from the next screen
                // does not land here again.
                finish();
            }

            @Override
            public void onFailure(Call<AppUpdateResponse> call, Throwable t) {
                progressDialog.dismiss();
                Common.showToastMessage("Something went wrong!" + t, MDToast.TYPE_ERROR, getApplicationContext());
            }
        });
    }
}
