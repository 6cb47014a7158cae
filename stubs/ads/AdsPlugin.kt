// Stand-in for Kaltura PlayKit's IMA ads plugin (no registry serves it): it plays no ads; its
// configuration is the ad tag (see AMGPlayKit.j).
package ads

import plugins.PlayKitPlugin

object AdsPlugin {
    @JvmField
    val factory = PlayKitPlugin.Factory("ima")
}
