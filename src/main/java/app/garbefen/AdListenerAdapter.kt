/*
 * Keeps an ad item's loaded flag in step with the ad SDK's callbacks: it is set true on load and
 * false on a failed load.
 */
package app.garbefen

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

import app.feed5.AdItem

internal class AdListenerAdapter(private val adState: AdItem) : AdListener() {

    override fun onAdFailedToLoad(p0: LoadAdError) {
        super.onAdFailedToLoad(p0)
        adState.loaded = false
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        adState.loaded = true
    }
}
