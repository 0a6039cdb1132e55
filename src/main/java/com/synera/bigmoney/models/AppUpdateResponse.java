/*
 * Maps a JSON reply whose payload sits under the "data" key onto a nested Data holder of five
 * strings. Gson fills each field by its key, and a key missing from the reply leaves its field
 * null. With the default Gson that RetrofitClient builds, @Expose has no effect, so
 * @SerializedName alone sets each key.
 */
package com.synera.bigmoney.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppUpdateResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Payload object. All five values arrive as JSON strings, so any caller must parse them before
     * using them as numbers.
     */
    public static class Data {

        @SerializedName("notice")
        @Expose
        private String notice;
        @SerializedName("telegram")
        @Expose
        private String telegram;
        @SerializedName("howwork")
        @Expose
        private String howwork;
        /**
         * The Java name differs from the JSON key here and for startapp_app_id, so the annotation
         * string, not the field name, decides what is read.
         */
        @SerializedName("convert_notice")
        @Expose
        private String convertNotice;
        @SerializedName("startapp_app_id")
        @Expose
        private String startappAppId;

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getTelegram() {
            return telegram;
        }

        public void setTelegram(String telegram) {
            this.telegram = telegram;
        }

        public String getHowwork() {
            return howwork;
        }

        public void setHowwork(String howwork) {
            this.howwork = howwork;
        }

        public String getConvertNotice() {
            return convertNotice;
        }

        public void setConvertNotice(String convertNotice) {
            this.convertNotice = convertNotice;
        }

        public String getStartappAppId() {
            return startappAppId;
        }

        public void setStartappAppId(String startappAppId) {
            this.startappAppId = startappAppId;
        }
    }
}
