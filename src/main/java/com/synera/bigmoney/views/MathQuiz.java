/*
 * Runs an addition quiz in which each correct answer unlocks a reward step tied to full-screen ads
 * and to task progress kept on a server. onCreate builds the views, preloads interstitials from
 * two ad SDKs, and fires three independent authenticated requests that fill in the task position,
 * limit, point value, timer lengths and bonus amount; all three share one loading dialog. A
 * correct answer picks its path by mathcount: a point dialog followed by an impression countdown,
 * or a dollar dialog whose ad must be clicked to start a click countdown. When a countdown ends it
 * posts task or click progress to the server, and the server's reply refreshes mathcount. While
 * any timer runs, isRunning is true and the submit button is locked.
 */
package com.synera.bigmoney.views;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.iwgang.countdownview.CountdownView;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.synera.bigmoney.R;
import com.synera.bigmoney.api.ApiInterface;
import com.synera.bigmoney.api.RetrofitClient;
import com.synera.bigmoney.common.Common;
import com.synera.bigmoney.models.ClickRequest;
import com.synera.bigmoney.models.ClickResponse;
import com.synera.bigmoney.models.SettingsResponse;
import com.synera.bigmoney.models.TaskResponse;
import com.synera.bigmoney.models.UpdateTaskRequest;
import com.synera.bigmoney.models.UpdateTaskResponse;
import com.synera.bigmoney.models.UserDataResponse;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps all quiz and reward state in fields shared by the submit handler, the Retrofit callbacks,
 * the ad listeners and the countdown timers.
 */
public class MathQuiz extends AppCompatActivity {

    /**
     * Operands of the question on screen. nextmath draws each from 0 to 9, so the expected sum is
     * 0 to 18.
     */
    int random1;
    int random2;
    TextView math1,math2;
    private EditText inputid;
    private TextView tvquiznumber;
    ImageView btnBack;
    private Button submitid;
    private StartAppAd startAppAd;
    private TextView tv_point;
    private TextView tv_dollar;
    int rightanswer=0;
    int wronganswer=0;
    private TextView current_balance;
    float dollarcount;
    /**
     * Current task position as reported by the server, and it selects the reward path after a
     * correct answer. It stays 0 until the task request succeeds, and also during break time, so a
     * correct answer in either case only shows the "No More for Now" toast.
     */
    int mathcount;
    /**
     * Length of the impression countdown in seconds, multiplied by 1000 when the timer is built.
     * It is 0 until the task request succeeds.
     */
    long impression_time;
    /**
     * Length of the click countdown in seconds, also multiplied by 1000 when countdownforclick
     * builds its timer.
     */
    long click_time;
    long break_time;
    String token;
    ApiInterface apiInterface;
    /**
     * True while any countdown is ticking. The back and Up handlers read it to decide whether
     * countDownTimer must be cancelled before the screen closes.
     */
    boolean isRunning =false;
    /**
     * Each countdown method assigns its new timer here, so cancel reaches only the timer started
     * most recently.
     */
    CountDownTimer countDownTimer;
    CountdownView mCountdownView;
    /**
     * Points per completed step, parsed from the task response and shown in the win dialogs,
     * toasts and update request.
     */
    int taskpoint;
    /**
     * Local running point total, raised only in countdown1 and saved to preferences there.
     */
    int point;
    /**
     * Last interstitial handed over by a preload listener.
     */
    private AppLovinAd loadedAd;
    /**
     * One dialog shared by every request. Both branches of every onResponse dismiss it, so the
     * first request to answer hides it.
     */
    private ProgressDialog progressDialog;
    /**
     * Bonus amount parsed from the settings response, shown in the toast when a click countdown
     * ends.
     */
    float dollar_for_install;
    /**
     * Task limit, used as the denominator of the position label after an update.
     */
    int mathLimit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_math_quiz);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

// Get a support ActionBar corresponding to this toolbar
        ActionBar ab = getSupportActionBar();
        ab.setTitle("Math Quiz");

