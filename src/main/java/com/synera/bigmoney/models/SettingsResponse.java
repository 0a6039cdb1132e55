/*
 * Maps a reply whose "data" key holds one object, read into a SettingsData; an absent key leaves
 * data null.
 */
package com.synera.bigmoney.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SettingsResponse {

    @SerializedName("data")
    @Expose
    private SettingsData data;

    public SettingsData getData() {
        return data;
    }

    public void setData(SettingsData data) {
        this.data = data;
    }
}
