/*
 * Shows the banner container once an ad loads and hides it on failure; INVISIBLE keeps its layout
 * space, and a null layout is ignored.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

internal class BannerAdListener(private val layout: FrameLayout?) : AdListener() {
    override fun onAdLoaded() {
        super.onAdLoaded()
        layout?.visibility = View.VISIBLE
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        layout?.visibility = View.INVISIBLE
    }
}
