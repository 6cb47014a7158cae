// Stand-in for Youbora's PlayKit plugin (NPAW, no registry serves it): its factory, registered under
// "youbora"; the stand-in plugin reports nowhere.
package tracking

import plugins.PlayKitPlugin

object YouboraTracking {
    @JvmField
    val factory = PlayKitPlugin.Factory("youbora")
}
