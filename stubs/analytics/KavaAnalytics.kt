// Stand-in for Kaltura's Kava analytics plugin (no registry serves it): its factory, registered under
// "kava"; the stand-in plugin reports nowhere.
package analytics

import plugins.PlayKitPlugin

object KavaAnalytics {
    @JvmField
    val factory = PlayKitPlugin.Factory("kava")
}
