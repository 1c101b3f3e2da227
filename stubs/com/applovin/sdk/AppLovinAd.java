// Stand-in for the AppLovin SDK, which no registry here serves: no network call.
package com.applovin.sdk;

public class AppLovinAd {
    private final AppLovinAdSize size;

    AppLovinAd(AppLovinAdSize size) {
        this.size = size;
    }

    public AppLovinAdSize getSize() {
        return size;
    }
}
