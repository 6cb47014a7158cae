// Stand-in for Kaltura PlayKit's player settings (no registry serves PlayKit): the adapters that
// shape content and licence requests, and whether the player is enabled.
package engine

import adapters.LicenseRequestAdapter
import adapters.PlaybackRequestAdapter

class EngineSettings {
    var contentRequestAdapter: PlaybackRequestAdapter? = null
    var licenseRequestAdapter: LicenseRequestAdapter? = null
    var enabled = false
}
