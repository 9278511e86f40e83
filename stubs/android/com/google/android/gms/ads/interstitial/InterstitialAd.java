/*
 * Stand-in for Google Mobile Ads' InterstitialAd: a full-screen ad. No ad service is reachable here,
 * so load never gets one: it answers onAdFailedToLoad on the main looper, saying so.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    /** The error code of a request that could not reach the ad service. */
    private static final int ERROR_CODE_NETWORK_ERROR = 2;

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        LoadAdError error = new LoadAdError(ERROR_CODE_NETWORK_ERROR,
                "No ad service is available; no ad was loaded for " + adUnitId + ".", "com.google.android.gms.ads");
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdFailedToLoad(error));
    }

    public abstract void show(Activity activity);
}
