package com.synera.bigmoney.common;

import android.content.Context;

import com.valdesekamdem.library.mdtoast.MDToast;

public class Common {
    /**
     * type picks the MDToast style, so callers pass MDToast type values as plain ints.
     */
    public static void showToastMessage(String message, int type, Context context) {
        MDToast.makeText(context, message, MDToast.LENGTH_SHORT, type).show();
    }

}
