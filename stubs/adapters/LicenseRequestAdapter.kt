// Stand-in for Kaltura PlayKit's licence request adapter (no registry serves PlayKit): it names the
// application (its app URL) in the player's DRM licence requests.
package adapters

import engine.PlayerEngineController

class LicenseRequestAdapter(val controller: PlayerEngineController, val applicationName: String)
