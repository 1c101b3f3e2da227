// Stand-in for Unity Mediation, which no registry here serves: no network call.
// A load succeeds with a blank ad once initialized and given an ad unit id; showing it writes a log line.
package com.unity3d.mediation;

import android.app.Activity;
import android.util.Log;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.ShowError;

public class InterstitialAd {
    private final String adUnitId;
    private boolean loaded;

    public InterstitialAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void load(IInterstitialAdLoadListener listener) {
        if (!UnityMediation.initialized) {
            listener.onInterstitialFailedLoad(this, LoadError.SDK_NOT_INITIALIZED, "Unity: not initialized");
        } else if (adUnitId == null || adUnitId.isEmpty()) {
            listener.onInterstitialFailedLoad(this, LoadError.NO_AD_UNIT, "Unity: no ad unit id");
        } else {
            loaded = true;
            listener.onInterstitialLoaded(this);
        }
    }

    public void show(IInterstitialAdShowListener listener) {
        if (!loaded) {
            listener.onInterstitialFailedShow(this, ShowError.AD_NOT_LOADED, "Unity: no ad loaded");
            return;
        }
        loaded = false;
        Log.i("UnityMediation", "interstitial " + adUnitId + " shown");
        // onInterstitialClicked and onInterstitialClosed are never called in this stub, while
        // Unity Mediation calls them when the user taps or closes the ad.
        listener.onInterstitialShowed(this);
    }
}
