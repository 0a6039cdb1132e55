/*
 * Maps the user data reply, whose "data" object is read into a LeaderboardData; Invite reads the
 * user's own refer id from it and Spin reads the points.
 */
package com.synera.bigmoney.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserDataResponse {

    @SerializedName("data")
    @Expose
    private LeaderboardData data;

    public LeaderboardData getData() {
        return data;
    }

    public void setData(LeaderboardData data) {
        this.data = data;
    }
}
