// Stand-in for Unity Mediation, which no registry here serves: no network call.
package com.unity3d.mediation;

public interface IInterstitialAdLoadListener {
    void onInterstitialLoaded(InterstitialAd ad);

    void onInterstitialFailedLoad(InterstitialAd ad, com.unity3d.mediation.errors.LoadError error, String errorMessage);
}
