// Stand-in for Kaltura PlayKit's PKPlugin (no registry serves PlayKit): a plugin gets the player, its
// configuration, the message bus and the context when loaded, and may supply a decorator. Factory
// is PKPlugin.Factory: its name is the key the plugin's configuration is put under.
package plugins

import android.content.Context

open class PlayKitPlugin(val name: String) {
    var config: Any? = null
    var loaded = false

    open fun onLoad(player: Any?, config: Any?, messageBus: Any?, context: Context) {
        this.config = config
        loaded = true
    }

    open fun getDecorator(): PlayerDecorator? = null

    open class Factory(val name: String) {
        open fun newInstance(): PlayKitPlugin = PlayKitPlugin(name)
    }
}
