// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdListener (not served by Maven
// Central): a banner's callbacks, onAdLoaded() and onAdFailedToLoad(LoadAdError), empty here.
// With the stand-in ad views only onAdFailedToLoad is ever called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
