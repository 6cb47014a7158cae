/*
 * Holds what the plugin shares: the context, the view transform, a builder, an optional session
 * store and data source, and a listener list seeded with the constructor's listener, which
 * receives event names and data maps.
 */
package infinity

import android.content.Context
import app.analytics4.AnalyticsPlugin
import app.plugins.PluginBuilder
import app.requests.DataSource

// ---- Full plugin ----

class InfinityPlugin(context: Context, viewTransform: AnalyticsPlugin, infinityEventListener: InfinityEventListener) {

    val pluginBuilder = PluginBuilder()
    var sessionStore: SessionStore? = null
    var viewTransform: AnalyticsPlugin = viewTransform

    var dataSource: DataSource? = null

    val context: Context = context

    val infinityEventListeners = arrayListOf(infinityEventListener)
}

interface InfinityEventListener {
    fun onNotify(eventName: String)
    fun onEvent(eventName: String, data: MutableMap<String, String?>)
}
