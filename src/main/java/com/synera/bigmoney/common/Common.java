package com.synera.bigmoney.common;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valdesekamdem.library.mdtoast.MDToast;

import okhttp3.ResponseBody;

public class Common {
    /**
     * type picks the MDToast style: one of its TYPE_ values, such as MDToast.TYPE_SUCCESS.
     */
    public static void showToastMessage(String message, int type, Context context) {
        MDToast.makeText(context, message, MDToast.LENGTH_SHORT, type).show();
    }

    /**
     * The "message" of a refused call's JSON body, or a general one when the body has none.
     */
    public static String getErrorMessage(ResponseBody errorBody) {
        try {
            return new Gson().fromJson(errorBody.string(), JsonObject.class).get("message").getAsString();
        } catch (Exception e) {
            return "Something went wrong!";
        }
    }

}
