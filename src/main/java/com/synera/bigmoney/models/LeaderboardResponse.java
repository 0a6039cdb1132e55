/*
 * Maps a reply whose "data" key holds a JSON array into a list of LeaderboardData, which
 * LeaderBoard passes whole to its adapter.
 */
package com.synera.bigmoney.models;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaderboardResponse {

    @SerializedName("data")
    @Expose
    private List<LeaderboardData> data;

    public List<LeaderboardData> getData() {
        return data;
    }

    public void setData(List<LeaderboardData> data) {
        this.data = data;
    }
}
