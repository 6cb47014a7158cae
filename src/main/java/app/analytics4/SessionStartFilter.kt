/*
 * While enabled, lets every request through except /error; the first request to /init, /start or
 * /offlineEvents switches enabled off, and later requests stay rejected while it is false.
 */
package app.analytics4

import app.request.Request

class SessionStartFilter : RequestPlugin() {

    override fun shouldProcess(request: Request): Boolean {
        if (enabled) {
            if (ignoredPaths.contains(request.path)) {
                enabled = false
            } else if ("/error" == request.path) {
                return false
            }
        }
        return enabled
    }

    override fun onRequest(request: Request) {
    }

    companion object {

        @JvmField
        val ignoredPaths = listOf(
            "/init",
            "/start",
            "/offlineEvents"
        )
    }
}
