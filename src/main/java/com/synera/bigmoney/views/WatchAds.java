/*
 * Runs a watch-ads reward screen. On creation it reads the saved token, fetches the user's points
 * and the state of task type 5 from the server, and preloads AppLovin and Start.io ads. Each tap
 * on the watch card picks a path from the position the server sent: position 1 shows an ad the
 * user is asked to click, which starts a click-time countdown and then reports a click; higher
 * positions show a point dialog and start an impression-time countdown, and when it ends the task
 * is reported and the reply sets the next position. Both countdowns share the countDownTimer and
 * isRunning fields, which back navigation uses to cancel a running timer before returning to
 * MainActivity.
 */
package com.synera.bigmoney.views;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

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
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.valdesekamdem.library.mdtoast.MDToast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The asynchronous callbacks and timers write the activity's state into fields, and the click
 * listener reads them, so values such as taskpoint stay zero until getTaskData's reply arrives.
 */
public class WatchAds extends AppCompatActivity {

    private ImageView backbtn;
    /**
     * Last interstitial delivered by AppLovin; it is replaced each time a load succeeds and left
     * as is when a load fails.
     */
    private AppLovinAd loadedAd;
    TextView tv_watchads,tv_point,tv_watchcount,tv_dollar;
    private ProgressDialog progressDialog;
    ApiInterface apiInterface;
    String token;
    float dollar_for_install,dollarcount;
    /**
     * watchadscount is the current task position from the server; it is 0 until getTaskData
     * succeeds, so taps before that only show the "No More" toast.
     */
    int point,taskpoint,watchads_completed,watchadscount,watchadsLimit;
    double pointcount;
    /**
     * Durations in seconds as sent by the server; the countdowns multiply them by 1000 because
     * CountDownTimer works in milliseconds.
     */
    long impression_time,break_time,click_time;
    /**
     * Shared by countdown and countdownForInstall; starting either one replaces the reference to
     * the previous timer.
     */
    CountDownTimer countDownTimer;
    /**
     * True while a countdown is ticking; back navigation calls cancel on countDownTimer only when
     * this is set.
     */
    boolean isRunning = false;
    CardView cv_watchnow;
    private StartAppAd startAppAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_ads);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);




        // inflate views

        cv_watchnow = findViewById(R.id.cv_watchnow);
        tv_watchads = findViewById(R.id.tv_watchads);
        tv_point = findViewById(R.id.tv_point);
        tv_watchcount = findViewById(R.id.tv_watchcount);

        // Non-cancellable, so the screen stays blocked until a network reply arrives; getTaskData
        // and getUserData both dismiss it on every response and failure path, so whichever reply
        // comes first closes it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading..");
        progressDialog.show();
        // user session manager

        SharedPreferences sharedPreferences = getSharedPreferences("userData", Context.MODE_PRIVATE);
        // Session token saved under the userData preferences; each request sends it as "bearer "
        // followed by the token.
        token = sharedPreferences.getString("token",null);
        apiInterface = RetrofitClient.getRetrofitInstance().create(ApiInterface.class);
        // Both requests run at the same time, so their replies may arrive in either order.
        getTaskData(token);
        getUserData(token);


        // back button

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }


        // loading advert


        AppLovinSdk.getInstance(this).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {
                loadedAd = appLovinAd;
            }

            @Override
            public void failedToReceiveAd(int i) {

            }
        });

        //start.io start


        startAppAd = new StartAppAd(this);
        startAppAd.loadAd();



        //start.io end

        cv_watchnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The path depends on the position: 0 or less gives a toast, 1 gives the bonus
                // dialog, 3, 5 and 9 show the ad before starting the countdown, and any other
                // value above 1 starts the countdown first. For example, position 4 goes to
                // DisplayInterstitialAd and position 5 goes to showStartAppAds.
                if(watchadscount > 0){
                    if(watchadscount > 1){
                        // Both branches build the same point dialog and differ only in the collect
                        // button's action, which calls countdown and StartAppAd.showAd in opposite
                        // orders.
                        if(watchadscount != 3 && watchadscount != 5 && watchadscount != 9){
                            StartAppAd.showAd(getApplicationContext());

                            AlertDialog.Builder builder = new AlertDialog.Builder(WatchAds.this);
                            ViewGroup viewGroup = findViewById(android.R.id.content);
                            View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_point,viewGroup,false);
                            TextView textView = dialogView.findViewById(R.id.wincointext);
                            Button button = dialogView.findViewById(R.id.collectid);
                            textView.setText("Congratulation \n You Win "+taskpoint+" point");
                            builder.setView(dialogView);
                            final AlertDialog alertDialog = builder.create();
                            // A transparent window background lets the inflated layout's own shape
                            // show without the default dialog frame.
                            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            alertDialog.show();
                            // Not cancellable, so the dialog closes only through the collect
                            // button, and that button is what starts the countdown.
                            alertDialog.setCancelable(false);


                            button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    alertDialog.dismiss();
                                    DisplayInterstitialAd();

                                }
                            });
                        }else {
                            StartAppAd.showAd(getApplicationContext());
                            AlertDialog.Builder builder = new AlertDialog.Builder(WatchAds.this);
                            ViewGroup viewGroup = findViewById(android.R.id.content);
                            View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_point,viewGroup,false);
                            TextView textView = dialogView.findViewById(R.id.wincointext);
                            Button button = dialogView.findViewById(R.id.collectid);
                            textView.setText("Congratulation \n You Win "+taskpoint+" point");
                            builder.setView(dialogView);
                            final AlertDialog alertDialog = builder.create();
                            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            alertDialog.show();
                            alertDialog.setCancelable(false);
                            button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    alertDialog.dismiss();
                                    showStartAppAds();
                                }
                            });

                        }
                    }
                    // A separate if rather than else: a position of 1 fails the check above, so
                    // exactly one of the two blocks runs for any positive position.
                    if(watchadscount == 1){
                        StartAppAd.showAd(getApplicationContext());
                        AlertDialog.Builder builder = new AlertDialog.Builder(WatchAds.this);
                        ViewGroup viewGroup = findViewById(android.R.id.content);
                        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_dollar,viewGroup,false);
                        Button button = dialogView.findViewById(R.id.collectid);
                        builder.setView(dialogView);
                        final AlertDialog alertDialog = builder.create();
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        alertDialog.show();
                        alertDialog.setCancelable(false);

                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertDialog.dismiss();
                                // This countdown starts only when the user clicks the displayed
                                // ad, through the adClicked callback in
                                // DisplayInterstitialforInstall.
                                DisplayInterstitialforInstall();
                                Toast.makeText(getApplicationContext(), "Click This Ad ", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }else {
                    // Reached when the position is zero or negative, including before getTaskData
                    // has set it.
                    MDToast.makeText(getApplicationContext(),"No More for Now,Wait for finish the timer",MDToast.LENGTH_SHORT).show();
                }

            }
        });





    }

    /**
     * Fetches the user record and writes its point value into tv_point, showing a success or error
     * toast either way.
     */
    private void getUserData(String token) {


        Call<UserDataResponse> call = apiInterface.getUserData("bearer "+token);
        call.enqueue(new Callback<UserDataResponse>() {
            @Override
            public void onResponse(Call<UserDataResponse> call, Response<UserDataResponse> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    UserDataResponse userDataResponse = response.body();
                    tv_point.setText(userDataResponse.getData().getPoint());
                    Common.showToastMessage("Successful", MDToast.TYPE_SUCCESS, getApplicationContext());
                } else {
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!"+response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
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
     * Requests the state of task type 5. If the server reports a break, it shows the end time and
     * sends the user back to MainActivity; otherwise it stores the position, the limit, the point
     * reward and the three durations that the countdowns use.
     */
    private void getTaskData(String token) {

        Call<TaskResponse> call = apiInterface.getTaskData("bearer "+token,5);
        call.enqueue(new Callback<TaskResponse>() {
            @Override
            public void onResponse(Call<TaskResponse> call, Response<TaskResponse> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    TaskResponse taskDataResponse = response.body();



                    if(taskDataResponse.getData().isBreakTime()){

                        final android.app.AlertDialog.Builder builder =  new android.app.AlertDialog.Builder(WatchAds.this);
                        builder.setTitle("Info");
                        // getEndTime is shown exactly as the server sent it, with no formatting.
                        builder.setMessage("Please Wait till : "+taskDataResponse.getData().getEndTime());
                        builder.setCancelable(false);
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Starts MainActivity and finishes this activity, so the user
                                // cannot stay on this screen during the break.
                                startActivity(new Intent(getApplicationContext(),MainActivity.class));
                                finish();
                            }
                        });

                        android.app.AlertDialog dialog = builder.create();
                        dialog.show();


                        Common.showToastMessage(taskDataResponse.getMessage(), MDToast.TYPE_SUCCESS, getApplicationContext());





                    }else{

                        // Shows progress as position / limit, for example "4 / 10".
                        tv_watchcount.setText(taskDataResponse.getData().getTaskCurrentPosition()+" / "+taskDataResponse.getData().getTaskLimit());

                        // The server sends these values as strings; each must be a decimal
                        // integer, or parseInt and parseLong throw NumberFormatException inside
                        // the callback.
                        watchadscount = Integer.parseInt(taskDataResponse.getData().getTaskCurrentPosition());
                        watchadsLimit = Integer.parseInt(taskDataResponse.getData().getTaskLimit());




                        taskpoint = Integer.parseInt(taskDataResponse.getData().getTaskPoint());
                        impression_time = Long.parseLong(taskDataResponse.getData().getTaskImpressiontime());
                        click_time = Long.parseLong(taskDataResponse.getData().getTaskClicktime());
                        break_time = Long.parseLong(taskDataResponse.getData().getTaskBreaktime());


                    }










                } else {
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!"+response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
                    Log.d("tag", "onResponse: "+response.errorBody());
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
     * Reads the click dollar amount from the settings and stores it as a float in
     * dollar_for_install; its failure callback does nothing, so the progress dialog is left as it
     * is.
     */
    private void getSettingsData(String token) {

        Call<SettingsResponse> call = apiInterface.getSettingsInfo("bearer "+token);
        call.enqueue(new Callback<SettingsResponse>() {
            @Override
            public void onResponse(Call<SettingsResponse> call, Response<SettingsResponse> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    SettingsResponse settingsResponse = response.body();
                    dollar_for_install = Float.parseFloat(settingsResponse.getData().getClickDollar());



                } else {
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!"+response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<SettingsResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Reports a finished impression countdown; on success the position in the reply replaces
     * watchadscount, so the next tap on cv_watchnow takes the branch for the new position.
     */
    private void updateTaskData(String token, UpdateTaskRequest updateTaskRequest) {
        Call<UpdateTaskResponse> call = apiInterface.updateTaskData("bearer "+token,updateTaskRequest);
        call.enqueue(new Callback<UpdateTaskResponse>() {
            @Override
            public void onResponse(Call<UpdateTaskResponse> call, Response<UpdateTaskResponse> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    UpdateTaskResponse updateTaskResponse = response.body();
                    watchadscount = Integer.parseInt(updateTaskResponse.getData().getPosition());
                    // Uses the limit kept from getTaskData, because the reply's limit is not read
                    // here.
                    tv_watchcount.setText(updateTaskResponse.getData().getPosition()+" / "+watchadsLimit);

                    Common.showToastMessage("Successful", MDToast.TYPE_SUCCESS, getApplicationContext());
                } else {
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!"+response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
                    Log.d("tag", "onResponse: "+response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<UpdateTaskResponse> call, Throwable t) {
                // Failure only shows a toast; watchadscount keeps its old value, so the next tap
                // repeats the same branch.
                Common.showToastMessage("Failed", MDToast.TYPE_ERROR, getApplicationContext());
            }
        });
    }

    /**
     * Reports the bonus click after the click-time countdown ends; on success it disables the
     * watch card, undoing the enable that countdownForInstall's onFinish has just done.
     */
    private void updateClickData(String token, ClickRequest clickRequest) {
        Call<ClickResponse> call = apiInterface.updateClickData("bearer "+token,clickRequest);
        call.enqueue(new Callback<ClickResponse>() {
            @Override
            public void onResponse(Call<ClickResponse> call, Response<ClickResponse> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    ClickResponse clickResponse = response.body();
                    Common.showToastMessage(clickResponse.getMessage(), MDToast.TYPE_SUCCESS, getApplicationContext());
                    cv_watchnow.setEnabled(false);
                    cv_watchnow.setClickable(false);
                } else {
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!"+response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
                    Log.d("tag", "onResponse: "+response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<ClickResponse> call, Throwable t) {
                Common.showToastMessage("Failed", MDToast.TYPE_ERROR, getApplicationContext());
            }
        });
    }

    /**
     * Starts the impression countdown, then shows a Start.io ad through the static helper.
     */
    public void DisplayInterstitialAd() {
        countdown();
        StartAppAd.showAd(getApplicationContext());
    }
    /**
     * Same two steps as DisplayInterstitialAd, in the opposite order.
     */
    public void showStartAppAds() {
        StartAppAd.showAd(getApplicationContext());
        countdown();

    }

    /**
     * Shows the preloaded Start.io ad with a listener; only adClicked starts countdownForInstall,
     * so if the ad is hidden or never shown, no timer runs and the card stays enabled.
     */
    public void DisplayInterstitialforInstall() {
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
            }

            @Override
            public void adDisplayed(Ad ad) {
                Toast.makeText(getApplicationContext(), "Click This Ads", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void adClicked(Ad ad) {
                countdownForInstall();
            }

            @Override
            public void adNotDisplayed(Ad ad) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves like back: any running timer is cancelled, so its onFinish
        // never sends a report after the activity has gone.
        if(item.getItemId() == android.R.id.home) {
            if(isRunning) {
                countDownTimer.cancel();
                startActivity(new Intent(getApplicationContext(),MainActivity.class));
                finish();
            } else {
                startActivity(new Intent(getApplicationContext(),MainActivity.class));
                finish();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Cancelling stops onFinish from firing, so an interrupted countdown sends neither a task
        // update nor a click report.
        if(isRunning) {
            countDownTimer.cancel();
            startActivity(new Intent(getApplicationContext(),MainActivity.class));
            finish();
        } else {
            startActivity(new Intent(getApplicationContext(),MainActivity.class));
            finish();
        }
    }

    /**
     * Counts down impression_time seconds in one-second steps; for impression_time 15 the timer
     * runs 15000 ms, and the label shows the whole seconds left, rounded down by the integer
     * division.
     */
    void countdown(){

         countDownTimer = new CountDownTimer((impression_time*1000), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String left = String.valueOf(millisUntilFinished / 1000);
                tv_watchads.setText(left);
                // Disabling the card on every tick keeps it unusable for the whole run.
                cv_watchnow.setEnabled(false);
                cv_watchnow.setClickable(false);
                isRunning = true;
            }

            @Override
            public void onFinish() {
                isRunning = false;
                tv_watchads.setText("Watch Now");
                cv_watchnow.setEnabled(true);
                cv_watchnow.setClickable(true);
                // The report carries task type 5, taskpoint and the current position; the server's
                // reply supplies the next position through updateTaskData.
                UpdateTaskRequest updateTaskRequest = new UpdateTaskRequest();
                updateTaskRequest.setTask_type(String.valueOf(5));
                updateTaskRequest.setPoint(String.valueOf(taskpoint));
                updateTaskRequest.setPosition(String.valueOf(watchadscount));
                updateTaskData(token,updateTaskRequest);
                // This toast appears before the server confirms, so it shows even if the update
                // then fails.
                MDToast.makeText(getApplicationContext(), "Congratulations You have own " + taskpoint +" Points" , Toast.LENGTH_SHORT).show();
                // Requests a fresh AppLovin interstitial for the next round, again stored only in
                // loadedAd.
                AppLovinSdk.getInstance(getApplicationContext()).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
                    @Override
                    public void adReceived(AppLovinAd appLovinAd) {
                        loadedAd = appLovinAd;
                    }

                    @Override
                    public void failedToReceiveAd(int i) {

                    }
                });



            }
        }.start();

    }

    /**
     * Counts down click_time seconds after the user clicks the bonus ad, then reports the click
     * and shows another Start.io ad.
     */
    void countdownForInstall(){

        countDownTimer = new CountDownTimer((click_time*1000), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                long seconds = millisUntilFinished / 1000;
                String left = String.valueOf(seconds);
                tv_watchads.setText(left);
                // One toast per tick, so a click_time of 10 queues about ten "Wait" toasts.
                MDToast.makeText(getApplicationContext(), "Wait : " + left , Toast.LENGTH_SHORT).show();
                isRunning = true;
                cv_watchnow.setEnabled(false);
                cv_watchnow.setClickable(false);
            }

            @Override
            public void onFinish() {
                cv_watchnow.setEnabled(true);
                cv_watchnow.setClickable(true);
                tv_watchads.setText("Watch Now");
                isRunning = false;


                // Only the task type is set on the click report; unlike the impression report, it
                // carries no point value or position.
                ClickRequest clickRequest = new ClickRequest();
                clickRequest.setTask_type(String.valueOf(5));
                updateClickData(token,clickRequest);
                StartAppAd.showAd(getApplicationContext());
                MDToast.makeText(getApplicationContext(), "Congratulation \n You Win Bonus Successfully" , Toast.LENGTH_LONG).show();



            }
        }.start();


    }
}
