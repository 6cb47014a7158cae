// Stand-in for Kaltura PlayKit's DRM support check (no registry serves PlayKit): the stand-in player
// plays no protected media, so initialize(context) finds no DRM scheme.
package engine

import android.content.Context

object DrmSupport {
    var initialized = false
    val supportedSchemes = emptyList<String>()

    @JvmStatic
    fun initialize(context: Context) {
        initialized = true
    }
}
