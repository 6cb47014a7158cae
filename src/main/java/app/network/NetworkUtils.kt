package app.network

import android.content.Context
import android.net.ConnectivityManager

/**
 * Network checks of the repositories: a feed is fetched only while the device has a connected
 * network; otherwise the repositories answer from their caches.
 */
object NetworkUtils {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isConnected(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }

    /** The name the league, player and stats caches call isConnected by. */
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = isConnected(context)
}
