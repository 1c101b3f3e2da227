// Stand-in for the AppLovin SDK, which no registry here serves: no network call.
package com.applovin.sdk;

public enum AppLovinAdSize {
    INTERSTITIAL
}
