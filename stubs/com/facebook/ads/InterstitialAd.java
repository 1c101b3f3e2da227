// Stand-in for Facebook Audience Network, which no registry here serves: no network call.
// Loaded after loadAd() for a non-empty placement id; show() writes a log line and uses the ad up.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private final String placementId;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void loadAd() {
        // Audience Network loads asynchronously and reports through an ad listener, while here
        // isAdLoaded is settled as soon as this returns.
        loaded = placementId != null && !placementId.isEmpty();
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        Log.i("Facebook", "interstitial " + placementId + " shown");
        return true;
    }
}
