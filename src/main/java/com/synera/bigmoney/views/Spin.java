/*
 * Loads the task state and the user's points with the stored token, then lets each spin earn
 * points through a countdown. While spincount is above 1, collecting a win starts an
 * impression_time countdown and shows an ad; when the countdown ends, the point and position are
 * posted, and the server's position replaces spincount. At 1, collecting shows an ad whose click
 * starts a click_time countdown, after which a click report is sent. At 0, a spin only shows a
 * toast. Both countdowns share countDownTimer and isRunning, which back uses to cancel a running
 * timer.
 */
package com.synera.bigmoney.views;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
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

import com.synera.bigmoney.R;
import com.synera.bigmoney.api.ApiInterface;
import com.synera.bigmoney.api.RetrofitClient;
import com.synera.bigmoney.common.Common;
import com.synera.bigmoney.models.ClickRequest;
import com.synera.bigmoney.models.ClickResponse;
import com.synera.bigmoney.models.TaskResponse;
import com.synera.bigmoney.models.UpdateTaskRequest;
import com.synera.bigmoney.models.UpdateTaskResponse;
import com.synera.bigmoney.models.UserDataResponse;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The spin-and-win task, task type 1 (spin_one). Positions count down from the limit; 1 is the
 * click task.
 */
public class Spin extends AppCompatActivity {

    private TextView tv_point, tv_spincount;
    private ImageView iv_wheel;
    private Button btn_spin;
    private ProgressDialog progressDialog;
    ApiInterface apiInterface;
    String token;
    /**
     * These are set only from the task reply and stay 0 until it arrives, so a tap before then
     * sees spincount 0 and gets the "No More for Now" toast.
     */
    int taskpoint, spincount, spinLimit;
    /**
     * Countdown lengths in seconds, as the server sends them; each countdown multiplies them by
     * 1000 to get milliseconds.
     */
    long impression_time, click_time;
    /**
     * Holds whichever countdown started last, since both countdown methods assign it; that is the
     * one onBackPressed can cancel.
     */
    CountDownTimer countDownTimer;
    /**
     * True only while a countdown ticks; onBackPressed cancels countDownTimer only when this is
     * set.
     */
    boolean isRunning = false;
    private StartAppAd startAppAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Spin");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        tv_point = findViewById(R.id.tv_point);
        tv_spincount = findViewById(R.id.tv_spincount);
        iv_wheel = findViewById(R.id.iv_wheel);
        btn_spin = findViewById(R.id.btn_spin);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading..");
        // One dialog covers both requests below, and whichever callback runs first dismisses it.
        progressDialog.show();

        SharedPreferences sharedPreferences = getSharedPreferences("userData", MODE_PRIVATE);
        token = sharedPreferences.getString("token", null);
        apiInterface = RetrofitClient.getRetrofitInstance().create(ApiInterface.class);
        // These are two independent calls. Their replies may arrive in either order, and each
        // updates only its own fields and views.
        getTaskData(token);
        getUserData(token);

        startAppAd = new StartAppAd(this);
        // Loaded here so that showAdForClick has an ad ready to display when the position reaches
        // 1.
        startAppAd.loadAd();

