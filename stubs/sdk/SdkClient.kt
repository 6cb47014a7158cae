// Stand-in for the AMG SDK's client (com.brivolix core SDK; no registry serves it): initialise keeps
// the context and environment, setLogLevel the log level; it talks to no server.
package sdk

import android.content.Context
import sdkconfig.Environment
import sdkconfig.LogLevel

class SdkClient private constructor() {
    var context: Context? = null
    var environment: Environment? = null
    var logLevel: LogLevel = LogLevel.None
        private set

    fun initialise(context: Context, apiKey: String?, baseUrl: String?, environment: Environment) {
        this.context = context.applicationContext ?: context
        this.environment = environment
    }

    fun setLogLevel(level: LogLevel) {
        logLevel = level
    }

    companion object {
        @JvmStatic
        val instance = SdkClient()
    }
}
