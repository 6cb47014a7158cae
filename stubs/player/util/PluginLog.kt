// Stand-in for Youbora's log (NPAW plugin library, which no registry here serves): logRequest(service)
// notes each request the plugin sends in Android's log.
package player.util

import android.util.Log

class PluginLog {
    companion object {
        fun logRequest(service: String) {
            Log.d("Youbora", "Request: $service")
        }
    }
}