        btn_spin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (spincount > 0) {
                    // Turns the wheel two full turns plus 0 to 359 degrees past its current angle;
                    // for example 100 + 720 + 45 gives 865. The angle is visual only; the award is
                    // always taskpoint.
                    iv_wheel.setRotation(iv_wheel.getRotation() + 720 + new Random().nextInt(360));
                    // Above 1 the win dialog shows taskpoint and leads to the impression
                    // countdown; exactly 1 leads to the dollar dialog and the ad-click path.
                    if (spincount > 1) {
                        final AlertDialog alertDialog = showDialogue(R.layout.dialogue_for_point, "Congratulation \n You Win " + taskpoint + " point");
                        alertDialog.findViewById(R.id.collectid).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertDialog.dismiss();
                                countdown();
                                // The countdown starts before the ad shows, so its time keeps
                                // passing while the ad is on screen.
                                StartAppAd.showAd(getApplicationContext());
                            }
                        });
                    } else {
                        final AlertDialog alertDialog = showDialogue(R.layout.dialogue_for_dollar, null);
                        alertDialog.findViewById(R.id.collectid).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertDialog.dismiss();
                                // At position 1 no countdown starts here; only a click on the ad
                                // starts one.
                                showAdForClick();
                            }
                        });
                    }
                } else {
                    MDToast.makeText(getApplicationContext(), "No More for Now", MDToast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Inflates the given layout into a dialog with a transparent window and shows it. When text is
     * non-null it goes into the wincointext view, so any layout passed with text must contain that
     * id. Callers look up collectid on the returned dialog to close it.
     */
    private AlertDialog showDialogue(int layout, String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Spin.this);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(layout, viewGroup, false);
        if (text != null) {
            ((TextView) dialogView.findViewById(R.id.wincointext)).setText(text);
        }
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        // Clears the window's default background so that only the inflated layout is drawn.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        // Blocks dismissal by the back key or an outside tap, so the collectid button is the only
        // way to close the dialog.
        alertDialog.setCancelable(false);
        return alertDialog;
    }

    /**
     * Shows the loaded ad. Only adClicked moves the task on, by starting countdownForClick, so
     * closing the ad without clicking leaves spincount at 1 and the next tap opens the dollar
     * dialog again.
     */
    private void showAdForClick() {
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
            }

            @Override
            public void adDisplayed(Ad ad) {
                // Asks the user to click the ad, because only a click starts countdownForClick.
                Toast.makeText(getApplicationContext(), "Click This Ads", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void adClicked(Ad ad) {
                countdownForClick();
            }

            @Override
            public void adNotDisplayed(Ad ad) {
            }
        });
    }

    private void getUserData(String token) {
        apiInterface.getUserData("bearer " + token).enqueue(new Callback<UserDataResponse>() {
            @Override
            public void onResponse(Call<UserDataResponse> call, Response<UserDataResponse> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    // Set only here; spins do not call getUserData again, so this text keeps the
                    // loaded value while the screen stays open.
                    tv_point.setText(response.body().getData().getPoint());
                } else {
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

    private void getTaskData(String token) {
        // Task type 1 selects this spin task, the same value that countdown and countdownForClick
        // send back.
        apiInterface.getTaskData("bearer " + token, 1).enqueue(new Callback<TaskResponse>() {
            @Override
            public void onResponse(Call<TaskResponse> call, Response<TaskResponse> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    TaskResponse taskResponse = response.body();
                    // During a break the end time appears in a dialog whose only button returns to
                    // MainActivity; no task numbers are read, so they stay 0 and a tap on the spin
                    // button only shows the toast.
                    if (taskResponse.getData().isBreakTime()) {
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(Spin.this);
                        builder.setTitle("Info");
                        builder.setMessage("Please Wait till : " + taskResponse.getData().getEndTime());
                        builder.setCancelable(false);
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                                finish();
                            }
                        });
                        builder.create().show();
                        Common.showToastMessage(taskResponse.getMessage(), MDToast.TYPE_SUCCESS, getApplicationContext());
                    } else {
                        // Shown straight from the reply strings as position / limit, for example
                        // "5 / 10".
                        tv_spincount.setText(taskResponse.getData().getTaskCurrentPosition() + " / " + taskResponse.getData().getTaskLimit());
                        // Integer.parseInt and Long.parseLong throw NumberFormatException on a
                        // non-numeric string, and the exception is not caught inside this
                        // callback.
                        spincount = Integer.parseInt(taskResponse.getData().getTaskCurrentPosition());
                        spinLimit = Integer.parseInt(taskResponse.getData().getTaskLimit());
                        taskpoint = Integer.parseInt(taskResponse.getData().getTaskPoint());
                        impression_time = Long.parseLong(taskResponse.getData().getTaskImpressiontime());
                        click_time = Long.parseLong(taskResponse.getData().getTaskClicktime());
                    }
                } else {
                    Common.showToastMessage("Something went wrong!" + response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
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
     * Posts a finished spin. On success the server's position replaces spincount and the label
     * reuses spinLimit from the task reply. On a failure or an error code spincount keeps its old
     * value, so the next spin posts the same position again.
     */
    private void updateTaskData(String token, UpdateTaskRequest updateTaskRequest) {
        apiInterface.updateTaskData("bearer " + token, updateTaskRequest).enqueue(new Callback<UpdateTaskResponse>() {
            @Override
            public void onResponse(Call<UpdateTaskResponse> call, Response<UpdateTaskResponse> response) {
                if (response.isSuccessful()) {
                    // Example: a reply position of "4" with spinLimit 10 gives spincount 4 and the
                    // label "4 / 10".
                    spincount = Integer.parseInt(response.body().getData().getPosition());
                    tv_spincount.setText(response.body().getData().getPosition() + " / " + spinLimit);
                    Common.showToastMessage("Successful", MDToast.TYPE_SUCCESS, getApplicationContext());
                } else {
                    Common.showToastMessage("Something went wrong!" + response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<UpdateTaskResponse> call, Throwable t) {
                Common.showToastMessage("Failed", MDToast.TYPE_ERROR, getApplicationContext());
            }
        });
    }

    /**
     * Reports the ad click for task type 1. After success the spin button is disabled, and in this
     * class only a countdown's onFinish enables it again.
     */
    private void updateClickData(String token, ClickRequest clickRequest) {
        apiInterface.updateClickData("bearer " + token, clickRequest).enqueue(new Callback<ClickResponse>() {
            @Override
            public void onResponse(Call<ClickResponse> call, Response<ClickResponse> response) {
                if (response.isSuccessful()) {
                    Common.showToastMessage(response.body().getMessage(), MDToast.TYPE_SUCCESS, getApplicationContext());
                    btn_spin.setEnabled(false);
                } else {
                    Common.showToastMessage("Something went wrong!" + response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<ClickResponse> call, Throwable t) {
                Common.showToastMessage("Failed", MDToast.TYPE_ERROR, getApplicationContext());
            }
        });
    }

    /**
     * Disables the button and shows the seconds left on it. When the timer ends, onFinish enables
     * the button and posts type 1 with taskpoint and the current spincount. For impression_time
     * 15, the timer runs 15000 ms and ticks once per second.
     */
    void countdown() {
        countDownTimer = new CountDownTimer(impression_time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btn_spin.setText(String.valueOf(millisUntilFinished / 1000));
                btn_spin.setEnabled(false);
                // Marks the timer as running so onBackPressed cancels it.
                isRunning = true;
            }

            @Override
            public void onFinish() {
                isRunning = false;
                btn_spin.setText("Spin");
                btn_spin.setEnabled(true);
                UpdateTaskRequest updateTaskRequest = new UpdateTaskRequest();
                updateTaskRequest.setTask_type(String.valueOf(1));
                updateTaskRequest.setPoint(String.valueOf(taskpoint));
                // Sends the position held before the update; the position in the reply then
                // replaces it in updateTaskData.
                updateTaskRequest.setPosition(String.valueOf(spincount));
                updateTaskData(token, updateTaskRequest);
            }
        }.start();
    }

    /**
     * Uses the same timer shape as countdown, but its length is click_time, and when it finishes
     * it sends only the task type, as a ClickRequest.
     */
    void countdownForClick() {
        countDownTimer = new CountDownTimer(click_time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btn_spin.setText(String.valueOf(millisUntilFinished / 1000));
                btn_spin.setEnabled(false);
                isRunning = true;
            }

            @Override
            public void onFinish() {
                isRunning = false;
                btn_spin.setText("Spin");
                btn_spin.setEnabled(true);
                ClickRequest clickRequest = new ClickRequest();
                clickRequest.setTask_type(String.valueOf(1));
                updateClickData(token, clickRequest);
            }
        }.start();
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
        // Cancelling first stops a pending onFinish from sending a request or touching views after
        // this screen has finished.
        if (isRunning) {
            countDownTimer.cancel();
        }
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }
}
