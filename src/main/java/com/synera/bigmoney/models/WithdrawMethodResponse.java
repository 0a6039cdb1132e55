/*
 * Maps a reply whose "data" array becomes a list of WithdrawMethodData; an absent key gives a null
 * list, not an empty one.
 */
package com.synera.bigmoney.models;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WithdrawMethodResponse {

    @SerializedName("data")
    @Expose
    private List<WithdrawMethodData> data;

    public List<WithdrawMethodData> getData() {
        return data;
    }

    public void setData(List<WithdrawMethodData> data) {
        this.data = data;
    }
}
