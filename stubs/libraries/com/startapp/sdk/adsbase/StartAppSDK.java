/*
 * Stand-in for the StartApp (start.io) ad SDK, which no package registry here serves. An ad
 * service is not rebuilt: this lets the app's code run, with placeholder ads (see StartAppAd).
 */
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    /**
     * Does nothing here, unlike the real SDK, which initializes itself for appId.
     */
    public static void init(Context context, String appId, boolean returnAdsEnabled) {
    }
}
