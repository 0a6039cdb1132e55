/*
 * Holds one server_date string behind a getter and setter, and it stays null until the setter is
 * called.
 */
package com.synera.bigmoney.models;

public class DailyCheckingRequest {
    private String server_date;

    public String getServer_date() {
        return server_date;
    }

    public void setServer_date(String server_date) {
        this.server_date = server_date;
    }
}
