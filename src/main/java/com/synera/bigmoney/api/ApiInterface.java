/*
 * Declares the app's server calls for Retrofit, which turns each method into an HTTP request on
 * the path in its annotation, resolved against the base URL of the Retrofit instance that creates
 * it. Register and login send only a body; every other call carries an Authorization header, which
 * the fragments shown fill with "bearer " plus the token stored in the userData preferences. Each
 * method returns a Call that does nothing until it is executed or enqueued, and that can be
 * cancelled.
 */
package com.synera.bigmoney.api;

import com.synera.bigmoney.models.AppUpdateResponse;
import com.synera.bigmoney.models.ClickRequest;
import com.synera.bigmoney.models.ClickResponse;
import com.synera.bigmoney.models.DailyCheckingRequest;
import com.synera.bigmoney.models.DailyCheckingResponse;
import com.synera.bigmoney.models.LeaderboardResponse;
import com.synera.bigmoney.models.LinkResponse;
import com.synera.bigmoney.models.LoginRequest;
import com.synera.bigmoney.models.LoginResponse;
import com.synera.bigmoney.models.PointConvertRequest;
import com.synera.bigmoney.models.PointConvertResponse;
import com.synera.bigmoney.models.RegisterRequest;
import com.synera.bigmoney.models.RegisterResponse;
import com.synera.bigmoney.models.SettingsResponse;
import com.synera.bigmoney.models.TaskResponse;
import com.synera.bigmoney.models.UpdateTaskRequest;
import com.synera.bigmoney.models.UpdateTaskResponse;
import com.synera.bigmoney.models.UserDataResponse;
import com.synera.bigmoney.models.WidrawRequestResponse;
import com.synera.bigmoney.models.WithdrawListResponse;
import com.synera.bigmoney.models.WithdrawMethodResponse;
import com.synera.bigmoney.models.WithdrawRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface {
    @POST("register")
    Call<RegisterResponse> registerUser(@Body RegisterRequest registerRequest);

    @POST("login")
    Call<LoginResponse> loginUser(@Body LoginRequest loginRequest);


    @GET("app-update")
    Call<AppUpdateResponse> getAppUpdateInfo(@Header("Authorization") String authToken);

    @GET("setting")
    Call<SettingsResponse> getSettingsInfo(@Header("Authorization") String authToken);

    @GET("user-data")
    Call<UserDataResponse> getUserData(@Header("Authorization") String authToken);

    @GET("payment-method")
    Call<WithdrawMethodResponse> getWithdraMethod(@Header("Authorization") String authToken);

    @GET("links")
    Call<LinkResponse> getLinks(@Header("Authorization") String accessToken);

    /**
     * task_type is sent as a query parameter, so a type of 2 requests get-task?task_type=2.
     */
    @GET("get-task")
    Call<TaskResponse> getTaskData(@Header("Authorization") String authToken, @Query("task_type") int type);


    @POST("withdraw-request")
    Call<WidrawRequestResponse> submitWithdraRequest(@Header("Authorization") String authToken, @Body WithdrawRequest withdrawRequest);

    @POST("store-click")
    Call<ClickResponse> updateClickData(@Header("Authorization") String authToken, @Body ClickRequest clickRequest);

    @POST("daily-dollar-update")
    Call<DailyCheckingResponse> updateDailyChecking(@Header("Authorization") String authToken, @Body DailyCheckingRequest request);

    @POST("store-task")
    Call<UpdateTaskResponse> updateTaskData(@Header("Authorization") String authToken, @Body UpdateTaskRequest request);


    /**
     * Both withdraw-list methods use the same path; this one sends no status filter.
     */
    @GET("withdraw-list")
    Call<WithdrawListResponse> getWithdrawList(@Header("Authorization") String authToken);

    /**
     * Same path plus a status query: 1 gives withdraw-list?status=1, which the pending screen asks
     * for, and 2 is what the paid screen passes.
     */
    @GET("withdraw-list")
    Call<WithdrawListResponse> getWithdrawListType(@Header("Authorization") String authToken,@Query("status") int type);


    @GET("leaderboard")
    Call<LeaderboardResponse> getLeaderboard(@Header("Authorization") String authToken);

    @POST("convert-dollar")
    Call<PointConvertResponse> pointConvert(@Header("Authorization") String authToken, @Body PointConvertRequest request);
}
