// Stand-in for Kaltura PlayKit's player controller (no registry serves PlayKit): the player engine's
// settings, the listener its events go to and the decorator a plugin may put around it.
package engine

import android.content.Context
import plugins.PlayerDecorator

class PlayerEngineController(val context: Context) {
    val settings = EngineSettings()
    var eventListener: Any? = null
    var decorator: PlayerDecorator? = null
}
