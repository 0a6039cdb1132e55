/*
 * Stand-in for the StartApp (start.io) ad SDK: the ad handed to an AdDisplayListener.
 */
package com.startapp.sdk.adsbase;

public class Ad {
}
