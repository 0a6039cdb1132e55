/*
 * Checks name, email and password, sends them with the optional refer id as a RegisterRequest, and
 * on success saves the returned token through Login.saveToken and moves to SplashScreen. Fields
 * are checked in that order and the first empty one gets an error and focus. A progress dialog
 * that cannot be cancelled covers the request and is dismissed in both callbacks. Back opens Login
 * and finishes this screen.
 */
package com.synera.bigmoney.views;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.synera.bigmoney.R;
import com.synera.bigmoney.api.ApiInterface;
import com.synera.bigmoney.api.RetrofitClient;
import com.synera.bigmoney.common.Common;
import com.synera.bigmoney.models.RegisterRequest;
import com.synera.bigmoney.models.RegisterResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Register extends AppCompatActivity {
    private EditText et_name, et_email, et_password, et_refer_id;
    private ProgressDialog progressDialog;
    ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        et_name = findViewById(R.id.et_name);
        et_email = findViewById(R.id.et_email);
        et_password = findViewById(R.id.et_password);
        et_refer_id = findViewById(R.id.et_refer_id);
        Button btn_register = findViewById(R.id.btn_register);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading..");

        apiInterface = RetrofitClient.getRetrofitInstance().create(ApiInterface.class);

        btn_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = et_name.getText().toString().trim();
                String email = et_email.getText().toString().trim();
                String password = et_password.getText().toString().trim();
                // Only the first empty field is flagged per tap. With a name filled and both email
                // and password blank, only email shows an error; the password error appears on a
                // later tap, once email is filled.
                if (name.isEmpty()) {
                    et_name.setError(" Enter your name ");
                    et_name.requestFocus();
                } else if (email.isEmpty()) {
                    et_email.setError(" Enter your email ");
                    et_email.requestFocus();
                } else if (password.isEmpty()) {
                    et_password.setError(" Enter your password ");
                    et_password.requestFocus();
                } else {
                    RegisterRequest registerRequest = new RegisterRequest();
                    registerRequest.setName(name);
                    registerRequest.setEmail(email);
                    registerRequest.setPassword(password);
                    // The refer id is not validated: a blank field sends an empty string, and any
                    // other text is sent as typed, after trimming.
                    registerRequest.setRefer_id(et_refer_id.getText().toString().trim());
                    registerUser(registerRequest);
                }
            }
        });
    }

    private void registerUser(RegisterRequest registerRequest) {
        progressDialog.show();
        apiInterface.registerUser(registerRequest).enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                progressDialog.dismiss();
                // A 2xx code counts as registered. The token is saved exactly as after a login, so
                // later screens find it under "userData" with the key "token".
                if (response.isSuccessful()) {
                    Login.saveToken(Register.this, response.body().getToken());
                    Common.showToastMessage(response.body().getMessage(), MDToast.TYPE_SUCCESS, getApplicationContext());
                    startActivity(new Intent(getApplicationContext(), SplashScreen.class));
                    finish();
                } else {
                    // For a non-2xx code, the error body is turned into readable text the same way
                    // Login does it.
                    Common.showToastMessage(Common.getErrorMessage(response.errorBody()), MDToast.TYPE_ERROR, getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                progressDialog.dismiss();
                Common.showToastMessage("Something went wrong!" + t, MDToast.TYPE_ERROR, getApplicationContext());
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back leads to Login rather than to the previous screen, because Login finished itself
        // before opening this one.
        startActivity(new Intent(getApplicationContext(), Login.class));
        finish();
    }
}
