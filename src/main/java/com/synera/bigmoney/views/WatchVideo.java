/*
 * Runs a task screen where the user opens server-supplied links one at a time and is credited
 * after waiting a server-given number of seconds. onCreate reads the saved token and starts four
 * Retrofit requests (task state, user points, links, notice) plus an interstitial ad preload; each
 * callback fills fields and views as its response arrives. The card's click handler picks a link
 * by the current position watchcount, opens it with ACTION_VIEW and starts a CountDownTimer. When
 * that timer finishes, position 1 reports through updateClickData and any other position reports
 * through updateTaskData, which takes the server's new position. The timer field and the isRunning
 * flag are shared with the back, up and resume handlers, which cancel a countdown that is still
 * running.
 */
package com.synera.bigmoney.views;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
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
import com.synera.bigmoney.models.AppUpdateResponse;
import com.synera.bigmoney.models.ClickRequest;
import com.synera.bigmoney.models.ClickResponse;
import com.synera.bigmoney.models.LinkResponse;
import com.synera.bigmoney.models.TaskResponse;
import com.synera.bigmoney.models.UpdateTaskRequest;
import com.synera.bigmoney.models.UpdateTaskResponse;
import com.synera.bigmoney.models.UserDataResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WatchVideo extends AppCompatActivity{

    /**
     * tv_watchcount shows "position / limit", tv_point the user's point value from the user data,
     * and tv_notice the notice text from the app-update data.
     */
    TextView tv_watchcount,tv_point,tv_notice,tv_dollar;
    private TextView tv_watchvideo;
    private CardView cv_watchnow;
    ApiInterface apiInterface;
    String token;
    /**
     * One dialog is shared by every request: it is shown once in onCreate, and the first callback
     * that dismisses it hides it; later dismiss calls find it already hidden.
     */
    private ProgressDialog progressDialog;
    /**
     * link1 to link30 are filled by getLinks; link1 serves the click task at position 1 and linkN
     * serves visit position N for N from 2 to 30.
     */
    private String link1,link2,link3,link4,link5,link6,link7,link8,link9,link10,link11,link12,link13,link14,link15;
    private String link16,link17,link18,link19,link20,link21,link22,link23,link24,link25,link26,link27,link28,link29,link30,link31;
    /**
     * Sent as the point value in every updateTaskData request.
     */
    private int taskpoint;
    /**
     * impression_time and click_time are counted in seconds and multiplied by 1000 when the
     * countdowns are built, e.g. 20 gives a 20000 ms timer.
     */
    long impression_time, click_time, break_time;
    /**
     * watchcount is the current position from the server and stays 0 until task data arrives or
     * during break time, so presses before then fall to the "No More" toast.
     */
    int watchcount,watchLimit,pointcount;
    float dollarcount , dollar_for_install;
    /**
     * Set only when the ad SDK delivers an interstitial in adReceived.
     */
    private AppLovinAd loadedAd;
    private long watchtime = 100000;
    private long clicktime = 120000;
    private long breaktime = 0;
    /**
     * Replaced each time a countdown starts; the back, up and resume handlers cancel whichever
     * timer is stored here.
     */
    CountDownTimer countDownTimer;
    /**
     * Set true inside onTick rather than at start, and false in onFinish; it tells the exit
     * handlers whether countDownTimer needs cancelling.
     */
    boolean isRunning=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_video);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        tv_watchcount = findViewById(R.id.tv_watchcount);
        cv_watchnow = findViewById(R.id.cv_watchnow);
        tv_notice = findViewById(R.id.tv_notice);
        tv_point = findViewById(R.id.tv_point);


        tv_watchvideo = findViewById(R.id.tv_watchvideo);

        // Not cancelable, so the screen stays blocked until a response callback dismisses the
        // dialog.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading..");
        progressDialog.show();


        SharedPreferences pref = getSharedPreferences("userData",MODE_PRIVATE);
        // Each request prefixes this stored token with "bearer " to build its authorization value.
        token = pref.getString("token", null);

        apiInterface = RetrofitClient.getRetrofitInstance().create(ApiInterface.class);

        // All requests are enqueued without waiting, and their callbacks run on the main thread in
        // whatever order the responses come back.
        getTaskData(token);
        getUserData(token);

        // Preloads an interstitial; a failed load is ignored and leaves loadedAd unset.
        AppLovinSdk.getInstance(this).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                loadedAd = ad;
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
            }
        });

        getLinks(token);
        getAppUpdateData(token);

        // Chooses the link for the current position, opens it in an outside app and starts the
        // countdown that will report the step when it ends.
        cv_watchnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Positions 2..limit are visit tasks; position 1 is the click task
                if(watchcount > 0) {
                    // Only positions 2 to watchLimit open visit links; a position above the limit
                    // matches no branch and the press does nothing.
                    if (watchcount > 1 && watchcount <= watchLimit) {
                        // Positions 11 to 30 index into this array of link11 to link30 with
                        // watchcount - 11; for example, position 14 gives index 3, which is
                        // link14.
                        if (watchcount > 10 && watchcount <= 30) {
                            String[] links = {link11, link12, link13, link14, link15, link16, link17, link18, link19, link20,
                                    link21, link22, link23, link24, link25, link26, link27, link28, link29, link30};
                            Uri uri = Uri.parse(links[watchcount - 11]);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                            Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
                            countdownForvisittask();
                        }
                        // Positions 2 to 10 each have their own branch; since watchcount does not
                        // change during the handler, at most one branch runs per press.
                        if (watchcount == 10) {
                            Uri uri = Uri.parse(link10);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                            Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
                            countdownForvisittask();
                        }
                        if (watchcount == 9) {
                            Uri uri = Uri.parse(link9);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                            Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
                            countdownForvisittask();
                        }
                        if (watchcount == 8) {
                            Uri uri = Uri.parse(link8);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                            Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
                            countdownForvisittask();
                        }
                        if (watchcount == 7) {
                            Uri uri = Uri.parse(link7);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                            Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
                            countdownForvisittask();
                        }
                        if (watchcount == 6) {
                            Uri uri = Uri.parse(link6);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                            Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
                            countdownForvisittask();
                        }
                        if (watchcount == 5) {
                            Uri uri = Uri.parse(link5);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                            Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
                            countdownForvisittask();
                        }
                        if (watchcount == 4) {
                            Uri uri = Uri.parse(link4);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                            Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
                            countdownForvisittask();
                        }
                        if (watchcount == 3) {
                            Uri uri = Uri.parse(link3);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                            Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
                            countdownForvisittask();
                        }
                        if (watchcount == 2) {
                            Uri uri = Uri.parse(link2);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                            Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
                            countdownForvisittask();
                        }
                    }
                    // Position 1 uses click_time instead of impression_time and reports through
                    // updateClickData, which does not change watchcount.
                    if (watchcount == 1) {
                        Uri uri = Uri.parse(link1);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                        Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
                        countdownForvisittaskclick();
                    }
                }else {
                    MDToast mdToast = MDToast.makeText(getApplicationContext(), "No More for Now,Wait for finish the timer", MDToast.LENGTH_SHORT);
                    mdToast.show();
                }
            }
        });

    }

    private void getLinks(String Token) {
        // Copies the thirty links into fields; until this succeeds, the link fields are null.
        apiInterface.getLinks("bearer " +Token).enqueue(new Callback<LinkResponse>() {
            @Override
            public void onResponse(Call<LinkResponse> call, Response<LinkResponse> response) {
                if(response.isSuccessful()){
                    progressDialog.dismiss();
                    LinkResponse linkResponse = response.body();
                    // The getters' results are cast to String, so a non-string value in the
                    // response fails with a ClassCastException here.
                    link1= (String) linkResponse.getData().getLink1();
                    link2= (String) linkResponse.getData().getLink2();
                    link3= (String) linkResponse.getData().getLink3();
                    link4= (String) linkResponse.getData().getLink4();
                    link5= (String) linkResponse.getData().getLink5();
                    link6= (String) linkResponse.getData().getLink6();
                    link7= (String) linkResponse.getData().getLink7();
                    link8= (String) linkResponse.getData().getLink8();
                    link9= (String) linkResponse.getData().getLink9();
                    link10= (String) linkResponse.getData().getLink10();
                    link11= (String) linkResponse.getData().getLink11();
                    link12= (String) linkResponse.getData().getLink12();
                    link13= (String) linkResponse.getData().getLink13();
                    link14= (String) linkResponse.getData().getLink14();
                    link15= (String) linkResponse.getData().getLink15();
                    link16= (String) linkResponse.getData().getLink16();
                    link17= (String) linkResponse.getData().getLink17();
                    link18= (String) linkResponse.getData().getLink18();
                    link19= (String) linkResponse.getData().getLink19();
                    link20= (String) linkResponse.getData().getLink20();
                    link21= (String) linkResponse.getData().getLink21();
                    link22= (String) linkResponse.getData().getLink22();
                    link23= (String) linkResponse.getData().getLink23();
                    link24= (String) linkResponse.getData().getLink24();
                    link25= (String) linkResponse.getData().getLink25();
                    link26= (String) linkResponse.getData().getLink26();
                    link27= (String) linkResponse.getData().getLink27();
                    link28= (String) linkResponse.getData().getLink28();
                    link29= (String) linkResponse.getData().getLink29();
                    link30= (String) linkResponse.getData().getLink30();


                }else{
                    progressDialog.dismiss();
                    // The error body is added to the message through string concatenation, which
                    // uses its toString.
                    Common.showToastMessage("Something went wrong!"+ response.errorBody(),MDToast.TYPE_ERROR,getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<LinkResponse> call, Throwable t) {
                progressDialog.dismiss();
                Common.showToastMessage("Something went wrong!"+ t,MDToast.TYPE_ERROR,getApplicationContext());
            }
        });
    }

    private void getAppUpdateData(String Token) {
        // Only the convert notice is taken from the update data and shown in tv_notice.
        apiInterface.getAppUpdateInfo("bearer " +Token).enqueue(new Callback<AppUpdateResponse>() {
            @Override
            public void onResponse(Call<AppUpdateResponse> call, Response<AppUpdateResponse> response) {
                if(response.isSuccessful()){
                    progressDialog.dismiss();
                    AppUpdateResponse appUpdateResponse = response.body();

                    tv_notice.setText(appUpdateResponse.getData().getConvertNotice());

                    Common.showToastMessage("Successful",MDToast.TYPE_SUCCESS,getApplicationContext());
                }else{
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!"+ response.errorBody(),MDToast.TYPE_ERROR,getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<AppUpdateResponse> call, Throwable t) {
                progressDialog.dismiss();
                Common.showToastMessage("Something went wrong!"+ t,MDToast.TYPE_ERROR,getApplicationContext());
            }
        });
    }

    private void getUserData(String Token) {
        // Puts the user's point value from the response into tv_point.
        apiInterface.getUserData("bearer " +Token).enqueue(new Callback<UserDataResponse>() {
            @Override
            public void onResponse(Call<UserDataResponse> call, Response<UserDataResponse> response) {
                if(response.isSuccessful()){
                    progressDialog.dismiss();
                    UserDataResponse userDataResponse = response.body();

                    tv_point.setText(userDataResponse.getData().getPoint());

                    Common.showToastMessage("Successful",MDToast.TYPE_SUCCESS,getApplicationContext());
                }else{
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!"+ response.errorBody(),MDToast.TYPE_ERROR,getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<UserDataResponse> call, Throwable t) {
                progressDialog.dismiss();
                Common.showToastMessage("Something went wrong!"+ t,MDToast.TYPE_ERROR,getApplicationContext());
            }
        });
    }

    private void getTaskData(String Token) {

        // Task type 6 is also sent by both countdowns in their update requests, so the value must
        // stay the same in all three places.
        apiInterface.getTaskData("bearer "+Token,6).enqueue(new Callback<TaskResponse>() {
            @Override
            public void onResponse(Call<TaskResponse> call, Response<TaskResponse> response) {
                if(response.isSuccessful()) {
                    progressDialog.dismiss();
                    TaskResponse taskResponse = response.body();
                    // During break time the screen shows a modal dialog with the end time;
                    // pressing OK returns to MainActivity and closes this screen, and watchcount
                    // stays 0.
                    if(taskResponse.getData().isBreakTime()==true){
                        AlertDialog.Builder builder = new AlertDialog.Builder(WatchVideo.this);
                        builder.setTitle("Info");
                        builder.setMessage("Please Wait till : " + taskResponse.getData().getEndTime());
                        builder.setCancelable(false);

                        builder.setPositiveButton(
                                "Ok",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                       dialog.dismiss();
                                        startActivity(new Intent(getApplicationContext(),MainActivity.class));
                                        finish();
                                    }
                                });

                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                        Common.showToastMessage(taskResponse.getMessage(),MDToast.TYPE_SUCCESS,getApplicationContext());
                    }else {
                        // The server sends these values as text; Integer.parseInt and
                        // Long.parseLong throw NumberFormatException on text that is not a number.
                        tv_watchcount.setText(taskResponse.getData().getTaskCurrentPosition() + " / " + taskResponse.getData().getTaskLimit());
                        // The position and limit set here are what the click handler compares
                        // against.
                        watchcount = Integer.parseInt(taskResponse.getData().getTaskCurrentPosition());
                        watchLimit = Integer.parseInt(taskResponse.getData().getTaskLimit());
                        taskpoint = Integer.parseInt(taskResponse.getData().getTaskPoint());
                        impression_time = Long.parseLong(taskResponse.getData().getTaskImpressiontime());
                        click_time = Long.parseLong(taskResponse.getData().getTaskClicktime());
                        break_time = Long.parseLong(taskResponse.getData().getTaskBreaktime());

                    }
                }else{
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!"+ response.errorBody(),MDToast.TYPE_ERROR,getApplicationContext());
                    Log.d("tag", "onResponse: " + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<TaskResponse> call, Throwable t) {
                Common.showToastMessage("Failed",MDToast.TYPE_ERROR,getApplicationContext());
            }
        });

    }

    private void updateTaskData(String Token,UpdateTaskRequest updateTaskRequest) {

        // Reports a finished visit step and sets watchcount to the position the server returns, so
        // the next press opens the link for that position.
        apiInterface.updateTaskData("bearer "+Token,updateTaskRequest).enqueue(new Callback<UpdateTaskResponse>() {
            @Override
            public void onResponse(Call<UpdateTaskResponse> call, Response<UpdateTaskResponse> response) {
                if(response.isSuccessful()) {
                    progressDialog.dismiss();
                    UpdateTaskResponse updateTaskResponse = response.body();
                    watchcount = Integer.parseInt(updateTaskResponse.getData().getPosition());
                    // The label pairs the server's position with the cached watchLimit; if the
                    // server returns 5 and the limit is 10, it reads "5 / 10".
                    tv_watchcount.setText(updateTaskResponse.getData().getPosition() + " / " + watchLimit);
                    Common.showToastMessage("Successful",MDToast.TYPE_SUCCESS,getApplicationContext());

                }else{
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!"+ response.errorBody(),MDToast.TYPE_ERROR,getApplicationContext());
                    Log.d("tag", "onResponse: " + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<UpdateTaskResponse> call, Throwable t) {
                Common.showToastMessage("Failed",MDToast.TYPE_ERROR,getApplicationContext());
            }
        });

    }
    private void updateClickData(String Token,ClickRequest clickRequest) {

        // Reports the click task at position 1; on success the card is disabled and stays disabled
        // while this activity lives.
        apiInterface.updateClickData("bearer "+Token,clickRequest).enqueue(new Callback<ClickResponse>() {
            @Override
            public void onResponse(Call<ClickResponse> call, Response<ClickResponse> response) {
                if(response.isSuccessful()) {
                    progressDialog.dismiss();
                    Common.showToastMessage(response.body().getMessage(),MDToast.TYPE_SUCCESS,getApplicationContext());
                    cv_watchnow.setEnabled(false);
                    cv_watchnow.setClickable(false);

                }else{
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!"+ response.errorBody(),MDToast.TYPE_ERROR,getApplicationContext());
                    Log.d("tag", "onResponse: " + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<ClickResponse> call, Throwable t) {
                Common.showToastMessage("Failed",MDToast.TYPE_ERROR,getApplicationContext());
            }
        });

    }

    void countdownForvisittask() {

        // Counts impression_time seconds, ticking once per second; each tick toasts the whole
        // seconds left, truncated by integer division.
        countDownTimer= new CountDownTimer(1000 * impression_time, 1000) {
            public void onTick(long millisUntilFinished) {

                String v = String.valueOf(millisUntilFinished / 1000);
                Toast.makeText(getApplicationContext(),"Wait : " + v ,Toast.LENGTH_SHORT).show();
                isRunning=true;
            }

            public void onFinish() {
                isRunning=false;

                UpdateTaskRequest updateTaskRequest = new UpdateTaskRequest();
                updateTaskRequest.setTask_type(String.valueOf(6));
                updateTaskRequest.setPoint(String.valueOf(taskpoint));
                // Sends the position just completed; the reply in updateTaskData decides the next
                // position.
                updateTaskRequest.setPosition(String.valueOf(watchcount));

                updateTaskData(token,updateTaskRequest);


                // Shown as soon as the request is enqueued, before the server answers.
                Toast.makeText(getApplicationContext(),"You Can Back Now" ,Toast.LENGTH_SHORT).show();

            }
        }.start();
    }

    void countdownForvisittaskclick() {

        // Same countdown as the visit task, but it lasts click_time seconds and its finish sends
        // only the task type.
        countDownTimer= new CountDownTimer(1000 * click_time, 1000) {
            public void onTick(long millisUntilFinished) {

                String v = String.valueOf(millisUntilFinished / 1000);
                Toast.makeText(getApplicationContext(),"Wait : " + v ,Toast.LENGTH_SHORT).show();
                isRunning=true;
            }

            public void onFinish() {
                isRunning=false;

                ClickRequest clickRequest = new ClickRequest();
                clickRequest.setTask_type(String.valueOf(6));

                updateClickData(token,clickRequest);


                Toast.makeText(getApplicationContext(),"You Can Back Now" ,Toast.LENGTH_SHORT).show();
            }
        }.start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes to MainActivity and finishes this screen; a running timer is cancelled
        // so its onFinish never sends a report.
        if (item.getItemId() == android.R.id.home) {
            if(isRunning) {

                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();

                // Cancelling after finish() still works, because finish only schedules the
                // activity's teardown.
                countDownTimer.cancel();
            }else{

                startActivity(new Intent(getApplicationContext(),MainActivity.class));
                finish();

            }
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        // Back is fully replaced: super.onBackPressed is not called, and the same MainActivity
        // navigation as the up arrow runs, cancelling a running timer first.
        if(isRunning) {

            countDownTimer.cancel();

            startActivity(new Intent(getApplicationContext(),MainActivity.class));
            finish();

        }else{
            startActivity(new Intent(getApplicationContext(),MainActivity.class));
            finish();

        }
    }

    @Override
    protected void onResume() {
        // Returning here from the opened link while a countdown runs cancels it, so no report is
        // sent unless the user stays away until the timer ends; isRunning stays true after this
        // cancel.
        if (isRunning) {
            countDownTimer.cancel();
        }
        super.onResume();
    }



}
