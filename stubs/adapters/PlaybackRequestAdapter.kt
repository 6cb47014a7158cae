// Stand-in for Kaltura PlayKit's content request adapter (no registry serves PlayKit): it names the
// application (its app URL) in the player's content requests.
package adapters

import engine.PlayerEngineController

class PlaybackRequestAdapter(val controller: PlayerEngineController, private val applicationName: String) {
    fun applicationName(): String = applicationName
}
