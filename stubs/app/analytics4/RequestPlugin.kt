// Stand-in for Youbora's request transform (NPAW plugin library, not served by Maven Central):
// the base of the plugins that look at each analytics request before it is sent.
// Members: enabled, shouldProcess(request), onRequest(request).
package app.analytics4

import app.request.Request

abstract class RequestPlugin {
    var enabled: Boolean = true

    open fun shouldProcess(request: Request): Boolean = enabled

    abstract fun onRequest(request: Request)
}