// Enable the Up button
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
        }

        // Preloads an interstitial into loadedAd. If loading fails, the field keeps its previous
        // value.
        AppLovinSdk.getInstance(this).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(final AppLovinAd ad)
            {
                loadedAd = ad;
            }

            @Override
            public void failedToReceiveAd(final int errorCode)
            {
                // Look at AppLovinErrorCodes.java for list of error codes.
            }
        });

        // Calling loadAd here lets showStartAppAds and showadsforclick later show an ad through
        // this same instance.
        startAppAd = new StartAppAd(this);
        startAppAd.loadAd();

     math1 = findViewById(R.id.math1);
     math2 = findViewById(R.id.math2);
     inputid = findViewById(R.id.inputid);
     submitid = findViewById(R.id.submitid);


     tv_point = findViewById(R.id.tv_point);

        tvquiznumber = findViewById(R.id.tvquiznumber);

        // The dialog is not cancellable, so the screen stays blocked until one of the requests
        // answers.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading..");
        progressDialog.show();

        // The token saved under "userData" is null if none was stored. Every request sends it
        // after the "bearer " prefix.
        SharedPreferences sharedPreferences = getSharedPreferences("userData", MODE_PRIVATE);
        token = sharedPreferences.getString("token",null);

     apiInterface = RetrofitClient.getRetrofitInstance().create(ApiInterface.class);

        // The three requests run at the same time and may answer in any order. Each writes its own
        // fields.
        getTaskData(token);
        getUserData(token);
        getSettingsData(token);
     // The first question appears at once, without waiting for any request.
     nextmath();


        submitid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String no1 = inputid.getText().toString().trim();

                // Empty input marks the field with an error and keeps the same question.
                if(no1.isEmpty()){
                    inputid.setError(" Enter your answer ");
                    inputid.requestFocus();
                }
                else {
                    int inputno1 =  Integer.parseInt(no1);
                    // For operands 4 and 7 the expected answer is 11.
                    int add = random1+random2;
                    if(inputno1 == add){

                        // A position of zero or below ends here with the "No More for Now" toast.
                        if (mathcount > 0){

                            // Positions above 1 show an ad immediately and then a point dialog.
                            // The collect button then starts a second ad step.
                            if (mathcount > 1) {
                                StartAppAd.showAd(getApplicationContext());
                                // Positions 3, 5 and 9 lead through collect to showStartAppAds,
                                // which adds the click-bonus path. Every other position above 1
                                // leads to showad, which shows an ad and starts the impression
                                // countdown. For example, position 4 goes to showad and position 5
                                // goes to showStartAppAds.
                                if (mathcount != 3 && mathcount != 5 && mathcount != 9) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(MathQuiz.this);
                                    ViewGroup viewGroup = findViewById(android.R.id.content);
                                    View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_point, viewGroup, false);

                                    TextView wincointext = dialogView.findViewById(R.id.wincointext);
                                    Button collectid = dialogView.findViewById(R.id.collectid);

                                    wincointext.setText("Congratulation \n You Win " +String.valueOf(taskpoint)+" point");
                                    builder.setView(dialogView);
                                    final AlertDialog alertDialog = builder.create();
                                    // The transparent window background leaves only the inflated
                                    // layout's own shape visible.
                                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                    alertDialog.show();
                                    // Because the dialog is not cancellable, collect is its only
                                    // way out, and collect starts the ad step.
                                    alertDialog.setCancelable(false);

                                    collectid.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            alertDialog.dismiss();
                                            showad();
                                        }
                                    });

                                } else {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(MathQuiz.this);
                                    ViewGroup viewGroup = findViewById(android.R.id.content);
                                    View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_point, viewGroup, false);

                                    TextView wincointext = dialogView.findViewById(R.id.wincointext);
                                    Button collectid = dialogView.findViewById(R.id.collectid);

                                    wincointext.setText("Congratulation \n You Win " +String.valueOf(taskpoint)+" point");
                                    builder.setView(dialogView);
                                    final AlertDialog alertDialog = builder.create();
                                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                    alertDialog.show();
                                    alertDialog.setCancelable(false);

                                    collectid.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            alertDialog.dismiss();
                                            showStartAppAds();
                                        }
                                    });
                                }
                            }
                            // Position exactly 1 uses the dollar dialog, and its collect leads to
                            // showadsforclick. Since 1 is not above 1, this branch and the one
                            // above never run together.
                            if (mathcount ==1){
                                StartAppAd.showAd(getApplicationContext());
                                AlertDialog.Builder builder = new AlertDialog.Builder(MathQuiz.this);
                                ViewGroup viewGroup = findViewById(android.R.id.content);
                                View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_dollar, viewGroup, false);

                                Button collectid = dialogView.findViewById(R.id.collectid);

                                builder.setView(dialogView);
                                final AlertDialog alertDialog = builder.create();
                                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                alertDialog.show();
                                alertDialog.setCancelable(false);

                                collectid.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        alertDialog.dismiss();
                                        showadsforclick();
                                    }
                                });
                            }
                        }
                        else {
                            MDToast.makeText(getApplicationContext(), "No More for Now", MDToast.LENGTH_SHORT).show();
                        }
                    }
                    else {
                        // A wrong answer only shows a toast. The operands are not redrawn, so the
                        // user retries the same question.
                        Toast.makeText(getApplicationContext(),"Sorry ! Try again",Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
    }


    /**
     * Fetches the user's profile, shows its point value in tv_point, and reports the outcome in a
     * toast.
     */
    private void getUserData(String token) {
        apiInterface.getUserData("bearer " + token).enqueue(new Callback<UserDataResponse>() {
            @Override
            public void onResponse(Call<UserDataResponse> call, Response<UserDataResponse> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    UserDataResponse userDataResponse = response.body();
                    tv_point.setText(userDataResponse.getData().getPoint());
                    Common.showToastMessage("Successful", MDToast.TYPE_SUCCESS, getApplicationContext());

                } else {
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!" + response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<UserDataResponse> call, Throwable t) {
                progressDialog.dismiss();
                Common.showToastMessage("Failed", MDToast.TYPE_ERROR, getApplicationContext());
            }
        });

    }

    /**
     * Requests task type 3. When the server reports break time, a non-cancellable dialog shows the
     * end time and its Ok button returns to MainActivity, leaving mathcount at 0. Otherwise the
     * task's numeric strings are parsed into the position, limit, point and timer fields.
     */
    private void getTaskData(String token) {
        apiInterface.getTaskData("bearer " + token,3).enqueue(new Callback<TaskResponse>() {
            @Override
            public void onResponse(Call<TaskResponse> call, Response<TaskResponse> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    TaskResponse taskResponse = response.body();

                    if (taskResponse.getData().isBreakTime()) {
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MathQuiz.this);
                        builder.setTitle("Info");
                        builder.setMessage("Please Wait till : " + taskResponse.getData().getEndTime());
                        builder.setCancelable(false);
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(getApplicationContext(),MainActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });

                        android.app.AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                        Common.showToastMessage(taskResponse.getMessage(), MDToast.TYPE_SUCCESS, getApplicationContext());
                    } else {
                        // Label shows position over limit, for example "2 / 10".
                        tvquiznumber.setText(taskResponse.getData().getTaskCurrentPosition()+" / "+taskResponse.getData().getTaskLimit());
                        mathcount = Integer.parseInt(taskResponse.getData().getTaskCurrentPosition());
                        mathLimit = Integer.parseInt(taskResponse.getData().getTaskLimit());
                        taskpoint = Integer.parseInt(taskResponse.getData().getTaskPoint());
                        impression_time = Long.parseLong(taskResponse.getData().getTaskImpressiontime());
                        click_time = Long.parseLong(taskResponse.getData().getTaskClicktime());
                        break_time = Long.parseLong(taskResponse.getData().getTaskBreaktime());

                    }

                } else {
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!" + response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
                    Log.d("tag", "onResponse: " + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<TaskResponse> call, Throwable t) {
                progressDialog.dismiss();
                Common.showToastMessage("Failed", MDToast.TYPE_ERROR, getApplicationContext());
            }
        });

    }

    /**
     * Reads the click dollar amount as a float. On failure the amount stays 0.0.
     */
    private void getSettingsData(String token) {
        apiInterface.getSettingsInfo("bearer " + token).enqueue(new Callback<SettingsResponse>() {
            @Override
            public void onResponse(Call<SettingsResponse> call, Response<SettingsResponse> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    SettingsResponse settings = response.body();
                    dollar_for_install = Float.parseFloat(settings.getData().getClickDollar());

                } else {
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!" + response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<SettingsResponse> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Posts progress when the impression countdown ends. The position in the reply replaces
     * mathcount, so the next correct answer follows the server's count. The label reuses mathLimit
     * from the task response.
     */
    private void updateTaskData(String token, UpdateTaskRequest updateTaskRequest) {
        apiInterface.updateTaskData("bearer " + token, updateTaskRequest).enqueue(new Callback<UpdateTaskResponse>() {
            @Override
            public void onResponse(Call<UpdateTaskResponse> call, Response<UpdateTaskResponse> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    UpdateTaskResponse updateResponse = response.body();
                    mathcount = Integer.parseInt(updateResponse.getData().getPosition());
                    tvquiznumber.setText(updateResponse.getData().getPosition() + " / " + mathLimit);

                    Common.showToastMessage("Successful", MDToast.TYPE_SUCCESS, getApplicationContext());
                } else {
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!" + response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
                    Log.d("tag", "onResponse: " + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<UpdateTaskResponse> call, Throwable t) {
                Common.showToastMessage("Failed", MDToast.TYPE_ERROR, getApplicationContext());
            }
        });
    }

    /**
     * Reports a completed ad click for task type 3. A successful reply disables submit, even
     * though countdownforclick re-enabled it just before sending. Submit stays locked until
     * another timer's onFinish unlocks it.
     */
    private void updateClickData(String token, ClickRequest clickRequest) {
        apiInterface.updateClickData("bearer " + token, clickRequest).enqueue(new Callback<ClickResponse>() {
            @Override
            public void onResponse(Call<ClickResponse> call, Response<ClickResponse> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    ClickResponse clickResponse = response.body();
                    Common.showToastMessage(clickResponse.getMessage(), MDToast.TYPE_SUCCESS, getApplicationContext());

                   submitid.setEnabled(false);
                   submitid.setClickable(false);

                } else {
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!" + response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
                    Log.d("tag", "onResponse: " + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<ClickResponse> call, Throwable t) {
                Common.showToastMessage("Failed", MDToast.TYPE_ERROR, getApplicationContext());
            }
        });

    }


    /**
     * Shows a plain ad, then starts the impression countdown, which posts a task update when it
     * ends.
     */
    public void showad(){

            StartAppAd.showAd(getApplicationContext());
            countdown();

    }

    /**
     * Shows a plain ad, then starts countdown1, which advances mathcount and points locally
     * instead of posting to the server.
     */
    public void showads(){

        StartAppAd.showAd(getApplicationContext());
        countdown1();

    }
    /**
     * Shows the preloaded ad with a listener; clicking the ad starts the click countdown.
     */
    public void showStartAppAds() {

        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.sdk.adsbase.Ad ad) {

            }

            @Override
            public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                Toast.makeText(getApplicationContext(), "Click This Ads", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void adClicked(com.startapp.sdk.adsbase.Ad ad) {
                countdownforclick();
            }

            @Override
            public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad) {

            }
        });

        // The impression countdown starts as soon as showAd returns, whether or not the ad is
        // displayed or clicked. If the ad is then clicked, both timers run and countDownTimer
        // switches to the click timer.
        countdown();
    }

    /**
     * Like showStartAppAds but without an impression countdown. If the ad is never clicked, no
     * timer starts and submit stays enabled.
     */
    public void showadsforclick(){

        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.sdk.adsbase.Ad ad) {

            }

            @Override
            public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                Toast.makeText(getApplicationContext(), "Click This Ads", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void adClicked(com.startapp.sdk.adsbase.Ad ad) {
                countdownforclick();
            }

            @Override
            public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad) {

            }
        });

    }
    /**
     * Draws a new pair of operands, each from 0 to 9, and shows them. The answer check in the
     * submit handler reads these fields.
     */
    protected void nextmath() {

        Random random = new Random();
        random1 = random.nextInt(10);
        math1.setText(""+random1);
        Random secondRandom = new Random();
        random2 = secondRandom.nextInt(10);
        math2.setText(""+random2);

    }

    /**
     * Up returns to MainActivity. A running timer is cancelled first, so its onFinish cannot post
     * progress or touch views after the screen closes.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home)
        {
            if (isRunning){
                countDownTimer.cancel();
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            }
            else {
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            }

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Mirrors the Up handler. finish does not stop a CountDownTimer, so the running one is
     * cancelled explicitly.
     */
    @Override
    public void onBackPressed() {
        if (isRunning){
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
            countDownTimer.cancel();

        }
        else {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Impression countdown. With impression_time 15, it runs 15000 ms and ticks every 1000 ms,
     * showing the remaining whole seconds on the button. Every tick clears the input and locks
     * submit, so no answer can be entered while it runs.
     */
    void countdown(){
        countDownTimer = new CountDownTimer(impression_time*1000, 1000) {

            public void onTick(long millisUntilFinished) {
                String time_remaining = String.valueOf(millisUntilFinished / 1000);
                submitid.setText(time_remaining);
                inputid.setText("");
                submitid.setEnabled(false);
                submitid.setClickable(false);
                isRunning = true;
            }

            // When it ends, it draws a new question, unlocks submit, and sends the task update.
            // The win toast appears before the server replies.
            public void onFinish() {
                nextmath();
                isRunning=false;
                submitid.setText("Submit");
                submitid.setEnabled(true);
                submitid.setClickable(true);
                UpdateTaskRequest updateTaskRequest = new UpdateTaskRequest();
                updateTaskRequest.setTask_type(String.valueOf(3));
                updateTaskRequest.setPoint(String.valueOf(taskpoint));
                // Sends the position held before the update. The reply's position then replaces
                // mathcount.
                updateTaskRequest.setPosition(String.valueOf(mathcount));

                updateTaskData(token, updateTaskRequest);

                MDToast.makeText(getApplicationContext(),"Congratulation \n You Win " +String.valueOf(taskpoint)+" point",MDToast.LENGTH_LONG).show();

            }
        }.start();
    }

    /**
     * Ticks the same way as countdown, but its finish advances progress locally and draws no new
     * question.
     */
    void countdown1(){
        countDownTimer = new CountDownTimer(impression_time*1000, 1000) {

            public void onTick(long millisUntilFinished) {
                String time_remaining = String.valueOf(millisUntilFinished / 1000);
                submitid.setText(time_remaining);
                inputid.setText("");
                submitid.setEnabled(false);
                submitid.setClickable(false);
                isRunning = true;
            }

            public void onFinish() {
                isRunning=false;
                submitid.setText("Submit");
                submitid.setEnabled(true);
                submitid.setClickable(true);
                // Example: mathcount 4, taskpoint 5 and point 20 become 5 and 25. Both values are
                // saved to the "TouchCash" preferences, each through its own editor and apply.
                mathcount++;
                point = point + taskpoint;
                SharedPreferences preferences = getSharedPreferences("TouchCash", MODE_PRIVATE);
                SharedPreferences.Editor mathvalue = preferences.edit();
                mathvalue.putInt("mathcount",mathcount);
                mathvalue.apply();

                SharedPreferences.Editor pointvalue = preferences.edit();
                pointvalue.putInt("point",point);
                pointvalue.apply();

                MDToast.makeText(getApplicationContext(),"Congratulation \n You Win " +String.valueOf(taskpoint)+" point",MDToast.LENGTH_LONG).show();
                // Preloads another interstitial into loadedAd for a later step.
                AppLovinSdk.getInstance(getApplicationContext()).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
                    @Override
                    public void adReceived(final AppLovinAd ad)
                    {
                        loadedAd = ad;
                    }

                    @Override
                    public void failedToReceiveAd(final int errorCode)
                    {
                        // Look at AppLovinErrorCodes.java for list of error codes.
                    }
                });
            }
        }.start();
    }

    /**
     * Click countdown, timed by click_time seconds. Its ticks lock submit the same way as the
     * impression countdown.
     */
    void countdownforclick(){
        countDownTimer = new CountDownTimer(click_time*1000, 1000) {

            public void onTick(long millisUntilFinished) {
                String time_remaining = String.valueOf(millisUntilFinished / 1000);
                submitid.setText(time_remaining);
                inputid.setText("");
                submitid.setEnabled(false);
                submitid.setClickable(false);
                isRunning = true;
            }
            // When it ends, it shows another ad, unlocks submit and reports the click. The toast
            // shows dollar_for_install; for example 0.05 gives "You Win $0.05 as Bonus". No new
            // question is drawn here.
            public void onFinish() {
                isRunning=false;
                StartAppAd.showAd(getApplicationContext());
                submitid.setText("Submit");
                submitid.setEnabled(true);
                submitid.setClickable(true);

                ClickRequest clickRequest = new ClickRequest();
                clickRequest.setTask_type(String.valueOf(3));

                updateClickData(token, clickRequest);
                MDToast.makeText(getApplicationContext(),"Congratulation \n You Win $" +String.valueOf(dollar_for_install)+" as Bonus",MDToast.LENGTH_LONG).show();

            }
        }.start();
    }
}
