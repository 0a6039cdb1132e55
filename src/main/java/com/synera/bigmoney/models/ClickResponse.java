/*
 * Carries the reply to a click report: Gson copies the JSON "message" string into message, and
 * Spin shows it in a success toast.
 */
package com.synera.bigmoney.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClickResponse {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
