// Stand-in for the AppLovin SDK, which no registry here serves: no network call.
// Ready after loadAd() for a non-empty ad unit id, and not again after showAd().
package com.applovin.mediation.ads;

import android.app.Activity;
import android.util.Log;

public class MaxInterstitialAd {
    private final String adUnitId;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void loadAd() {
        // Ready at once, with no network; the SDK is ready only after an asynchronous load
        // succeeds.
        ready = adUnitId != null && !adUnitId.isEmpty();
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (ready) {
            ready = false;
            Log.i("AppLovin", "MAX interstitial " + adUnitId + " shown");
        }
    }
}
