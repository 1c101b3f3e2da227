// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: no network call.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        /**
         * The keyword is dropped here, while the builder in Google Mobile Ads adds it to the
         * request.
         */
        public Builder addKeyword(String keyword) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
