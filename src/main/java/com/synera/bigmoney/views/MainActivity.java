/*
 * Runs the home dashboard of a points-earning app. On creation it reads the token saved under
 * "userData", requests the user profile and the notice/links payload over Retrofit, and wires
 * tiles that either open another screen and finish this one or act in place. The profile callback
 * fills the balance views and the point and server_date fields, which the convert and daily bonus
 * handlers read later. Every network callback dismisses one shared loading dialog. The daily bonus
 * posts today's yyyyMMdd date only once an interstitial ad is displayed, and onResume refetches
 * the profile so balances refresh when the user returns.
 */
package com.synera.bigmoney.views;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import cn.iwgang.countdownview.CountdownView;

import com.applovin.sdk.AppLovinAd;
import com.synera.bigmoney.R;
import com.synera.bigmoney.api.ApiInterface;
import com.synera.bigmoney.api.RetrofitClient;
import com.synera.bigmoney.common.Common;
import com.synera.bigmoney.models.AppUpdateResponse;
import com.synera.bigmoney.models.DailyCheckingRequest;
import com.synera.bigmoney.models.DailyCheckingResponse;
import com.synera.bigmoney.models.PointConvertRequest;
import com.synera.bigmoney.models.PointConvertResponse;
import com.synera.bigmoney.models.UserDataResponse;
import com.google.android.material.navigation.NavigationView;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    TextView emailtextid,nametextid;
    CountdownView mCountdownView;
    /**
     * Shared loading dialog, shown once in onCreate; each branch of every network callback
     * dismisses it, whether the call succeeded, failed or returned an error status.
     */
    private ProgressDialog progressDialog;

    /**
     * Built once in onCreate with today's date as its server_date and reused by both the daily
     * bonus ad callback and the timer started in countdown.
     */
    DailyCheckingRequest dailyCheckingRequest;

    //getAppUpdateInfo
    private String notice;
    /**
     * Set from the notice payload in getAppUpdateData and null until that call succeeds, which is
     * why the drawer's Telegram and YouTube items test for null first.
     */
    private String telegram_link;
    private String how_to_work_link;
    private String privacy_link;

    AlertDialog.Builder mBuilder;
    View mView;
    int spincount1,spincount2;

    /**
     * isRunning becomes true on each tick of the timer built in countdown and false when it
     * finishes; onResume cancels the timer only while this flag is set.
     */
    boolean isRunning=false;
    CountDownTimer countDownTimer;

    //notice
    TextView tv_notice;

    //toolbar
    private ImageView menu;
    private AppLovinAd loadedAd;
    private ImageView iv_notice;
    private DrawerLayout mNavDrawer;

    //UserInfo
    String name,email;
    /**
     * point and server_date come from the profile response; current_date is today as a yyyyMMdd
     * integer, so a later day always gives a larger number because year, month and day appear in
     * descending significance.
     */
    int point,current_date,server_date,daily_checking_point,daily_checking_dollar,watchvisittaskcomplete;
    float dollarcount, point_convert_rate;

    //api
    ApiInterface apiInterface;
    /**
     * Read once in onCreate and sent with every request behind a "bearer " prefix.
     */
    String token;
    TextView tv_name,tv_email,tv_point,tv_dollar;
    int mathcount;
    int currentScratch;
    String visit_vpn,video_onoff;
    private LinearLayout llpaymentrequest,llperdaybonus,llspinwin,llwatchads,llmathquiz,llworkvideo;
    private ImageView iv_allitem;
    /**
     * Loaded in onCreate so an interstitial can be ready by the time the daily bonus collect
     * button calls showAd.
     */
    private StartAppAd startAppAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The ad SDK is initialised with the app id held by SplashScreen before the StartAppAd
        // below is created and asked to load.
        StartAppSDK.init(this, String.valueOf(SplashScreen.getStartapp_app_id()),true);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        startAppAd = new StartAppAd(this);
        startAppAd.loadAd();
        menu = findViewById(R.id.menu);

        iv_notice = findViewById(R.id.iv_notice);
        iv_allitem = findViewById(R.id.iv_allitem);
        llpaymentrequest = findViewById(R.id.llpaymentrequest);
        llperdaybonus = findViewById(R.id.llperdaybonus);
        llspinwin = findViewById(R.id.llspinwin);
        llwatchads = findViewById(R.id.llwatchads);
        llmathquiz = findViewById(R.id.llmathquiz);
        llworkvideo = findViewById(R.id.llworkvideo);

        tv_email = findViewById(R.id.tv_email);
        tv_point = findViewById(R.id.tv_point);
        tv_dollar = findViewById(R.id.tv_dollar);

        mNavDrawer = findViewById(R.id.drawer);

        NavigationView navigationView = findViewById(R.id.nav_view);

        // The toggle keeps the drawer indicator in step with the drawer's open state; item clicks
        // are routed to onNavigationItemSelected through the listener set below.
        ActionBarDrawerToggle actionBarDrawerToggle =
                new ActionBarDrawerToggle(this, mNavDrawer, R.string.navigation_drawer_open,
                        R.string.navigation_drawer_close);
        mNavDrawer.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list keeps the menu icons in their own colours instead of the view's default
        // tint.
        navigationView.setItemIconTintList(null);


        // Name and email views sit in the drawer header, so they are looked up on the header view,
        // not on the activity layout.
        View headerView = navigationView.getHeaderView(0);
        nametextid = headerView.findViewById(R.id.nametextid);
        emailtextid = headerView.findViewById(R.id.emailtextid);


        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mNavDrawer.openDrawer(Gravity.LEFT);
            }
        });


        // Shows whatever notice holds at click time, which is still null until getAppUpdateData
        // has succeeded.
        iv_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MainActivity.this);
                builder.setTitle("Notice...");
                builder.setMessage(notice);
                builder.setCancelable(true);

                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The OK button also dismisses the shared loading dialog.
                        progressDialog.dismiss();
                    }
                });
                android.app.AlertDialog dialog = builder.create();
                dialog.show();
            }
        });


        llpaymentrequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tile that opens a screen also finishes this activity, so this dashboard is
                // not left underneath on the back stack.
                startActivity(new Intent(getApplicationContext(), Withdraw.class));
                finish();
            }
        });

        iv_allitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MainActivity2 starts this activity again on back press, since this one is
                // finished here.
                startActivity(new Intent(getApplicationContext(), MainActivity2.class));
                finish();
            }
        });


        // Non-cancelable so the dashboard cannot be used before the first response arrives;
        // getUserData and getAppUpdateData both dismiss it, in whichever order they return.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading..");
        progressDialog.show();


        SharedPreferences preferences = getSharedPreferences("userData", Context.MODE_PRIVATE);

        token = preferences.getString("token", null);

        // Both requests are enqueued at once; Retrofit delivers their callbacks on the main
        // thread, in either order.
        apiInterface = RetrofitClient.getRetrofitInstance().create(ApiInterface.class);
        getUserData(token);
        getAppUpdateData(token);

        // Built once with a fixed amount of "1000" and reused for every conversion the user
        // confirms.
        PointConvertRequest pointConvertRequest = new PointConvertRequest();
        pointConvertRequest.setPoint("1000");
        tv_point.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // point stays 0 until getUserData succeeds, so taps before then take the toast
                // branch; a balance of exactly 1000 also does, because the test is strictly
                // greater than 1000.
                if (point > 1000) {

                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MainActivity.this);
                    builder.setIcon(R.drawable.bell_ic);
                    builder.setMessage("After Converting your point , your all point will be Converted to USD . ");
                    builder.setTitle(" Want to Convert Point : ");
                    builder.setCancelable(true);
                    builder.setPositiveButton(" Convert  ", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The conversion request is sent only after the user confirms; its
                            // success callback refetches the profile.
                            pointConvert(token, pointConvertRequest);
                        }
                    });
                    builder.setNegativeButton( " Not Now " , new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
                else {
                    MDToast mdToast = MDToast.makeText(MainActivity.this, "You Need At least 1000 Point For Convert", MDToast.LENGTH_SHORT);
                    mdToast.show();

                }
            }
        });

        // Today's local date is formatted as yyyyMMdd and parsed to an int so it can be compared
        // numerically with server_date; the same value is sent as the claimed date.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String currentDateandTime = sdf.format(new Date());

        current_date = Integer.parseInt(currentDateandTime);
        dailyCheckingRequest = new DailyCheckingRequest();
        dailyCheckingRequest.setServer_date(String.valueOf(current_date));


        llperdaybonus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bonus is available once per day: the last claimed date from the server must be before today
                if (current_date > server_date) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    ViewGroup viewGroup = findViewById(android.R.id.content);
                    View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_dollar, viewGroup, false);

                    Button collectid = dialogView.findViewById(R.id.collectid);
                    builder.setView(dialogView);
                    final AlertDialog alertDialog = builder.create();
                    // A transparent window background lets the inflated layout's own shape show
                    // instead of the default dialog frame.
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    alertDialog.show();

                    // Non-cancelable, so the dialog closes only through the collect button.
                    alertDialog.setCancelable(false);
                    collectid.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alertDialog.dismiss();
                            // The claim is posted from adDisplayed, so when no ad can be shown
                            // adNotDisplayed does nothing and no bonus request is sent; the bonus
                            // dialog is already gone by then.
                            startAppAd.showAd(new AdDisplayListener() {
                                @Override
                                public void adHidden(Ad ad) {

                                }

                                @Override
                                public void adDisplayed(Ad ad) {
                                    updateDailycheckingData(token, dailyCheckingRequest);
                                }

                                @Override
                                public void adClicked(Ad ad) {

                                }

                                @Override
                                public void adNotDisplayed(Ad ad) {

                                }

                            });
                        }
                    });
                }
                else {
                    MDToast.makeText(getApplicationContext(),"No more for Today...",MDToast.LENGTH_SHORT).show();
                }

            }
        });


        llspinwin.setOnClickListener(new View.OnClickListener()  {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), Spin.class));
                finish();
            }
        });


        llwatchads.setOnClickListener(new View.OnClickListener()  {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), WatchAds.class));
                finish();
            }
        });

        llworkvideo.setOnClickListener(new View.OnClickListener()  {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), WatchVideo.class));
                finish();
            }
        });
        llmathquiz.setOnClickListener(new View.OnClickListener()  {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), MathQuiz.class));
                finish();
            }
        });


    }


    /**
     * Starts a 60 second timer that ticks every second, holds isRunning true while active and
     * posts the daily claim when it ends.
     */
    void countdown(){
        countDownTimer=new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                isRunning=true;
            }


            public void onFinish() {
                isRunning=false;
                updateDailycheckingData(token, dailyCheckingRequest);

            }
        }.start();
    }

    /**
     * Posts the conversion with the bearer token; on success it shows the server's message and
     * calls getUserData so the point and dollar views and the point field update, otherwise it
     * shows the error body or the thrown exception.
     */
    private void pointConvert(final String token, final PointConvertRequest pointConvertRequest) {
        Call<PointConvertResponse> mService = apiInterface.pointConvert("bearer " + token, pointConvertRequest);
        mService.enqueue(new Callback<PointConvertResponse>() {
            @Override
            public void onResponse(Call<PointConvertResponse> call, Response<PointConvertResponse> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    PointConvertResponse pointConvertResponse = response.body();
                    Common.showToastMessage(pointConvertResponse.getMessage(), MDToast.TYPE_SUCCESS, getApplicationContext());
                    getUserData(token);
                } else {
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!" + response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<PointConvertResponse> call, Throwable t) {
                progressDialog.dismiss();
                Common.showToastMessage("Something went wrong!" + t, MDToast.TYPE_ERROR, getApplicationContext());
            }
        });
    }


    /**
     * Fetches the profile and writes name and email to both the drawer header and the dashboard,
     * the balances to their text views, and parses point and server_date into ints for the convert
     * and daily bonus checks.
     */
    private void getUserData(String token) {
        Call<UserDataResponse> mService = apiInterface.getUserData("bearer " + token);
        mService.enqueue(new Callback<UserDataResponse>() {
            @Override
            public void onResponse(Call<UserDataResponse> call, Response<UserDataResponse> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    UserDataResponse userDataResponse = response.body();
                    nametextid.setText(userDataResponse.getData().getName());
                    tv_email.setText(userDataResponse.getData().getEmail());
                    emailtextid.setText(userDataResponse.getData().getEmail());
                    tv_point.setText(userDataResponse.getData().getPoint());
                    tv_dollar.setText(userDataResponse.getData().getDollar());
                    // Integer.parseInt throws NumberFormatException if the server sends a value
                    // that is not a whole number, for example a point balance with a decimal part.
                    point = Integer.parseInt(userDataResponse.getData().getPoint());

                    server_date = Integer.parseInt(userDataResponse.getData().getServerDate());

                    // A status of "2" shows a non-cancelable warning whose only button closes the
                    // dialog and finishes this activity.
                    if(userDataResponse.getData().getStatus().equals("2")){
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MainActivity.this);
                        builder.setTitle("Warning !!");
                        builder.setMessage("You are Blocked By the Admin...Please connect with the Admin for more Details !!");
                        builder.setCancelable(false);


                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        });

                        android.app.AlertDialog dialog = builder.create();
                        dialog.show();

                    }



                } else {
                    progressDialog.dismiss();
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

    /**
     * Stores the notice text and the Telegram and how-to-work links that the notice icon and
     * drawer items read when tapped.
     */
    private void getAppUpdateData(String token) {
        Call<AppUpdateResponse> mService = apiInterface.getAppUpdateInfo("bearer " + token);
        mService.enqueue(new Callback<AppUpdateResponse>() {
            @Override
            public void onResponse(Call<AppUpdateResponse> call, Response<AppUpdateResponse> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    AppUpdateResponse appUpdateResponse = response.body();
                    notice = appUpdateResponse.getData().getNotice();
                    telegram_link = appUpdateResponse.getData().getTelegram();
                    how_to_work_link = appUpdateResponse.getData().getHowwork();


                } else {
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!" + response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<AppUpdateResponse> call, Throwable t) {
                progressDialog.dismiss();
                Common.showToastMessage("Something went wrong!" + t, MDToast.TYPE_ERROR, getApplicationContext());
            }
        });
    }

    /**
     * Posts the claimed date; on success it only shows a toast, and server_date is refreshed by
     * the next getUserData, such as the one onResume runs.
     */
    private void updateDailycheckingData(String token, DailyCheckingRequest dailyCheckingRequest) {
        Call<DailyCheckingResponse> mService = apiInterface.updateDailyChecking("bearer " + token, dailyCheckingRequest);
        mService.enqueue(new Callback<DailyCheckingResponse>() {
            @Override
            public void onResponse(Call<DailyCheckingResponse> call, Response<DailyCheckingResponse> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    Common.showToastMessage("Successful", MDToast.TYPE_SUCCESS, getApplicationContext());

                } else {
                    progressDialog.dismiss();
                    Common.showToastMessage("Something went wrong!" + response.errorBody(), MDToast.TYPE_ERROR, getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<DailyCheckingResponse> call, Throwable t) {
                progressDialog.dismiss();
                Common.showToastMessage("Something went wrong!" + t, MDToast.TYPE_ERROR, getApplicationContext());
            }
        });
    }


    /**
     * Handles drawer items: external links open with ACTION_VIEW, in-app screens are started and
     * this activity finished, and the drawer is closed in every case before returning true, which
     * marks the tapped item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {


        switch (item.getItemId()) {

            case R.id.rating:

                // Opens this app's store listing, found through its package name.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                Intent rate = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(rate);
                Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();

                break;

            case R.id.telegram:
                // Breaking out while the link is still null keeps a null string away from
                // Uri.parse; the drawer is still closed below.
                if (telegram_link == null) break;
                Uri telegramUri = Uri.parse(telegram_link);
                Intent telegram = new Intent(Intent.ACTION_VIEW, telegramUri);
                startActivity(telegram);
                Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();

                break;

            case R.id.youtube:
                if (how_to_work_link == null) break;
                Uri howToWorkUri = Uri.parse(how_to_work_link);
                Intent youtube = new Intent(Intent.ACTION_VIEW, howToWorkUri);
                startActivity(youtube);
                Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
                break;

            case R.id.leaderboard:
                startActivity(new Intent(getApplicationContext(), LeaderBoard.class));
                finish();
                break;

            case R.id.refderid:
                startActivity(new Intent(getApplicationContext(), Invite.class));
                finish();
                break;

            case R.id.redeem:
                startActivity(new Intent(getApplicationContext(), Withdraw.class));
                finish();
                break;

            case R.id.transaction:
                startActivity(new Intent(getApplicationContext(), Transaction.class));
                finish();
                break;

            case R.id.exit:
                // Exit only finishes this activity; the drawer close after the switch still runs.
                finish();
                break;
        }
        mNavDrawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    protected void onResume() {
        // countDownTimer is created only by countdown and isRunning turns true only after a tick,
        // so this guard also keeps cancel from being called on a null timer.
        if(isRunning){
            countDownTimer.cancel();
        }
        // onResume also runs right after onCreate, so on first launch the profile is requested
        // twice.
        getUserData(token);
        super.onResume();
    }
}
