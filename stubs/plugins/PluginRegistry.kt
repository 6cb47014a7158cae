// Stand-in for Kaltura PlayKit's PlayKitManager (no registry serves PlayKit): the plugin factories
// registered by name, and whether the device's capabilities are to be checked.
package plugins

import android.content.Context

object PluginRegistry {
    @JvmField
    var shouldCheckDeviceCapabilities = true

    @JvmField
    val registeredFactories = HashMap<String, PlayKitPlugin.Factory>()

    @JvmStatic
    fun registerPlugins(context: Context, vararg factories: PlayKitPlugin.Factory) {
        for (factory in factories) {
            registeredFactories[factory.name] = factory
        }
    }
}
