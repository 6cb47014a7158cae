/*
 * Initializes Mobile Ads on construction and holds the current interstitial ad, which
 * InterstitialLoadCallback sets or clears.
 */
package app.ui

import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialAdHolder(val context: Context) {
    var interstitialAd: InterstitialAd? = null

    init {
        MobileAds.initialize(context, AdInitListener())
    }
}
