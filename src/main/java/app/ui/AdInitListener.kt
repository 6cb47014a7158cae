/*
 * Completion callback for MobileAds.initialize that ignores the returned status;
 * InterstitialAdHolder passes it in.
 */
package app.ui

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

internal class AdInitListener: OnInitializationCompleteListener {
    override fun onInitializationComplete(it: InitializationStatus) {}
}
