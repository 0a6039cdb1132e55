/*
 * One payout method: its name and its min_dollar value. Both are kept as strings, so any numeric
 * comparison needs parsing first.
 */
package com.synera.bigmoney.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WithdrawMethodData {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Read from the key min_dollar into minDollar through the annotation.
     */
    @SerializedName("min_dollar")
    @Expose
    private String minDollar;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMinDollar() {
        return minDollar;
    }

    public void setMinDollar(String minDollar) {
        this.minDollar = minDollar;
    }
}
