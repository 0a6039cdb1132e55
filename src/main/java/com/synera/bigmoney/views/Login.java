/*
 * Checks the email and password fields, posts them as a LoginRequest, and on success stores the
 * returned token and moves to SplashScreen. Validation stops at the first empty field, marks it
 * with an error and focuses it, so no request goes out until both fields are filled. The progress
 * dialog shows only while a request runs and is dismissed in both callbacks. Register calls
 * saveToken too, so both screens leave the token in the same place.
 */
package com.synera.bigmoney.views;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.synera.bigmoney.R;
import com.synera.bigmoney.api.ApiInterface;
import com.synera.bigmoney.api.RetrofitClient;
import com.synera.bigmoney.common.Common;
import com.synera.bigmoney.models.LoginRequest;
import com.synera.bigmoney.models.LoginResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Login extends AppCompatActivity {
    private EditText et_email, et_password;
    private ProgressDialog progressDialog;
    ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        et_email = findViewById(R.id.et_email);
        et_password = findViewById(R.id.et_password);
        Button btn_login = findViewById(R.id.btn_login);
        TextView tv_register = findViewById(R.id.tv_register);

        // Built once here but shown per request in loginUser. Because it cannot be cancelled, the
        // screen stays covered until a callback dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading..");

        apiInterface = RetrofitClient.getRetrofitInstance().create(ApiInterface.class);

        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both values are trimmed, so input made only of spaces counts as empty, and the
                // trimmed password is what gets sent.
                String email = et_email.getText().toString().trim();
                String password = et_password.getText().toString().trim();
                if (email.isEmpty()) {
                    et_email.setError(" Enter your email ");
                    et_email.requestFocus();
                } else if (password.isEmpty()) {
                    et_password.setError(" Enter your password ");
                    et_password.requestFocus();
                } else {
                    LoginRequest loginRequest = new LoginRequest();
                    loginRequest.setEmail(email);
                    loginRequest.setPassword(password);
                    loginUser(loginRequest);
                }
            }
        });

        tv_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), Register.class));
                // Finishing here means back from Register does not return to this instance;
                // Register's own back handler opens a new Login instead.
                finish();
            }
        });
    }

    private void loginUser(LoginRequest loginRequest) {
        progressDialog.show();
        apiInterface.loginUser(loginRequest).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                progressDialog.dismiss();
                // Success means an HTTP 2xx code. The token is stored before SplashScreen starts
                // and before this screen finishes.
                if (response.isSuccessful()) {
                    saveToken(Login.this, response.body().getToken());
                    Common.showToastMessage(response.body().getMessage(), MDToast.TYPE_SUCCESS, getApplicationContext());
                    startActivity(new Intent(getApplicationContext(), SplashScreen.class));
                    finish();
                } else {
                    // For a non-2xx code, Common.getErrorMessage turns the error body into the
                    // text of the toast.
                    Common.showToastMessage(Common.getErrorMessage(response.errorBody()), MDToast.TYPE_ERROR, getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                progressDialog.dismiss();
                Common.showToastMessage("Something went wrong!" + t, MDToast.TYPE_ERROR, getApplicationContext());
            }
        });
    }

    /**
     * Stores the token where every screen reads it: SharedPreferences "userData", key "token".
     */
    static void saveToken(Context context, String token) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userData", Context.MODE_PRIVATE).edit();
        editor.putString("token", token);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a screen started right after this call reads the new token.
        editor.apply();
    }
}
