// Stand-in for the AppLovin SDK, which no registry here serves: no network call.
// Every load succeeds at once with a blank ad of the size asked for.
package com.applovin.sdk;

public class AppLovinAdService {
    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        // The listener is called before this method returns, unlike the AppLovin SDK, which
        // fetches the ad over the network and calls back later.
        listener.adReceived(new AppLovinAd(size));
    }
}
