/*
 * Maps a reply whose "data" key holds one object, read by Gson into a LinkData; an absent key
 * leaves data null.
 */
package com.synera.bigmoney.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LinkResponse {

    @SerializedName("data")
    @Expose
    private LinkData data;

    public LinkData getData() {
        return data;
    }

    public void setData(LinkData data) {
        this.data = data;
    }
}
