/*
 * Builds the analytics data request from plugin settings, then fills in missing query arguments on
 * each request passed to onRequest. The constructor resolves default parameters, derives the base
 * URL and copies the parameters onto the request. onRequest draws ids from sessionIds and the
 * current view code, so generateCode must run with a session id set before non-session requests
 * carry a non-null code.
 */
package app.analytics4

import app.errors.ErrorReporter
import app.errors.UrlUtils
import app.request.Request
import player.analytics.PlayerAnalytics

class AnalyticsPlugin(val config: PlayerAnalytics) : RequestPlugin() {

    val request: Request
    var viewCode: String? = null
    var sessionIds = SessionIds()
    var params: MutableMap<String, Any?>

    init {
        val map = HashMap<String, Any?>()
        map["apiVersion"] = "v6,v7"
        map["outputformat"] = "jsonp"

        params = config.paramResolver.resolveParams("/data", map)
        if ("nicetest" == params["system"]) {
            ErrorReporter.report("No accountCode has been set. Please set your accountCode in plugin's options.")
        }

        val hostPattern = UrlUtils.hostPattern.value
        val host = hostPattern.matcher(config.settings.host).replaceFirst("")
        val scheme = if (config.settings.secure) "https://" else "http://"

        request = Request((scheme + host), "/data")
        // A copy, so later edits to request.params leave params unchanged.
        request.params = HashMap(params)
    }

    /**
     * With strong true the time part is empty, so session "abc" gives "abc_"; otherwise it gives
     * for example "abc_12345" from the current millis; a null or empty session id sets viewCode to
     * null.
     */
    fun generateCode(strong: Boolean) {
        val time = if (strong) "" else System.currentTimeMillis().toString()
        val sessionId = sessionIds.sessionId

        if (sessionId != null && sessionId.isNotEmpty()) viewCode = "${sessionIds.sessionId}_$time" else viewCode = null
    }

    override fun onRequest(request: Request) {
        val args = request.params
        val path = request.path

        // Paths containing "session", such as /infinity/session/start, take the session branch and
        // get sessionId instead of a view code.
        val strong = path.contains("session")

        if (request.viewId.isNullOrEmpty()) request.viewId = sessionIds.viewId

        if (!strong && args["code"] == null) {
            // For /offlineEvents a fresh time-based code is made first, so the placeholder
            // replaced in the body below matches the code argument.
            if (path == "/offlineEvents") {
                generateCode(false)
            }
            args["code"] = viewCode
        }

        if (args["sessionRoot"] == null) args["sessionRoot"] = sessionIds.sessionId

        if (strong) {
            if (args["sessionId"] == null) args["sessionId"] = sessionIds.sessionId
        }

        if (config.settings.accountCode != null) args["accountCode"] =
            config.settings.accountCode

        when (path) {
            "/infinity/session/start" -> {
                if (args["beatTime"] == null) args["beatTime"] = sessionIds.beatTime
            }

            "/init", "/error" -> {
                if (config.currentSession()?.state?.isActive == true) args["parentId"] = args["sessionRoot"]
            }

            "/ping", "/start" -> {
                if (args["pingTime"] == null) args["pingTime"] = sessionIds.pingTime
                if (args["sessionParent"] == null) args["sessionParent"] = sessionIds.sessionId
                if (config.currentSession()?.state?.isActive == true) args["parentId"] = args["sessionRoot"]
            }

            "/offlineEvents" -> viewCode?.let { code -> request.body = request.body?.replace("[VIEW_CODE]", code) }
        }
    }

    class SessionIds {
        var viewId: String? = null
        var sessionId: String? = null
        var pingTime: Int? = null
        var beatTime: Int? = null
        var parentId: Int? = null
    }

}
