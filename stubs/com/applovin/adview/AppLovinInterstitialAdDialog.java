// Stand-in for the AppLovin SDK, which no registry here serves: no network call.
package com.applovin.adview;

import android.util.Log;

import com.applovin.sdk.AppLovinAd;

public class AppLovinInterstitialAdDialog {
    public void showAndRender(AppLovinAd ad) {
        // Only logs here; the SDK displays the ad.
        Log.i("AppLovin", ad.getSize() + " ad shown");
    }
}
