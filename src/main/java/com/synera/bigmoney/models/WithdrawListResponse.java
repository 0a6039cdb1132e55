/*
 * Maps a reply whose "data" array becomes a list of WithdrawListData; if the key is absent, the
 * list is null rather than empty.
 */
package com.synera.bigmoney.models;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WithdrawListResponse {

    @SerializedName("data")
    @Expose
    private List<WithdrawListData> data;

    public List<WithdrawListData> getData() {
        return data;
    }

    public void setData(List<WithdrawListData> data) {
        this.data = data;
    }
}
